/*
 * Adds no requests; it only passes its activity up to the MvpModel base so the screen has a model.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class InviteFriendFaceToFaceModel extends MvpModel {
    public InviteFriendFaceToFaceModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
