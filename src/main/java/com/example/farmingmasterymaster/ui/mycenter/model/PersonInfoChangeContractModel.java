/*
 * Builds and sends the two requests behind changing the account's phone number. sendVertifyCode
 * asks the server to text a code to a phone. changePhone submits the new phone with that code
 * under the stored login token. Each method fills a plain map with the request fields and hands
 * the service call to doActivitySubscribe. It then forwards the server's reply unchanged to the
 * caller's callback, errors to onFailed and successes to onSuccess.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class PersonInfoChangeContractModel extends MvpModel {
    public PersonInfoChangeContractModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }


    //修改手机号
    public void changePhone(String
                                    phone, String vertifycode, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // With no stored token the method returns before any request, so neither callback method
        // runs and the caller never hears back.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        map.put("phone", phone);
        // The verification code travels under "code", next to the new phone under "phone".
        map.put("code", vertifycode);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).changePhone(SpUtils.getToken(), map), new HttpSubscriber<Object, NULLBean>(mvpActivity, true) {

            @Override
            public void onSuccess(BaseBean<Object, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<Object, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    //发送短信
    public void sendVertifyCode(String phone, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        // The code request carries only the phone and no token, so it can be sent whether or not a
        // token is stored.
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
