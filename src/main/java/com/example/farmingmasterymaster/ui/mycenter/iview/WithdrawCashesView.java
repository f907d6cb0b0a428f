/*
 * Callbacks for the cash-out screen in seven success/error pairs: profile loading, binding and
 * unbinding a WeChat account, loading bound account info, and three money requests (generic,
 * Alipay and WeChat). Only the profile and account-info successes carry data; the rest signal
 * completion alone. Each error passes a BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.BindAccountInfoBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;

public interface WithdrawCashesView {
    void postPersonInfoSuccess(PersonInfoBean info);

    void postPersonInfoError(BaseBean errorInfo);

    void postBindWechatAccountSuccess();

    void postBindWechatAccountError(BaseBean errorInfo);

    void postUnBindWechatAccountSuccess();

    void postUnBindWechatAccountError(BaseBean errorInfo);

    void postBindAccountInfoSuccess(BindAccountInfoBean info);

    void postBindAccountInfoError(BaseBean errorInfo);

    void postGetMoneySuccess();

    void postGetMoneyError(BaseBean errorInfo);

    void postGetMoneyOfAlipaySuccess();

    void postGetMoneyOfAlipayError(BaseBean errorInfo);

    void postGetMoneyOfWechatSuccess();

    void postGetMoneyOfWechatError(BaseBean errorInfo);
}
