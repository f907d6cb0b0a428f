package com.example.farmingmasterymaster.ui.mycenternew.presenter;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.UserInfoQAView;
import com.example.farmingmasterymaster.ui.mycenternew.model.UserInfoQAModel;

public class UserInfoQAPresenter extends MvpPresenter {
    private UserInfoQAModel userInfoQAModel;
    private UserInfoQAView userInfoQAView;

    public UserInfoQAPresenter(UserInfoQAView userInfoQAView, MvpLazyFragment mvpLazyFragment) {
        this.userInfoQAView = userInfoQAView;
        userInfoQAModel = new UserInfoQAModel(mvpLazyFragment);
    }

    /**
     * Loads one page of the user's questions and answers. startPage goes to the model as a string;
     * the payload is handed to the view as AskAndAnswerBean, errors with the whole BaseBean.
     */
    public void getUserInfoQA(String uid, int startPage) {
        userInfoQAModel.getUserInfoForum(uid, String.valueOf(startPage), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                AskAndAnswerBean askAndAnswerBean = (AskAndAnswerBean) baseBean.getData();
                userInfoQAView.postAskAnswerListSuccess(askAndAnswerBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                userInfoQAView.postAskAnswerListError(baseBean);
            }
        });
    }
}
