/*
 * Two callback pairs for wallet charging. The first success delivers a String, while the
 * Alipay-named success delivers a WxPayBean as declared.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.pay.WxPayBean;

public interface WalletRechargeView {
    void postWalletChargeResultSccess(String sub);
    void postWalletChargeResultError(BaseBean kind);
    void postWalletChargeAlipayResultSccess(WxPayBean sub);
    void postWalletChargeAlipayResultError(BaseBean kind);
}
