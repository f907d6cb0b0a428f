/*
 * Covers two outcomes: account info arriving as a BindAccountInfoBean, and an account bind whose
 * success carries no data. Both errors arrive as BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.BindAccountInfoBean;

public interface BindAlipayView {

    void postBindAccountInfoSuccess(BindAccountInfoBean info);
    void postBindAccountInfoError(BaseBean errorInfo);
    void postBindAlipayAccountSuccess();
    void postBindAlipayAccountError(com.example.farmingmasterymaster.bean.BaseBean errorInfo);
}
