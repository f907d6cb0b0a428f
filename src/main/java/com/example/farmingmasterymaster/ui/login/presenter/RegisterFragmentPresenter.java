/*
 * Sends registration and verification-code requests from the register fragment through a
 * RegisterFragmentModel and reports results to a RegisterFragmentView. The constructor builds the
 * model from the fragment. Each method gives the model an anonymous OnRequestCallback. On success
 * it calls a no-argument view method and discards the response; on failure it passes the BaseBean
 * so the view can show its message. The code request needs only the phone, so a code can be
 * requested before the other fields are filled.
 */
package com.example.farmingmasterymaster.ui.login.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.login.iview.RegisterFragmentView;
import com.example.farmingmasterymaster.ui.login.model.RegisterFragmentModel;

public class RegisterFragmentPresenter extends MvpPresenter {

    private RegisterFragmentView registerFragmentView;
    private RegisterFragmentModel registerFragmentModel;

    public RegisterFragmentPresenter(RegisterFragmentView registerFragmentView, MvpLazyFragment fragment) {
        this.registerFragmentView = registerFragmentView;
        // Built from the lazy fragment rather than an activity, like the login fragment's
        // presenter.
        registerFragmentModel = new RegisterFragmentModel(fragment);
    }

    /**
     * The order is phone, vertifyCode, password, repeatPassword, inviteCode, the same as
     * FindPasswordPresenter. All are Strings, so a swap compiles.
     */
    public void register(String phone, String vertifyCode, String password, String repeatPassword, String inviteCode) {
        // inviteCode is passed on as given; an empty value is not treated differently here.
        registerFragmentModel.register(phone, vertifyCode, password, repeatPassword, inviteCode, new MvpModel.OnRequestCallback<BaseBean<Object, ?>>() {
            @Override
            public void onSuccess(BaseBean<Object, ?> data) {
                registerFragmentView.postRegisterSuccess();
            }

            @Override
            public void onFailed(BaseBean<Object, ?> data) {
                registerFragmentView.postRegisterError(data);
            }
        });
    }

    public void sendVertifyCode(String phone) {
        registerFragmentModel.sendVertifyCode(phone, new MvpModel.OnRequestCallback<BaseBean<Object, ?>>() {
            @Override
            public void onSuccess(BaseBean<Object, ?> data) {
                // Nothing in this class limits how often a code can be requested.
                registerFragmentView.postSendMessageSuccess();
            }

            @Override
            public void onFailed(BaseBean<Object, ?> data) {
                registerFragmentView.postSendMessageError(data);
            }
        });
    }
}
