/*
 * Sends a feedback message with the stored token and relays the server's reply to the caller's
 * callback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class HelpAppChangeModel extends MvpModel {

    public HelpAppChangeModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }


    /**
     * 反馈问题到后台
     *
     * @param onRequestCallback
     */
    public void feedbackQuestion(String msg, final MvpModel.OnRequestCallback onRequestCallback) {
        Map<String,Object> params=new HashMap<>();
        // The message text travels under the key "title".
        params.put("title",msg);
        // The subscriber is typed as HttpSubscriber<Object, Object>, so the callback receives a
        // BaseBean with untyped payloads. No check on the token or on an empty message happens
        // before sending.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).feedBack(SpUtils.getToken(),params), new HttpSubscriber<Object, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> result) {
                onRequestCallback.onSuccess(result);
            }

            @Override
            public void onError(BaseBean<Object, Object> result) {
                onRequestCallback.onFailed(result);
            }
        });
    }
}
