/*
 * Binds the city-picker activity's six view fields by id under a root view and clears them in
 * unbind. Each lookup throws if its view is missing or has another type.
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

public class LocationForCityActivity_ViewBinding implements Unbinder {
  private LocationForCityActivity target;

  /**
   * The window's decor view serves as the root, so the activity's content view must already be
   * set.
   */
  public LocationForCityActivity_ViewBinding(LocationForCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view; both constructors end here.
   */
  public LocationForCityActivity_ViewBinding(LocationForCityActivity target, View source) {
    this.target = target;

    target.tbLocationOfProviceTitle = Utils.findRequiredViewAsType(source, R.id.tb_location_of_provice_title, "field 'tbLocationOfProviceTitle'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvLocationForCityTag = Utils.findRequiredViewAsType(source, R.id.tv_location_for_city_tag, "field 'tvLocationForCityTag'", TextView.class);
    target.tvLocationCityRegion = Utils.findRequiredViewAsType(source, R.id.tv_location_city_region, "field 'tvLocationCityRegion'", TextView.class);
    target.tvLocationCitySure = Utils.findRequiredViewAsType(source, R.id.tv_location_city_sure, "field 'tvLocationCitySure'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationForCityActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are set to null, so the activity no longer holds references to these views.
    target.tbLocationOfProviceTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.tvLocationForCityTag = null;
    target.tvLocationCityRegion = null;
    target.tvLocationCitySure = null;
  }
}
