package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.ReportForumView;
import com.example.farmingmasterymaster.ui.main.model.ReportForumModel;

/**
 * Reports a forum and passes the outcome to ReportForumView.
 */
public class ReportForumPresenter extends MvpPresenter {

    private ReportForumView reportForumView;
    private ReportForumModel reportForumModel;

    public ReportForumPresenter(ReportForumView reportForumView, MvpActivity mvpActivity){
        this.reportForumView = reportForumView;
        reportForumModel = new ReportForumModel(mvpActivity);
    }

    /**
     * The forum id and the reporter's name, phone and reason are forwarded as given. Success returns no data to the view.
     */
    public void reportForum(String fid, String name, String phone, String title){
        reportForumModel.reportForum(fid, name, phone, title, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                reportForumView.postForumReportSuccess();
            }

            @Override
            public void onFailed(BaseBean bean) {
                reportForumView.postForumReportError(bean);
            }
        });
    }

}
