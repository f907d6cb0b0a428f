package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.ReportView;
import com.example.farmingmasterymaster.ui.main.model.ReportModel;

/**
 * Sends a report and passes the outcome to ReportView.
 */
public class ReportPresenter extends MvpPresenter {

    private ReportView reportView;
    private ReportModel reportModel;

    public ReportPresenter(ReportView reportView, MvpActivity mvpActivity){
        this.reportView = reportView;
        reportModel = new ReportModel(mvpActivity);
    }

    /**
     * The reported item's id and the reporter's name, phone and reason are forwarded unchanged. A successful report returns nothing.
     */
    public void report(String suid, String name, String phone, String title){
        reportModel.report(suid, name, phone, title, new MvpModel.OnRequestCallback() {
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
