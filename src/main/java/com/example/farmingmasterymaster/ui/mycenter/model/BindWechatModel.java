/*
 * Holds only a constructor that passes the activity to MvpModel; it defines no requests of its
 * own.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class BindWechatModel extends MvpModel {

    public BindWechatModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

}
