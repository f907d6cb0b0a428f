/*
 * Callbacks for a saved-questions screen: the list load ends with a bean or a BaseBean error, and
 * a collection change reports the affected row position.
 */
package com.example.farmingmasterymaster.ui.mycenternew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionEassyBean;

public interface MyCollectionAskQuestionView {
    void postListSuccess(MyCollectionEassyBean answerBeanBaseBean);

    void postListError(BaseBean baseBean);

    void postCollcetionResultsuccess(int position);

    void postCollectionResultError(BaseBean baseBean);

}
