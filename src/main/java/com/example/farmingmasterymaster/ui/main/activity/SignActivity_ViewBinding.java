/*
 * Fills the view fields of a SignActivity by looking up each one by resource id in a view tree,
 * and clears them again when unbinding. The constructor resolves twenty-four views: a TitleBar,
 * four ConstraintLayout rows, and a set of ImageViews and TextViews. unbind sets those same fields
 * back to null. The only state is the target reference, which is set when binding and nulled on
 * the first unbind, so a second unbind fails.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are bound. It is null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private SignActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   * Otherwise the first required lookup throws.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Taking an explicit source lets a caller search any view tree, but every id looked up below
   * must exist in that tree.
   */
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view is not of the requested class. A layout mismatch therefore fails at bind
    // time rather than later when the field is used.
    target.tbSignTitle = Utils.findRequiredViewAsType(source, R.id.tb_sign_title, "field 'tbSignTitle'", TitleBar.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.ivSignPostBolgs = Utils.findRequiredViewAsType(source, R.id.iv_sign_post_bolgs, "field 'ivSignPostBolgs'", ImageView.class);
    target.tvPostBolgsTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_bolgs_title, "field 'tvPostBolgsTitle'", TextView.class);
    target.ivSignReplyBolgs = Utils.findRequiredViewAsType(source, R.id.iv_sign_reply_bolgs, "field 'ivSignReplyBolgs'", ImageView.class);
    target.tvReplyBolgsTitle = Utils.findRequiredViewAsType(source, R.id.tv_reply_bolgs_title, "field 'tvReplyBolgsTitle'", TextView.class);
    target.ivSignAnswerBolgs = Utils.findRequiredViewAsType(source, R.id.iv_sign_answer_bolgs, "field 'ivSignAnswerBolgs'", ImageView.class);
    target.tvAnswerBolgsTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_bolgs_title, "field 'tvAnswerBolgsTitle'", TextView.class);
    target.tvSignDaysnum = Utils.findRequiredViewAsType(source, R.id.tv_sign_daysnum, "field 'tvSignDaysnum'", TextView.class);
    target.tvPostForumAwardstore = Utils.findRequiredViewAsType(source, R.id.tv_post_forum_awardstore, "field 'tvPostForumAwardstore'", TextView.class);
    target.tvReplyForumAwardstore = Utils.findRequiredViewAsType(source, R.id.tv_reply_forum_awardstore, "field 'tvReplyForumAwardstore'", TextView.class);
    target.tvAskQuestionAwardstore = Utils.findRequiredViewAsType(source, R.id.tv_ask_question_awardstore, "field 'tvAskQuestionAwardstore'", TextView.class);
    target.clPostForum = Utils.findRequiredViewAsType(source, R.id.cl_post_forum, "field 'clPostForum'", ConstraintLayout.class);
    target.clForum = Utils.findRequiredViewAsType(source, R.id.cl_forum, "field 'clForum'", ConstraintLayout.class);
    target.clAsk = Utils.findRequiredViewAsType(source, R.id.cl_ask, "field 'clAsk'", ConstraintLayout.class);
    target.ivPostAnswerAnswer = Utils.findRequiredViewAsType(source, R.id.iv_post_answer_answer, "field 'ivPostAnswerAnswer'", ImageView.class);
    target.tvPostAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_answer_title, "field 'tvPostAnswerTitle'", TextView.class);
    target.tvPostAnswerAwardstore = Utils.findRequiredViewAsType(source, R.id.tv_post_answer_awardstore, "field 'tvPostAnswerAwardstore'", TextView.class);
    target.clPostAnswer = Utils.findRequiredViewAsType(source, R.id.cl_post_answer, "field 'clPostAnswer'", ConstraintLayout.class);
    target.tvPostForum = Utils.findRequiredViewAsType(source, R.id.tv_post_forum, "field 'tvPostForum'", TextView.class);
    target.tvReplyForum = Utils.findRequiredViewAsType(source, R.id.tv_reply_forum, "field 'tvReplyForum'", TextView.class);
    target.tvPostAskAnswer = Utils.findRequiredViewAsType(source, R.id.tv_post_ask_answer, "field 'tvPostAskAnswer'", TextView.class);
    target.tvReplyAskAnswer = Utils.findRequiredViewAsType(source, R.id.tv_reply_ask_answer, "field 'tvReplyAskAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still has the
    // activity to work on.
    SignActivity target = this.target;
    // Guards against a double unbind, since target is only null after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call takes the exception path above.
    this.target = null;

    // Nulls the same twenty-four fields bound in the constructor, so the activity stops
    // referencing these views. Code that reads them afterwards gets null.
    target.tbSignTitle = null;
    target.ivSign = null;
    target.tvSign = null;
    target.ivSignPostBolgs = null;
    target.tvPostBolgsTitle = null;
    target.ivSignReplyBolgs = null;
    target.tvReplyBolgsTitle = null;
    target.ivSignAnswerBolgs = null;
    target.tvAnswerBolgsTitle = null;
    target.tvSignDaysnum = null;
    target.tvPostForumAwardstore = null;
    target.tvReplyForumAwardstore = null;
    target.tvAskQuestionAwardstore = null;
    target.clPostForum = null;
    target.clForum = null;
    target.clAsk = null;
    target.ivPostAnswerAnswer = null;
    target.tvPostAnswerTitle = null;
    target.tvPostAnswerAwardstore = null;
    target.clPostAnswer = null;
    target.tvPostForum = null;
    target.tvReplyForum = null;
    target.tvPostAskAnswer = null;
    target.tvReplyAskAnswer = null;
  }
}
