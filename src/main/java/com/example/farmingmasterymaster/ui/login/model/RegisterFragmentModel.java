/*
 * Performs the registration and SMS-code requests for a lazy fragment. Each method fills a
 * string-keyed map, calls the matching RequestApi method from HttpClientApi, and subscribes
 * through the inherited doFragmentSubscribe with an HttpSubscriber bound to the fragment's host
 * activity. That subscriber hands the unchanged BaseBean to the caller's OnRequestCallback:
 * onSuccess on success and onFailed on error.
 */
package com.example.farmingmasterymaster.ui.login.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterFragmentModel extends MvpModel {

    public RegisterFragmentModel(MvpLazyFragment mvpFragment) {
        super(mvpFragment);
    }

    /**
     * phone, code, pwd and pwds are put unconditionally, while xphone is optional.
     */
    public void register(String phone, String code,String pwd,String pwds,String xphone, OnRequestCallback onRequestCallback) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("phone", phone);
        stringObjectMap.put("pwd", pwd);
        stringObjectMap.put("pwds", pwds);
        stringObjectMap.put("code", code);
        // An empty xphone leaves the key out entirely, so registering without it sends four keys
        // instead of five.
        if(EmptyUtils.isNotEmpty(xphone)){
            stringObjectMap.put("xphone", xphone);
        }
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).rigister(
                stringObjectMap
        ), new HttpSubscriber<Object, Object>(mvpLazyFragment.getActivity(), true) {

            @Override
            public void onSuccess(BaseBean<Object, Object> beanNULLBeanBaseBean) {
                onRequestCallback.onSuccess(beanNULLBeanBaseBean);
            }

            @Override
            public void onError(BaseBean< Object, Object> beanNULLBeanBaseBean) {
                onRequestCallback.onFailed(beanNULLBeanBaseBean);

            }
        });
    }


    /**
     * 发送短信
     */
    public void sendVertifyCode(String phone, OnRequestCallback onRequestCallback) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("phone", phone);
        // This matches the SMS request in the other login models, except that it subscribes
        // through the fragment instead of an activity.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).loginSendMessage(
                stringObjectMap
        ), new HttpSubscriber<Object, Object>(mvpLazyFragment.getActivity(), true) {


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
