/*
 * Callbacks for four requests: a MyQuestionBean list, a MyAnswerOrQuestionBean list, and deleting
 * an ask or an answer. Each request has a BaseBean error callback.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyAnswerOrQuestionBean;
import com.example.farmingmasterymaster.bean.MyQuestionBean;

public interface MyAskFragmentView {
    void postListSuccess(MyQuestionBean info);
    void postListError(BaseBean errorInfo);
    void postAnswerListSuccess(MyAnswerOrQuestionBean info);
    void postAnswerListError(BaseBean errorInfo);
    /**
     * Both delete successes give back only an int position.
     */
    void postDelAskResultSuccess(int position);
    void postDelAskResultError(BaseBean errorInfo);
    void postDelAnswerResultSuccess(int position);
    void postDelAnswerResultError(BaseBean errorInfo);
}
