/*
 * Loads the text of two agreements, the user agreement and the private agreement, through separate
 * model calls that report to the same UserAgreementView. The two requests are independent, so
 * either can be called first or both at once, and each result goes to its own success or error
 * method.
 */
package com.example.farmingmasterymaster.ui.loginnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.loginnew.iview.UserAgreementView;
import com.example.farmingmasterymaster.ui.loginnew.model.UserAgreementModel;

public class UserAgreementPresenter extends MvpPresenter {
    // 用户协议view
    private UserAgreementView userAgreementView;
    // 用户协议model
    private UserAgreementModel userAgreementModel;

    public UserAgreementPresenter(UserAgreementView userAgreementView, MvpActivity mvpActivity) {
        this.userAgreementView = userAgreementView;
        userAgreementModel = new UserAgreementModel(mvpActivity);
    }

    public void getUserAgreement(){
        userAgreementModel.getUserAgreement(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The payload is expected to be a String: a non-String data value makes this cast
                // throw, and a null data value passes through as null.
                String data = (String) bean.getData();
                userAgreementView.postUserAgreementResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean bean) {
                userAgreementView.postUserAgreementResultError(bean);
            }
        });
    }

    public void getPrivateAgreement(){
        userAgreementModel.getPrivateAgreement(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Same String cast as the user agreement callback.
                String data = (String) bean.getData();
                userAgreementView.postPrivateAgreementResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean bean) {
                userAgreementView.postPrivateAgreementResultError(bean);
            }
        });
    }

}
