/*
 * Presenter for posting a question that carries an expertId, for uploading its images and for
 * requesting payment data. The constructor builds an AskQuestionForOtherModel from the activity.
 * Each public method issues one model request with an anonymous callback: success forwards the
 * cast payload to the stored AskQuestionForOtherView, and failure passes the BaseBean to the
 * view's error method. postQuestion also tells the view whether a price was given. payForAlipay
 * and payForWechat each take an orderInfo string and hand back the payload the model returns.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.ui.main.iview.AskQuestionForOtherView;
import com.example.farmingmasterymaster.ui.main.model.AskQuestionForOtherModel;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AskQuestionForOtherPresenter extends MvpPresenter {
    private AskQuestionForOtherView askQuestionForOtherView;
    private AskQuestionForOtherModel askQuestionForOtherModel;

    public AskQuestionForOtherPresenter(AskQuestionForOtherView askQuestionForOtherView, MvpActivity mvpActivity) {
        this.askQuestionForOtherView = askQuestionForOtherView;
        askQuestionForOtherModel = new AskQuestionForOtherModel(mvpActivity);
    }

    public void postQuestion(String id, String hireTemplate, String title, String photos, String price, String content, String expertId, String description) {
        // All eight fields go to the model in the given order. On success the payload is cast to
        // String. The flag sent with it is true exactly when EmptyUtils.isNotEmpty(price) holds,
        // so a price of "10" yields true.
        askQuestionForOtherModel.postQuestion(id, hireTemplate, title, photos, price, content, expertId, description, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                String data = (String) baseBean.getData();
                if (EmptyUtils.isNotEmpty(price)) {
                    askQuestionForOtherView.postQuestionSuccess(data, true);
                } else {
                    askQuestionForOtherView.postQuestionSuccess(data, false);
                }
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askQuestionForOtherView.postQuestionError(baseBean);
            }
        });
    }
    /**
     * This works like the eight-argument overload, except that photos is not taken and null is
     * sent in its place. What the model does with that null is decided in the model.
     */
    public void postQuestion(String id, String hireTemplate, String title, String price, String content, String expertId, String description) {
        askQuestionForOtherModel.postQuestion(id, hireTemplate, title, null, price, content, expertId, description, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                String data = (String) baseBean.getData();
                if (EmptyUtils.isNotEmpty(price)) {
                    askQuestionForOtherView.postQuestionSuccess(data, true);
                } else {
                    askQuestionForOtherView.postQuestionSuccess(data, false);
                }
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askQuestionForOtherView.postQuestionError(baseBean);
            }
        });
    }

    public void updateImage(List<LocalMedia> selectList) {
        // The selected LocalMedia list is passed through as is. On success the payload is cast to
        // a raw List for postupdateImagesSuccess, so a payload of another type would throw
        // ClassCastException.
        askQuestionForOtherModel.upImages(selectList, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                List imageBeans = (List) baseBean.getData();
                askQuestionForOtherView.postupdateImagesSuccess(imageBeans);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askQuestionForOtherView.postUpdateImageError(baseBean);
            }
        });
    }

    public void payForAlipay(String orderInfo) {
        // The payload is cast to String and passed on as ennCode. The presenter never reads
        // orderInfo itself; it only forwards it.
        askQuestionForOtherModel.payForAlipay(orderInfo, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                String ennCode = (String) baseBean.getData();
                askQuestionForOtherView.postAlipayResultSuccess(ennCode);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askQuestionForOtherView.postAlipayResultError(baseBean);
            }
        });
    }

    public void payForWechat(String orderInfo) {
        // The payload is cast to WxPayBean before it reaches the view, so the model's response for
        // this call must carry that type.
        askQuestionForOtherModel.payForWechat(orderInfo, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                WxPayBean data = (WxPayBean) baseBean.getData();
                askQuestionForOtherView.postWechatResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askQuestionForOtherView.postWechatResultError(baseBean);
            }
        });
    }
}
