/*
 * Six callback pairs for a question detail screen: the detail itself, its comment list, store
 * ranking, posting a question, adopting an answer and the per-row ask list. Success methods carry
 * the decoded payload or nothing, and every error method takes a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailSubBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.AskQuestionAgainBean;
import com.example.farmingmasterymaster.bean.BaseBean;

import java.util.List;

public interface AskAnswerDetailView {
    void postAskAnswerDetailSuccess(AskAndAnswerDetailBean data);

    void postAskAnswerDetailError(BaseBean errorMsg);

    void postAskAnswerCommentListSuccess(AskAndAnswerDetailSubBean result);

    void postAskAnswerCommentListError(BaseBean errorMsg);

    void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> result);

    void postStoreRankError(BaseBean errorMsg);

    void postAskSuccess();

    void postAskError(BaseBean errorMsg);

    void postAdoptAnswerSuccess();

    void postAdoptAnswerError(BaseBean errorMsg);

    /**
     * The position and adapter are handed back with the data, so the implementation can update that
     * adapter without keeping its own reference.
     */
    void askListSuccess(AskQuestionAgainBean data, int position, BaseQuickAdapter adapter);

    /**
     * Unlike its success twin, this gets no position or adapter, so the arguments alone do not
     * tell the receiver which row failed.
     */
    void askListError(BaseBean errorMsg);
}
