/*
 * Declares callbacks for SMS-code login: code sending reports success with no data, while login
 * and profile lookup pass their result beans, and every error callback receives a BaseBean.
 */
package com.example.farmingmasterymaster.ui.loginnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;

public interface PhoneLoginMessageView {
    void postSendMessageSuccess();
    void postSendMessageError(BaseBean errorBean);

    void postLoginSuccess(LoginBean result);
    void postLoginError(BaseBean error);
    void postPersonInfoSuccess(PersonInfoBean result);
    void postPersonInfoError(BaseBean error);
}
