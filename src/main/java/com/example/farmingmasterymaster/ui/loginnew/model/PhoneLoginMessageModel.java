/*
 * Backs login by SMS verification code. sendVertifyCode posts a phone to loginSendMessage, login
 * then submits phone, code and key, and getPersonInfo fetches the profile for a token. Every
 * method posts one request through the inherited doActivitySubscribe and forwards the BaseBean
 * reply unchanged to onRequestCallback.onSuccess or onFailed. The class keeps no state, so the
 * order of sending the code, logging in and fetching the profile is left to the caller, which also
 * supplies the token.
 */
package com.example.farmingmasterymaster.ui.loginnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class PhoneLoginMessageModel extends MvpModel {

    public PhoneLoginMessageModel(MvpActivity activity) {
        super(activity);
    }

    /**
     * 通过验证码登录
     *
     * @param phone  手机号
     * @param code    验证码
     * @param key    密钥
     * @param onRequestCallback
     */
    public void login(String phone, String code, String key, OnRequestCallback onRequestCallback) {
        // All three values are put in unchecked; nothing here verifies that a code was requested
        // for this phone.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("key", key);
        // Calls loginByPhone, which returns a LoginBean just as password login does, unlike the
        // loginByPhone1 call in LoginPhoneModel.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).loginByPhone(params), new HttpSubscriber<LoginBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<LoginBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<LoginBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    /**
     * 获取个人信息
     *
     * @param token
     * @param onRequestCallback
     */
    public void getPersonInfo(String token, OnRequestCallback onRequestCallback) {
        // Returns without a request or any callback when the token is empty, so the caller must
        // not wait on onRequestCallback in that case.
        if (EmptyUtils.isEmpty(token))
            return;
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getPersonInfo(token), new HttpSubscriber<PersonInfoBean, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<PersonInfoBean, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<PersonInfoBean, Object> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param phone
     * @param onRequestCallback
     */
    public void sendVertifyCode(String phone, OnRequestCallback onRequestCallback) {
        // Only the phone is sent; RegisteredModel uses this same loginSendMessage endpoint for
        // sign-up codes.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // The reply is typed only as Object, Object and is still forwarded whole, so any content
        // is left to the callback to inspect.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).loginSendMessage(params), new HttpSubscriber<Object,Object>(mvpActivity, true) {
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
