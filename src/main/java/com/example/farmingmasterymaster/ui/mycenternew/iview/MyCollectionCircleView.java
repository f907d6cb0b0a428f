/*
 * Callbacks for a saved-circle screen: the list load ends with a bean or a BaseBean error, and a
 * circle collection change reports the affected row position.
 */
package com.example.farmingmasterymaster.ui.mycenternew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionCircleBean;

public interface MyCollectionCircleView {
    void postListSuccess(MyCollectionCircleBean answerBeanBaseBean);

    void postListError(BaseBean baseBean);

    void postCircleCollectionResultSuccess(int position);

    void postCircleCollectionResultError(BaseBean baseBean);

}
