/*
 * Publishes a supply listing, uploads picked images, and loads the variety and type lists through
 * PostSupplyAndDemandModel, returning each result to PostSupplyAndDemandView. Every method gives
 * the model an anonymous callback. On success the view gets unwrapped data or nothing, and on
 * failure it gets the BaseBean. The two list loads also echo a caller flag back to the view. Both
 * fields are assigned once in the constructor, and the model is built from the given activity.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.PostSupplyAndDemandView;
import com.example.farmingmasterymaster.ui.main.model.PostSupplyAndDemandModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.Map;

public class PostSupplyAndDemandPresenter extends MvpPresenter {
    private PostSupplyAndDemandView postSupplyAndDemandView;
    private PostSupplyAndDemandModel postSupplyAndDemandModel;

    public PostSupplyAndDemandPresenter(PostSupplyAndDemandView postSupplyAndDemandView, MvpActivity mvpActivity){
        this.postSupplyAndDemandView = postSupplyAndDemandView;
        postSupplyAndDemandModel = new PostSupplyAndDemandModel(mvpActivity);
    }

    public void postSupply(Map<String, Object> postSupplyForm, String title, String price, String sum, String name, String phone, String bei, String weight) {
        // The form map and the seven strings are forwarded together in this order. Nothing is
        // merged or checked here, and success returns no data.
        postSupplyAndDemandModel.postSupply(postSupplyForm, title, price, sum, name, phone, bei, weight, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                postSupplyAndDemandView.postSupplySuccess();
            }

            @Override
            public void onFailed(BaseBean bean) {
                postSupplyAndDemandView.postSupplyError(bean);
            }
        });
    }

    public void updateImage(List<LocalMedia> selectList){
        // The LocalMedia list is passed to the model as is. On success the view gets the uploaded
        // result from data, cast only as a raw List.
        postSupplyAndDemandModel.upImages(selectList, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                List myImages = (List) bean.getData();
                postSupplyAndDemandView.postupdateImagesSuccess(myImages);
            }

            @Override
            public void onFailed(BaseBean bean) {
                postSupplyAndDemandView.postUpdateImageError(bean);
            }
        });
    }
    /**
     * isShow is never sent. It returns to the view unchanged beside the list, so the view can
     * tell which request this answers.
     */
    public void getVarietyList(boolean isShow){
        postSupplyAndDemandModel.getVarietyList(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The raw List cast leaves each element with whatever type the response built.
                List varietyListBeans = (List) bean.getData();
                postSupplyAndDemandView.postVarietyResultSuccess(varietyListBeans, isShow);
            }

            @Override
            public void onFailed(BaseBean bean) {
                // Failure does not echo isShow, so the view gets only the bean.
                postSupplyAndDemandView.postVarietyResultError(bean);
            }
        });
    }
    /**
     * Same echo as getVarietyList: isShow only travels to the view with the result.
     */
    public void getTypesList(boolean isShow){
        postSupplyAndDemandModel.getTypesList(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Each call's callback captures its own isShow, so two overlapping calls each
                // return their own flag.
                List typesBeans = (List) bean.getData();
                postSupplyAndDemandView.postTypesResultSuccess(typesBeans, isShow);
            }

            @Override
            public void onFailed(BaseBean bean) {
                postSupplyAndDemandView.postTypesResultError(bean);
            }
        });
    }
}
