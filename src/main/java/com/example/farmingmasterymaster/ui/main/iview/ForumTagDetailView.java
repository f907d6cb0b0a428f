/*
 * One pair: the tag's forum list arrives as a ForumBean, and the failure as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;

public interface ForumTagDetailView {

    void postForumListSuccess(ForumBean data);

    void posForumListError(BaseBean errorMsg);
}
