/*
 * Connects a ForumAttentionFragment to the views of its inflated layout and later releases them.
 * The constructor finds each id under the source view, checks its type and assigns it to the
 * matching fragment field. unbind() sets the same fields back to null and drops the target, so a
 * second call throws.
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

public class ForumAttentionFragment_ViewBinding implements Unbinder {
  private ForumAttentionFragment target;

  /**
   * Any missing id or wrong view type fails here, naming the quoted field. source must therefore
   * be the fragment's own root view.
   */
  public ForumAttentionFragment_ViewBinding(ForumAttentionFragment target, View source) {
    this.target = target;

    target.rlvTitle = Utils.findRequiredViewAsType(source, R.id.rlv_title, "field 'rlvTitle'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivSupplyDemandPost = Utils.findRequiredViewAsType(source, R.id.iv_supply_demand_post, "field 'ivSupplyDemandPost'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // This is the fragment's own tv_title inside the "all" entry. The topic rows use the same id,
    // but the adapter resolves those per row.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivForumTopic = Utils.findRequiredViewAsType(source, R.id.iv_forum_topic, "field 'ivForumTopic'", ImageView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForumAttentionFragment target = this.target;
    // The target is cleared before the fields, so bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
