/*
 * Binds the county-selection screen's title bar, list, refresh layout and three text views from a
 * view tree into the activity's package-visible fields, then clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. unbind can succeed only once per binding instance.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocationForCountyActivity_ViewBinding implements Unbinder {
  private LocationForCountyActivity target;

  /**
   * Uses the activity's whole window as the search root, so the activity's content view must
   * already be set before this runs.
   */
  public LocationForCountyActivity_ViewBinding(LocationForCountyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationForCountyActivity_ViewBinding(LocationForCountyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the field name
    // appears in the message.
    target.tbLocationOfCountyTitle = Utils.findRequiredViewAsType(source, R.id.tb_location_of_county_title, "field 'tbLocationOfCountyTitle'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvLocationForCountyTag = Utils.findRequiredViewAsType(source, R.id.tv_location_for_county_tag, "field 'tvLocationForCountyTag'", TextView.class);
    target.tvLocationCountyRegion = Utils.findRequiredViewAsType(source, R.id.tv_location_county_region, "field 'tvLocationCountyRegion'", TextView.class);
    target.tvLocationCountySure = Utils.findRequiredViewAsType(source, R.id.tv_location_county_sure, "field 'tvLocationCountySure'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationForCountyActivity target = this.target;
    // The target reference doubles as the bound flag, so a second call fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLocationOfCountyTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.tvLocationForCountyTag = null;
    target.tvLocationCountyRegion = null;
    target.tvLocationCountySure = null;
  }
}
