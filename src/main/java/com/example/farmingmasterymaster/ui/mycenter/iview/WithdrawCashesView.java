package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.BindAccountInfoBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;

/**
 * Callbacks for the withdraw screen: person info, WeChat bind and unbind, bound-account info, and
 * three get-money paths.
 */
public interface WithdrawCashesView {
    void postPersonInfoSuccess(PersonInfoBean sub);

    void postPersonInfoError(BaseBean kind);

    void postBindWechatAccountSuccess();

    void postBindWechatAccountError(BaseBean kind);

    void postUnBindWechatAccountSuccess();

    void postUnBindWechatAccountError(BaseBean kind);

    void postBindAccountInfoSuccess(BindAccountInfoBean sub);

    void postBindAccountInfoError(BaseBean kind);

    /**
     * The get-money successes carry no data, so the view learns only that the request succeeded.
     */
    void postGetMoneySuccess();

    void postGetMoneyError(BaseBean kind);

    void postGetMoneyOfAlipaySuccess();

    void postGetMoneyOfAlipayError(BaseBean kind);

    void postGetMoneyOfWechatSuccess();

    void postGetMoneyOfWechatError(BaseBean kind);
}
