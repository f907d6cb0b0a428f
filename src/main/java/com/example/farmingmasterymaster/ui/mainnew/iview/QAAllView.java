/*
 * Callbacks for loading a store ranking list and a question-and-answer list, each with a success
 * and a BaseBean error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.BaseBean;

import java.util.List;

public interface QAAllView {

    void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> rankBeans);
    void postStoreRankError(BaseBean baseBean);

    void postAskAnswerListSuccess(AskAndAnswerBean askAndAnswerBean);
    void postAskAnswerListError(BaseBean baseBean);
}
