package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.ReportForumView;
import com.example.farmingmasterymaster.ui.main.model.ReportForumModel;

/**
 * Reports a forum or one of its messages and passes the outcome to ReportForumView.
 */
public class ReportForumPresenter extends MvpPresenter {

    private ReportForumView reportForumView;
    private ReportForumModel reportForumModel;

    public ReportForumPresenter(ReportForumView reportForumView, MvpActivity mvpActivity){
        this.reportForumView = reportForumView;
        reportForumModel = new ReportForumModel(mvpActivity);
    }

    /**
     * Both ids are forwarded as given. Success returns no data to the view.
     */
    public void reportForum(String circleForumId, String circleForumMessageId, String impeachLabel, String impeachExplain){
        reportForumModel.reportForum(circleForumId, circleForumMessageId, impeachLabel, impeachExplain, new MvpModel.OnRequestCallback() {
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
