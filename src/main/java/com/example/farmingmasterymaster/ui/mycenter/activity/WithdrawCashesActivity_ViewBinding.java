/*
 * Binds every @BindView field of WithdrawCashesActivity to its view in the inflated layout and
 * nulls them again on unbind. A field added to the activity needs a matching line in both the
 * constructor and unbind.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

/**
 * target is non-null only between binding and unbind, and unbind uses that to refuse a second
 * call.
 */
public class WithdrawCashesActivity_ViewBinding implements Unbinder {
  private WithdrawCashesActivity target;

  public WithdrawCashesActivity_ViewBinding(WithdrawCashesActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id and casts it to the field's type. A missing or wrongly typed
   * view throws, and the message names the field.
   */
  public WithdrawCashesActivity_ViewBinding(WithdrawCashesActivity target, View source) {
    this.target = target;

    // The order follows the field order in the activity, which keeps the constructor and unbind
    // easy to compare.
    target.tbWithdrawCashTitle = Utils.findRequiredViewAsType(source, R.id.tb_withdraw_cash_title, "field 'tbWithdrawCashTitle'", TitleBar.class);
    target.ivWechatTag = Utils.findRequiredViewAsType(source, R.id.iv_wechat_tag, "field 'ivWechatTag'", ImageView.class);
    target.rlWechatTitle = Utils.findRequiredViewAsType(source, R.id.rl_wechat_title, "field 'rlWechatTitle'", RelativeLayout.class);
    target.tvWechatTitle = Utils.findRequiredViewAsType(source, R.id.tv_wechat_title, "field 'tvWechatTitle'", TextView.class);
    target.rlWechatContent = Utils.findRequiredViewAsType(source, R.id.rl_wechat_content, "field 'rlWechatContent'", RelativeLayout.class);
    target.ivAlipayTag = Utils.findRequiredViewAsType(source, R.id.iv_alipay_tag, "field 'ivAlipayTag'", ImageView.class);
    target.rlAlipayTitle = Utils.findRequiredViewAsType(source, R.id.rl_alipay_title, "field 'rlAlipayTitle'", RelativeLayout.class);
    target.tvAlipayTitle = Utils.findRequiredViewAsType(source, R.id.tv_alipay_title, "field 'tvAlipayTitle'", TextView.class);
    target.rlAlipayContent = Utils.findRequiredViewAsType(source, R.id.rl_alipay_content, "field 'rlAlipayContent'", RelativeLayout.class);
    target.ivBankTag = Utils.findRequiredViewAsType(source, R.id.iv_bank_tag, "field 'ivBankTag'", ImageView.class);
    target.rlBankTitle = Utils.findRequiredViewAsType(source, R.id.rl_bank_title, "field 'rlBankTitle'", RelativeLayout.class);
    target.tvBankTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_title, "field 'tvBankTitle'", TextView.class);
    target.rlBankContent = Utils.findRequiredViewAsType(source, R.id.rl_bank_content, "field 'rlBankContent'", RelativeLayout.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", ClearEditText.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.etAlipay = Utils.findRequiredViewAsType(source, R.id.et_alipay, "field 'etAlipay'", ClearEditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", ClearEditText.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.ivWechatDel = Utils.findRequiredViewAsType(source, R.id.iv_wechat_del, "field 'ivWechatDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    WithdrawCashesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Dropping every view reference means the activity holds no views after unbind. Clicks that
    // reach onClick afterwards would find these fields null.
    target.tbWithdrawCashTitle = null;
    target.ivWechatTag = null;
    target.rlWechatTitle = null;
    target.tvWechatTitle = null;
    target.rlWechatContent = null;
    target.ivAlipayTag = null;
    target.rlAlipayTitle = null;
    target.tvAlipayTitle = null;
    target.rlAlipayContent = null;
    target.ivBankTag = null;
    target.rlBankTitle = null;
    target.tvBankTitle = null;
    target.rlBankContent = null;
    target.btnSumbit = null;
    target.tvWechat = null;
    target.etWechat = null;
    target.tvAlipay = null;
    target.etAlipay = null;
    target.tvBank = null;
    target.etBank = null;
    target.etMoney = null;
    target.tvTotalMoney = null;
    target.tvGetMoney = null;
    target.ivWechatDel = null;
  }
}
