/*
 * Empty model for the image preview; it only passes the activity to MvpModel.
 */
package com.example.farmingmasterymaster.ui.imagepreview;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;

public class ImagePreviewModel extends MvpModel {


    public ImagePreviewModel(MvpActivity mActivity) {
        super(mActivity);
    }
}
