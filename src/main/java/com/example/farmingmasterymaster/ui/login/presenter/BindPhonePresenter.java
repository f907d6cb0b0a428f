/*
 * Forwards phone-binding and verification-code requests from a BindPhoneView to a BindPhoneModel,
 * and reports each outcome back to the view. The constructor builds the model from the host
 * activity, and the presenter keeps both for its lifetime. Each public method passes the model an
 * anonymous OnRequestCallback. On success it calls the view's matching no-argument method; on
 * failure it hands the whole BaseBean back so the view can read the error.
 */
package com.example.farmingmasterymaster.ui.login.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.login.iview.BindPhoneView;
import com.example.farmingmasterymaster.ui.login.model.BindPhoneModel;

public class BindPhonePresenter extends MvpPresenter {

    /**
     * Receives every success and failure notice. It is set only in the constructor.
     */
    private BindPhoneView bindPhoneView;
    private BindPhoneModel bindPhoneModel;

    public BindPhonePresenter(BindPhoneView bindPhoneView, MvpActivity activity) {
        this.bindPhoneView = bindPhoneView;
        // One model is created per presenter, from the activity passed in.
        bindPhoneModel = new BindPhoneModel(activity);
    }

    /**
     * All four arguments are Strings, so a swapped pair still compiles. Keep the order phone,
     * code, bindId, password.
     */
    public void bindPhone(String phone, String code, String bindId, String password) {
        bindPhoneModel.bindPhone(phone, code, bindId, password, new MvpModel.OnRequestCallback<BaseBean<Object, ?>>() {
            @Override
            public void onSuccess(BaseBean<Object, ?> data) {
                // The response body is dropped, so only the fact of success reaches the view.
                bindPhoneView.postBindPhoneSuccess();
            }

            @Override
            public void onFailed(BaseBean<Object, ?> data) {
                // The failed BaseBean is passed on unchanged, so the view can show its message.
                bindPhoneView.postBindPhoneError(data);
            }
        });
    }

    public void sendVertifyCode(String phone) {
        bindPhoneModel.sendVertifyCode(phone, new MvpModel.OnRequestCallback<BaseBean<Object, ?>>() {
            @Override
            public void onSuccess(BaseBean<Object, ?> data) {
                bindPhoneView.postSendMessageSuccess();
            }

            @Override
            public void onFailed(BaseBean<Object, ?> data) {
                bindPhoneView.postSendMessageError(data);
            }
        });
    }
}
