/*
 * Backs a user profile screen through a model built on the given activity. getUserInfo loads one
 * user's UserInfoBean and passes it to the view. attentionOrCancleAttention sends a follow-state
 * request for a uid and tells the view only whether it succeeded. Each failure forwards its raw
 * BaseBean to the matching UserInfoView error method.
 */
package com.example.farmingmasterymaster.ui.mycenternew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UserInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.UserInfoView;
import com.example.farmingmasterymaster.ui.mycenternew.model.UserInfoModel;

public class UserInfoPresenter extends MvpPresenter {
    private UserInfoModel userInfoModel;
    private UserInfoView userInfoView;

    public UserInfoPresenter(UserInfoView userInfoView, MvpActivity mvpActivity) {
        this.userInfoView = userInfoView;
        userInfoModel = new UserInfoModel(mvpActivity);
    }

    /**
     * Sends only uid, and on success the view is called with no data. The view must therefore work
     * out the new follow state itself, for example by reloading with getUserInfo.
     */
    public void attentionOrCancleAttention(String uid) {
        userInfoModel.attentionOrCancleAttentionForum(uid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                userInfoView.postForumAttentionSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                userInfoView.postForumAttentionError(baseBean);
            }
        });
    }

    /**
     * The reply's data is cast to UserInfoBean before postUserInfoResultSuccess, and a failure
     * passes its BaseBean straight to postUserInfoResultError.
     */
    public void getUserInfo(String uid) {
        userInfoModel.getUserInfo(uid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                UserInfoBean userInfoBean = (UserInfoBean) baseBean.getData();
                userInfoView.postUserInfoResultSuccess(userInfoBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                userInfoView.postUserInfoResultError(baseBean);
            }
        });
    }
}
