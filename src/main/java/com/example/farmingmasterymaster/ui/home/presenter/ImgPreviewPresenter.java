/*
 * Pairs the image-preview view with an ImgPreviewModel built from the hosting activity; the
 * constructor stores both references, and the class defines no request methods of its own.
 */
package com.example.farmingmasterymaster.ui.home.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.home.iview.IImgPreviewView;
import com.example.farmingmasterymaster.ui.home.model.ImgPreviewModel;

public class ImgPreviewPresenter extends MvpPresenter {

    private IImgPreviewView mIImgPreviewView;
    private ImgPreviewModel mImgPreviewModel;

    public ImgPreviewPresenter(IImgPreviewView imgPreviewView, MvpActivity activity) {
        mIImgPreviewView = imgPreviewView;
        mImgPreviewModel = new ImgPreviewModel(activity);
    }
}
