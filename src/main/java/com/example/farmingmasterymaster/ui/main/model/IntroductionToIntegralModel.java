/*
 * Requests the store description with no parameters and no token, and forwards the String-typed
 * BaseBean to the caller's OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

public class IntroductionToIntegralModel extends MvpModel {
    public IntroductionToIntegralModel(MvpActivity activity) {
        super(activity);
    }

    public void getStoreDesc(OnRequestCallback onRequestCallback) {

        // getStoreDesc takes no arguments, so nothing from SpUtils is sent and the call runs
        // whether or not a token exists. Both outcomes pass the bean through unchanged.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getStoreDesc(), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
