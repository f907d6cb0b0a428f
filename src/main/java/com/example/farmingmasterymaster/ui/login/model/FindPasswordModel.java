/*
 * Issues the password-recovery and SMS-code requests for an activity screen. Both methods build a
 * string-keyed map from their arguments, take the RequestApi service from HttpClientApi, and
 * subscribe through the inherited doActivitySubscribe. The anonymous HttpSubscriber relays the
 * untouched BaseBean to the supplied OnRequestCallback. Neither method reads a stored token.
 */
package com.example.farmingmasterymaster.ui.login.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordModel extends MvpModel {

    public FindPasswordModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 找回密码
     */
    public void findPassword(String phone, String code, String pwd, String pwds,
                             OnRequestCallback onRequestCallback) {
        // pwd and pwds are both sent exactly as given, and nothing here checks that they match or
        // that any value is non-empty.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("phone", phone);
        stringObjectMap.put("code", code);
        stringObjectMap.put("pwd", pwd);
        stringObjectMap.put("pwds", pwds);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).loginFindPassword(
                stringObjectMap
        ), new HttpSubscriber<Object, Object>(mvpActivity, true) {


            // Success and error both pass the whole BaseBean on, which leaves payload extraction
            // to the callback's owner.
            @Override
            public void onSuccess(BaseBean<Object, Object> beanNULLBeanBaseBean) {
                onRequestCallback.onSuccess(beanNULLBeanBaseBean);
            }

            @Override
            public void onError(BaseBean<Object, Object> beanNULLBeanBaseBean) {
                onRequestCallback.onFailed(beanNULLBeanBaseBean);

            }
        });
    }


    /**
     * 发送短信
     */
    public void sendVertifyCode(String phone, OnRequestCallback onRequestCallback) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // This builds the same request as BindPhoneModel.sendVertifyCode: a map holding only the
        // phone key, sent to loginSendMessage.
        stringObjectMap.put("phone", phone);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).loginSendMessage(
                stringObjectMap
        ), new HttpSubscriber<Object, Object>(mvpActivity, true) {


            @Override
            public void onSuccess(BaseBean<Object, Object> beanNULLBeanBaseBean) {
                onRequestCallback.onSuccess(beanNULLBeanBaseBean);
            }

            @Override
            public void onError(BaseBean<Object, Object> beanNULLBeanBaseBean) {
                onRequestCallback.onFailed(beanNULLBeanBaseBean);

            }
        });
    }


}
