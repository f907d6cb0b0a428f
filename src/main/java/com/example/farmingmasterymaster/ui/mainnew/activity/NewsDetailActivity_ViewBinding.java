/*
 * Fills NewsDetailActivity's sixteen view fields from its layout and releases them on unbind. Each
 * lookup uses ButterKnife's required-view helper, which stops with an exception carrying the
 * quoted field description if the id is missing under the source view or the view has another
 * class. Every id must therefore be present in the layout. unbind may run only once, since it
 * clears the stored target before the fields and a second call finds null.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Entry for an activity whose content view is already set: the decor view becomes the root
   * searched for every id below.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Results are written straight into the activity's fields, so those fields cannot be private.
   * Lookup order only decides which missing view is reported first.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    target.tbNewsDetail = Utils.findRequiredViewAsType(source, R.id.tb_news_detail, "field 'tbNewsDetail'", TitleBar.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.rlvComments = Utils.findRequiredViewAsType(source, R.id.rlv_comments, "field 'rlvComments'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.etForumCommentContent = Utils.findRequiredViewAsType(source, R.id.et_forum_comment_content, "field 'etForumCommentContent'", EditText.class);
    target.tvForumSumbit = Utils.findRequiredViewAsType(source, R.id.tv_forum_sumbit, "field 'tvForumSumbit'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  /**
   * The local copy lets the fields be cleared after the shared reference is dropped. Nulling each
   * field, including the web view, video player and comment list, removes the activity's
   * references to the old hierarchy.
   */
  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNewsDetail = null;
    target.tvNewsTitle = null;
    target.tvName = null;
    target.tvReadNum = null;
    target.tvNewsTime = null;
    target.webView = null;
    target.player = null;
    target.rlvComments = null;
    target.smartRefresh = null;
    target.etForumCommentContent = null;
    target.tvForumSumbit = null;
    target.rlComment = null;
    target.llContent = null;
    target.tvLike = null;
    target.tvCollection = null;
    target.tvShare = null;
  }
}
