/*
 * Sends a knowledge-feedback submission through the model and reports the outcome to the view. The
 * constructor keeps the view and builds the model from the hosting activity. feedback then passes
 * the inputs to the model, and the request callback calls the view's success or error method,
 * depending on which branch the model invokes.
 */
package com.example.farmingmasterymaster.ui.mycenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.FarmingKnowledgeFeedbackView;
import com.example.farmingmasterymaster.ui.mainnew.model.FarmingKnowledgeFeedbackModel;

/**
 * 功能：提交详情反馈
 */


public class FarmingKnowledgeFeedbackPresenter extends MvpPresenter {

    private FarmingKnowledgeFeedbackView farmingKnowledgeFeedbackView;
    private FarmingKnowledgeFeedbackModel farmingKnowledgeFeedbackModel;

    public FarmingKnowledgeFeedbackPresenter(FarmingKnowledgeFeedbackView farmingKnowledgeFeedbackView, MvpActivity activity) {
        this.farmingKnowledgeFeedbackView = farmingKnowledgeFeedbackView;
        this.farmingKnowledgeFeedbackModel = new FarmingKnowledgeFeedbackModel(activity);
    }

    public void feedback(String contactPeople ,String contactMethod ,String content ,int id) {
        // The integer id is sent as its decimal string, so 42 goes out as "42".
        farmingKnowledgeFeedbackModel.feedback(contactPeople, contactMethod, content, String.valueOf(id), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                farmingKnowledgeFeedbackView.postFeedbackResultSuccess();
            }
            @Override
            public void onFailed(BaseBean errorResultBean) {
                // The error bean reaches the view unchanged, so showing its message or code is
                // left to the view.
                farmingKnowledgeFeedbackView.postFeedbackResultError(errorResultBean);
            }
        });
    }
}
