/*
 * Fetches all entries for one user id through a model built on the lazy fragment. A successful
 * reply's data reaches UserInfoAllView as a raw list, and a failure's BaseBean is passed to the
 * view's error method as it is.
 */
package com.example.farmingmasterymaster.ui.mycenternew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.UserInfoAllView;
import com.example.farmingmasterymaster.ui.mycenternew.model.UserInfoAllModel;

import java.util.List;

public class UserInfoAllPresenter extends MvpPresenter {
    private UserInfoAllModel userInfoAllModel;
    private UserInfoAllView userInfoAllView;

    public UserInfoAllPresenter(UserInfoAllView userInfoAllView, MvpLazyFragment mvpLazyFragment) {
        this.userInfoAllView = userInfoAllView;
        userInfoAllModel = new UserInfoAllModel(mvpLazyFragment);
    }

    /**
     * Only uid is sent, with no page number, so one call yields the whole result the model
     * returns.
     */
    public void getUserInfoAll(String uid) {
        userInfoAllModel.getUserInfoAll(uid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The data is cast to a raw List, with no check of element types, before
                // postAllResultSuccess.
                List allBeans = (List) baseBean.getData();
                userInfoAllView.postAllResultSuccess(allBeans);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                userInfoAllView.postAllResultError(baseBean);
            }
        });
    }
}
