/*
 * Two callback pairs: the forum list arrives as one ForumBean and forum tags as a ForumTagBean
 * list. Failures come as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.ForumTagBean;

import java.util.List;

public interface CommonFragmentView {
    void postForumListSuccess(ForumBean data);

    /**
     * posForumListError pairs with postForumListSuccess.
     */
    void posForumListError(BaseBean errorMsg);

    void postForumTypesSuccess(List<ForumTagBean> data);

    void postForumTypesError(BaseBean errorMsg);
}
