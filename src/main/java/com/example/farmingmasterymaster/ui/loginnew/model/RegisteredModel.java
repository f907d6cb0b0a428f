/*
 * Backs sign-up. sendVertifyCode requests an SMS code for a phone, and register submits the phone,
 * the code, a password with its confirmation, and an optional invitation code. Each method hands
 * one RequestApi call to the inherited doActivitySubscribe with an HttpSubscriber that passes the
 * BaseBean reply untouched to onRequestCallback.onSuccess or onFailed. No state is kept, so
 * calling sendVertifyCode before register is the caller's job.
 */
package com.example.farmingmasterymaster.ui.loginnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisteredModel extends MvpModel {

    public RegisteredModel(MvpActivity activity) {
        super(activity);

    }
    /**
     * 用户注册
     *
     * @param phone     手机号
     * @param code      验证码
     * @param psw       密码
     * @param confirmPsw 确认密码
     * @param invitationCode 邀请码
     */
    public void register(String phone, String code, String psw, String confirmPsw, String invitationCode, OnRequestCallback onRequestCallback) {
        // The password and its confirmation are both sent, under "pwd" and "pwds"; nothing here
        // compares them or checks the phone and code for emptiness.
        Map<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("pwd", psw);
        param.put("pwds", confirmPsw);
        param.put("code", code);
        // The invitation code is optional. When it is empty, the "mobile" field is left out instead
        // of being sent blank.
        if (EmptyUtils.isNotEmpty(invitationCode)){
            param.put("mobile", invitationCode);
        }
        // The reply is typed Object, Object and is forwarded whole on both paths, so the callback
        // decides what, if anything, to read from it.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).rigister(param), new HttpSubscriber<Object,Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object,Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<Object,Object> baseBean) {
                onRequestCallback.onFailed(baseBean);

            }
        });
    }

    /**
     * 获取手机验证码
     *
     * @param phone
     */
    public void sendVertifyCode(String phone, OnRequestCallback onRequestCallback) {
        // Same endpoint and body as PhoneLoginMessageModel.sendVertifyCode: a single "phone"
        // entry, sent without checking the number.
        Map<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).loginSendMessage(param),
                new HttpSubscriber<Object,Object>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<Object,Object> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<Object,Object> baseBean) {
                        onRequestCallback.onFailed(baseBean);

                    }
                });
    }


}
