/*
 * Sends the phone-binding and SMS-code requests for an activity screen. Each method packs its
 * arguments into a string-keyed map, gets the RequestApi service from HttpClientApi, and hands the
 * call with an HttpSubscriber to the inherited doActivitySubscribe. The subscriber forwards the
 * whole BaseBean to the caller's OnRequestCallback, through onSuccess or onFailed.
 */
package com.example.farmingmasterymaster.ui.login.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneModel extends MvpModel {

    /**
     * The activity goes to MvpModel and is read back as the inherited mvpActivity when each
     * subscriber is built.
     */
    public BindPhoneModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }


    // wx is accepted but not sent
    public void bindPhone(String phone, String code,String wx,String pwd,
                          OnRequestCallback onRequestCallback) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // Without a stored token the method returns before any request, so neither callback method
        // is invoked and the caller gets no answer.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        stringObjectMap.put("phone", phone);
        stringObjectMap.put("code", code);
        stringObjectMap.put("pwd", pwd);
        // The token is passed as a separate argument of loginBindPhone, and only phone, code and
        // pwd go in the map.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).loginBindPhone(
                SpUtils.getToken(), stringObjectMap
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


    /**
     * 发送短信
     */
    public void sendVertifyCode(String phone, OnRequestCallback onRequestCallback) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // Only the phone is sent, and unlike bindPhone no token is needed.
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
