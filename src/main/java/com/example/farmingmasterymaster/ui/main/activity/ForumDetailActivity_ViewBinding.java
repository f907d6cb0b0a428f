/*
 * Binds the seventeen views of the forum detail screen into fields of a ForumDetailActivity and
 * later releases them. Either constructor resolves each view by id under a root view, checks its
 * class and assigns it to the matching activity field. The one-argument form uses the activity's
 * window as that root, and the two-argument form takes any root the caller supplies. unbind nulls
 * the same fields and drops the stored target, so each binding can be cleared exactly once.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set until unbind, and null afterwards marks the
   * binding as cleared.
   */
  private ForumDetailActivity target;

  @UiThread
  public ForumDetailActivity_ViewBinding(ForumDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout is
    // reachable from it, provided the content view has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumDetailActivity_ViewBinding(ForumDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view found is not of the given
    // class; the quoted string names the field in that exception's message. No lookup depends on
    // another, so the order here carries no meaning.
    target.tbForumDetailTitle = Utils.findRequiredViewAsType(source, R.id.tb_forum_detail_title, "field 'tbForumDetailTitle'", TitleBar.class);
    target.tvForumDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_forum_detail_title, "field 'tvForumDetailTitle'", TextView.class);
    target.tvForumDetailPageviews = Utils.findRequiredViewAsType(source, R.id.tv_forum_detail_pageviews, "field 'tvForumDetailPageviews'", TextView.class);
    // This field is looked up and cast as a CircleImageView, so the layout must hold that widget
    // type under this id.
    target.tvForumDetailUserImage = Utils.findRequiredViewAsType(source, R.id.tv_forum_detail_user_image, "field 'tvForumDetailUserImage'", CircleImageView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    target.tvForumDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_forum_detail_time, "field 'tvForumDetailTime'", TextView.class);
    target.tvForumDetailUserName = Utils.findRequiredViewAsType(source, R.id.tv_forum_detail_user_name, "field 'tvForumDetailUserName'", TextView.class);
    target.tvForumDetailUserWebcontent = Utils.findRequiredViewAsType(source, R.id.tv_forum_detail_user_webcontent, "field 'tvForumDetailUserWebcontent'", TextView.class);
    target.tvForumDetailAttention = Utils.findRequiredViewAsType(source, R.id.tv_forum_detail_attention, "field 'tvForumDetailAttention'", TextView.class);
    // The comment input is a ClearEditText, so the layout must use that widget type here rather
    // than a plain EditText.
    target.etForumDetailComment = Utils.findRequiredViewAsType(source, R.id.et_forum_detail_comment, "field 'etForumDetailComment'", ClearEditText.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.cardFoot = Utils.findRequiredViewAsType(source, R.id.card_foot, "field 'cardFoot'", CardView.class);
    target.tvForumDetailLike = Utils.findRequiredViewAsType(source, R.id.tv_forum_detail_like, "field 'tvForumDetailLike'", TextView.class);
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumDetailActivity target = this.target;
    // The target is copied to a local before being cleared, so the field assignments below still
    // reach the activity. A second call finds null here and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they are not held after
    // the layout is gone.
    target.tbForumDetailTitle = null;
    target.tvForumDetailTitle = null;
    target.tvForumDetailPageviews = null;
    target.tvForumDetailUserImage = null;
    target.rlvComment = null;
    target.tvForumDetailTime = null;
    target.tvForumDetailUserName = null;
    target.tvForumDetailUserWebcontent = null;
    target.tvForumDetailAttention = null;
    target.etForumDetailComment = null;
    target.tvCollection = null;
    target.tvReport = null;
    target.cardFoot = null;
    target.tvForumDetailLike = null;
    target.rlvIamges = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
