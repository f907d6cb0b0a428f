/*
 * Connects ChartActivity's view fields to the views in its layout, and later disconnects them. The
 * constructor looks up each id under a root view and casts the view to the field's type.
 * Utils.findRequiredViewAsType throws an error naming the field when a view is absent or of
 * another type, so a layout that lacks any of these ids fails at bind time rather than on first
 * use. unbind drops the link to the activity and nulls each field, and it may run only once per
 * binding.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChartActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks this binding as cleared.
   */
  private ChartActivity target;

  public ChartActivity_ViewBinding(ChartActivity target) {
    // Searches from the window's decor view, so each id may sit anywhere in the activity's window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ChartActivity_ViewBinding(ChartActivity target, View source) {
    // Stores target before binding so that unbind can find it; the quoted string passed with each
    // lookup is used to name the field in any error.
    this.target = target;

    // TitleBar, SmartRefreshLayout and LineChart are library view classes, so the layout must
    // declare these classes or subclasses at the matching ids, or the cast fails.
    target.tbChartTitle = Utils.findRequiredViewAsType(source, R.id.tb_chart_title, "field 'tbChartTitle'", TitleBar.class);
    target.rlvRight = Utils.findRequiredViewAsType(source, R.id.rlv_right, "field 'rlvRight'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
    target.tvMainItemOfferTime = Utils.findRequiredViewAsType(source, R.id.tv_main_item_offer_time, "field 'tvMainItemOfferTime'", TextView.class);
    target.tvMainItemOfferRegion = Utils.findRequiredViewAsType(source, R.id.tv_main_item_offer_region, "field 'tvMainItemOfferRegion'", TextView.class);
    target.tvMainItemOfferPrice = Utils.findRequiredViewAsType(source, R.id.tv_main_item_offer_price, "field 'tvMainItemOfferPrice'", TextView.class);
    target.ivMainItemTagOfficial = Utils.findRequiredViewAsType(source, R.id.iv_main_item_tag_official, "field 'ivMainItemTagOfficial'", ImageView.class);
    target.tvMainItemOfferName = Utils.findRequiredViewAsType(source, R.id.tv_main_item_offer_name, "field 'tvMainItemOfferName'", TextView.class);
    target.rlvPriceList = Utils.findRequiredViewAsType(source, R.id.rlv_price_list, "field 'rlvPriceList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartActivity target = this.target;
    // Reading target into a local and nulling the field first means a second unbind call finds
    // null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, code in ChartActivity that touches any of these fields gets null.
    target.tbChartTitle = null;
    target.rlvRight = null;
    target.drawerLayout = null;
    target.rlvType = null;
    target.tvMainItemOfferTime = null;
    target.tvMainItemOfferRegion = null;
    target.tvMainItemOfferPrice = null;
    target.ivMainItemTagOfficial = null;
    target.tvMainItemOfferName = null;
    target.rlvPriceList = null;
    target.smartRefresh = null;
    target.llRight = null;
    target.lineChart = null;
    target.llContent = null;
    target.tvTitleTop = null;
  }
}
