/*
 * Pairs a LoginView with a LoginModel created from the host activity at construction. It declares
 * no request methods, so both fields are only ever set here.
 */
package com.example.farmingmasterymaster.ui.login.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.login.iview.LoginView;
import com.example.farmingmasterymaster.ui.login.model.LoginModel;

public class LoginPresenter extends MvpPresenter {

  private LoginView loginView;
  private LoginModel loginModel;

  public LoginPresenter(LoginView loginView, MvpActivity activity) {
    this.loginView = loginView;
    loginModel = new LoginModel(activity);
  }
}
