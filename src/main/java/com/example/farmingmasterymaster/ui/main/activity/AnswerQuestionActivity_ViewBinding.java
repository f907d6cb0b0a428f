/*
 * Binds the seven views of the answer-question layout into AnswerQuestionActivity's fields and
 * checks that each id is present with the expected view type. Calling unbind clears them all and
 * may run only once.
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

public class AnswerQuestionActivity_ViewBinding implements Unbinder {
  private AnswerQuestionActivity target;

  /**
   * Uses the window decor view as the search root, so it works only once the activity's content
   * view is set.
   */
  public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type raises an exception that names the field, so any id change in
    // the layout must be matched here.
    target.tbAnswerQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tb_answer_question_title, "field 'tbAnswerQuestionTitle'", TitleBar.class);
    target.tvAnswerQuestion = Utils.findRequiredViewAsType(source, R.id.tv_answer_question, "field 'tvAnswerQuestion'", TextView.class);
    target.tvAskQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_ask_question_title, "field 'tvAskQuestionTitle'", TextView.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
    target.etAnswerQuestionTitle = Utils.findRequiredViewAsType(source, R.id.et_answer_question_title, "field 'etAnswerQuestionTitle'", EditText.class);
    target.etAnswerQuestionCurecontent = Utils.findRequiredViewAsType(source, R.id.et_answer_question_curecontent, "field 'etAnswerQuestionCurecontent'", EditText.class);
  }

  @Override
  public void unbind() {
    AnswerQuestionActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object lives on.
    target.tbAnswerQuestionTitle = null;
    target.tvAnswerQuestion = null;
    target.tvAskQuestionTitle = null;
    target.btnSumbit = null;
    target.rlvIamges = null;
    target.etAnswerQuestionTitle = null;
    target.etAnswerQuestionCurecontent = null;
  }
}
