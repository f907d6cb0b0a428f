/*
 * Delivers a question-and-answer search result as one AskAndAnswerBean, or a BaseBean error.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;

public interface SearchResultForAskAnswerView {
    void postSearchResultSuccess(AskAndAnswerBean beans);
    void postSearchResultError(BaseBean errorBean);
}
