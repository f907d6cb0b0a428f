/*
 * Drives a password reset by phone in two steps. sendVertifyCode asks the server to text a code.
 * findPassword then submits the phone, that code, the new password and its repeat. Neither request
 * carries a login token or checks for one, so both run whether or not the user is logged in. Every
 * reply goes unchanged to the caller's OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class PersonInfoChnagePwdModel extends MvpModel {
    public PersonInfoChnagePwdModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }


    public void findPassword(String phone, String
            vertifyCode, String pwd, String confimpwd, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", vertifyCode);
        map.put("pwd", pwd);
        // The repeated password goes under "pwds" beside "pwd". This model never compares the two,
        // so any match check falls to the caller or the server.
        map.put("pwds", confimpwd);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).loginFindPassword(map), new HttpSubscriber<Object, Object>(mvpActivity, true) {

            @Override
            public void onSuccess(BaseBean<Object, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<Object, Object> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    //发送短信
    public void sendVertifyCode(String phone, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        // This is the same send-code service call the phone-change model uses, keyed only by
        // "phone".
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).loginSendMessage(map), new HttpSubscriber<Object, Object>(mvpActivity, true) {

            @Override
            public void onSuccess(BaseBean<Object, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<Object, Object> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
