/*
 * Declares callbacks for loading the user agreement and the privacy policy; each success delivers
 * a String and each error a BaseBean.
 */
package com.example.farmingmasterymaster.ui.loginnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface UserAgreementView {

    void postUserAgreementResultSuccess(String result);
    void postUserAgreementResultError(BaseBean errorBean);
    void postPrivateAgreementResultSuccess(String result);
    void postPrivateAgreementResultError(BaseBean errorBean);
}
