package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.ReportView;
import com.example.farmingmasterymaster.ui.main.model.ReportModel;

/**
 * Sends a typed report and passes the outcome to ReportView.
 */
public class ReportPresenter extends MvpPresenter {

    private ReportView reportView;
    private ReportModel reportModel;

    public ReportPresenter(ReportView reportView, MvpActivity mvpActivity){
        this.reportView = reportView;
        reportModel = new ReportModel(mvpActivity);
    }

    /**
     * type is forwarded unchanged next to the forum id. A successful report returns nothing.
     */
    public void report(String type, String circleForumId, String impeachLabel, String impeachExplain){
        reportModel.report(type, circleForumId, impeachLabel, impeachExplain, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                reportView.postReportSuccess();
            }

            @Override
            public void onFailed(BaseBean bean) {
                reportView.postReportError(bean);
            }
        });
    }
}
