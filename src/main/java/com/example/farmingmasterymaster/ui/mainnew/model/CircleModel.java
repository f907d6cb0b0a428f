/*
 * Holds only the constructor, which passes the activity to MvpModel; it defines no requests of its
 * own.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class CircleModel extends MvpModel {
    public CircleModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
