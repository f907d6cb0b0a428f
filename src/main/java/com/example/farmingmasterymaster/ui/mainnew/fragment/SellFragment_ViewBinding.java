/*
 * Wires a SellFragment's view fields to views found in a layout, and later releases them. The
 * constructor looks up each view in the given source by its resource id and stores it in a field
 * of the fragment. unbind() drops the fragment reference and nulls the same fields, so the
 * fragment stops holding the views. It must be called at most once per binding.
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

public class SellFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); a null value marks the bindings as already
   * cleared.
   */
  private SellFragment target;

  /**
   * Any id missing from source, or a view of the wrong class, makes the lookup throw, and the
   * quoted field name appears in the error message.
   */
  public SellFragment_ViewBinding(SellFragment target, View source) {
    this.target = target;

    target.tvFilterRegion = Utils.findRequiredViewAsType(source, R.id.tv_filter_region, "field 'tvFilterRegion'", TextView.class);
    target.tvFilterType = Utils.findRequiredViewAsType(source, R.id.tv_filter_type, "field 'tvFilterType'", TextView.class);
    target.tvFitlerSupply = Utils.findRequiredViewAsType(source, R.id.tv_fitler_supply, "field 'tvFitlerSupply'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", ConstraintLayout.class);
    // No class is given here, so lineTop is bound as a plain View.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivSupplyDemandPost = Utils.findRequiredViewAsType(source, R.id.iv_supply_demand_post, "field 'ivSupplyDemandPost'", ImageView.class);
  }

  @Override
  public void unbind() {
    SellFragment target = this.target;
    // A second unbind() finds the reference already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled. Any later call therefore fails the
    // null check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A view added to the constructor
    // needs a matching line in this list.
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
