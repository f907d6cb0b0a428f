/*
 * Loads a String from the getAboutAppInfo endpoint and hands the full BaseBean to the caller's
 * callback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

public class DescAboutAppModel extends MvpModel {

    public DescAboutAppModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 获取软件协议
     *
     * @param onRequestCallback
     */
    public void getAboutAppInfo(final MvpModel.OnRequestCallback onRequestCallback) {
        // No token is read or sent, so this request goes out whether or not a user is logged in,
        // and nothing returns early.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getAboutAppInfo(), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> result) {
                // The String result travels inside the BaseBean; this method never inspects it.
                onRequestCallback.onSuccess(result);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> result) {
                onRequestCallback.onFailed(result);
            }
        });
    }
}
