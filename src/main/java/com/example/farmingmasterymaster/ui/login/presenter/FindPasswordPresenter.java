/*
 * Sends password-reset and verification-code requests through a FindPasswordModel and routes each
 * result to a FindPasswordView. Both methods follow one pattern: call the model with an anonymous
 * OnRequestCallback, then call a no-argument view method on success or pass the failed BaseBean to
 * the view's error method. The presenter checks none of its inputs itself, so password and
 * repeatPassword reach the model exactly as given.
 */
package com.example.farmingmasterymaster.ui.login.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.login.iview.FindPasswordView;
import com.example.farmingmasterymaster.ui.login.model.FindPasswordModel;

public class FindPasswordPresenter extends MvpPresenter {

    private FindPasswordView findPasswordView;
    private FindPasswordModel findPasswordModel;

    public FindPasswordPresenter(FindPasswordView findPasswordView, MvpActivity activity) {
        this.findPasswordView = findPasswordView;
        // The model is built from the activity passed in, one per presenter.
        findPasswordModel = new FindPasswordModel(activity);
    }

    /**
     * The order is phone, vertifyCode, password, repeatPassword. All are Strings, so a swap still
     * compiles.
     */
    public void findPassword(String phone, String vertifyCode, String password, String repeatPassword) {
        findPasswordModel.findPassword(phone, vertifyCode, password, repeatPassword, new MvpModel.OnRequestCallback<BaseBean<Object, ?>>() {
            @Override
            public void onSuccess(BaseBean<Object, ?> data) {
                // Success carries no data to the view; the BaseBean is discarded.
                findPasswordView.postFindPasswordSuccess();
            }

            @Override
            public void onFailed(BaseBean<Object, ?> data) {
                findPasswordView.postFindPasswordError(data);
            }
        });
    }

    /**
     * Only the phone is sent. The view learns of success, or gets the failed BaseBean to show its
     * message.
     */
    public void sendVertifyCode(String phone) {
        findPasswordModel.sendVertifyCode(phone, new MvpModel.OnRequestCallback<BaseBean<Object, ?>>() {
            @Override
            public void onSuccess(BaseBean<Object, ?> data) {
                findPasswordView.postSendMessageSuccess();
            }

            @Override
            public void onFailed(BaseBean<Object, ?> data) {
                findPasswordView.postSendMessageError(data);
            }
        });
    }
}
