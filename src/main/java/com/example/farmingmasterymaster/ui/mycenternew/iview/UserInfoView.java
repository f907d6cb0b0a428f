/*
 * Callbacks for a user profile screen: the profile load ends with a UserInfoBean or a BaseBean,
 * and a follow action reports success or failure.
 */
package com.example.farmingmasterymaster.ui.mycenternew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UserInfoBean;

public interface UserInfoView {
    void postUserInfoResultSuccess(UserInfoBean bean);

    void postUserInfoResultError(BaseBean baseBean);

    void postForumAttentionSuccess();

    void postForumAttentionError(BaseBean baseBean);
}
