/*
 * Drives the detail screen of a reward question: it sends follow-up questions, loads their paged
 * list and adopts an answer. Each of these goes through an AskAnswerDetailForRewardModel that the
 * constructor builds from the activity. Every call passes an anonymous callback that routes
 * success or failure to the matching AskAnswerDetailForRewardView method. Only the view and model
 * references are kept between calls.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.AskQuestionAgainBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.AskAnswerDetailForRewardView;
import com.example.farmingmasterymaster.ui.main.model.AskAnswerDetailForRewardModel;

public class AskAnswerDetailForRewardPresenter extends MvpPresenter {
    private AskAnswerDetailForRewardView askAnswerDetailForRewardView;
    private AskAnswerDetailForRewardModel askAnswerDetailForRewardModel;

    public AskAnswerDetailForRewardPresenter(AskAnswerDetailForRewardView askAnswerDetailForRewardView, MvpActivity mvpActivity) {
        this.askAnswerDetailForRewardView = askAnswerDetailForRewardView;
        this.askAnswerDetailForRewardModel = new AskAnswerDetailForRewardModel(mvpActivity);
    }

    public void askQuestionAgain(String id, String content) {
        // The success payload is ignored, because the view only needs to learn that the post went
        // through. On failure the view receives the whole BaseBean so it can read the error.
        askAnswerDetailForRewardModel.commentAgain(id, content, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                askAnswerDetailForRewardView.postAskSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askAnswerDetailForRewardView.postAskError(baseBean);
            }
        });
    }

    public void askQuestionAgainList(String id, String page) {
        // page is a string passed straight to the model. The typed callback lets the
        // AskQuestionAgainBean come out of getData() without a cast.
        askAnswerDetailForRewardModel.getAskAgainList(id, page, new MvpModel.OnRequestCallback<BaseBean<AskQuestionAgainBean, ?>>() {

            @Override
            public void onSuccess(BaseBean<AskQuestionAgainBean, ?> baseBean) {
                AskQuestionAgainBean data = baseBean.getData();
                askAnswerDetailForRewardView.askListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<AskQuestionAgainBean, ?> baseBean) {
                askAnswerDetailForRewardView.askListError(baseBean);
            }
        });
    }

    public void adoptAnswer(String questionId, String answerId) {
        // Both ids go to the model in this order, question first. As with askQuestionAgain,
        // success sends no payload to the view.
        askAnswerDetailForRewardModel.adoptAnswer(questionId, answerId, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                askAnswerDetailForRewardView.postAdoptAnswerSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askAnswerDetailForRewardView.postAdoptAnswerError(baseBean);
            }
        });
    }
}
