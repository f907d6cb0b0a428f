/*
 * Connects each @BindView field of NewestOfferDetailActivity to the view with the matching id, and
 * releases those references again. The constructor looks up every id under a root view and stores
 * the result in the activity's field; unbind nulls the same fields. Lookups use ButterKnife's
 * required-view helpers, so an id missing from the layout makes binding fail with an exception
 * that names the field.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class NewestOfferDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private NewestOfferDetailActivity target;

  public NewestOfferDetailActivity_ViewBinding(NewestOfferDetailActivity target) {
    // The window's decor view is used as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NewestOfferDetailActivity_ViewBinding(NewestOfferDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id cannot be found or
    // the view has the wrong type.
    target.tbNewestOfferDetailTitle = Utils.findRequiredViewAsType(source, R.id.tb_newest_offer_detail_title, "field 'tbNewestOfferDetailTitle'", TitleBar.class);
    target.tvNewestOfferDetailReport = Utils.findRequiredViewAsType(source, R.id.tv_newest_offer_detail_report, "field 'tvNewestOfferDetailReport'", TextView.class);
    target.tvNewestOfferDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_newest_offer_detail_time, "field 'tvNewestOfferDetailTime'", TextView.class);
    target.tvNewestOfferDetailRegion = Utils.findRequiredViewAsType(source, R.id.tv_newest_offer_detail_region, "field 'tvNewestOfferDetailRegion'", TextView.class);
    target.tvNewestOfferDetailVarieties = Utils.findRequiredViewAsType(source, R.id.tv_newest_offer_detail_varieties, "field 'tvNewestOfferDetailVarieties'", TextView.class);
    target.tvNewestOfferDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_newest_offer_detail_price, "field 'tvNewestOfferDetailPrice'", TextView.class);
    target.tvNewestOfferDetailTrend = Utils.findRequiredViewAsType(source, R.id.tv_newest_offer_detail_trend, "field 'tvNewestOfferDetailTrend'", TextView.class);
    target.tvNewestOfferDetailName = Utils.findRequiredViewAsType(source, R.id.tv_newest_offer_detail_name, "field 'tvNewestOfferDetailName'", TextView.class);
    target.tvNewestOfferDetailContribution = Utils.findRequiredViewAsType(source, R.id.tv_newest_offer_detail_contribution, "field 'tvNewestOfferDetailContribution'", TextView.class);
    target.tvNewestOfferDetailIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_newest_offer_detail_integrity, "field 'tvNewestOfferDetailIntegrity'", TextView.class);
    target.tvNewestOfferDetailReportNum = Utils.findRequiredViewAsType(source, R.id.tv_newest_offer_detail_report_num, "field 'tvNewestOfferDetailReportNum'", TextView.class);
    target.llIntegrity = Utils.findRequiredViewAsType(source, R.id.ll_integrity, "field 'llIntegrity'", LinearLayout.class);
    target.tvNewestOfferDetailUnintegrity = Utils.findRequiredViewAsType(source, R.id.tv_newest_offer_detail_unintegrity, "field 'tvNewestOfferDetailUnintegrity'", TextView.class);
    // viewMiddle is declared as a plain View, so the lookup does not cast it.
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    target.tvNewestOfferDetailIntegrityNum = Utils.findRequiredViewAsType(source, R.id.tv_newest_offer_detail_integrity_num, "field 'tvNewestOfferDetailIntegrityNum'", TextView.class);
    target.tvNewestOfferDetailUnintegrityNum = Utils.findRequiredViewAsType(source, R.id.tv_newest_offer_detail_unintegrity_num, "field 'tvNewestOfferDetailUnintegrityNum'", TextView.class);
  }

  @Override
  public void unbind() {
    NewestOfferDetailActivity target = this.target;
    // A second call to unbind fails instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    // Nulling each field removes the activity's references to the views.
    target.tbNewestOfferDetailTitle = null;
    target.tvNewestOfferDetailReport = null;
    target.tvNewestOfferDetailTime = null;
    target.tvNewestOfferDetailRegion = null;
    target.tvNewestOfferDetailVarieties = null;
    target.tvNewestOfferDetailPrice = null;
    target.tvNewestOfferDetailTrend = null;
    target.tvNewestOfferDetailName = null;
    target.tvNewestOfferDetailContribution = null;
    target.tvNewestOfferDetailIntegrity = null;
    target.tvNewestOfferDetailReportNum = null;
    target.llIntegrity = null;
    target.tvNewestOfferDetailUnintegrity = null;
    target.viewMiddle = null;
    target.tvNewestOfferDetailIntegrityNum = null;
    target.tvNewestOfferDetailUnintegrityNum = null;
  }
}
