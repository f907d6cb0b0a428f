/*
 * This activity-bound model adds no requests of its own and only passes the activity up to
 * MvpModel.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class BelongsToRelationModel extends MvpModel {
    public BelongsToRelationModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
