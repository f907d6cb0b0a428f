/*
 * Loads one user's circle posts page by page. getUserInfoCircle sends the uid and the page, as a
 * string, through a model built on the lazy fragment. It hands the CircleBean payload or the
 * failure bean to UserInfoCircleView.
 */
package com.example.farmingmasterymaster.ui.mycenternew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.UserInfoCircleView;
import com.example.farmingmasterymaster.ui.mycenternew.model.UserInfoCircleModel;

public class UserInfoCirclePresenter extends MvpPresenter {
    private UserInfoCircleModel userInfoCircleModel;
    private UserInfoCircleView userInfoCircleView;

    public UserInfoCirclePresenter(UserInfoCircleView userInfoCircleView, MvpLazyFragment mvpLazyFragment) {
        this.userInfoCircleView = userInfoCircleView;
        userInfoCircleModel = new UserInfoCircleModel(mvpLazyFragment);
    }

    /**
     * startPage is sent in decimal, so 1 becomes "1", while uid passes through unchanged. On
     * success the data is cast to CircleBean before postCircleListSuccess, and a failure goes to
     * postCircleListError with its BaseBean.
     */
    public void getUserInfoCircle(String uid, int startPage) {
        userInfoCircleModel.getUserInfoCircle(uid, String.valueOf(startPage), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                CircleBean circleBean = (CircleBean) baseBean.getData();
                userInfoCircleView.postCircleListSuccess(circleBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                userInfoCircleView.postCircleListError(baseBean);
            }
        });
    }
}
