/*
 * Drives the login fragment's three requests through a LoginFragmentModel built from the fragment:
 * password login, WeChat login and fetching the user's profile by token. Unlike the no-payload
 * presenters, the success callbacks unwrap the typed payload with getData(). The view therefore
 * receives a LoginBean, WechatLoginBean or PersonInfoBean rather than the wrapper. Failures hand
 * the whole BaseBean to the view. The presenter does not chain requests, so a caller must take the
 * token from a login result and then call getPersonInfo itself.
 */
package com.example.farmingmasterymaster.ui.login.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.WechatLoginBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.login.iview.LoginFragmentView;
import com.example.farmingmasterymaster.ui.login.model.LoginFragmentModel;

public class LoginFragmentPresenter extends MvpPresenter {

  private LoginFragmentView loginFragmentView;
  private LoginFragmentModel loginFragmentModel;

  public LoginFragmentPresenter(LoginFragmentView loginFragmentView, MvpLazyFragment fragment) {
    this.loginFragmentView = loginFragmentView;
    loginFragmentModel = new LoginFragmentModel(fragment);
  }

  public void login(String phone, String password) {
    loginFragmentModel.login(
        phone,
        password,
        new MvpModel.OnRequestCallback<BaseBean<LoginBean, ?>>() {
          @Override
          public void onSuccess(BaseBean<LoginBean, ?> data) {
            // Whatever getData() returns is forwarded without a null check, so any null handling
            // happens in the view.
            LoginBean bean = data.getData();
            loginFragmentView.postLoginSuccess(bean);
          }

          @Override
          public void onFailed(BaseBean<LoginBean, ?> data) {
            loginFragmentView.postLoginError(data);
          }
        });
  }

  public void loginBywechat(String openid, String name, String pic) {
    loginFragmentModel.loginByWechat(
        openid,
        name,
        pic,
        new MvpModel.OnRequestCallback<BaseBean<WechatLoginBean, ?>>() {
          @Override
          public void onSuccess(BaseBean<WechatLoginBean, ?> data) {
            WechatLoginBean bean = data.getData();
            // openid comes from the method argument, not the response, so the view gets back the
            // same id it started with.
            loginFragmentView.postWechatLoginSuccess(bean, openid);
          }

          @Override
          public void onFailed(BaseBean<WechatLoginBean, ?> data) {
            loginFragmentView.postWechatLoginError(data);
          }
        });
  }

  /**
   * The token is normally the one returned by a successful login or WeChat login.
   */
  public void getPersonInfo(String token) {
    loginFragmentModel.getPersonInfo(
        token,
        new MvpModel.OnRequestCallback<BaseBean<PersonInfoBean, ?>>() {
          @Override
          public void onSuccess(BaseBean<PersonInfoBean, ?> data) {
            PersonInfoBean bean = data.getData();
            loginFragmentView.postPersonInfoSuccess(bean);
          }

          @Override
          public void onFailed(BaseBean<PersonInfoBean, ?> data) {
            loginFragmentView.postPersonInfoError(data);
          }
        });
  }
}
