/*
 * Holds a view and a model built from the activity. The class declares nothing beyond this
 * constructor.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.ShareFaceToFaceView;
import com.example.farmingmasterymaster.ui.mainnew.model.ShareFaceToFaceModel;

public class ShareFaceToFacePresenter extends MvpPresenter {

    private ShareFaceToFaceModel shareFaceToFaceModel ;
    private ShareFaceToFaceView shareFaceToFaceView ;
    public ShareFaceToFacePresenter(ShareFaceToFaceView shareFaceToFaceView , MvpActivity mvpActivity) {
        this.shareFaceToFaceView = shareFaceToFaceView ;
        // A new model is created per presenter from the activity.
        shareFaceToFaceModel = new ShareFaceToFaceModel(mvpActivity) ;
    }
}
