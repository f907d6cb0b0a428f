/*
 * Requests the expert detail record from the server without a token or parameters and forwards the
 * response, typed as an expert detail bean, to a caller-supplied callback.
 */
package com.example.farmingmasterymaster.ui.analysis.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.AnalysisExportInfoDetailBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

/**
 * 功能:分析大师MODEL
 */


public class ExpertDetailModel extends MvpModel {


    public ExpertDetailModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * There is no precondition or early return here; success and error both receive the full
     * response bean, and the presenter relies on the success payload being an
     * AnalysisExportInfoDetailBean when it casts getData().
     */
    public void getExpertDetail(final OnRequestCallback onRequestCallback) {
        doActivitySubscribe(
                HttpClientApi.getService(RequestApi.class).getAnalysisExportInfoDetail(),
                new HttpSubscriber<AnalysisExportInfoDetailBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<AnalysisExportInfoDetailBean, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<AnalysisExportInfoDetailBean, NULLBean> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });
    }


}
