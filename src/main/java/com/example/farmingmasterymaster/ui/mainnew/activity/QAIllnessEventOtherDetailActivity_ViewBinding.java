/*
 * Binds twenty-five view fields of QAIllnessEventOtherDetailActivity by id and nulls each one in
 * unbind. They include a title bar, four RecyclerViews, a VideoView, a CircleImageView and the
 * tvSickNum and llSickNum pair. Construction runs every lookup at once and throws on the first id
 * that is missing or holds a view of another class. After unbind the activity's fields no longer
 * reference these views, and a second unbind throws.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

/**
 * Binds the view fields of QAIllnessEventOtherDetailActivity to their ids and clears them in
 * unbind.
 */
public class QAIllnessEventOtherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; its null state after unbind is what makes a repeat call throw.
   */
  private QAIllnessEventOtherDetailActivity target;

  @UiThread
  public QAIllnessEventOtherDetailActivity_ViewBinding(QAIllnessEventOtherDetailActivity target) {
    // Uses the decor view as the search root, which contains these views only once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QAIllnessEventOtherDetailActivity_ViewBinding(QAIllnessEventOtherDetailActivity target,
      View source) {
    // If a lookup throws, the earlier fields stay assigned on the activity, and no binding object
    // exists to clear them.
    this.target = target;

    target.tbDetail = Utils.findRequiredViewAsType(source, R.id.tb_detail, "field 'tbDetail'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rlvLike = Utils.findRequiredViewAsType(source, R.id.rlv_like, "field 'rlvLike'", RecyclerView.class);
    // Here rlvIamges is looked up under rlv_iamges, whereas QAIllnessEventDetailActivity's binding
    // uses rlv_images_list for the same field name.
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAskAnswerDetailQuestion = Utils.findRequiredViewAsType(source, R.id.tv_ask_answer_detail_question, "field 'tvAskAnswerDetailQuestion'", TextView.class);
    target.tvAskAnswerDetailAnswer = Utils.findRequiredViewAsType(source, R.id.tv_ask_answer_detail_answer, "field 'tvAskAnswerDetailAnswer'", TextView.class);
    // rl_foot must be a ConstraintLayout and rl_know a RelativeLayout; a view of another class
    // under either id fails the type check.
    target.rlFoot = Utils.findRequiredViewAsType(source, R.id.rl_foot, "field 'rlFoot'", ConstraintLayout.class);
    target.ivAvaral = Utils.findRequiredViewAsType(source, R.id.iv_avaral, "field 'ivAvaral'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvForumReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_forum_reply_num, "field 'tvForumReplyNum'", TextView.class);
    target.rlKnow = Utils.findRequiredViewAsType(source, R.id.rl_know, "field 'rlKnow'", RelativeLayout.class);
    target.rlvPersons = Utils.findRequiredViewAsType(source, R.id.rlv_persons, "field 'rlvPersons'", RecyclerView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // tvSickNum and llSickNum have no counterpart in QAIllnessEventDetailActivity's binding; this
    // layout must still provide both ids.
    target.tvSickNum = Utils.findRequiredViewAsType(source, R.id.tv_sick_num, "field 'tvSickNum'", TextView.class);
    target.llSickNum = Utils.findRequiredViewAsType(source, R.id.ll_sick_num, "field 'llSickNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local keeps the activity reachable after this.target is nulled, so the fields below can
    // still be cleared.
    QAIllnessEventOtherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of clearing does not matter, but each field bound above needs its null here, or
    // the activity keeps holding that view.
    target.tbDetail = null;
    target.tvTitle = null;
    target.tvViews = null;
    target.tvLocation = null;
    target.rlvLike = null;
    target.rlvIamges = null;
    target.player = null;
    target.tvContent = null;
    target.tvAskAnswerDetailQuestion = null;
    target.tvAskAnswerDetailAnswer = null;
    target.rlFoot = null;
    target.ivAvaral = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvForumReplyNum = null;
    target.rlKnow = null;
    target.rlvPersons = null;
    target.rlvComment = null;
    target.tvLike = null;
    target.tvShare = null;
    target.ivMore = null;
    target.llInfo = null;
    target.llContent = null;
    target.tvSickNum = null;
    target.llSickNum = null;
  }
}
