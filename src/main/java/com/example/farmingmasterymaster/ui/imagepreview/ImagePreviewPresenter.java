/*
 * Presenter for the image preview; it keeps the view and creates a model from the activity, but
 * declares no operations of its own.
 */
package com.example.farmingmasterymaster.ui.imagepreview;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;

public class ImagePreviewPresenter extends MvpPresenter {

    private ImagePreviewModel imagePreviewModel;
    private ImagePreviewView imagePreviewView;

    public ImagePreviewPresenter(ImagePreviewView imagePreviewView, MvpActivity mActivity) {
        this.imagePreviewView = imagePreviewView;
        this.imagePreviewModel = new ImagePreviewModel(mActivity);
    }
}
