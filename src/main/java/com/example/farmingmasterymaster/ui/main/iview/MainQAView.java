/*
 * One pair: the question list arrives as an AskAndAnswerBean, and the failure as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;

public interface MainQAView {
    void postAskAnswerListSuccess(AskAndAnswerBean data);

    void postAskAnswerListError(BaseBean errorMsg);
}
