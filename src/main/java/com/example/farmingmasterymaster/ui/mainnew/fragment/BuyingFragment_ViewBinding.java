/*
 * Connects a BuyingFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each id under the source view with ButterKnife's Utils, checks its type and
 * stores it in the matching fragment field. unbind() sets those same fields back to null and
 * forgets the target, so it can run only once per binding.
 */
package com.example.farmingmasterymaster.ui.mainnew.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyingFragment_ViewBinding implements Unbinder {
  private BuyingFragment target;

  /**
   * Each lookup searches only below source, so source must be the fragment's own root view. Any
   * missing id or wrong view type fails immediately, and the message names the quoted field.
   */
  public BuyingFragment_ViewBinding(BuyingFragment target, View source) {
    this.target = target;

    target.tvFilterRegion = Utils.findRequiredViewAsType(source, R.id.tv_filter_region, "field 'tvFilterRegion'", TextView.class);
    target.tvFilterType = Utils.findRequiredViewAsType(source, R.id.tv_filter_type, "field 'tvFilterType'", TextView.class);
    target.tvFitlerSupply = Utils.findRequiredViewAsType(source, R.id.tv_fitler_supply, "field 'tvFitlerSupply'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", ConstraintLayout.class);
    // lineTop uses findRequiredView with no type argument, so any View subclass satisfies it.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivSupplyDemandPost = Utils.findRequiredViewAsType(source, R.id.iv_supply_demand_post, "field 'ivSupplyDemandPost'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuyingFragment target = this.target;
    // The target is cleared before the fields, so a second unbind() call throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterRegion = null;
    target.tvFilterType = null;
    target.tvFitlerSupply = null;
    target.llFilter = null;
    target.lineTop = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.ivSupplyDemandPost = null;
  }
}
