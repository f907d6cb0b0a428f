/*
 * Passes an MvpActivity to the MvpModel constructor and adds no requests or state of its own.
 */
package com.example.farmingmasterymaster.ui.home.model;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class ImgPreviewModel  extends MvpModel {

    public ImgPreviewModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

}
