/*
 * Loads and updates data for the personal-center fragment. Each method starts one MyCenterModel
 * request, casts the success payload from BaseBean.getData() and forwards it to a MyCenterView
 * success method, or passes the failing BaseBean to the matching error method. getPersonInfo and
 * getVertifyState issue the same model request and differ only in which view methods receive the
 * result. Image handling uses two calls: updateImage uploads picked LocalMedia items and receives
 * a List, while postEditBackground submits a single image id.
 */
package com.example.farmingmasterymaster.ui.home.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.home.iview.MyCenterView;
import com.example.farmingmasterymaster.ui.home.model.MyCenterModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MyCenterPresenter extends MvpPresenter {

    private MyCenterView myCenterView;
    private MyCenterModel myCenterModel;

    public MyCenterPresenter(MyCenterView myCenterView, MvpLazyFragment fragment) {
        this.myCenterView = myCenterView;
        this.myCenterModel = new MyCenterModel(fragment);
    }

    /**
     * 获取用户信息
     */
    public void getPersonInfo() {
        myCenterModel.getPersonInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                PersonInfoBean data = (PersonInfoBean) result.getData();
                myCenterView.postPersonInfoSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCenterView.postPersonInfoError(baseBean);
            }
        });
    }

    /**
     * 通过用户信息获取认证状态
     */
    public void getVertifyState() {
        // This reuses the model's getPersonInfo, so a verification-state check costs a full
        // profile request. The PersonInfoBean goes to postVertifyStateSuccess instead of
        // postPersonInfoSuccess.
        myCenterModel.getPersonInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                PersonInfoBean data = (PersonInfoBean) result.getData();
                myCenterView.postVertifyStateSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCenterView.postVertifyStateError(baseBean);
            }
        });
    }

    /**
     * 获取客服信息
     */
    public void getServiceInfo(final boolean isCall) {
        // isCall is not sent to the model; the callback captures it and passes it back with the
        // service info string. For example, calling with true produces
        // postServiceInfoSuccess(data, true).
        myCenterModel.getServiceInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                String data = (String) result.getData();
                myCenterView.postServiceInfoSuccess(data, isCall);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCenterView.postServiceInfoError(baseBean);
            }
        });
    }

    /**
     * 判断是否有消息未读
     */
    public void getNoticeState() {
        myCenterModel.getNoticeState(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                // The unread state arrives as an Integer; a null payload passes the cast and
                // reaches the view as null.
                Integer data = (Integer) result.getData();
                myCenterView.postNoticeStateSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCenterView.postNoticeStateError(baseBean);
            }
        });
    }

    public void updateImage(List<LocalMedia> localMedias) {
        // The LocalMedia list is handed to the model as received, with no emptiness check here;
        // the success payload is cast to List before it reaches postupdateImagesSuccess.
        myCenterModel.upImages(localMedias, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                List data = (List) result.getData();
                myCenterView.postupdateImagesSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCenterView.postUpdateImageError(baseBean);
            }
        });
    }

    /**
     * imageId is forwarded as a single string. On success the view receives the server's String
     * reply.
     */
    public void postEditBackground( String imageId) {
        myCenterModel.editBackgroundImage(imageId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                String data = (String) result.getData();
                myCenterView.postEditBackgroundResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCenterView.postEditBackgroundResultError(baseBean);
            }
        });
    }
}
