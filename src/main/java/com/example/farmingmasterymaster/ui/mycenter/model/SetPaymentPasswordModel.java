/*
 * Sets the payment password in two steps. sendVertifyCode asks the server to text a code to a
 * phone. setPaymentPassword then submits that code with the phone, the new payment password, its
 * repeat and a signature. Unlike the other models here, the token is supplied by the caller
 * instead of read from SpUtils, and it is not checked for emptiness before sending.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.utils.encrypt.SDMD5Util;

import java.util.HashMap;
import java.util.Map;

public class SetPaymentPasswordModel extends MvpModel {


    public SetPaymentPasswordModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void setPaymentPassword(String telPhone, String vertifycode, String
            pwd, String confimpwd, String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", vertifycode);
        map.put("paycode", pwd);
        map.put("paycodes", confimpwd);
        map.put("phone", telPhone);
        // The signature is the MD5 of three pieces joined in this order: a fixed prefix, the code,
        // then the phone. For example, code 1234 and phone 13800000000 give the MD5 of the prefix
        // followed by 123413800000000.
        String key = SDMD5Util.getMd5Value("YOUR_SIGN_SALT" + vertifycode + telPhone);
        map.put("key", key);
        // A successful reply carries a String body, unlike the Object body of the other change
        // requests.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).settingSetPaymentPsw(token, map), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }


    //发送短信
    public void sendVertifyCode(String body, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // The parameter named body is the phone number, sent under "phone" with no token.
        map.put("phone", body);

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
