/*
 * Callbacks for a saved-forum screen: a list load, a forum collection action and a collection
 * result. Both success paths for the actions name a row position, and postCollectionResultError
 * takes no argument.
 */
package com.example.farmingmasterymaster.ui.mycenternew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionForumBean;

public interface MyColletionForumView {
    void postListSuccess(MyCollectionForumBean answerBeanBaseBean);

    void postListError(BaseBean baseBean);

    void postForumCollectionSuccess(int pos);

    void postForumCollectionError(BaseBean baseBean);

    void postColletionResultSuccess(int pos);

    void postCollectionResultError();
}
