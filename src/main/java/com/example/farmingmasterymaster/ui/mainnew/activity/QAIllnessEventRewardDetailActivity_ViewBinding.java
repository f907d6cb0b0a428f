/*
 * Binds the views of the illness-event reward detail screen onto the activity's fields and later
 * clears them. The constructor looks up each view by its resource id under a root view and stores
 * it, checked against its expected type, in the matching field. unbind then sets every one of
 * those fields back to null. Both steps share the single target reference, so binding must happen
 * before the activity reads any field, and unbind may run only once.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

/**
 * The binding holds the activity in target from construction until unbind, which is how unbind
 * knows which fields to clear and whether it has already run.
 */
public class QAIllnessEventRewardDetailActivity_ViewBinding implements Unbinder {
  private QAIllnessEventRewardDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; before that the required views cannot be found.
   */
  public QAIllnessEventRewardDetailActivity_ViewBinding(QAIllnessEventRewardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through Butter Knife's findRequiredViewAsType, which throws an exception
   * naming the field if the id is absent under source or the view is not of the given class. The
   * layout must therefore contain every one of these ids with these view types.
   */
  public QAIllnessEventRewardDetailActivity_ViewBinding(QAIllnessEventRewardDetailActivity target,
      View source) {
    this.target = target;

    target.tbDetail = Utils.findRequiredViewAsType(source, R.id.tb_detail, "field 'tbDetail'", TitleBar.class);
    target.ivAvaral = Utils.findRequiredViewAsType(source, R.id.iv_avaral, "field 'ivAvaral'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvForumReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_forum_reply_num, "field 'tvForumReplyNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSickNum = Utils.findRequiredViewAsType(source, R.id.tv_sick_num, "field 'tvSickNum'", TextView.class);
    target.llSickNum = Utils.findRequiredViewAsType(source, R.id.ll_sick_num, "field 'llSickNum'", LinearLayout.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.llMoneyNum = Utils.findRequiredViewAsType(source, R.id.ll_money_num, "field 'llMoneyNum'", LinearLayout.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    target.rlvPersons = Utils.findRequiredViewAsType(source, R.id.rlv_persons, "field 'rlvPersons'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rlKnow = Utils.findRequiredViewAsType(source, R.id.rl_know, "field 'rlKnow'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.rlvLike = Utils.findRequiredViewAsType(source, R.id.rlv_like, "field 'rlvLike'", RecyclerView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    target.tvAskAnswerDetailQuestion = Utils.findRequiredViewAsType(source, R.id.tv_ask_answer_detail_question, "field 'tvAskAnswerDetailQuestion'", TextView.class);
    target.tvAskAnswerDetailAnswer = Utils.findRequiredViewAsType(source, R.id.tv_ask_answer_detail_answer, "field 'tvAskAnswerDetailAnswer'", TextView.class);
    target.rlFoot = Utils.findRequiredViewAsType(source, R.id.rl_foot, "field 'rlFoot'", ConstraintLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivNineLayout = Utils.findRequiredViewAsType(source, R.id.iv_nine_layout, "field 'ivNineLayout'", BGANinePhotoLayout.class);
    // The field name and the id differ here: rlvIamges is filled from rlv_image_list, so renaming
    // either side means changing this line.
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_image_list, "field 'rlvIamges'", RecyclerView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
  }

  @Override
  public void unbind() {
    QAIllnessEventRewardDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the nulling below, while the field is
    // cleared first so any later call sees the cleared state.
    this.target = null;

    // Nulling every view field lets the view tree be collected once the activity is gone; code
    // reading these fields after unbind gets null.
    target.tbDetail = null;
    target.ivAvaral = null;
    target.tvName = null;
    target.tvPosition = null;
    target.llInfo = null;
    target.tvForumReplyNum = null;
    target.tvTitle = null;
    target.tvSickNum = null;
    target.llSickNum = null;
    target.tvMoneyNum = null;
    target.llMoneyNum = null;
    target.tvViews = null;
    target.rlvPersons = null;
    target.ivMore = null;
    target.rlKnow = null;
    target.tvContent = null;
    target.tvLike = null;
    target.tvShare = null;
    target.rlvLike = null;
    target.rlvComment = null;
    target.tvAskAnswerDetailQuestion = null;
    target.tvAskAnswerDetailAnswer = null;
    target.rlFoot = null;
    target.llContent = null;
    target.tvLocation = null;
    target.ivNineLayout = null;
    target.rlvIamges = null;
    target.player = null;
  }
}
