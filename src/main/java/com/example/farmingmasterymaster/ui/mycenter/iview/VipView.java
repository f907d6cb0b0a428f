/*
 * Callbacks for a membership screen, in nine success/error pairs covering profile, membership
 * list, purchase, WeChat and Alipay payment, password checks, analysis type choice and balance
 * purchase. Every error callback receives a BaseBean. The success payloads differ: some carry
 * beans, some a String, and some carry nothing.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.VipBean;
import com.example.farmingmasterymaster.bean.VipSubBean;
import com.example.farmingmasterymaster.pay.WxPayBean;

public interface VipView {
    void postPersonInfoSuccess(PersonInfoBean sub);

    void postPersonInfoError(BaseBean kind);

    /**
     * Success hands over two beans together, a VipBean and a VipSubBean, rather than a single
     * payload.
     */
    void postVipListSuccess(VipBean sub, VipSubBean sub2);

    void postVipListError(BaseBean kind);

    /**
     * Unlike the other success callbacks, this one receives a message string and an int type side
     * by side.
     */
    void postBugVipResultSuccess(String msg, int type);

    void postBugVipResultError(BaseBean kind);

    /**
     * The WeChat success carries a WxPayBean, while the Alipay success below carries only a
     * String.
     */
    void postWechatResultSuccess(WxPayBean sub);

    void postWechatResultError(BaseBean kind);

    void postAlipayResultSuccess(String sub);

    void postAlipayResultError(BaseBean kind);

    void postCheckPswResultSuccess(String sub);

    void postCheckPswResultError(BaseBean kind);

    void postChoiceAnalysisTypesResultSuccess();

    void postCHoiceAnalysisTypesResultError(BaseBean kind);

    void postBuyingVipOfBalanceResultSuccess();

    void postBuyingVipOfBalanceResultError(BaseBean kind);

    void postRewardVertifyPayPasswrodResultSuccess(String sub);

    void postRewardVertifyPayPasswordResultError(BaseBean kind);
}
