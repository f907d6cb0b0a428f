/*
 * Reports a user's forum list as a UserInfoForumBean, or a BaseBean on failure.
 */
package com.example.farmingmasterymaster.ui.mycenternew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UserInfoForumBean;

public interface UserInfoForumView {
    void postForumListSuccess(UserInfoForumBean bean);

    void posForumListError(BaseBean baseBean);
}
