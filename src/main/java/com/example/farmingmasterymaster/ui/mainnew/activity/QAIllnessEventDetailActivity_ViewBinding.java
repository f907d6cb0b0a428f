/*
 * Binds twenty-five view fields of QAIllnessEventDetailActivity by id and nulls each of them in
 * unbind. They include a title bar, a SmartRefreshLayout, four RecyclerViews, a VideoView, a
 * BGANinePhotoLayout, a CircleImageView and text and layout views. Construction performs every
 * lookup immediately and fails on the first id that is missing or holds a view of the wrong type.
 * unbind may be called a single time; after it, the activity's fields no longer reference these
 * views.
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

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the view fields of QAIllnessEventDetailActivity to their ids and clears them in unbind.
 * The field rlvIamges is bound to the id rlv_images_list.
 */
public class QAIllnessEventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to reject a repeat call.
   */
  private QAIllnessEventDetailActivity target;

  @UiThread
  public QAIllnessEventDetailActivity_ViewBinding(QAIllnessEventDetailActivity target) {
    // Searches from the window's decor view, so it must run after the activity's setContentView;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QAIllnessEventDetailActivity_ViewBinding(QAIllnessEventDetailActivity target,
      View source) {
    // Lookups run in order. If one throws, the fields assigned before it stay set on the activity,
    // and no binding object is returned to unbind them.
    this.target = target;

    target.tbDetail = Utils.findRequiredViewAsType(source, R.id.tb_detail, "field 'tbDetail'", TitleBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvForumReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_forum_reply_num, "field 'tvForumReplyNum'", TextView.class);
    // The view with id rl_foot must be a ConstraintLayout, while rl_know must be a RelativeLayout;
    // the type check rejects any other class.
    target.rlFoot = Utils.findRequiredViewAsType(source, R.id.rl_foot, "field 'rlFoot'", ConstraintLayout.class);
    target.rlKnow = Utils.findRequiredViewAsType(source, R.id.rl_know, "field 'rlKnow'", RelativeLayout.class);
    target.rlvPersons = Utils.findRequiredViewAsType(source, R.id.rlv_persons, "field 'rlvPersons'", RecyclerView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivAvaral = Utils.findRequiredViewAsType(source, R.id.iv_avaral, "field 'ivAvaral'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_images_list, "field 'rlvIamges'", RecyclerView.class);
    // player is typed as the dueeeke VideoView, so the layout must use that class rather than
    // android.widget.VideoView.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.rlvLike = Utils.findRequiredViewAsType(source, R.id.rlv_like, "field 'rlvLike'", RecyclerView.class);
    target.tvAskAnswerDetailQuestion = Utils.findRequiredViewAsType(source, R.id.tv_ask_answer_detail_question, "field 'tvAskAnswerDetailQuestion'", TextView.class);
    target.tvAskAnswerDetailAnswer = Utils.findRequiredViewAsType(source, R.id.tv_ask_answer_detail_answer, "field 'tvAskAnswerDetailAnswer'", TextView.class);
    // ivNineLayout must be a BGANinePhotoLayout, just as ivAvaral above must be a CircleImageView.
    target.ivNineLayout = Utils.findRequiredViewAsType(source, R.id.iv_nine_layout, "field 'ivNineLayout'", BGANinePhotoLayout.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets this.target be nulled before the fields are cleared; a
    // second call then fails at the check below.
    QAIllnessEventDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added there needs a matching
    // line here.
    target.tbDetail = null;
    target.smartRefresh = null;
    target.tvShare = null;
    target.tvLike = null;
    target.tvForumReplyNum = null;
    target.rlFoot = null;
    target.rlKnow = null;
    target.rlvPersons = null;
    target.rlvComment = null;
    target.llContent = null;
    target.ivAvaral = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvLocation = null;
    target.llInfo = null;
    target.ivMore = null;
    target.rlvIamges = null;
    target.player = null;
    target.rlvLike = null;
    target.tvAskAnswerDetailQuestion = null;
    target.tvAskAnswerDetailAnswer = null;
    target.ivNineLayout = null;
    target.tvViews = null;
  }
}
