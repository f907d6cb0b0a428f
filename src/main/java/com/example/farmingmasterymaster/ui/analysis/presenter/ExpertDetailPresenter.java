/*
 * Asks its model for the expert detail record and hands the view either the unwrapped detail bean
 * or the response bean describing the failure.
 */
package com.example.farmingmasterymaster.ui.analysis.presenter;

import com.example.farmingmasterymaster.bean.AnalysisExportInfoDetailBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.analysis.iview.ExpertDetailView;
import com.example.farmingmasterymaster.ui.analysis.model.ExpertDetailModel;

/**
 * 功能:分析大师Presenter
 */


public class ExpertDetailPresenter extends MvpPresenter {

    private ExpertDetailView expertDetailView;
    private ExpertDetailModel expertDetailModel;

    /**
     * The model is created here from the given activity, so each presenter owns its own model
     * instance, and the view reference is never cleared by this class.
     */
    public ExpertDetailPresenter(ExpertDetailView expertDetailView, MvpActivity mvpActivity) {
        this.expertDetailView = expertDetailView;
        expertDetailModel = new ExpertDetailModel(mvpActivity);
    }


    public void getExpertDetail() {
        expertDetailModel.getExpertDetail(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Unwraps the payload so the view works with the detail bean alone; a null payload
                // reaches the view as null.
                AnalysisExportInfoDetailBean data = (AnalysisExportInfoDetailBean) baseBean.getData();
                expertDetailView.posExpertInfoResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                expertDetailView.postExpertInfoResultError(baseBean);
            }
        });
    }
}
