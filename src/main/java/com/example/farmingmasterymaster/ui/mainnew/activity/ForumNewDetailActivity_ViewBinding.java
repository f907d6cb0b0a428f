/*
 * Connects ForumNewDetailActivity to the 28 views of the forum post detail screen. These include
 * the author header, reply and like counts, the like and comment lists, the comment input, a
 * SmartRefreshLayout, a nine-photo grid and a VideoView. The constructor resolves every view by id
 * under one root and writes it into the activity's matching field. unbind nulls those fields and
 * the activity reference, so the activity must not touch them after unbind.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which marks this binding as used up.
   */
  private ForumNewDetailActivity target;

  /**
   * Looks the views up in the window's decor view, which holds views only after the activity has
   * set its content layout.
   */
  public ForumNewDetailActivity_ViewBinding(ForumNewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, and the first missing or wrongly typed view throws, so later
   * fields stay unassigned. Adding a field means adding a lookup here and a matching null in
   * unbind.
   */
  public ForumNewDetailActivity_ViewBinding(ForumNewDetailActivity target, View source) {
    this.target = target;

    // ivUserName and ivAvaral are both CircleImageView fields, but each is resolved from its own
    // id.
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", CircleImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.ivAvaral = Utils.findRequiredViewAsType(source, R.id.iv_avaral, "field 'ivAvaral'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvForumReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_forum_reply_num, "field 'tvForumReplyNum'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // This second reply-count view has its own id, separate from tv_forum_reply_num above, so both
    // must exist in the layout.
    target.tvForumReplyNumTop = Utils.findRequiredViewAsType(source, R.id.tv_forum_reply_num_top, "field 'tvForumReplyNumTop'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // Two separate RecyclerViews. rlvLike and rlvComment come from distinct ids and can get their
    // own adapters.
    target.rlvLike = Utils.findRequiredViewAsType(source, R.id.rlv_like, "field 'rlvLike'", RecyclerView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    target.tbDetail = Utils.findRequiredViewAsType(source, R.id.tb_detail, "field 'tbDetail'", TitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvForumContent = Utils.findRequiredViewAsType(source, R.id.tv_forum_content, "field 'tvForumContent'", TextView.class);
    // rlvImages, ivNineLayout and player are all bound here, so the layout must contain a
    // RecyclerView, a BGANinePhotoLayout and a VideoView even when a post uses only one of them.
    target.rlvImages = Utils.findRequiredViewAsType(source, R.id.rlv_images, "field 'rlvImages'", RecyclerView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.tvForumSumbit = Utils.findRequiredViewAsType(source, R.id.tv_forum_sumbit, "field 'tvForumSumbit'", TextView.class);
    target.etForumCommentContent = Utils.findRequiredViewAsType(source, R.id.et_forum_comment_content, "field 'etForumCommentContent'", EditText.class);
    // The refresh container is bound as a SmartRefreshLayout, so the view with id smart_refresh
    // must be that class or a subclass, or the lookup throws.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivNineLayout = Utils.findRequiredViewAsType(source, R.id.iv_nine_layout, "field 'ivNineLayout'", BGANinePhotoLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy, so the fields can be cleared through it after the binding's own
    // reference is nulled.
    ForumNewDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    // Nulling every field lets the views be collected along with the window. Code that reads these
    // fields after unbind gets null.
    target.ivUserName = null;
    target.tvTitleName = null;
    target.llTitle = null;
    target.ivAvaral = null;
    target.tvName = null;
    target.tvPosition = null;
    target.llInfo = null;
    target.tvForumReplyNum = null;
    target.llTop = null;
    target.tvForumReplyNumTop = null;
    target.tvLike = null;
    target.tvReward = null;
    target.tvShare = null;
    target.rlvLike = null;
    target.rlvComment = null;
    target.tbDetail = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.tvForumContent = null;
    target.rlvImages = null;
    target.rlComment = null;
    target.tvForumSumbit = null;
    target.etForumCommentContent = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.ivNineLayout = null;
    target.player = null;
    target.tvLookNum = null;
  }
}
