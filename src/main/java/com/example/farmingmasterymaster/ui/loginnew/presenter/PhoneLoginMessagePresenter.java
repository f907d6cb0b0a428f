/*
 * Drives code-based phone login: a code is requested for a number, then a login with phone, code
 * and key is sent, and the profile can be fetched with a token. Nothing ties these calls together
 * here. The presenter stores no number, code or token, so the view must pass the same phone to
 * both sendVertifyCode and login and supply the token itself. Only the login and profile callbacks
 * unwrap data from the bean.
 */
package com.example.farmingmasterymaster.ui.loginnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.loginnew.iview.PhoneLoginMessageView;
import com.example.farmingmasterymaster.ui.loginnew.model.PhoneLoginMessageModel;

/**
 * Handles sending a code, logging in with phone, code and signed key, and fetching user info. Each
 * callback goes straight to the matching view method.
 */
public class PhoneLoginMessagePresenter extends MvpPresenter {

    // 验证码登录View
    private PhoneLoginMessageView phoneLoginMessageView;
    // model
    private  PhoneLoginMessageModel phoneLoginMessageModel;

    /**
     * The model is created from the passed activity rather than injected, one per presenter.
     */
    public PhoneLoginMessagePresenter(PhoneLoginMessageView phoneLoginMessageView, MvpActivity mvpActivity) {
        this.phoneLoginMessageView = phoneLoginMessageView;
        phoneLoginMessageModel = new PhoneLoginMessageModel(mvpActivity);
    }

    /** 发送验证码 */
    public void sendVertifyCode(String phone) {
        phoneLoginMessageModel.sendVertifyCode(phone, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Success carries no payload for the view; whatever the bean holds is dropped.
                phoneLoginMessageView.postSendMessageSuccess();
            }

            @Override
            public void onFailed(BaseBean bean) {
                phoneLoginMessageView.postSendMessageError(bean);
            }
        });
    }

    /** 获取用户信息 */
    public void getPersonInfo(String token) {
        phoneLoginMessageModel.getPersonInfo(token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // 获取用户信息
                PersonInfoBean data = (PersonInfoBean) bean.getData();
                // Casting data to PersonInfoBean throws ClassCastException in this callback if the
                // model stores another type there.
                phoneLoginMessageView.postPersonInfoSuccess(data);
            }

            @Override
            public void onFailed(BaseBean bean) {
                phoneLoginMessageView.postPersonInfoError(bean);
            }
        });
    }

    /** 登录 */
    public void login(String phone,String code,String key){
        // Phone, code and key all go into one request. None of them is checked before
        // sending.
        phoneLoginMessageModel.login(phone, code,key, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The payload is cast to LoginBean, the same type the password login in
                // LoginNewPresenter forwards.
                LoginBean data = (LoginBean) bean.getData();
                phoneLoginMessageView.postLoginSuccess(data);
            }

            @Override
            public void onFailed(BaseBean bean) {
                phoneLoginMessageView.postLoginError(bean);
            }
        });
    }
}
