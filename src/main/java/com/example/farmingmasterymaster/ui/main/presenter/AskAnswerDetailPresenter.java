/*
 * Presenter for a question's detail screen, covering the detail itself, its comment list,
 * follow-up questions, answer adoption and the store rank. The constructor builds an
 * AskAnswerDetailModel from the activity. Each public method fires one model request with an
 * anonymous callback that forwards the result to the stored AskAnswerDetailView. Typed callbacks
 * return beans from getData() without casts, while raw ones cast the payload. No state is kept
 * between calls; anything a result needs, such as a list position, travels in the callback's
 * captured variables.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailSubBean;
import com.example.farmingmasterymaster.bean.AskQuestionAgainBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.AskAnswerDetailView;
import com.example.farmingmasterymaster.ui.main.model.AskAnswerDetailModel;

import java.util.List;

public class AskAnswerDetailPresenter extends MvpPresenter {
    private AskAnswerDetailView askAnswerDetailView;
    private AskAnswerDetailModel askAnswerDetailModel;

    public AskAnswerDetailPresenter(AskAnswerDetailView askAnswerDetailView, MvpActivity mvpActivity) {
        this.askAnswerDetailView = askAnswerDetailView;
        askAnswerDetailModel = new AskAnswerDetailModel(mvpActivity);
    }

    public void getAskAnswerDetail(String id, String page) {
        // id and page go to the model unchanged, and on success the view receives the unwrapped
        // AskAndAnswerDetailBean.
        askAnswerDetailModel.getAskAnswerDetail(id, page, new MvpModel.OnRequestCallback<BaseBean<AskAndAnswerDetailBean, ?>>() {
            @Override
            public void onSuccess(BaseBean<AskAndAnswerDetailBean, ?> baseBean) {
                AskAndAnswerDetailBean data = baseBean.getData();
                askAnswerDetailView.postAskAnswerDetailSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<AskAndAnswerDetailBean, ?> baseBean) {
                askAnswerDetailView.postAskAnswerDetailError(baseBean);
            }
        });
    }

    public void getCommentList(String id, String page) {
        // Comments are loaded by a request separate from the detail, so the view receives an
        // AskAndAnswerDetailSubBean rather than a full detail bean.
        askAnswerDetailModel.getCommentList(id, page, new MvpModel.OnRequestCallback<BaseBean<AskAndAnswerDetailSubBean, ?>>() {
            @Override
            public void onSuccess(BaseBean<AskAndAnswerDetailSubBean, ?> baseBean) {
                AskAndAnswerDetailSubBean data = baseBean.getData();
                askAnswerDetailView.postAskAnswerCommentListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<AskAndAnswerDetailSubBean, ?> baseBean) {
                askAnswerDetailView.postAskAnswerCommentListError(baseBean);
            }
        });
    }

    public void askQuestionAgain(String id, String content) {
        // The success payload is dropped because postAskSuccess takes no arguments. Failure still
        // passes the BaseBean on.
        askAnswerDetailModel.commentAgain(id, content, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                askAnswerDetailView.postAskSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askAnswerDetailView.postAskError(baseBean);
            }
        });
    }

    /**
     * position and adapter are not sent to the model. The callback captures them and hands them
     * back with the data, so the view knows which row and adapter the result belongs to; for
     * example, position 3 comes back as 3 with that same adapter. On failure both are dropped and
     * only the BaseBean reaches the view.
     */
    public void askQuestionAgainList(String id, String page, int position, BaseQuickAdapter adapter) {
        askAnswerDetailModel.getAskAgainList(id, page, new MvpModel.OnRequestCallback<BaseBean<AskQuestionAgainBean, ?>>() {

            @Override
            public void onSuccess(BaseBean<AskQuestionAgainBean, ?> baseBean) {
                AskQuestionAgainBean data = baseBean.getData();
                askAnswerDetailView.askListSuccess(data, position, adapter);
            }

            @Override
            public void onFailed(BaseBean<AskQuestionAgainBean, ?> baseBean) {
                askAnswerDetailView.askListError(baseBean);
            }
        });
    }

    public void adoptAnswer(String questionId, String answerId) {
        // Both ids go to the model question first, and success carries no data to the view.
        askAnswerDetailModel.adoptAnswer(questionId, answerId, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                askAnswerDetailView.postAdoptAnswerSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askAnswerDetailView.postAdoptAnswerError(baseBean);
            }
        });
    }

    public void getStoreRank() {
        // This is the same flow as AskAndAnswerPresenter.getStoreRank: the payload is cast to a
        // raw List. A payload of another type would throw ClassCastException in onSuccess.
        askAnswerDetailModel.getAskAndAnswerStroeRank(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List data = (List) baseBean.getData();
                askAnswerDetailView.postStoreRankSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askAnswerDetailView.postStoreRankError(baseBean);
            }
        });
    }
}
