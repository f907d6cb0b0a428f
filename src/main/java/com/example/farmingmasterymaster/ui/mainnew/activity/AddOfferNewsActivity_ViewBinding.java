/*
 * Binds the many view fields of AddOfferNewsActivity to the views with matching ids under a source
 * view, and clears them all on unbind. The views fall into a title bar, a header with name, region
 * and three labels in llTitle, then three sections named cow, sleep and feed. Each section has a
 * container, price inputs with tag labels and notice lines. A submit button and a few further
 * notice labels follow the sections. Each lookup fails as soon as a view is missing or has another
 * type.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class AddOfferNewsActivity_ViewBinding implements Unbinder {
  private AddOfferNewsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be set before
   * this constructor runs.
   */
  public AddOfferNewsActivity_ViewBinding(AddOfferNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is only searched here; only target is stored for unbind.
   */
  public AddOfferNewsActivity_ViewBinding(AddOfferNewsActivity target, View source) {
    this.target = target;

    // A view whose layout type no longer matches the class given here makes findRequiredViewAsType
    // throw when the binding is created.
    target.tbAddPriceNew = Utils.findRequiredViewAsType(source, R.id.tb_add_price_new, "field 'tbAddPriceNew'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddOfferRegion = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_region, "field 'tvAddOfferRegion'", TextView.class);
    // tvCow, tvSleep and tvFeed are bound just before llTitle, alongside the header name and
    // region labels.
    target.tvCow = Utils.findRequiredViewAsType(source, R.id.tv_cow, "field 'tvCow'", TextView.class);
    target.tvSleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tvSleep'", TextView.class);
    target.tvFeed = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'tvFeed'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // The cow section runs from here to llCow in this order: a notice, good and normal price rows,
    // then corn and soybean rows, with each input followed by its tag label where one exists.
    target.tvAddOfferCowNotice = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_cow_notice, "field 'tvAddOfferCowNotice'", TextView.class);
    target.tvGoodCow = Utils.findRequiredViewAsType(source, R.id.tv_good_cow, "field 'tvGoodCow'", TextView.class);
    // Most price inputs are bound as ClearEditText, but the soybean input of each section is bound
    // as a plain EditText, so the matching activity fields must use those same types.
    target.etGoodsCowPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_cow_price, "field 'etGoodsCowPrice'", ClearEditText.class);
    target.tvGoodCowTag = Utils.findRequiredViewAsType(source, R.id.tv_good_cow_tag, "field 'tvGoodCowTag'", TextView.class);
    target.tvNormalCow = Utils.findRequiredViewAsType(source, R.id.tv_normal_cow, "field 'tvNormalCow'", TextView.class);
    target.etNormalCowPrice = Utils.findRequiredViewAsType(source, R.id.et_normal_cow_price, "field 'etNormalCowPrice'", ClearEditText.class);
    target.tvNormalCowTag = Utils.findRequiredViewAsType(source, R.id.tv_normal_cow_tag, "field 'tvNormalCowTag'", TextView.class);
    target.tvCorn = Utils.findRequiredViewAsType(source, R.id.tv_corn, "field 'tvCorn'", TextView.class);
    target.etCowCornPrice = Utils.findRequiredViewAsType(source, R.id.et_cow_corn_price, "field 'etCowCornPrice'", ClearEditText.class);
    target.tvCornTag = Utils.findRequiredViewAsType(source, R.id.tv_corn_tag, "field 'tvCornTag'", TextView.class);
    target.tvSoybean = Utils.findRequiredViewAsType(source, R.id.tv_soybean, "field 'tvSoybean'", TextView.class);
    // No tag label follows the soybean input in any of the three sections.
    target.etCowSoybeanPrice = Utils.findRequiredViewAsType(source, R.id.et_cow_soybean_price, "field 'etCowSoybeanPrice'", EditText.class);
    // Each section ends with a top and a bottom notice label, bound just before its container.
    target.tvNoticeCowTop = Utils.findRequiredViewAsType(source, R.id.tv_notice_cow_top, "field 'tvNoticeCowTop'", TextView.class);
    target.tvNoticeCowBottom = Utils.findRequiredViewAsType(source, R.id.tv_notice_cow_bottom, "field 'tvNoticeCowBottom'", TextView.class);
    target.llCow = Utils.findRequiredViewAsType(source, R.id.ll_cow, "field 'llCow'", LinearLayout.class);
    // The sleep section follows the cow section's order field for field, with sleep in the names
    // and ids.
    target.tvAddOfferSleepNotice = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_sleep_notice, "field 'tvAddOfferSleepNotice'", TextView.class);
    target.tvGoodSleep = Utils.findRequiredViewAsType(source, R.id.tv_good_sleep, "field 'tvGoodSleep'", TextView.class);
    target.etGoodsSleepPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_sleep_price, "field 'etGoodsSleepPrice'", ClearEditText.class);
    target.tvGoodSleepTag = Utils.findRequiredViewAsType(source, R.id.tv_good_sleep_tag, "field 'tvGoodSleepTag'", TextView.class);
    target.tvNormalSleep = Utils.findRequiredViewAsType(source, R.id.tv_normal_sleep, "field 'tvNormalSleep'", TextView.class);
    target.etNormalSleepPrice = Utils.findRequiredViewAsType(source, R.id.et_normal_sleep_price, "field 'etNormalSleepPrice'", ClearEditText.class);
    target.tvNormalSleepTag = Utils.findRequiredViewAsType(source, R.id.tv_normal_sleep_tag, "field 'tvNormalSleepTag'", TextView.class);
    target.tvSleepCorn = Utils.findRequiredViewAsType(source, R.id.tv_sleep_corn, "field 'tvSleepCorn'", TextView.class);
    target.etSleepCornPrice = Utils.findRequiredViewAsType(source, R.id.et_sleep_corn_price, "field 'etSleepCornPrice'", ClearEditText.class);
    target.tvSleepTag = Utils.findRequiredViewAsType(source, R.id.tv_sleep_tag, "field 'tvSleepTag'", TextView.class);
    target.tvSleepSoybean = Utils.findRequiredViewAsType(source, R.id.tv_sleep_soybean, "field 'tvSleepSoybean'", TextView.class);
    target.etSleepSoybeanPrice = Utils.findRequiredViewAsType(source, R.id.et_sleep_soybean_price, "field 'etSleepSoybeanPrice'", EditText.class);
    target.tvNoticeSleepTop = Utils.findRequiredViewAsType(source, R.id.tv_notice_sleep_top, "field 'tvNoticeSleepTop'", TextView.class);
    target.tvNoticeSleepBottom = Utils.findRequiredViewAsType(source, R.id.tv_notice_sleep_bottom, "field 'tvNoticeSleepBottom'", TextView.class);
    target.llSleep = Utils.findRequiredViewAsType(source, R.id.ll_sleep, "field 'llSleep'", LinearLayout.class);
    // The feed section is shorter: it has a single good price row, no normal row and no notice
    // label at its start, and tvAddOfferFeedupNotice is bound separately at the end.
    target.tvGoodFeed = Utils.findRequiredViewAsType(source, R.id.tv_good_feed, "field 'tvGoodFeed'", TextView.class);
    target.etGoodsFeedPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_feed_price, "field 'etGoodsFeedPrice'", ClearEditText.class);
    target.tvGoodFeedTag = Utils.findRequiredViewAsType(source, R.id.tv_good_feed_tag, "field 'tvGoodFeedTag'", TextView.class);
    target.tvFeedCorn = Utils.findRequiredViewAsType(source, R.id.tv_feed_corn, "field 'tvFeedCorn'", TextView.class);
    target.etFeedCornPrice = Utils.findRequiredViewAsType(source, R.id.et_feed_corn_price, "field 'etFeedCornPrice'", ClearEditText.class);
    target.tvFeedTag = Utils.findRequiredViewAsType(source, R.id.tv_feed_tag, "field 'tvFeedTag'", TextView.class);
    target.tvFeedSoybean = Utils.findRequiredViewAsType(source, R.id.tv_feed_soybean, "field 'tvFeedSoybean'", TextView.class);
    target.etFeedSoybeanPrice = Utils.findRequiredViewAsType(source, R.id.et_feed_soybean_price, "field 'etFeedSoybeanPrice'", EditText.class);
    target.tvNoticeFeedTop = Utils.findRequiredViewAsType(source, R.id.tv_notice_feed_top, "field 'tvNoticeFeedTop'", TextView.class);
    target.tvNoticeFeedBottom = Utils.findRequiredViewAsType(source, R.id.tv_notice_feed_bottom, "field 'tvNoticeFeedBottom'", TextView.class);
    target.llFeed = Utils.findRequiredViewAsType(source, R.id.ll_feed, "field 'llFeed'", LinearLayout.class);
    // The remaining bindings follow the sections: the submit button, two more notice labels, the
    // llContent container and one feed notice label.
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    target.tvAddOfferCowdownNotice = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_cowdown_notice, "field 'tvAddOfferCowdownNotice'", TextView.class);
    target.tvAddOfferSleepdownNotice = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_sleepdown_notice, "field 'tvAddOfferSleepdownNotice'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvAddOfferFeedupNotice = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_feedup_notice, "field 'tvAddOfferFeedupNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    AddOfferNewsActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here in the same order, so the activity holds
    // no views after release; a field added there needs a matching line here.
    target.tbAddPriceNew = null;
    target.tvName = null;
    target.tvAddOfferRegion = null;
    target.tvCow = null;
    target.tvSleep = null;
    target.tvFeed = null;
    target.llTitle = null;
    target.tvAddOfferCowNotice = null;
    target.tvGoodCow = null;
    target.etGoodsCowPrice = null;
    target.tvGoodCowTag = null;
    target.tvNormalCow = null;
    target.etNormalCowPrice = null;
    target.tvNormalCowTag = null;
    target.tvCorn = null;
    target.etCowCornPrice = null;
    target.tvCornTag = null;
    target.tvSoybean = null;
    target.etCowSoybeanPrice = null;
    target.tvNoticeCowTop = null;
    target.tvNoticeCowBottom = null;
    target.llCow = null;
    target.tvAddOfferSleepNotice = null;
    target.tvGoodSleep = null;
    target.etGoodsSleepPrice = null;
    target.tvGoodSleepTag = null;
    target.tvNormalSleep = null;
    target.etNormalSleepPrice = null;
    target.tvNormalSleepTag = null;
    target.tvSleepCorn = null;
    target.etSleepCornPrice = null;
    target.tvSleepTag = null;
    target.tvSleepSoybean = null;
    target.etSleepSoybeanPrice = null;
    target.tvNoticeSleepTop = null;
    target.tvNoticeSleepBottom = null;
    target.llSleep = null;
    target.tvGoodFeed = null;
    target.etGoodsFeedPrice = null;
    target.tvGoodFeedTag = null;
    target.tvFeedCorn = null;
    target.etFeedCornPrice = null;
    target.tvFeedTag = null;
    target.tvFeedSoybean = null;
    target.etFeedSoybeanPrice = null;
    target.tvNoticeFeedTop = null;
    target.tvNoticeFeedBottom = null;
    target.llFeed = null;
    // These last five lines match the trailing bindings in the constructor.
    target.btnSumbit = null;
    target.tvAddOfferCowdownNotice = null;
    target.tvAddOfferSleepdownNotice = null;
    target.llContent = null;
    target.tvAddOfferFeedupNotice = null;
  }
}
