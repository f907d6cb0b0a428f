/*
 * Model with no requests of its own; it only passes the hosting activity to the shared model base.
 */
package com.example.farmingmasterymaster.ui.mycenternew.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class MyCollectionNewsModel extends MvpModel {
    public MyCollectionNewsModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
