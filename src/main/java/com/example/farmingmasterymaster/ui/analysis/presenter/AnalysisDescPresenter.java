/*
 * Connects the description view to its model: it requests the description text and passes either
 * the extracted string or the failing response bean to the view.
 */
package com.example.farmingmasterymaster.ui.analysis.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.analysis.iview.AnalysisDescView;
import com.example.farmingmasterymaster.ui.analysis.model.AnalysisDescModel;

/**
 * 功能:饲料分析费用说明Presenter
 */


public class AnalysisDescPresenter extends MvpPresenter {

    private AnalysisDescView analysisDescView;
    private AnalysisDescModel analysisDescModel;

    public AnalysisDescPresenter(AnalysisDescView analysisDescView, MvpActivity mvpActivity) {
        this.analysisDescView = analysisDescView;
        analysisDescModel = new AnalysisDescModel(mvpActivity);
    }

    public void getAnalyDesc() {
        analysisDescModel.getAnalysisDesc(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The cast relies on the model's subscriber being typed for a string payload; a
                // null data field reaches the view as null, while a non-string payload would throw
                // a ClassCastException here.
                String data = (String) baseBean.getData();
                analysisDescView.postDescResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                analysisDescView.postDescResultError(baseBean);
            }
        });

    }
}
