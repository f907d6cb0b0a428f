/*
 * Wraps three server calls for password and WeChat login: account login, profile lookup by token,
 * and WeChat login. Each method builds its request and hands the RequestApi call, with an
 * HttpSubscriber, to the inherited doActivitySubscribe. The reply is then relayed by passing the
 * BaseBean unchanged to onRequestCallback.onSuccess or onFailed. The methods share no state beyond
 * the activity given to the constructor, and getPersonInfo needs a token from its caller, so it
 * runs as a separate request.
 */
package com.example.farmingmasterymaster.ui.loginnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.WechatLoginBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginNewModel extends MvpModel {


    /**
     * Each subscriber below is built with the inherited mvpActivity, so this activity is the one
     * every request in this class is tied to.
     */
    public LoginNewModel(MvpActivity activity) {
        super(activity);
    }

    /**
     * 帐号密码登录
     *
     * @param username
     * @param password
     * @param onRequestCallback
     */
    public void login(String username, String password, OnRequestCallback onRequestCallback) {
        // No input check is made here: an empty or null username or password still goes into the
        // map and the request is still issued.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", username);
        params.put("pwd", password);
        // Success and error replies both arrive as BaseBean<LoginBean, NULLBean> and are forwarded
        // untouched, so reading codes and messages is left to the owner of the callback.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).login(params), new HttpSubscriber<LoginBean, NULLBean>(mvpActivity, true) {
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
        // With an empty token the method returns at once, without a request and without calling
        // onRequestCallback, so a caller waiting for onSuccess or onFailed gets neither.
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
     * 微信登录
     *
     * @param wx
     * @param wxName
     * @param wxPic
     * @param onRequestCallback
     */
    public void loginByWechat(String wx, String wxName, String wxPic, OnRequestCallback onRequestCallback) {
        // The three WeChat fields are sent under "wx", "wxname" and "wxpic" with no checks; unlike
        // getPersonInfo, an empty value does not stop the request.
        Map<String, Object> params = new HashMap<>();
        params.put("wx", wx);
        params.put("wxname", wxName);
        params.put("wxpic", wxPic);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).loginWeChat(params), new HttpSubscriber<WechatLoginBean, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<WechatLoginBean, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<WechatLoginBean, Object> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

}
