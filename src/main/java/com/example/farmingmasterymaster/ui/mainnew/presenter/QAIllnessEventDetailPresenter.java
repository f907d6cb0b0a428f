/*
 * Serves a question detail screen. Each public method sends one request through a model built from
 * the hosting activity and routes the outcome to one pair of view methods. When a success carries
 * data, the presenter casts baseBean.getData() to the expected type and passes it on. Successes
 * for actions such as asking again, adopting, following, collecting or liking call the view with
 * no arguments. Every failure passes the whole BaseBean to the matching error method. The
 * presenter stores only the view and the model, so how these calls are sequenced is left to the
 * view.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.AskAndAnswerDetailSubBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.QAIllnessEventDetailBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.QAIllnessEventDetailView;
import com.example.farmingmasterymaster.ui.mainnew.model.QAIllnessEventDetailModel;

import java.util.List;

public class QAIllnessEventDetailPresenter extends MvpPresenter {

    /**
     * Receives every result and error from the callbacks below; it is assigned once in the
     * constructor.
     */
    private QAIllnessEventDetailView qaIllnessEventDetailView ;
    /**
     * A new model is created per presenter from the activity passed in, so presenters for
     * different screens do not share one.
     */
    private QAIllnessEventDetailModel qaIllnessEventDetailModel ;
    public QAIllnessEventDetailPresenter(QAIllnessEventDetailView qaIllnessEventDetailView , MvpActivity activity ) {
        this.qaIllnessEventDetailView = qaIllnessEventDetailView ;
        qaIllnessEventDetailModel = new QAIllnessEventDetailModel(activity) ;
    }

    /**
     * 获取问答详情
     * @param id
     */
    public void getAskAnswerDetail(String id) {
        qaIllnessEventDetailModel.getAskAnswerDetail(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A null payload reaches the view as null. A payload of any other type throws
                // ClassCastException inside this callback, before the view is told anything.
                QAIllnessEventDetailBean qaIllnessEventDetailBean = (QAIllnessEventDetailBean) baseBean.getData() ;
                qaIllnessEventDetailView.postDetailResultSuccess(qaIllnessEventDetailBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaIllnessEventDetailView.postDetailResultError(baseBean);
            }
        });
    }

    /**
     * 获取问答评论列表
     */
    public void getCommentList(String questionid, String page) {
        // Both the question id and the page go to the model as strings unchanged, so any
        // conversion from a numeric page counter happens in the caller.
        qaIllnessEventDetailModel.getCommentList(questionid, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                AskAndAnswerDetailSubBean askAndAnswerDetailSubBean = (AskAndAnswerDetailSubBean) baseBean.getData() ;
                qaIllnessEventDetailView.postAskAnswerCommentListSuccess(askAndAnswerDetailSubBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaIllnessEventDetailView.postAskAnswerCommentListError(baseBean);
            }
        });
    }

    /**
     * 继续提问
     */
    public void askQuestionAgain(String questionid, String conten) {
        qaIllnessEventDetailModel.commentAgain(questionid, conten, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The response body is not read on success; only the outcome matters to the view.
                qaIllnessEventDetailView.postAskSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaIllnessEventDetailView.postAskError(baseBean);
            }
        });
    }

    /**
     * 采纳答案
     * @param questionId
     * @param commentId
     */
    public void adoptAnswer(String questionId , String commentId) {
        // Both ids are required by the model call; as with asking again, nothing from a successful
        // response is forwarded.
        qaIllnessEventDetailModel.adoptAnswer(questionId, commentId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                qaIllnessEventDetailView.postAdoptAnswerSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaIllnessEventDetailView.postAdoptAnswerError(baseBean);
            }
        });
    }

    /**
     * 获取问答店铺排行
     */
    public void getStoreRank() {
        qaIllnessEventDetailModel.getAskAndAnswerStroeRank(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The raw List cast checks only that the data is a List. Element types are not
                // checked here, so a wrong element type would only fail later where the view reads
                // the items.
                List storeRanks = (List) baseBean.getData() ;
                qaIllnessEventDetailView.postStoreRankSuccess(storeRanks);


            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaIllnessEventDetailView.postStoreRankError(baseBean);
            }
        });
    }

    /**
     * 当前问题的话题关注或者取消
     * @param uid
     */
    public void getAttention(String uid) {
        // The same request is used to follow and to unfollow, and the success callback carries no
        // flag saying which state resulted.
        qaIllnessEventDetailModel.attentionOrCancleAttentionForum(uid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                qaIllnessEventDetailView.postAttentionSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaIllnessEventDetailView.postAttentionError(baseBean);
            }
        });
    }

    /**
     * 收藏问答
     */
    public void getQACollection(String questionId) {
        qaIllnessEventDetailModel.getAskAnswerCollection(questionId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {

                // Like the follow call, success gives the view no resulting state, only the signal
                // that the request succeeded.
                qaIllnessEventDetailView.postCollcetionResultsuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaIllnessEventDetailView.postCollectionResultError(baseBean);
            }
        });
    }

    /**
     * 问答点赞
     */
    public void getQALike(String questionId) {
        qaIllnessEventDetailModel.getAskAnsweLike(questionId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                qaIllnessEventDetailView.postLikeResultsuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaIllnessEventDetailView.postLikeResultError(baseBean);
            }
        });
    }

    /**
     * 获取分享链接
     * @param questionId
     */
    public void getShareUrl(String questionId, boolean isAsk) {
        // isAsk is never sent to the model. The callback captures it and returns it beside the
        // URL, so the view gets back the flag it passed in. The failure path drops it, so
        // postShareResultError cannot tell the two cases apart.
        qaIllnessEventDetailModel.getShareUrl(questionId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The data is cast to String; null passes through as null, and any other type
                // throws ClassCastException here.
                String shareUrl = (String) baseBean.getData() ;
                qaIllnessEventDetailView.postShareResultSuccess(shareUrl, isAsk);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaIllnessEventDetailView.postShareResultError(baseBean);
            }
        });
    }

}
