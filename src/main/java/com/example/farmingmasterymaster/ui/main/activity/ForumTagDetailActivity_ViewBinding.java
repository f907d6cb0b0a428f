/*
 * Binds the forum tag list screen's title bar, list, refresh layout and content container into
 * ForumTagDetailActivity fields, and clears them again on unbind.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumTagDetailActivity_ViewBinding implements Unbinder {
  private ForumTagDetailActivity target;

  @UiThread
  public ForumTagDetailActivity_ViewBinding(ForumTagDetailActivity target) {
    // The window's decor view is used as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumTagDetailActivity_ViewBinding(ForumTagDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different
    // class.
    target.tbForumTagDetailTitle = Utils.findRequiredViewAsType(source, R.id.tb_forum_tag_detail_title, "field 'tbForumTagDetailTitle'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumTagDetailActivity target = this.target;
    // Copying the target first lets the fields below be cleared; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbForumTagDetailTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
