/*
 * Loads one user's forum posts page by page. getuserInfoForum sends the uid and the page, as a
 * string, through a model built on the lazy fragment. It delivers the UserInfoForumBean payload to
 * UserInfoForumView, or hands the failure bean to its error method.
 */
package com.example.farmingmasterymaster.ui.mycenternew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UserInfoForumBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.UserInfoForumView;
import com.example.farmingmasterymaster.ui.mycenternew.model.UserInfoForumModel;

public class UserInfoForumPresenter extends MvpPresenter {
    private UserInfoForumModel userInfoForumModel;
    private UserInfoForumView userInfoForumView;

    public UserInfoForumPresenter(UserInfoForumView userInfoForumView, MvpLazyFragment mvpLazyFragment) {
        this.userInfoForumView = userInfoForumView;
        userInfoForumModel = new UserInfoForumModel(mvpLazyFragment);
    }

    /**
     * startPage 4 becomes "4", and uid is passed through unchanged. On success the data is cast to
     * UserInfoForumBean before postForumListSuccess.
     */
    public void getuserInfoForum(String uid, int startPage) {
        userInfoForumModel.getUserInfoForum(uid, String.valueOf(startPage), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                UserInfoForumBean userInfoForumBean = (UserInfoForumBean) baseBean.getData();
                userInfoForumView.postForumListSuccess(userInfoForumBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // The failure bean is forwarded as is to the view's error method,
                // posForumListError.
                userInfoForumView.posForumListError(baseBean);
            }
        });
    }
}
