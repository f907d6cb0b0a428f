/*
 * Connects a BuyVipActivity instance to the views of its layout and later releases them. Both
 * constructors end in the two-argument one. It looks up sixteen view ids under a root view and
 * assigns each to the matching field of the activity, typed as a title bar, text view, image view
 * or relative layout. The one-argument form uses the activity window's decor view as that root.
 * unbind must come after construction and may run only once, because it clears the stored target
 * before it clears every bound field.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class BuyVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null in unbind, which is how a second unbind call
   * is detected.
   */
  private BuyVipActivity target;

  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipActivity_ViewBinding(BuyVipActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is not found under source or
    // the view has another type. A layout missing any of these sixteen views therefore fails here
    // rather than later.
    target.tbBuyVip = Utils.findRequiredViewAsType(source, R.id.tb_buy_vip, "field 'tbBuyVip'", TitleBar.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.ivBalanceTag = Utils.findRequiredViewAsType(source, R.id.iv_balance_tag, "field 'ivBalanceTag'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rlBalanceTitle = Utils.findRequiredViewAsType(source, R.id.rl_balance_title, "field 'rlBalanceTitle'", RelativeLayout.class);
    target.ivAlipayTag = Utils.findRequiredViewAsType(source, R.id.iv_alipay_tag, "field 'ivAlipayTag'", ImageView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.rlAlipayTitle = Utils.findRequiredViewAsType(source, R.id.rl_alipay_title, "field 'rlAlipayTitle'", RelativeLayout.class);
    target.ivWechatTag = Utils.findRequiredViewAsType(source, R.id.iv_wechat_tag, "field 'ivWechatTag'", ImageView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.rlWechatTitle = Utils.findRequiredViewAsType(source, R.id.rl_wechat_title, "field 'rlWechatTitle'", RelativeLayout.class);
    target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tvSumbit'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are touched, so a
    // repeated call throws instead of clearing the fields twice.
    BuyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be reclaimed with the activity. Any of these fields
    // read after unbind gives null.
    target.tbBuyVip = null;
    target.tvCoupon = null;
    target.ivBalanceTag = null;
    target.tvBalance = null;
    target.rlBalanceTitle = null;
    target.ivAlipayTag = null;
    target.tvAlipay = null;
    target.rlAlipayTitle = null;
    target.ivWechatTag = null;
    target.tvWechat = null;
    target.rlWechatTitle = null;
    target.tvSumbit = null;
    target.rlCoupon = null;
    target.tvRealPrice = null;
    target.tvNormalPrice = null;
    target.tvTitle = null;
  }
}
