/*
 * Presenter for posting a question with its images, price and related fields, for requesting
 * payment data and for loading disease types. The constructor builds an AskQuestionModel from the
 * activity. Each public method sends one model request with an anonymous callback. Success
 * forwards the cast payload to the stored AskQuestionView, and failure passes the BaseBean to the
 * view's matching error method. No state is shared between calls beyond the view and model
 * references.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.ui.main.iview.AskQuestionView;
import com.example.farmingmasterymaster.ui.main.model.AskQuestionModel;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AskQuestionPresenter extends MvpPresenter {
    private AskQuestionView askQuestionView;
    private AskQuestionModel askQuestionModel;

    public AskQuestionPresenter(AskQuestionView askQuestionView, MvpActivity mvpActivity) {
        this.askQuestionView = askQuestionView;
        this.askQuestionModel = new AskQuestionModel(mvpActivity);
    }

    public void updateImage(List<LocalMedia> selectList) {
        // The LocalMedia list goes to the model unchanged. The success payload is cast to a raw
        // List, so any other payload type would throw ClassCastException in onSuccess.
        askQuestionModel.upImages(selectList, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                List imageBeans = (List) baseBean.getData();
                askQuestionView.postupdateImagesSuccess(imageBeans);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askQuestionView.postUpdateImageError(baseBean);
            }
        });
    }

    public void postQuestion(String hireTemplate, String title, String content, String photos, String group, String var, String price, String phone, String address, String farmerReal, String description) {
        // All eleven fields go to the model in the order given, with hireTemplate first and
        // description last.
        askQuestionModel.postQuestion(hireTemplate, title, content, photos, group, var, price, phone, address, farmerReal, description, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                String data = (String) baseBean.getData();
                // The flag is true exactly when EmptyUtils.isEmpty(price) is false. For example, a
                // price of "20" sends true along with the String payload.
                askQuestionView.postQuestionSuccess(data, !EmptyUtils.isEmpty(price));
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askQuestionView.postQuestionError(baseBean);
            }
        });
    }

    public void payForAlipay(String orderInfo) {
        // The String payload is passed on as ennCode; orderInfo is only forwarded to the model.
        askQuestionModel.payForAlipay(orderInfo, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                String ennCode = (String) baseBean.getData();
                askQuestionView.postAlipayResultSuccess(ennCode);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askQuestionView.postAlipayResultError(baseBean);
            }
        });
    }

    public void payForWechat(String orderInfo) {
        // The payload is cast to WxPayBean, so the response to this request must carry that type.
        askQuestionModel.payForWechat(orderInfo, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                WxPayBean data = (WxPayBean) baseBean.getData();
                askQuestionView.postWechatResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askQuestionView.postWechatResultError(baseBean);
            }
        });
    }

    public void getDiseaseTypes(boolean isFree) {
        // isFree is never sent to the model. The callback captures it and returns it with the
        // list, so the view knows which of its requests these types answer.
        askQuestionModel.getDiseaseTypes(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List data = (List) baseBean.getData();
                askQuestionView.postDiseaseTypesResultSuccess(data, isFree);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askQuestionView.postDiseaseTypesResultError(baseBean);
            }
        });
    }
}
