/*
 * Passes an MvpActivity to the MvpModel constructor and declares no requests, fields or other
 * behaviour of its own.
 */
package com.example.farmingmasterymaster.ui.home.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class PhotoPreviewModel  extends MvpModel {

    public PhotoPreviewModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

}
