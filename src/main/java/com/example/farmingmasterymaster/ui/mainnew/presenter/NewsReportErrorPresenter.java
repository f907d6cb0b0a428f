/*
 * Supports reporting a problem with a news item. One request loads the user's PersonInfoBean, and
 * another submits a report made of id, type and content. Both go through a model built from the
 * activity. On success the view gets the cast profile or a bare signal, and on failure it gets the
 * BaseBean, each through its own callback method.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.NewsReportErrorView;
import com.example.farmingmasterymaster.ui.mainnew.model.NewsReportErrorModel;

public class NewsReportErrorPresenter extends MvpPresenter {

    private NewsReportErrorView newsReportErrorView;
    private NewsReportErrorModel newsReportErrorModel;

    public NewsReportErrorPresenter(NewsReportErrorView newsReportErrorView, MvpActivity mvpActivity){
        this.newsReportErrorView = newsReportErrorView;
        newsReportErrorModel = new NewsReportErrorModel(mvpActivity);
    }
    /**
     * No parameters are passed, so the model alone decides whose profile is loaded.
     */
    public void getPersonInfo() {
        newsReportErrorModel.getPersonInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A payload of the wrong type throws ClassCastException here rather than reaching
                // postPersonInfoError.
                PersonInfoBean personInfoBean = (PersonInfoBean) baseBean.getData();
                newsReportErrorView.postPersonInfoSuccess(personInfoBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                newsReportErrorView.postPersonInfoError(baseBean);
            }
        });
    }

    /**
     * id, type and content go to the model in this order. They are all Strings, so the
     * compiler will not catch swapped arguments. On success the view gets no data.
     */
    public void postError(String id, String type, String content){
        newsReportErrorModel.postErrorForBackground(id, type, content,
                new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The returned BaseBean is ignored on success, so the view learns only
                        // that the report went through.
                        newsReportErrorView.postToReportSuccess();
                    }

                    @Override
                    public void onFailed(BaseBean baseBean) {
                        newsReportErrorView.postToReportError(baseBean);
                    }
                });
    }
}
