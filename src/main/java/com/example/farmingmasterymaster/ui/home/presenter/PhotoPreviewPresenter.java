/*
 * Pairs the photo-preview view with a PhotoPreviewModel built from the activity. Unlike the other
 * presenters here, it extends MvpPresenter typed with IPhotoPreviewView, and it defines no request
 * methods.
 */
package com.example.farmingmasterymaster.ui.home.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.home.iview.IPhotoPreviewView;
import com.example.farmingmasterymaster.ui.home.model.PhotoPreviewModel;

public class PhotoPreviewPresenter extends MvpPresenter<IPhotoPreviewView> {

    private IPhotoPreviewView mIPhotoPreviewView;
    private PhotoPreviewModel mPhotoPreviewModel;

    public PhotoPreviewPresenter(IPhotoPreviewView photoPreviewView, MvpActivity activity) {
        mIPhotoPreviewView = photoPreviewView;
        mPhotoPreviewModel = new PhotoPreviewModel(activity);
    }
}
