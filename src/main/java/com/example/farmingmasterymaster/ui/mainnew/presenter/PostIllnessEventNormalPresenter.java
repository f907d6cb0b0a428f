/*
 * Relays a question-posting screen's requests to its model and hands each outcome back to the
 * view. The requests are media uploads, question submission, three payment routes and pay-password
 * checks. Each public method builds an anonymous OnRequestCallback and passes it to the matching
 * model call. On success the callback unpacks getData() into the view's success method; on failure
 * it passes the failure bean to the view's error method. The presenter keeps no state beyond the
 * view and model set in the constructor, enforces no order between calls, and returns nothing
 * directly.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateResourceBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.ui.mainnew.iview.PostIllnessEventNormalView;
import com.example.farmingmasterymaster.ui.mainnew.model.PostIllnessEventNormalModel;

import java.util.List;

//病虫草害的提交
public class PostIllnessEventNormalPresenter extends MvpPresenter {
    /**
     * Target of every success and error callback below, so it must be set before any request
     * completes.
     */
    private PostIllnessEventNormalView postIllnessEventNormalView;
    private PostIllnessEventNormalModel postIllnessEventNormalModel;

    /**
     * Builds its own model from the activity rather than taking one in, so each presenter owns a
     * separate model instance.
     */
    public PostIllnessEventNormalPresenter(PostIllnessEventNormalView postIllnessEventNormalView, MvpActivity mvpActivity) {
        this.postIllnessEventNormalView = postIllnessEventNormalView;
        this.postIllnessEventNormalModel = new PostIllnessEventNormalModel(mvpActivity);
    }


    /**
     * videoid is not sent with the images. The callback captures it and returns it with the
     * uploaded image list, so the view receives both together in one call.
     */
    public void updateImage(List<UpdateResourceBean> images,String videoid) {
        postIllnessEventNormalModel.upImages(images,new MvpModel.OnRequestCallback<BaseBean<List<UpdateImageBean>, ?>>() {
            @Override
            public void onSuccess(BaseBean<List<UpdateImageBean>, ?> response) {
                // getData() is forwarded without a null or empty check, so an empty upload result
                // reaches the view as returned.
                List<UpdateImageBean> data = response.getData();
                postIllnessEventNormalView.postupdateImagesSuccess(data,videoid);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventNormalView.postUpdateImageError(failedBean);
            }
        });
    }

    public void payForAlipay(String orderId) {
        // The order id is the only input. The string result is passed to the view unchanged.
        postIllnessEventNormalModel.payForAlipay(orderId,new MvpModel.OnRequestCallback<BaseBean<String, ?>>() {
            @Override
            public void onSuccess(BaseBean<String, ?> response) {
                String data = response.getData();
                postIllnessEventNormalView.postAlipayResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventNormalView.postAlipayResultError(failedBean);
            }
        });
    }

    public void payForWechat(String orderId) {
        postIllnessEventNormalModel.payForWechat(orderId,new MvpModel.OnRequestCallback<BaseBean<WxPayBean, ?>>() {
            @Override
            public void onSuccess(BaseBean<WxPayBean, ?> response) {
                // The WxPayBean is passed on whole; none of its fields are read here.
                WxPayBean data = response.getData();
                postIllnessEventNormalView.postWechatResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventNormalView.postWechatResultError(failedBean);
            }
        });
    }

    public void postAskAnswer(boolean isshowDialog,String questionType, String title, String content, String cropId, String rewardMoney, String cropName, String region, String linkman, String tel, String images, String videoId) {
        // Exactly the eleven text fields go to the model. isshowDialog never leaves the presenter.
        postIllnessEventNormalModel.postAskAnswer(questionType, title, content, cropId, rewardMoney, cropName, region, linkman, tel, images, videoId, new MvpModel.OnRequestCallback<BaseBean<String, ?>>() {
            @Override
            public void onSuccess(BaseBean<String, ?> response) {
                String data = response.getData();
                // rewardMoney and isshowDialog are the values captured when the request was made.
                // For example, a call with reward "5" and true returns "5" and true here with the
                // server string, so the view sees what it sent.
                postIllnessEventNormalView.postQuestionSuccess(data,rewardMoney,isshowDialog);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventNormalView.postQuestionError(failedBean);
            }
        });
    }

    public void updateVideo(List<UpdateResourceBean> list) {
        // The whole resource list goes to the model in one request, and a single UpdateVideoBean
        // comes back.
        postIllnessEventNormalModel.upVideo(list,new MvpModel.OnRequestCallback<BaseBean<UpdateVideoBean, ?>>() {
            @Override
            public void onSuccess(BaseBean<UpdateVideoBean, ?> response) {
                UpdateVideoBean data = response.getData();
                postIllnessEventNormalView.postupdateVideoSuccess(data);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventNormalView.postUpdateVideoError(failedBean);
            }
        });
    }

    public void checkPsw() {
        // Sends no arguments from here. The string result goes straight to the view for it to act
        // on.
        postIllnessEventNormalModel.checkPsw(new MvpModel.OnRequestCallback<BaseBean<String, ?>>() {
            @Override
            public void onSuccess(BaseBean<String, ?> response) {
                String data = response.getData();
                postIllnessEventNormalView.postCheckPswResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventNormalView.postCheckPswResultError(failedBean);
            }
        });
    }

    public void payForAccountMoney(String accountId) {
        // The callback uses the raw BaseBean type, so success carries no payload to the view, only
        // the fact that the payment went through.
        postIllnessEventNormalModel.payForAccountMoney(accountId, new MvpModel.OnRequestCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                postIllnessEventNormalView.postAccountMoneyPayResultSuccess();
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventNormalView.postAccountMoneyPayResultError(failedBean);
            }
        });
    }

    public void getVertifyPayPsw(String pwId,String money) {
        // Only pwId is sent to the model. money stays in the closure and is handed back on
        // success, so the view gets the amount together with the verification result.
        postIllnessEventNormalModel.getVertifyPsw(pwId, new MvpModel.OnRequestCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                postIllnessEventNormalView.postRewardVertifyPayPasswrodResultSuccess(money);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventNormalView.postRewardVertifyPayPasswordResultError(failedBean);
            }
        });
    }
}
