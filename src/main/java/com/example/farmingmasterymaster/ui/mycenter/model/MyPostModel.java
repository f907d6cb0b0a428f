/*
 * Holds only a constructor that passes the activity to MvpModel, with no request methods of its
 * own.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class MyPostModel extends MvpModel {
    public MyPostModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

}
