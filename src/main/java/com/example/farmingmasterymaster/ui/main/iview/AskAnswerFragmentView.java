/*
 * One pair: the question list arrives whole as an AskAndAnswerBean, or the failure as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;

public interface AskAnswerFragmentView {
    void postAskAnswerListSuccess(AskAndAnswerBean data);

    void postAskAnswerListError(BaseBean errorMsg);
}
