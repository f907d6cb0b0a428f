/*
 * Loads two independent pieces of data for one view: InviteFriendBean info through
 * getInvitationFriendInfo, and a list through getNotices. Each call has its own success and error
 * methods on the view. They share only the view and model fields, so they can be called in either
 * order or together.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.InviteFriendBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.ShareView;
import com.example.farmingmasterymaster.ui.main.model.ShareModel;

import java.util.List;

public class SharePresenter extends MvpPresenter {
    private ShareView shareView;
    private ShareModel shareModel;

    public SharePresenter(ShareView view,
                          MvpActivity activity) {
        this.shareView = view;
        this.shareModel = new ShareModel(activity);
    }

    public void getInvitationFriendInfo() {
        // No arguments are sent. Whatever identifies the request is left to the model built from
        // the activity.
        shareModel.getInvitationInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                InviteFriendBean bean = (InviteFriendBean) response.getData();
                shareView.postInviatationInfoSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean response) {
                shareView.postInviatationInfoError(response);
            }
        });
    }

    /**
     * getNotices asks the model's getVipsPersonInfo and reports through the view's
     * postInviatationFriendsVipResult methods, not through methods named for notices.
     */
    public void getNotices() {
        shareModel.getVipsPersonInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                // The payload is cast to a raw List, so element types are not checked here. A
                // wrong element type surfaces only later, when the view reads the elements.
                List notices = (List) response.getData();
                shareView.postInviatationFriendsVipResultSuccess(notices);
            }

            @Override
            public void onFailed(BaseBean response) {
                shareView.postInviatationFriendsVipResultError(response);
            }
        });
    }
}
