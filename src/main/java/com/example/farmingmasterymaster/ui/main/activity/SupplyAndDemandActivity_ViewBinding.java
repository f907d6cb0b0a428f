/*
 * Binds the views of SupplyAndDemandActivity's layout to the activity's fields and later clears
 * them. The constructor looks up each field's view by id under a root view and casts it to the
 * field's type, failing with the quoted field name if a view is absent or of the wrong type.
 * unbind() reverses this by nulling every field it set; it works only once per binding instance.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplyAndDemandActivity_ViewBinding implements Unbinder {
  private SupplyAndDemandActivity target;

  public SupplyAndDemandActivity_ViewBinding(SupplyAndDemandActivity target) {
    // The one-argument form searches from the window's decor view, so every view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyAndDemandActivity_ViewBinding(SupplyAndDemandActivity target, View source) {
    this.target = target;

    target.tbSupplyAndDemandTitle = Utils.findRequiredViewAsType(source, R.id.tb_supply_and_demand_title, "field 'tbSupplyAndDemandTitle'", TitleBar.class);
    target.tvFilterRegion = Utils.findRequiredViewAsType(source, R.id.tv_filter_region, "field 'tvFilterRegion'", TextView.class);
    target.tvFilterType = Utils.findRequiredViewAsType(source, R.id.tv_filter_type, "field 'tvFilterType'", TextView.class);
    target.tvFitlerSupply = Utils.findRequiredViewAsType(source, R.id.tv_fitler_supply, "field 'tvFitlerSupply'", TextView.class);
    target.tvFilterNear = Utils.findRequiredViewAsType(source, R.id.tv_filter_near, "field 'tvFilterNear'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", ConstraintLayout.class);
    // lineTop is looked up without a type argument, so it is assigned as a plain View with no cast
    // check.
    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivSupplyDemandPost = Utils.findRequiredViewAsType(source, R.id.iv_supply_demand_post, "field 'ivSupplyDemandPost'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and cleared before the fields are nulled, so a second
    // unbind() finds null and throws instead of running again.
    SupplyAndDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSupplyAndDemandTitle = null;
    target.tvFilterRegion = null;
    target.tvFilterType = null;
    target.tvFitlerSupply = null;
    target.tvFilterNear = null;
    target.llFilter = null;
    target.lineTop = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.ivSupplyDemandPost = null;
    target.llContent = null;
  }
}
