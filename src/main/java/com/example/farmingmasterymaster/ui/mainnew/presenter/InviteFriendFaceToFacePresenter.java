/*
 * Holds a view and a model for a face-to-face invite screen. It only wires them together, creating
 * the model from the activity, and offers no request methods of its own.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.InviteFriendFaceToFaceView;
import com.example.farmingmasterymaster.ui.mainnew.model.InviteFriendFaceToFaceModel;

public class InviteFriendFaceToFacePresenter extends MvpPresenter {

    private InviteFriendFaceToFaceView inviteFriendFaceToFaceView;
    /**
     * Built in the constructor and held for the presenter's lifetime.
     */
    private InviteFriendFaceToFaceModel inviteFriendFaceToFaceModel;
    public InviteFriendFaceToFacePresenter(InviteFriendFaceToFaceView inviteFriendFaceToFaceView, MvpActivity mvpActivity){
        this.inviteFriendFaceToFaceView = inviteFriendFaceToFaceView;
        inviteFriendFaceToFaceModel = new InviteFriendFaceToFaceModel(mvpActivity);
    }
}
