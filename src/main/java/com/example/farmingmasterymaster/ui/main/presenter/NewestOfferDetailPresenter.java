/*
 * Fetches one offer's detail, reports an offer and sets its believe state through
 * NewestOfferDetailModel, then hands each result to NewestOfferDetailView. Every method follows
 * the same path: the model gets the arguments and an anonymous callback, success forwards
 * unwrapped parts of the BaseBean, and failure forwards the bean itself. Both fields are set once
 * in the constructor, and the model is built from the activity passed in.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NewestOfferDetailBean;
import com.example.farmingmasterymaster.bean.NewestOfferDetailSubBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.NewestOfferDetailView;
import com.example.farmingmasterymaster.ui.main.model.NewestOfferDetailModel;

public class NewestOfferDetailPresenter extends MvpPresenter {
    private NewestOfferDetailView newestOfferDetailView;
    private NewestOfferDetailModel newestOfferDetailModel;

    public NewestOfferDetailPresenter(NewestOfferDetailView newestOfferDetailView, MvpActivity mvpActivity){
        this.newestOfferDetailView = newestOfferDetailView;
        newestOfferDetailModel = new NewestOfferDetailModel(mvpActivity);
    }

    public void getNewestOfferDetail(String offerId, String type) {
        newestOfferDetailModel.getNewestOfferDetail(offerId, type, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                NewestOfferDetailBean newestOfferDetailBean = (NewestOfferDetailBean) bean.getData();
                // Unlike the other calls, detail success reads two parts, data and subjoin, and
                // casts each to its own bean type. Either cast throws ClassCastException on a
                // mismatch, while null passes through as null.
                NewestOfferDetailSubBean newestOfferDetailSubBean = (NewestOfferDetailSubBean) bean.getSubjoin();
                newestOfferDetailView.postNewestOfferDetailSuccess(newestOfferDetailBean, newestOfferDetailSubBean);
            }

            @Override
            public void onFailed(BaseBean bean) {
                newestOfferDetailView.postNewestOfferDetailError(bean);
            }
        });
    }
    public void reportOffer(String offerId, String uids){
        newestOfferDetailModel.reportOffer(offerId, uids, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Nothing from the response reaches the view on success.
                newestOfferDetailView.postReportSuccess();
            }

            @Override
            public void onFailed(BaseBean bean) {
                newestOfferDetailView.postReportError(bean);
            }
        });
    }
    public void setBelieve(String id, String believeState){
        newestOfferDetailModel.setBeliveState(id, believeState, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The view gets back believeState as the caller passed it, not a value read from
                // the response.
                newestOfferDetailView.postBeliveResultSuccess(believeState);
            }

            @Override
            public void onFailed(BaseBean bean) {
                newestOfferDetailView.postBeliveResultError(bean);
            }
        });
    }
}
