/*
 * Binds five views from the layout into AnswerForOtherActivity's fields, checking the id and type
 * of each. Calling unbind releases them again and may run only once.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class AnswerForOtherActivity_ViewBinding implements Unbinder {
  private AnswerForOtherActivity target;

  /**
   * Searches from the window decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public AnswerForOtherActivity_ViewBinding(AnswerForOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerForOtherActivity_ViewBinding(AnswerForOtherActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type throws an exception naming the field, so layout and fields
    // must stay in step.
    target.tbAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tb_answer_title, "field 'tbAnswerTitle'", TitleBar.class);
    target.tvSymptomDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_symptom_desc_title, "field 'tvSymptomDescTitle'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
  }

  @Override
  public void unbind() {
    AnswerForOtherActivity target = this.target;
    // Nulling the target first makes any later unbind throw IllegalStateException rather than
    // clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAnswerTitle = null;
    target.tvSymptomDescTitle = null;
    target.etDesc = null;
    target.rlvIamges = null;
    target.btnSumbit = null;
  }
}
