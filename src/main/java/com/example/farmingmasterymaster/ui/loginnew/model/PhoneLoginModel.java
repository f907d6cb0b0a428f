package com.example.farmingmasterymaster.ui.loginnew.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

/**
 * Passes the activity to MvpModel and defines no requests of its own.
 */
public class PhoneLoginModel extends MvpModel {

    public PhoneLoginModel(MvpActivity activity) {
        super(activity);
    }

}
