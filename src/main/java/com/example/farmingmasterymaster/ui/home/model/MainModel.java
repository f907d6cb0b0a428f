package com.example.farmingmasterymaster.ui.home.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

/**
 * Built from an activity and adds no requests of its own.
 */
public class MainModel extends MvpModel {

    public MainModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

}
