/*
 * Binds the province picker's title bar, list and refresh layout by id with ButterKnife, and nulls
 * them again in unbind, which may run only once.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnalysisAddressActivity_ViewBinding implements Unbinder {
  private AnalysisAddressActivity target;

  public AnalysisAddressActivity_ViewBinding(AnalysisAddressActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnalysisAddressActivity_ViewBinding(AnalysisAddressActivity target, View source) {
    this.target = target;

    target.tbLocationOfProviceTitle = Utils.findRequiredViewAsType(source, R.id.tb_location_of_provice_title, "field 'tbLocationOfProviceTitle'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AnalysisAddressActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLocationOfProviceTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
