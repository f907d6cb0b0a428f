/*
 * Holds only a constructor that passes the activity to MvpModel and adds no requests of its own.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class ForumModel extends MvpModel {
    public ForumModel(MvpActivity activity) {
        super(activity);
    }

}
