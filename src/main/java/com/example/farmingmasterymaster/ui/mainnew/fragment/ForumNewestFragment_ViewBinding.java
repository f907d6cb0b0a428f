/*
 * Connects the fragment's view fields to the views in its layout and detaches them again. The
 * constructor looks up each of the eight ids in the source view and requires it to be present with
 * the expected type. unbind nulls the same fields and can run only once per binding. After it
 * runs, the fragment's null checks, such as the one in clearRefrshAndLoadMore, see the views as
 * gone.
 */
package com.example.farmingmasterymaster.ui.mainnew.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumNewestFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private ForumNewestFragment target;

  public ForumNewestFragment_ViewBinding(ForumNewestFragment target, View source) {
    this.target = target;

    target.rlvTitle = Utils.findRequiredViewAsType(source, R.id.rlv_title, "field 'rlvTitle'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivSupplyDemandPost = Utils.findRequiredViewAsType(source, R.id.iv_supply_demand_post, "field 'ivSupplyDemandPost'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivForumTopic = Utils.findRequiredViewAsType(source, R.id.iv_forum_topic, "field 'ivForumTopic'", ImageView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForumNewestFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so presenter replies after
    // this must check them for null.
    target.rlvTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.ivSupplyDemandPost = null;
    target.llContent = null;
    target.tvTitle = null;
    target.ivForumTopic = null;
    target.llAll = null;
  }
}
