/*
 * Runs the login screen's network calls from a lazy fragment: password login, profile fetch by
 * token, and WeChat login. Every method takes the same path: a request built from its arguments,
 * the RequestApi service from HttpClientApi, the inherited doFragmentSubscribe, and an
 * HttpSubscriber built on the fragment's host activity that forwards the typed BaseBean to the
 * given OnRequestCallback. The subscribers' generic types fix each response shape: LoginBean with
 * NULLBean, PersonInfoBean with Object, and WechatLoginBean with Object.
 */
package com.example.farmingmasterymaster.ui.login.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.WechatLoginBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginFragmentModel extends MvpModel {

    public LoginFragmentModel(MvpLazyFragment mvpFragment) {
        super(mvpFragment);
    }

    /**
     * Phone and password are sent as given, with no validation here.
     */
    public void login(String phone, String pwd, OnRequestCallback onRequestCallback) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("phone", phone);
        stringObjectMap.put("pwd", pwd);
        // The subscriber takes an activity, so the host activity is read from the fragment at the
        // moment of the call.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).login(
                stringObjectMap
        ), new HttpSubscriber<LoginBean, NULLBean>(mvpLazyFragment.getActivity(), true) {


            @Override
            public void onSuccess(BaseBean<LoginBean, NULLBean> beanNULLBeanBaseBean) {
                onRequestCallback.onSuccess(beanNULLBeanBaseBean);
            }

            @Override
            public void onError(BaseBean<LoginBean, NULLBean> beanNULLBeanBaseBean) {
                onRequestCallback.onFailed(beanNULLBeanBaseBean);

            }
        });
    }

    /**
     * 获取个人信息
     */
    public void getPersonInfo(String token, OnRequestCallback onRequestCallback) {
        // An empty token ends the call with no request and no callback, so a caller waiting on
        // onSuccess or onFailed gets no answer.
        if (EmptyUtils.isEmpty(token)) {
            return;
        }
        // The token is the only argument here, and this request carries no map.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getPersonInfo(
                token
        ), new HttpSubscriber<PersonInfoBean, Object>(mvpLazyFragment.getActivity(), true) {


            @Override
            public void onSuccess(BaseBean<PersonInfoBean, Object> beanNULLBeanBaseBean) {
                onRequestCallback.onSuccess(beanNULLBeanBaseBean);
            }

            @Override
            public void onError(BaseBean<PersonInfoBean, Object> beanNULLBeanBaseBean) {
                onRequestCallback.onFailed(beanNULLBeanBaseBean);

            }
        });
    }
    /**
     * 微信登录
     */
    public void loginByWechat(String wx, String  wxname,String wxpic, OnRequestCallback onRequestCallback) {
        // The three WeChat values go into the map under wx, wxname and wxpic, with no emptiness
        // check.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("wx", wx);
        stringObjectMap.put("wxname", wxname);
        stringObjectMap.put("wxpic", wxpic);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).loginWeChat(
                stringObjectMap
        ), new HttpSubscriber<WechatLoginBean, Object>(mvpLazyFragment.getActivity(), true) {


            @Override
            public void onSuccess(BaseBean<WechatLoginBean, Object> beanNULLBeanBaseBean) {
                onRequestCallback.onSuccess(beanNULLBeanBaseBean);
            }

            @Override
            public void onError(BaseBean<WechatLoginBean, Object> beanNULLBeanBaseBean) {
                onRequestCallback.onFailed(beanNULLBeanBaseBean);

            }
        });
    }





}
