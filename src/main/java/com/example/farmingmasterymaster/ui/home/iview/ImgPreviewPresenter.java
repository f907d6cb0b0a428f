/*
 * Presenter that holds an IImgPreviewView and an ImgPreviewModel, the model being created from the
 * MvpActivity passed to the constructor.
 */
package com.example.farmingmasterymaster.ui.home.iview;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.home.model.ImgPreviewModel;

public class ImgPreviewPresenter extends MvpPresenter {
    private IImgPreviewView mIImgPreviewView;
    private ImgPreviewModel mImgPreviewModel;
    public ImgPreviewPresenter(IImgPreviewView imgPreviewView, MvpActivity mvpActivity){
        this.mIImgPreviewView = imgPreviewView;
        // Each presenter gets its own model, bound to the activity given.
        mImgPreviewModel = new ImgPreviewModel(mvpActivity);
    }
}
