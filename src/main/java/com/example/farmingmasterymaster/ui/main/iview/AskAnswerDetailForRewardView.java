/*
 * Three callback pairs. Posting a question and adopting an answer report success without data,
 * while the ask list delivers an AskQuestionAgainBean. Each failure arrives as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.AskQuestionAgainBean;
import com.example.farmingmasterymaster.bean.BaseBean;

public interface AskAnswerDetailForRewardView {
    void postAskSuccess();

    void postAskError(BaseBean errorMsg);

    void postAdoptAnswerSuccess();

    void postAdoptAnswerError(BaseBean errorMsg);

    void askListSuccess(AskQuestionAgainBean data);

    void askListError(BaseBean errorMsg);
}
