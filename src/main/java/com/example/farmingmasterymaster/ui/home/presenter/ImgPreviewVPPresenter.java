/*
 * Pairs the view-pager image-preview view with an ImgPreviewVPModel built from the lazily loaded
 * fragment that hosts it; the constructor stores both references, and the class adds no request
 * methods.
 */
package com.example.farmingmasterymaster.ui.home.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.home.iview.IImgPreviewVPView;
import com.example.farmingmasterymaster.ui.home.model.ImgPreviewVPModel;

public class ImgPreviewVPPresenter extends MvpPresenter {

    private IImgPreviewVPView mIImgPreviewVPView;
    private ImgPreviewVPModel mImgPreviewVPModel;

    public ImgPreviewVPPresenter(IImgPreviewVPView iImgPreviewVPView, MvpLazyFragment fragment) {
        mIImgPreviewVPView = iImgPreviewVPView;
        mImgPreviewVPModel = new ImgPreviewVPModel(fragment);
    }
}
