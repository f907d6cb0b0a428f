/*
 * Binds the price list activity's view fields with ButterKnife. The constructors look up the title
 * bar, list, refresh layout and content layout by id and assign them to the activity. unbind nulls
 * those fields and can run only once.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddPriceNearActivity_ViewBinding implements Unbinder {
  private AddPriceNearActivity target;

  public AddPriceNearActivity_ViewBinding(AddPriceNearActivity target) {
    // When no root view is given, the window's decor view is searched, so the whole content
    // hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  public AddPriceNearActivity_ViewBinding(AddPriceNearActivity target, View source) {
    this.target = target;

    target.tbNearPrice = Utils.findRequiredViewAsType(source, R.id.tb_near_price, "field 'tbNearPrice'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddPriceNearActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNearPrice = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
