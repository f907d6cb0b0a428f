/*
 * Wires the feedback screen's views. The constructor looks up each required view by id inside the
 * source view, which is the window's decor view when only the activity is given. It stores each
 * view in the matching activity field, and unbind sets those fields back to null. The quoted field
 * names are the labels used in the lookup's error message.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class HelpAppChangeActivity_ViewBinding implements Unbinder {
  private HelpAppChangeActivity target;

  public HelpAppChangeActivity_ViewBinding(HelpAppChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpAppChangeActivity_ViewBinding(HelpAppChangeActivity target, View source) {
    this.target = target;

    target.tbHelpTitle = Utils.findRequiredViewAsType(source, R.id.tb_help_title, "field 'tbHelpTitle'", TitleBar.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
  }

  @Override
  public void unbind() {
    HelpAppChangeActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbHelpTitle = null;
    target.btnSumbit = null;
    target.etFeedbackContent = null;
  }
}
