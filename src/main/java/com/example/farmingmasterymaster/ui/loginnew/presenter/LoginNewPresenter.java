/*
 * Bridges the login screen and its model for three server calls: password login, WeChat login and
 * fetching the user profile by token. Each public method hands its arguments to LoginNewModel with
 * an anonymous callback and returns at once. Later it forwards either the cast data payload or the
 * whole failure bean to LoginNewView. Apart from the view and model references the presenter keeps
 * no state, and it never chains requests itself, so the view decides when to call getPersonInfo.
 */
package com.example.farmingmasterymaster.ui.loginnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.WechatLoginBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.loginnew.iview.LoginNewView;
import com.example.farmingmasterymaster.ui.loginnew.model.LoginNewModel;

public class LoginNewPresenter extends MvpPresenter {

    // view接口
    private LoginNewView loginNewView;
    // 登录model
    private LoginNewModel loginNewModel;


    /**
     * Creates its own model from the activity, so the presenter must be constructed before any
     * request method is used.
     */
    public LoginNewPresenter(LoginNewView loginNewView, MvpActivity mvpActivity) {
        this.loginNewView = loginNewView;
        loginNewModel = new LoginNewModel(mvpActivity);
    }

    /** 账号登录  */
    public void login(String username,String password){
        loginNewModel.login(username, password, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The cast assumes the model put a LoginBean in data; any other payload type
                // throws ClassCastException inside this callback instead of reaching onFailed.
                LoginBean data = (LoginBean) bean.getData();
                loginNewView.postLoginSuccess(data);
            }

            @Override
            public void onFailed(BaseBean bean) {
                loginNewView.postLoginError(bean);
            }
        });
    }

    /** 微信登录 */
    public void loginBywechat(String openid,String nickname,String avatar) {
        loginNewModel.loginByWechat(openid, nickname, avatar, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                WechatLoginBean data = (WechatLoginBean) bean.getData();
                // openid from the enclosing call is handed back with the result, so the view gets
                // both without storing openid before the request.
                loginNewView.postWechatLoginSuccess(data,openid);
            }

            @Override
            public void onFailed(BaseBean bean) {
                loginNewView.postWechatLoginError(bean);
            }
        });
    }

    /** 获取用户信息 */
    public void getPersonInfo(String token){
        loginNewModel.getPersonInfo(token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // 获取用户信息
                PersonInfoBean data = (PersonInfoBean) bean.getData();
                loginNewView.postPersonInfoSuccess(data);
            }

            @Override
            public void onFailed(BaseBean bean) {
                loginNewView.postPersonInfoError(bean);
            }
        });

    }
}
