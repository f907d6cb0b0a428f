/*
 * Backs a screen that reports an error in a news item. It can fetch the current user's
 * PersonInfoBean and send an error report made of id, type and content. Both requests go through
 * one model built from the activity. Each callback forwards either a result or the failed BaseBean
 * to the view. The two calls are independent, and nothing here makes the report wait for the
 * profile.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.NewsDetailErrorView;
import com.example.farmingmasterymaster.ui.mainnew.model.NewsDetailErrorModel;

public class NewsDetailErrorPresenter extends MvpPresenter {

    private NewsDetailErrorView newsDetailErrorView;
    private NewsDetailErrorModel newsDetailErrorModel;

    public NewsDetailErrorPresenter(NewsDetailErrorView newsDetailErrorView, MvpActivity mvpActivity){
        this.newsDetailErrorView = newsDetailErrorView;
        newsDetailErrorModel = new NewsDetailErrorModel(mvpActivity);
    }
    /**
     * Takes no arguments, so whatever identifies the user is worked out by the model. The view
     * receives the cast PersonInfoBean.
     */
    public void getPersonInfo() {
        newsDetailErrorModel.getPersonInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A payload that is not a PersonInfoBean throws ClassCastException here.
                PersonInfoBean personInfoBean = (PersonInfoBean) baseBean.getData();
                newsDetailErrorView.postPersonInfoSuccess(personInfoBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                newsDetailErrorView.postPersonInfoError(baseBean);
            }
        });
    }

    /**
     * id, type and content are passed to the model in this order. All three are Strings, so
     * swapping two still compiles but sends the wrong fields. On success the view gets no data.
     */
    public void postError(String id, String type, String content){
        newsDetailErrorModel.postErrorForBackground(id, type, content,
                new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        newsDetailErrorView.postToReportSuccess();
                    }

                    @Override
                    public void onFailed(BaseBean baseBean) {
                        // Failures pass the whole BaseBean, so the view decides what to show.
                        newsDetailErrorView.postToReportError(baseBean);
                    }
                });
    }
}
