/*
 * Backs the registration screen with two requests: sending a verification code to a mobile number
 * and submitting the registration form. Both hand their inputs to RegisteredModel with a callback
 * and report back only through RegisteredView. Neither success path passes the response data on.
 */
package com.example.farmingmasterymaster.ui.loginnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.loginnew.iview.RegisteredView;
import com.example.farmingmasterymaster.ui.loginnew.model.RegisteredModel;

public class RegisteredPresenter extends MvpPresenter {
    // 注册view
    private RegisteredView registeredView;
    // 注册model
    private RegisteredModel registeredModel;


    public RegisteredPresenter(RegisteredView registeredView, MvpActivity mvpActivity) {
        this.registeredView = registeredView;
        registeredModel = new RegisteredModel(mvpActivity);
    }

    /** 注册 */
    public void register(String mobilePhone, String verification,
                         String password, String confirmPassword, String invitationCode) {
        // All five fields go to the model as given: password and confirmPassword are not compared
        // here, and an empty invitationCode is sent like any other value.
        registeredModel.register(mobilePhone, verification, password, confirmPassword, invitationCode, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // 注册成功

                registeredView.postRegisterSuccess();
            }

            @Override
            public void onFailed(BaseBean bean) {
                // Failure forwards the whole bean, so the view, not the presenter, decides what to
                // show.
                registeredView.postRegisterError(bean);
            }
        });
    }

    /** 发送验证码 */
    public void sendVertifyCode(String mobilePhone) {
        registeredModel.sendVertifyCode(mobilePhone, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                registeredView.postSendMessageSuccess();
            }

            @Override
            public void onFailed(BaseBean bean) {
                registeredView.postSendMessageError(bean);
            }
        });
    }

}
