/*
 * Binds the eight view fields of a ReportActivity by id under a root view and clears them on
 * unbind. The one-argument constructor searches the activity's decor view, and each lookup throws,
 * naming the field, if its view is missing or of the wrong class. unbind may run once; a second
 * call throws IllegalStateException.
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

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the whole window hierarchy as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout no longer has this id or it is not a TitleBar.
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
    ReportActivity target = this.target;
    // Makes a repeated unbind fail instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the activity holding no views after unbind.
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
