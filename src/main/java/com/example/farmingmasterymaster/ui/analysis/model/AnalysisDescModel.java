/*
 * Fetches the analysis description text from the server without any token and hands the raw
 * response to the caller's callback, success and error alike.
 */
package com.example.farmingmasterymaster.ui.analysis.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

/**
 * 功能:饲料分析费用说明
 */


public class AnalysisDescModel extends MvpModel {

    public AnalysisDescModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Unlike the fodder requests this call needs no stored token, so there is no early return; the
     * subscriber is typed to expect a string payload, which the presenter later casts to String.
     */
    public void getAnalysisDesc(final OnRequestCallback onRequestCallback) {
        doActivitySubscribe(
                HttpClientApi.getService(RequestApi.class).getAnalysisDesc(),
                new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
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
