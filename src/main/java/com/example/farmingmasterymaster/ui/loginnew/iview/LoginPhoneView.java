/*
 * Declares success and error callbacks for phone-and-key login, whose result is a LoginPhoneBean,
 * and for profile lookup; errors arrive as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.loginnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginPhoneBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;

public interface LoginPhoneView {

    void postLoginPhoneResultSuccess(LoginPhoneBean result);
    void postLoginPhoneResultError(BaseBean error);
    void postPersonInfoSuccess(PersonInfoBean result);
    void postPersonInfoError(BaseBean error);
}
