/*
 * Callbacks for a saved-wiki screen: the list load ends with a bean or a BaseBean error, and a
 * collection change reports its row position.
 */
package com.example.farmingmasterymaster.ui.mycenternew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionWikiBean;

public interface MyCollectionWikiView {
    void postListSuccess(MyCollectionWikiBean answerBeanBaseBean);

    void postListError(BaseBean baseBean);

    void postCollectionResultSuccess(int pos);

    void postCollectionResultError(BaseBean baseBean);
}
