/*
 * Callback pairs for a question list: the ask-and-answer list arrives as one AskAndAnswerBean and
 * the store ranking as a list, each with a BaseBean error counterpart.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.BaseBean;

import java.util.List;

public interface QAIllnessStateView {

    void postAskAnswerListSuccess(AskAndAnswerBean data);

    void postAskAnswerListError(BaseBean error);

    void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> data);

    void postStoreRankError(BaseBean error);
}
