/*
 * Callbacks for loading a forum list as a ForumBean and its topic types as a ForumTopicBean list,
 * each paired with a BaseBean error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.ForumTopicBean;

import java.util.List;

public interface ForumNewestView {

    void postForumListSuccess(ForumBean forumBean);
    void posForumListError(BaseBean baseBean);

    void postForumTypesSuccess(List<ForumTopicBean> topicBeans);
    void postForumTypesError(BaseBean baseBean);
}
