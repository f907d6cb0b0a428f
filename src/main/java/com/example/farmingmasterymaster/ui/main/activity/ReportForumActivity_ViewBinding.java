/*
 * Binds the eight view fields of a ReportForumActivity by id under a root view and nulls them on
 * unbind. The one-argument constructor roots the search at the window's decor view, and a missing
 * or wrongly typed view makes construction throw with the field named in the message. unbind is
 * allowed once; calling it again throws IllegalStateException.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class ReportForumActivity_ViewBinding implements Unbinder {
  private ReportForumActivity target;

  @UiThread
  public ReportForumActivity_ViewBinding(ReportForumActivity target) {
    // Searching from the decor view needs the activity's content view to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportForumActivity_ViewBinding(ReportForumActivity target, View source) {
    this.target = target;

    // The forum layout must use the same ids as the plain report layout, because each one is
    // required here.
    target.tbReportTitle = Utils.findRequiredViewAsType(source, R.id.tb_report_title, "field 'tbReportTitle'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etReportPersonName = Utils.findRequiredViewAsType(source, R.id.et_report_person_name, "field 'etReportPersonName'", ClearEditText.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.etReprortPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_reprort_person_phone, "field 'etReprortPersonPhone'", ClearEditText.class);
    target.tvReportReason = Utils.findRequiredViewAsType(source, R.id.tv_report_reason, "field 'tvReportReason'", TextView.class);
    target.etReportReason = Utils.findRequiredViewAsType(source, R.id.et_report_reason, "field 'etReportReason'", EditText.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportForumActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, so code that runs later must not touch these views.
    target.tbReportTitle = null;
    target.tvName = null;
    target.etReportPersonName = null;
    target.tvContact = null;
    target.etReprortPersonPhone = null;
    target.tvReportReason = null;
    target.etReportReason = null;
    target.btnSumbit = null;
  }
}
