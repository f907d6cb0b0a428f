/*
 * Receives a question list as an AskAndAnswerBean and a store ranking as a list of
 * AskAndAnswerStoreRankBean; either failure arrives as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.BaseBean;

import java.util.List;

public interface QARewardView {


    void postAskAnswerListSuccess(AskAndAnswerBean data);

    void postAskAnswerListError(BaseBean error);

    void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> data);

    void postStoreRankError(BaseBean error);

}
