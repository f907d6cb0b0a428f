/*
 * Implemented by UserInfoQAFragment, which merges each successful AskAndAnswerBean page or steps
 * the page counter back on error.
 */
package com.example.farmingmasterymaster.ui.mycenternew.iview;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;

public interface UserInfoQAView {
    void postAskAnswerListError(BaseBean baseBean);

    void postAskAnswerListSuccess(AskAndAnswerBean bean);
}
