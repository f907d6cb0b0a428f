/*
 * Only binds its activity to MvpModel through the constructor and defines no requests of its own.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class ShareFaceToFaceModel extends MvpModel {
    public ShareFaceToFaceModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
}
