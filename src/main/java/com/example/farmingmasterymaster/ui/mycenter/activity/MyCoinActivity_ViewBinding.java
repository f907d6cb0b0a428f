/*
 * Connects MyCoinActivity's six view fields to the views with the matching ids, and clears them
 * again. The two-argument constructor looks up each id under source, and a view that is missing or
 * of another type fails the lookup. unbind nulls every field and may run only once.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCoinActivity_ViewBinding implements Unbinder {
  private MyCoinActivity target;

  public MyCoinActivity_ViewBinding(MyCoinActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MyCoinActivity_ViewBinding(MyCoinActivity target, View source) {
    this.target = target;

    target.tbMyCoin = Utils.findRequiredViewAsType(source, R.id.tb_my_coin, "field 'tbMyCoin'", TitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTotalCoin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'tvTotalCoin'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCoinActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMyCoin = null;
    target.tab = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.tvTotalCoin = null;
  }
}
