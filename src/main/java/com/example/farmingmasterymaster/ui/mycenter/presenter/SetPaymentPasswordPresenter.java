/*
 * Drives the payment-password screen. sendVertifyCode asks the model to send a code to a phone
 * number. setPaymentPswResult submits the phone, new password, confirmation, code and an action
 * string. The presenter keeps no state between the two calls, so it neither checks that a code was
 * sent nor compares password with confirmPassword. Both results reach the view either as a bare
 * success or as the failed BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.SetPaymentPasswordView;
import com.example.farmingmasterymaster.ui.mycenter.model.SetPaymentPasswordModel;

public class SetPaymentPasswordPresenter extends MvpPresenter {

    private SetPaymentPasswordView setPaymentPasswordView;
    private SetPaymentPasswordModel setPaymentPasswordModel;

    public SetPaymentPasswordPresenter(SetPaymentPasswordView setPaymentPasswordView, MvpActivity activity) {
        this.setPaymentPasswordView = setPaymentPasswordView;
        setPaymentPasswordModel = new SetPaymentPasswordModel(activity);
    }

    public void setPaymentPswResult(String phone, String password, String confirmPassword, String code, String action) {
        // String.valueOf on a String returns the same text. A null argument, however, becomes the
        // literal text "null", so a null code is sent as "null" rather than left empty.
        setPaymentPasswordModel.setPaymentPassword(phone, String.valueOf(password),
                String.valueOf(confirmPassword), String.valueOf(code), action, new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        setPaymentPasswordView.postSetPaymentPasswordResultSuccess();
                    }

                    @Override
                    public void onFailed(BaseBean t) {
                        setPaymentPasswordView.postSetPaymentPasswordResultError(t);
                    }
                });
    }
    /**
     * contactorPhone is passed to the model as given, and a successful send carries no data back
     * to the view.
     */
    public void sendVertifyCode(String contactorPhone) {
        setPaymentPasswordModel.sendVertifyCode(contactorPhone, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                setPaymentPasswordView.postSendMessageSuccess();
            }

            @Override
            public void onFailed(BaseBean t) {
                setPaymentPasswordView.postSendMessageError(t);
            }
        });
    }
}
