/*
 * Callbacks for paying a reward by Alipay, WeChat Pay or balance, plus pay-password checks. Alipay
 * success delivers a String, WeChat success a WxPayBean, and the password-verify and has-password
 * queries each a String. Balance payment success carries nothing, and every failure arrives as a
 * BaseBean.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.pay.WxPayBean;

public interface RewardView {

    void postRewardOfAlipayResultSuccess(String data);

    void postRewardOfWechatResultSuccess(WxPayBean data);

    void postRewardOfAlipayResultError(BaseBean error);

    void postRewardOfWechatResultError(BaseBean error);

    void postRewardVertifyPayPasswrodResultSuccess(String data);

    void postRewardVertifyPayPasswordResultError(BaseBean error);

    void postHasPswResultSuccess(String data);

    void postHasPswResultError(BaseBean error);

    void postRewardOfBannlanceResultSuccsss();

    void postRewardOfBannlanceResultError(BaseBean error);

}
