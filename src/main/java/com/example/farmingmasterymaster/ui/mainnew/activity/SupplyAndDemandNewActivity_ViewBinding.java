/*
 * Connects a SupplyAndDemandNewActivity to its tab layout, title bar and fragment container by
 * resource id, and unbind detaches them again.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class SupplyAndDemandNewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null.
   */
  private SupplyAndDemandNewActivity target;

  public SupplyAndDemandNewActivity_ViewBinding(SupplyAndDemandNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyAndDemandNewActivity_ViewBinding(SupplyAndDemandNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class differs, so the layout must keep
    // these three ids with these types.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.tbSupplyDemand = Utils.findRequiredViewAsType(source, R.id.tb_supply_demand, "field 'tbSupplyDemand'", TitleBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SupplyAndDemandNewActivity target = this.target;
    // A second unbind call throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.tbSupplyDemand = null;
    target.container = null;
  }
}
