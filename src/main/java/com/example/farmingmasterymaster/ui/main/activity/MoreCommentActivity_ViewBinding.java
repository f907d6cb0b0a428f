/*
 * Binds the comment screen's title bar, list, refresh layout and content container, where the
 * activity registers its loading-state wrapper. unbind nulls these fields again. A missing id or a
 * view of the wrong type makes the constructor throw.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreCommentActivity_ViewBinding implements Unbinder {
  private MoreCommentActivity target;

  public MoreCommentActivity_ViewBinding(MoreCommentActivity target) {
    // Finds views under the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreCommentActivity_ViewBinding(MoreCommentActivity target, View source) {
    this.target = target;

    target.tbMoreCommentTitle = Utils.findRequiredViewAsType(source, R.id.tb_more_comment_title, "field 'tbMoreCommentTitle'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreCommentActivity target = this.target;
    // Clearing target marks this binding as spent, and a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMoreCommentTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
