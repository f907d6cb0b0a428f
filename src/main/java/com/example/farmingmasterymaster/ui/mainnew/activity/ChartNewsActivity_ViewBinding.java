/*
 * Assigns twenty-five view fields of ChartNewsActivity from its layout and sets them back to null
 * on unbind. The one-argument constructor searches the activity window's decor view, and the other
 * searches a root view the caller passes in. Every lookup is required: a missing id, or a view
 * whose class does not match the field's type, makes Butterknife throw during construction. The
 * activity's fields are therefore either all set or binding has failed.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.chart.LineChartInViewPager;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChartNewsActivity_ViewBinding implements Unbinder {
  private ChartNewsActivity target;

  @UiThread
  public ChartNewsActivity_ViewBinding(ChartNewsActivity target) {
    // Delegates with the decor view as the root, so the activity's content view must be in place
    // before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartNewsActivity_ViewBinding(ChartNewsActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when this lookup fails.
    target.tbChartTitle = Utils.findRequiredViewAsType(source, R.id.tb_chart_title, "field 'tbChartTitle'", TitleBar.class);
    target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
    target.llRegion = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
    // The cast is to LineChartInViewPager, so the element with this id must be that class or a
    // subclass. A type mismatch surfaces here at bind time, not on first use.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChartInViewPager.class);
    target.tvMainItemOfferTime = Utils.findRequiredViewAsType(source, R.id.tv_main_item_offer_time, "field 'tvMainItemOfferTime'", TextView.class);
    target.tvMainItemOfferRegion = Utils.findRequiredViewAsType(source, R.id.tv_main_item_offer_region, "field 'tvMainItemOfferRegion'", TextView.class);
    target.tvMainItemOfferPrice = Utils.findRequiredViewAsType(source, R.id.tv_main_item_offer_price, "field 'tvMainItemOfferPrice'", TextView.class);
    target.ivMainItemTagOfficial = Utils.findRequiredViewAsType(source, R.id.iv_main_item_tag_official, "field 'ivMainItemTagOfficial'", ImageView.class);
    target.tvMainItemOfferName = Utils.findRequiredViewAsType(source, R.id.tv_main_item_offer_name, "field 'tvMainItemOfferName'", TextView.class);
    target.rlvPriceList = Utils.findRequiredViewAsType(source, R.id.rlv_price_list, "field 'rlvPriceList'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The cast is to SmartRefreshLayout; the same bind-time type check applies.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rlvRight = Utils.findRequiredViewAsType(source, R.id.rlv_right, "field 'rlvRight'", RecyclerView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // The cast is to DrawerLayout; the same bind-time type check applies.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvForumStore = Utils.findRequiredViewAsType(source, R.id.tv_forum_store, "field 'tvForumStore'", TextView.class);
    target.tvForumVip = Utils.findRequiredViewAsType(source, R.id.tv_forum_vip, "field 'tvForumVip'", TextView.class);
    target.llNoticeBuy = Utils.findRequiredViewAsType(source, R.id.ll_notice_buy, "field 'llNoticeBuy'", LinearLayout.class);
    // The cast target is ConstraintLayout, so the element with id ll_content_title must be a
    // ConstraintLayout or subclass.
    target.llContentTitle = Utils.findRequiredViewAsType(source, R.id.ll_content_title, "field 'llContentTitle'", ConstraintLayout.class);
    target.tvLocationPrice = Utils.findRequiredViewAsType(source, R.id.tv_location_price, "field 'tvLocationPrice'", TextView.class);
    target.tvAllCountryPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_country_price, "field 'tvAllCountryPrice'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLocationUnit = Utils.findRequiredViewAsType(source, R.id.tv_location_unit, "field 'tvLocationUnit'", TextView.class);
    target.tvCountryUnit = Utils.findRequiredViewAsType(source, R.id.tv_country_unit, "field 'tvCountryUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartNewsActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to or removed from one
    // list must be changed in the other too.
    target.tbChartTitle = null;
    target.rlvType = null;
    target.llRegion = null;
    target.llCountry = null;
    target.lineChart = null;
    target.tvMainItemOfferTime = null;
    target.tvMainItemOfferRegion = null;
    target.tvMainItemOfferPrice = null;
    target.ivMainItemTagOfficial = null;
    target.tvMainItemOfferName = null;
    target.rlvPriceList = null;
    target.llContent = null;
    target.smartRefresh = null;
    target.rlvRight = null;
    target.llRight = null;
    target.drawerLayout = null;
    target.tvForumStore = null;
    target.tvForumVip = null;
    target.llNoticeBuy = null;
    target.llContentTitle = null;
    target.tvLocationPrice = null;
    target.tvAllCountryPrice = null;
    target.tvLocation = null;
    target.tvLocationUnit = null;
    target.tvCountryUnit = null;
  }
}
