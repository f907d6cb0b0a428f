/*
 * Pairs a PhoneLoginView with a PhoneLoginModel created from the hosting activity. Only the
 * constructor is defined, so the class issues no requests and forwards no results on its own.
 */
package com.example.farmingmasterymaster.ui.loginnew.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.loginnew.iview.PhoneLoginView;
import com.example.farmingmasterymaster.ui.loginnew.model.PhoneLoginModel;

public class PhoneLoginPresenter extends MvpPresenter {
    // PhoneLoginView
    private PhoneLoginView phoneLoginView;
    // PhoneLoginModel
    private PhoneLoginModel phoneLoginModel;

    public PhoneLoginPresenter(PhoneLoginView phoneLoginView, MvpActivity mvpActivity) {
        this.phoneLoginView = phoneLoginView;
        phoneLoginModel = new PhoneLoginModel(mvpActivity);
    }

}
