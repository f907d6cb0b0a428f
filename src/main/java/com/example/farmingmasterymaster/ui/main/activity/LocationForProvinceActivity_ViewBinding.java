/*
 * Binds the province screen's title bar, list and refresh layout into the activity's fields and
 * nulls them on unbind. The lookups fail at once when a view id is missing or has the wrong type.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocationForProvinceActivity_ViewBinding implements Unbinder {
  private LocationForProvinceActivity target;

  public LocationForProvinceActivity_ViewBinding(LocationForProvinceActivity target) {
    // Searching the decor view means the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LocationForProvinceActivity_ViewBinding(LocationForProvinceActivity target, View source) {
    this.target = target;

    target.tbLocationOfProviceTitle = Utils.findRequiredViewAsType(source, R.id.tb_location_of_provice_title, "field 'tbLocationOfProviceTitle'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LocationForProvinceActivity target = this.target;
    // Once target is cleared, any further unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLocationOfProviceTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
