/*
 * Relays a listing form's requests to its model: variety, address and type lists, image and video
 * uploads, and the final submission. Each method passes the model an anonymous OnRequestCallback.
 * On success the callback unpacks getData() where there is data and calls the view's success
 * method; on failure it hands the failure bean to the view's error method. The boolean flags on
 * the list loaders are never sent; they come back with the results. The presenter keeps only the
 * view and its own model, built from the activity in the constructor.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateResourceBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.PostSellOrBuyView;
import com.example.farmingmasterymaster.ui.mainnew.model.PostSellOrBuyModel;

import java.util.List;
import java.util.Map;

public class PostSellOrBuyPresenter extends MvpPresenter {
    private PostSellOrBuyView postSellOrBuyView;
    private PostSellOrBuyModel postSellOrBuyModel;

    public PostSellOrBuyPresenter(PostSellOrBuyView postSellOrBuyView, MvpActivity mvpActivity) {
        this.postSellOrBuyView = postSellOrBuyView;
        this.postSellOrBuyModel = new PostSellOrBuyModel(mvpActivity);
    }

    /**
     * Only token is sent. isShow is handed back unchanged with the variety list.
     */
    public void getVarietyList(boolean isShow,String token) {
        postSellOrBuyModel.getVarietyList(token,new MvpModel.OnRequestCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // The raw cast expects the variety data to be a List. Null is passed on, and a
                // non-list throws ClassCastException in the callback.
                List data = (List) response.getData();
                postSellOrBuyView.postVarietyResultSuccess(data,isShow);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postSellOrBuyView.postVarietyResultError(failedBean);
            }
        });
    }

    /**
     * No request input is needed. isShow is captured and returned with the address list.
     */
    public void getAddressList(boolean isShow) {
        postSellOrBuyModel.getAddressList(new MvpModel.OnRequestCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                List data = (List) response.getData();
                postSellOrBuyView.postAddressResultSuccess(data,isShow);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postSellOrBuyView.postAddressResultError(failedBean);
            }
        });
    }

    /**
     * Here the boolean comes first, then the token that is sent to the model.
     */
    public void getTypes(boolean isShow,String token) {
        postSellOrBuyModel.getTypes(token,new MvpModel.OnRequestCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                List data = (List) response.getData();
                postSellOrBuyView.postTypesResultSuccess(data,isShow);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postSellOrBuyView.postTypesResultError(failedBean);
            }
        });
    }

    /**
     * The images are uploaded, and videoid is returned untouched with the uploaded image list so
     * the view can pair the two.
     */
    public void updateImage(List<UpdateResourceBean> images,String videoid) {
        postSellOrBuyModel.upImages(images,new MvpModel.OnRequestCallback<BaseBean<List<UpdateImageBean>, ?>>() {
            @Override
            public void onSuccess(BaseBean<List<UpdateImageBean>, ?> response) {
                List<UpdateImageBean> data = response.getData();
                postSellOrBuyView.postupdateImagesSuccess(data,videoid);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postSellOrBuyView.postUpdateImageError(failedBean);
            }
        });
    }

    /**
     * A list of resources is uploaded as a video, and the one UpdateVideoBean from the response
     * goes to the view.
     */
    public void updateVideo(List<UpdateResourceBean> list) {
        postSellOrBuyModel.upVideo(list,new MvpModel.OnRequestCallback<BaseBean<UpdateVideoBean, ?>>() {
            @Override
            public void onSuccess(BaseBean<UpdateVideoBean, ?> response) {
                UpdateVideoBean data = response.getData();
                postSellOrBuyView.postupdateVideoSuccess(data);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postSellOrBuyView.postUpdateVideoError(failedBean);
            }
        });
    }

    /**
     * The map and all nine strings are passed to postSupply in the order received, with no checks
     * here.
     */
    public void postSellOrBuyInfo(Map<String, Object> map,String f1, String f2,String f3, String contactPerson, String phone, String content, String fileUrl, String fileName, String coverPage) {
        postSellOrBuyModel.postSupply(map,f1, f2,f3, contactPerson, phone, content, fileUrl, fileName, coverPage, new MvpModel.OnRequestCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // Success carries no data, so the view only learns that the submission went
                // through.
                postSellOrBuyView.postSellOrBuyResultSuccess();
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postSellOrBuyView.postSellOrBuyResultError(failedBean);
            }
        });
    }
}
