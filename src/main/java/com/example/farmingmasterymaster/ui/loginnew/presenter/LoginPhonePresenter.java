package com.example.farmingmasterymaster.ui.loginnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginPhoneBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.loginnew.iview.LoginPhoneView;
import com.example.farmingmasterymaster.ui.loginnew.model.LoginPhoneModel;

/**
 * Presenter for one-tap phone login with a signed key. Success payloads are cast and passed on; failures
 * hand the raw bean to the view.
 */
public class LoginPhonePresenter extends MvpPresenter {
    // 验证码登录view
    private LoginPhoneView loginPhoneView;
    // 验证码登录model
    private LoginPhoneModel loginPhoneModel;

    public LoginPhonePresenter(LoginPhoneView loginPhoneView, MvpActivity mvpActivity) {
        this.loginPhoneView = loginPhoneView;
        loginPhoneModel = new LoginPhoneModel(mvpActivity);
    }

    /**
     * Sends phone and key to the model without checking them here. The result arrives later
     * through the callback, not as a return value.
     */
    public void phoneLogin(String phone,String key){
        loginPhoneModel.loginPhone(phone, key, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Throws ClassCastException if the payload is not a LoginPhoneBean. A null payload
                // is passed on as null.
                LoginPhoneBean data = (LoginPhoneBean) bean.getData();
                loginPhoneView.postLoginPhoneResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean bean) {
                loginPhoneView.postLoginPhoneResultError(bean);
            }
        });
    }

    /** 获取用户信息 */
    public void getPersonInfo(String token){
        loginPhoneModel.getPersonInfo(token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // 获取用户信息
                PersonInfoBean data = (PersonInfoBean) bean.getData();
                loginPhoneView.postPersonInfoSuccess(data);
            }

            @Override
            public void onFailed(BaseBean bean) {
                loginPhoneView.postPersonInfoError(bean);
            }
        });
    }

}
