/*
 * Passes an MvpLazyFragment to the MvpModel constructor and declares no requests, fields or other
 * behaviour of its own.
 */
package com.example.farmingmasterymaster.ui.home.model;

import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class ImgPreviewVPModel  extends MvpModel {

    public ImgPreviewVPModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

}
