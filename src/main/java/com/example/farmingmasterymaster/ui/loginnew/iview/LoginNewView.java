/*
 * Declares the success and error callbacks for password login, profile lookup and WeChat login.
 * Every error callback receives a BaseBean, and the WeChat success callback also gets an openID
 * alongside its result.
 */
package com.example.farmingmasterymaster.ui.loginnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.WechatLoginBean;

public interface LoginNewView {

    void postLoginSuccess(LoginBean result);
    void postLoginError(BaseBean error);
    void postPersonInfoSuccess(PersonInfoBean result);
    void postPersonInfoError(BaseBean error);
    void postWechatLoginSuccess(WechatLoginBean result,String openID);
    void postWechatLoginError(BaseBean error);
}
