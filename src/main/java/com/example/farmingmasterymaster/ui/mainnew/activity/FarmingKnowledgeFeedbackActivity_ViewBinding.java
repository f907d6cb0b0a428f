/*
 * Binds and unbinds the three view fields that FarmingKnowledgeFeedbackActivity declares with
 * @BindView. It matches them to the ids tb_feedback, tv_submit and et_feedback_content, then nulls
 * them on unbind().
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class FarmingKnowledgeFeedbackActivity_ViewBinding implements Unbinder {
  private FarmingKnowledgeFeedbackActivity target;

  /**
   * Roots the lookups at the activity window's decor view.
   */
  public FarmingKnowledgeFeedbackActivity_ViewBinding(FarmingKnowledgeFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmingKnowledgeFeedbackActivity_ViewBinding(FarmingKnowledgeFeedbackActivity target,
      View source) {
    this.target = target;

    // A missing or mistyped id throws here, instead of leaving a null field for the click listener
    // or text read to hit later.
    target.tbFeedback = Utils.findRequiredViewAsType(source, R.id.tb_feedback, "field 'tbFeedback'", TitleBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
  }

  @Override
  public void unbind() {
    FarmingKnowledgeFeedbackActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFeedback = null;
    target.tvSubmit = null;
    target.etFeedbackContent = null;
  }
}
