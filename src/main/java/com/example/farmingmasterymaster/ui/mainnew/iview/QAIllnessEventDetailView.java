/*
 * Defines the callbacks a question-and-answer detail screen implements so the results of its
 * requests can be delivered to it. Each request has a success and an error method, and every error
 * method takes a BaseBean. The detail, store-ranking, share and comment-list successes carry data,
 * and share passes a URL string plus a canCopy flag. The attention, like, collection, ask and
 * adopt-answer successes carry nothing.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.AskAndAnswerDetailSubBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.QAIllnessEventDetailBean;

import java.util.List;

public interface QAIllnessEventDetailView {

    void postDetailResultSuccess(QAIllnessEventDetailBean data);

    void postDetailResultError(BaseBean error);

    void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> data);

    void postStoreRankError(BaseBean error);

    void postShareResultSuccess(String url,boolean canCopy);

    void postShareResultError(BaseBean error);

    void postAttentionSuccess();

    void postAttentionError(BaseBean error);

    void postLikeResultsuccess();

    void postLikeResultError(BaseBean error);

    void postCollcetionResultsuccess();

    void postCollectionResultError(BaseBean error);

    void postAskSuccess();

    void postAskError(BaseBean error);

    void postAskAnswerCommentListSuccess(AskAndAnswerDetailSubBean data);

    void postAskAnswerCommentListError(BaseBean error);

    void postAdoptAnswerSuccess();

    void postAdoptAnswerError(BaseBean error);

}
