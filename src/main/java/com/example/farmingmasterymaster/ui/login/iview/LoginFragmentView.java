/*
 * Callback contract for password login, profile fetch and WeChat login. Each success method takes
 * its typed response payload, and each error method takes the raw BaseBean of the failure.
 */
package com.example.farmingmasterymaster.ui.login.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.WechatLoginBean;

public interface LoginFragmentView {
    void postLoginSuccess(LoginBean data);

    void postLoginError(BaseBean beanNULLBeanBaseBean);

    void postPersonInfoSuccess(PersonInfoBean data);

    void postPersonInfoError(BaseBean beanNULLBeanBaseBean);

    /**
     * The WeChat openid is passed as its own argument beside the response data.
     */
    void postWechatLoginSuccess(WechatLoginBean data,String openid);

    void postWechatLoginError(BaseBean beanNULLBeanBaseBean);
}
