/*
 * Sends a sign-in request and reads the user's sign-in record, each time passing the BaseBean
 * result straight to the caller's OnRequestCallback. Both methods take the token from the caller
 * instead of reading SpUtils themselves, so the presenter decides which token is sent. Each
 * request runs through doActivitySubscribe with an HttpSubscriber bound to the activity given to
 * the constructor.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.SignInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * Model for signing in and reading sign-in info. Both requests send the user token as the
 * X-Token header.
 */
public class SignModel extends MvpModel {
    public SignModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * The response is typed as Object for both payload slots, so a caller reading
     * baseBean.getData() must cast it to whatever the sign endpoint returns.
     */
    public void sign(String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).sign(token), new HttpSubscriber<Object, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<Object, Object> baseBean) {
                // Failures reach onFailed with the same BaseBean shape, which leaves error display
                // to the caller.
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    public void getSingInfo(String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // Takes the same token argument as sign(), but the result payload is expected as a
        // SignInfoBean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getSignInfo(token), new HttpSubscriber<SignInfoBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<SignInfoBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<SignInfoBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
