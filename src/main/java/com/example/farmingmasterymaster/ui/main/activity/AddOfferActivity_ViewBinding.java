/*
 * Binds the views of AddOfferActivity's layout to that activity's fields and releases them again,
 * under ButterKnife's Unbinder contract. A constructor looks up each id once under a root view,
 * checks and casts it to the field's declared type, and assigns it straight into the activity's
 * package-visible fields. unbind() then nulls those same fields and drops the stored target. The
 * calls must come in that order, and unbind may run only once per binding object.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class AddOfferActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It is kept so unbind() knows what to clear, and set to null there,
   * which is how a repeated unbind is detected.
   */
  private AddOfferActivity target;

  /**
   * Convenience form for an activity whose content view is already set: the decor view is the top
   * of the window's hierarchy, so every id of the activity layout lies beneath it. If the content
   * is not set yet, the first required lookup throws.
   */
  public AddOfferActivity_ViewBinding(AddOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same bindings work on any view that contains this layout. Each
   * lookup is required: findRequiredViewAsType throws if the id is missing under source or the
   * view is not of the requested type. The quoted field description only feeds that exception
   * message, so a layout edit that drops or retypes one of these views fails here at bind time
   * rather than later as a NullPointerException.
   */
  public AddOfferActivity_ViewBinding(AddOfferActivity target, View source) {
    this.target = target;

    // The title bar is cast to TitleBar, not left as a plain View, so the layout must declare it
    // as that widget or a subclass.
    target.tbAddOfferTitle = Utils.findRequiredViewAsType(source, R.id.tb_add_offer_title, "field 'tbAddOfferTitle'", TitleBar.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.tvPhoneTitleNotice = Utils.findRequiredViewAsType(source, R.id.tv_phone_title_notice, "field 'tvPhoneTitleNotice'", TextView.class);
    // Four header TextViews come first, followed by four LinearLayout containers. Each
    // assignment's id and field name must stay in step with the activity's declarations.
    target.tvCow = Utils.findRequiredViewAsType(source, R.id.tv_cow, "field 'tvCow'", TextView.class);
    target.tvCalf = Utils.findRequiredViewAsType(source, R.id.tv_calf, "field 'tvCalf'", TextView.class);
    target.tvSheep = Utils.findRequiredViewAsType(source, R.id.tv_sheep, "field 'tvSheep'", TextView.class);
    target.tvLamb = Utils.findRequiredViewAsType(source, R.id.tv_lamb, "field 'tvLamb'", TextView.class);
    target.llCow = Utils.findRequiredViewAsType(source, R.id.ll_cow, "field 'llCow'", LinearLayout.class);
    target.llCalf = Utils.findRequiredViewAsType(source, R.id.ll_calf, "field 'llCalf'", LinearLayout.class);
    target.llSheep = Utils.findRequiredViewAsType(source, R.id.ll_sheep, "field 'llSheep'", LinearLayout.class);
    target.llLamp = Utils.findRequiredViewAsType(source, R.id.ll_lamp, "field 'llLamp'", LinearLayout.class);
    // The submit button keeps the id spelling btn_sumbit and the field name btnSumbit. Renaming
    // either side means changing the layout or the activity field as well as this line.
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    // The price inputs are cast to the project's ClearEditText. A layout that declares one of
    // these ids as a plain EditText would make the cast check throw here.
    target.etGoodsCowPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_cow_price, "field 'etGoodsCowPrice'", ClearEditText.class);
    target.etNormalCowPrice = Utils.findRequiredViewAsType(source, R.id.et_normal_cow_price, "field 'etNormalCowPrice'", ClearEditText.class);
    target.etCowCornPrice = Utils.findRequiredViewAsType(source, R.id.et_cow_corn_price, "field 'etCowCornPrice'", ClearEditText.class);
    target.etCowSoybeanPrice = Utils.findRequiredViewAsType(source, R.id.et_cow_soybean_price, "field 'etCowSoybeanPrice'", ClearEditText.class);
    target.etCalfPrice = Utils.findRequiredViewAsType(source, R.id.et_calf_price, "field 'etCalfPrice'", ClearEditText.class);
    target.etCalfCornPrice = Utils.findRequiredViewAsType(source, R.id.et_calf_corn_price, "field 'etCalfCornPrice'", ClearEditText.class);
    target.etCalfSoybeanPrice = Utils.findRequiredViewAsType(source, R.id.et_calf_soybean_price, "field 'etCalfSoybeanPrice'", ClearEditText.class);
    target.etGoodSheepPrice = Utils.findRequiredViewAsType(source, R.id.et_good_sheep_price, "field 'etGoodSheepPrice'", ClearEditText.class);
    target.etNormalSheepPrice = Utils.findRequiredViewAsType(source, R.id.et_normal_sheep_price, "field 'etNormalSheepPrice'", ClearEditText.class);
    target.etSheepCornPrice = Utils.findRequiredViewAsType(source, R.id.et_sheep_corn_price, "field 'etSheepCornPrice'", ClearEditText.class);
    target.etSheepBoybeanPrice = Utils.findRequiredViewAsType(source, R.id.et_sheep_boybean_price, "field 'etSheepBoybeanPrice'", ClearEditText.class);
    target.etLambPrice = Utils.findRequiredViewAsType(source, R.id.et_lamb_price, "field 'etLambPrice'", ClearEditText.class);
    target.etLambCornPrice = Utils.findRequiredViewAsType(source, R.id.et_lamb_corn_price, "field 'etLambCornPrice'", ClearEditText.class);
    target.etLambSoybean = Utils.findRequiredViewAsType(source, R.id.et_lamb_soybean, "field 'etLambSoybean'", ClearEditText.class);
    // The region label is bound as a TextView, but the phone input on the next line is a
    // ClearEditText like the price fields, so the two need different widget types in the layout.
    target.tvAddOfferRegion = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_region, "field 'tvAddOfferRegion'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    // Each item has a label and a companion tag view. The binding treats each pair as two
    // independent TextViews and sets up no link between them; any pairing lives in the activity.
    target.tvGoodCow = Utils.findRequiredViewAsType(source, R.id.tv_good_cow, "field 'tvGoodCow'", TextView.class);
    target.tvGoodCowTag = Utils.findRequiredViewAsType(source, R.id.tv_good_cow_tag, "field 'tvGoodCowTag'", TextView.class);
    target.tvNormalCow = Utils.findRequiredViewAsType(source, R.id.tv_normal_cow, "field 'tvNormalCow'", TextView.class);
    target.tvNormalCowTag = Utils.findRequiredViewAsType(source, R.id.tv_normal_cow_tag, "field 'tvNormalCowTag'", TextView.class);
    target.tvCorn = Utils.findRequiredViewAsType(source, R.id.tv_corn, "field 'tvCorn'", TextView.class);
    target.tvCornTag = Utils.findRequiredViewAsType(source, R.id.tv_corn_tag, "field 'tvCornTag'", TextView.class);
    target.tvSoybean = Utils.findRequiredViewAsType(source, R.id.tv_soybean, "field 'tvSoybean'", TextView.class);
    target.tvSoybeanTag = Utils.findRequiredViewAsType(source, R.id.tv_soybean_tag, "field 'tvSoybeanTag'", TextView.class);
    target.tvGoodCalf = Utils.findRequiredViewAsType(source, R.id.tv_good_calf, "field 'tvGoodCalf'", TextView.class);
    target.tvGoodCalfTag = Utils.findRequiredViewAsType(source, R.id.tv_good_calf_tag, "field 'tvGoodCalfTag'", TextView.class);
    target.tvCalfCorn = Utils.findRequiredViewAsType(source, R.id.tv_calf_corn, "field 'tvCalfCorn'", TextView.class);
    target.tvCalfCornTag = Utils.findRequiredViewAsType(source, R.id.tv_calf_corn_tag, "field 'tvCalfCornTag'", TextView.class);
    target.tvCalfSoybean = Utils.findRequiredViewAsType(source, R.id.tv_calf_soybean, "field 'tvCalfSoybean'", TextView.class);
    target.tvCalfSoybeanTag = Utils.findRequiredViewAsType(source, R.id.tv_calf_soybean_tag, "field 'tvCalfSoybeanTag'", TextView.class);
    target.tvGoodSheep = Utils.findRequiredViewAsType(source, R.id.tv_good_sheep, "field 'tvGoodSheep'", TextView.class);
    target.tvGoodSheepTag = Utils.findRequiredViewAsType(source, R.id.tv_good_sheep_tag, "field 'tvGoodSheepTag'", TextView.class);
    target.tvNormalSheep = Utils.findRequiredViewAsType(source, R.id.tv_normal_sheep, "field 'tvNormalSheep'", TextView.class);
    target.tvNormalSheepTag = Utils.findRequiredViewAsType(source, R.id.tv_normal_sheep_tag, "field 'tvNormalSheepTag'", TextView.class);
    target.tvSheepCorn = Utils.findRequiredViewAsType(source, R.id.tv_sheep_corn, "field 'tvSheepCorn'", TextView.class);
    target.tvSheepCornTag = Utils.findRequiredViewAsType(source, R.id.tv_sheep_corn_tag, "field 'tvSheepCornTag'", TextView.class);
    target.tvSheepSoybean = Utils.findRequiredViewAsType(source, R.id.tv_sheep_soybean, "field 'tvSheepSoybean'", TextView.class);
    target.tvSheepSoybeanTag = Utils.findRequiredViewAsType(source, R.id.tv_sheep_soybean_tag, "field 'tvSheepSoybeanTag'", TextView.class);
    target.tvGoodLamb = Utils.findRequiredViewAsType(source, R.id.tv_good_lamb, "field 'tvGoodLamb'", TextView.class);
    target.tvGoodLambTag = Utils.findRequiredViewAsType(source, R.id.tv_good_lamb_tag, "field 'tvGoodLambTag'", TextView.class);
    target.tvLambCorn = Utils.findRequiredViewAsType(source, R.id.tv_lamb_corn, "field 'tvLambCorn'", TextView.class);
    target.tvLambCornTag = Utils.findRequiredViewAsType(source, R.id.tv_lamb_corn_tag, "field 'tvLambCornTag'", TextView.class);
    target.tvLambSoybean = Utils.findRequiredViewAsType(source, R.id.tv_lamb_soybean, "field 'tvLambSoybean'", TextView.class);
    target.tvLambSoybeanTag = Utils.findRequiredViewAsType(source, R.id.tv_lamb_soybean_tag, "field 'tvLambSoybeanTag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Top and bottom notice texts come in four pairs. Ids and field names must match exactly as
    // written, e.g. tv_notice_sleep_top goes to tvNoticeSleepTop.
    target.tvNoticeCowTop = Utils.findRequiredViewAsType(source, R.id.tv_notice_cow_top, "field 'tvNoticeCowTop'", TextView.class);
    target.tvNoticeCowBottom = Utils.findRequiredViewAsType(source, R.id.tv_notice_cow_bottom, "field 'tvNoticeCowBottom'", TextView.class);
    target.tvNoticeCalfTop = Utils.findRequiredViewAsType(source, R.id.tv_notice_calf_top, "field 'tvNoticeCalfTop'", TextView.class);
    target.tvNoticeCalfBottom = Utils.findRequiredViewAsType(source, R.id.tv_notice_calf_bottom, "field 'tvNoticeCalfBottom'", TextView.class);
    target.tvNoticeSleepTop = Utils.findRequiredViewAsType(source, R.id.tv_notice_sleep_top, "field 'tvNoticeSleepTop'", TextView.class);
    target.tvNoticeSleepBottom = Utils.findRequiredViewAsType(source, R.id.tv_notice_sleep_bottom, "field 'tvNoticeSleepBottom'", TextView.class);
    target.tvNoticeLambTop = Utils.findRequiredViewAsType(source, R.id.tv_notice_lamb_top, "field 'tvNoticeLambTop'", TextView.class);
    target.tvNoticeLambBottom = Utils.findRequiredViewAsType(source, R.id.tv_notice_lamb_bottom, "field 'tvNoticeLambBottom'", TextView.class);
    // These four notices complete the bound set. The fields assigned in this constructor and the
    // fields cleared in unbind() must stay the same list when a view is added or removed.
    target.tvAddOfferCowNotice = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_cow_notice, "field 'tvAddOfferCowNotice'", TextView.class);
    target.tvAddOfferCalfNotice = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_calf_notice, "field 'tvAddOfferCalfNotice'", TextView.class);
    target.tvAddOfferSleepNotice = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_sleep_notice, "field 'tvAddOfferSleepNotice'", TextView.class);
    target.tvAddOfferLambNotice = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_lamb_notice, "field 'tvAddOfferLambNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the stored field can be nulled first while the local still reaches the
    // activity for the clearing below.
    AddOfferActivity target = this.target;
    // A null target means unbind already ran on this binding, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target here is what makes the check above fire on any later call.
    this.target = null;

    // From here on, every bound field of the activity reads null. Activity code that runs after
    // unbind must not touch these views.
    target.tbAddOfferTitle = null;
    target.tvPhoneTitle = null;
    target.tvPhoneTitleNotice = null;
    target.tvCow = null;
    target.tvCalf = null;
    target.tvSheep = null;
    target.tvLamb = null;
    target.llCow = null;
    target.llCalf = null;
    target.llSheep = null;
    target.llLamp = null;
    target.btnSumbit = null;
    target.etGoodsCowPrice = null;
    target.etNormalCowPrice = null;
    target.etCowCornPrice = null;
    target.etCowSoybeanPrice = null;
    target.etCalfPrice = null;
    target.etCalfCornPrice = null;
    target.etCalfSoybeanPrice = null;
    target.etGoodSheepPrice = null;
    target.etNormalSheepPrice = null;
    target.etSheepCornPrice = null;
    target.etSheepBoybeanPrice = null;
    target.etLambPrice = null;
    target.etLambCornPrice = null;
    target.etLambSoybean = null;
    target.tvAddOfferRegion = null;
    target.etPhone = null;
    target.tvGoodCow = null;
    target.tvGoodCowTag = null;
    target.tvNormalCow = null;
    target.tvNormalCowTag = null;
    target.tvCorn = null;
    target.tvCornTag = null;
    target.tvSoybean = null;
    target.tvSoybeanTag = null;
    target.tvGoodCalf = null;
    target.tvGoodCalfTag = null;
    target.tvCalfCorn = null;
    target.tvCalfCornTag = null;
    target.tvCalfSoybean = null;
    target.tvCalfSoybeanTag = null;
    target.tvGoodSheep = null;
    target.tvGoodSheepTag = null;
    target.tvNormalSheep = null;
    target.tvNormalSheepTag = null;
    target.tvSheepCorn = null;
    target.tvSheepCornTag = null;
    target.tvSheepSoybean = null;
    target.tvSheepSoybeanTag = null;
    target.tvGoodLamb = null;
    target.tvGoodLambTag = null;
    target.tvLambCorn = null;
    target.tvLambCornTag = null;
    target.tvLambSoybean = null;
    target.tvLambSoybeanTag = null;
    target.tvName = null;
    target.tvNoticeCowTop = null;
    target.tvNoticeCowBottom = null;
    target.tvNoticeCalfTop = null;
    target.tvNoticeCalfBottom = null;
    target.tvNoticeSleepTop = null;
    target.tvNoticeSleepBottom = null;
    target.tvNoticeLambTop = null;
    target.tvNoticeLambBottom = null;
    target.tvAddOfferCowNotice = null;
    target.tvAddOfferCalfNotice = null;
    target.tvAddOfferSleepNotice = null;
    target.tvAddOfferLambNotice = null;
  }
}
