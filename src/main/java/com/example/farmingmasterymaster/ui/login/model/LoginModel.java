/*
 * Adds nothing to MvpModel and only passes the activity to the parent constructor.
 */
package com.example.farmingmasterymaster.ui.login.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class LoginModel extends MvpModel {

    public LoginModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }


}
