/*
 * Connects MySupplyActivity's title bar, refresh layout, content container and swipe list to the
 * views with the matching ids, and clears those fields again on unbind. Each lookup is required
 * and cast to its field's class, so a layout that lacks one of the ids fails while the binding is
 * built rather than leaving a null field.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MySupplyActivity_ViewBinding implements Unbinder {
  private MySupplyActivity target;

  /**
   * With no explicit root, the window's decor view is searched, so the activity's content view
   * must already be set.
   */
  public MySupplyActivity_ViewBinding(MySupplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySupplyActivity_ViewBinding(MySupplyActivity target, View source) {
    this.target = target;

    target.tbMySupplyTitle = Utils.findRequiredViewAsType(source, R.id.tb_my_supply_title, "field 'tbMySupplyTitle'", TitleBar.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    MySupplyActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMySupplyTitle = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.recyclerView = null;
  }
}
