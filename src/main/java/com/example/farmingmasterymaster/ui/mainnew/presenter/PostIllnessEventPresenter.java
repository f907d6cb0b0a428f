/*
 * Relays a problem-report screen's requests to its model and routes each result back to the view.
 * The requests are loading the address and type lists, uploading images and a video, submitting
 * the question, paying by Alipay, WeChat or account balance, and checking a pay password. Each
 * method wraps one model call in an anonymous OnRequestCallback. On success it extracts getData()
 * and calls the view's success method; on failure it forwards the failure bean to the view's error
 * method. The presenter holds only the view and its own model, so nothing is shared between calls
 * and the view receives every result asynchronously.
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
import com.example.farmingmasterymaster.ui.mainnew.iview.PostIllnessEventView;
import com.example.farmingmasterymaster.ui.mainnew.model.PostIllnessEventModel;

import java.util.List;

public class PostIllnessEventPresenter extends MvpPresenter {
    private PostIllnessEventView postIllnessEventView;
    private PostIllnessEventModel postIllnessEventModel;

    /**
     * The model is created here from the activity, and the view reference is kept for all later
     * callbacks.
     */
    public PostIllnessEventPresenter(PostIllnessEventView postIllnessEventView, MvpActivity mvpActivity) {
        this.postIllnessEventView = postIllnessEventView;
        this.postIllnessEventModel = new PostIllnessEventModel(mvpActivity);
    }

    /**
     * The flag is not sent to the model. It is captured and returned with the address list, so the
     * view knows which call the list answers.
     */
    public void getAddressList(boolean is) {
        postIllnessEventModel.getAddressList(new MvpModel.OnRequestCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // The raw cast assumes getData() holds a List. A null passes through as null, and
                // any other type throws ClassCastException inside the callback.
                List data = (List) response.getData();
                postIllnessEventView.postAddressResultSuccess(data,is);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventView.postAddressResultError(failedBean);
            }
        });
    }

    /**
     * pid is the only value sent. is is returned with the type list, just as the address flag is
     * returned with the address list.
     */
    public void getTypes(String pid,boolean is) {
        postIllnessEventModel.getTypes(pid, new MvpModel.OnRequestCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                List data = (List) response.getData();
                postIllnessEventView.postDiseaseTypesResultSuccess(data,is);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventView.postDiseaseTypesResultError(failedBean);
            }
        });
    }

    /**
     * videid goes nowhere but back to the view with the uploaded images, so a video id the caller
     * already holds travels with the image results.
     */
    public void updateImage(List<UpdateResourceBean> images,String videid) {
        postIllnessEventModel.upImages(images,new MvpModel.OnRequestCallback<BaseBean<List<UpdateImageBean>, ?>>() {
            @Override
            public void onSuccess(BaseBean<List<UpdateImageBean>, ?> response) {
                List<UpdateImageBean> data = response.getData();
                postIllnessEventView.postupdateImagesSuccess(data,videid);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventView.postUpdateImageError(failedBean);
            }
        });
    }

    public void payForAlipay(String orderId) {
        // orderId is forwarded unchanged; the string result goes to the view as is.
        postIllnessEventModel.payForAlipay(orderId,new MvpModel.OnRequestCallback<BaseBean<String, ?>>() {
            @Override
            public void onSuccess(BaseBean<String, ?> response) {
                String data = response.getData();
                postIllnessEventView.postAlipayResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventView.postAlipayResultError(failedBean);
            }
        });
    }

    public void payForWechat(String orderId) {
        // The WeChat payment data comes back as a WxPayBean and is handed over whole.
        postIllnessEventModel.payForWechat(orderId,new MvpModel.OnRequestCallback<BaseBean<WxPayBean, ?>>() {
            @Override
            public void onSuccess(BaseBean<WxPayBean, ?> response) {
                WxPayBean data = response.getData();
                postIllnessEventView.postWechatResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventView.postWechatResultError(failedBean);
            }
        });
    }

    public void postAskAnswer(boolean isshowDialog,String questionType, String title, String content, String cropId, String rewardMoney, String cropName, String region, String linkman, String tel, String images, String videoId) {
        // All eleven text arguments go to the model in the same order. isshowDialog and
        // rewardMoney are kept back and returned with the result string.
        postIllnessEventModel.postAskAnswer(questionType, title, content, cropId, rewardMoney, cropName, region, linkman, tel, images, videoId, new MvpModel.OnRequestCallback<BaseBean<String, ?>>() {
            @Override
            public void onSuccess(BaseBean<String, ?> response) {
                String data = response.getData();
                postIllnessEventView.postQuestionSuccess(data,rewardMoney,isshowDialog);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventView.postQuestionError(failedBean);
            }
        });
    }

    /**
     * The video is given as a single path, not a resource list, and the upload yields one
     * UpdateVideoBean.
     */
    public void updateVideo(String videopath) {
        postIllnessEventModel.upVideo(videopath,new MvpModel.OnRequestCallback<BaseBean<UpdateVideoBean, ?>>() {
            @Override
            public void onSuccess(BaseBean<UpdateVideoBean, ?> response) {
                UpdateVideoBean data = response.getData();
                postIllnessEventView.postupdateVideoSuccess(data);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventView.postUpdateVideoError(failedBean);
            }
        });
    }

    public void checkPsw() {
        // No argument is sent; the check's string result is forwarded to the view.
        postIllnessEventModel.checkPsw(new MvpModel.OnRequestCallback<BaseBean<String, ?>>() {
            @Override
            public void onSuccess(BaseBean<String, ?> response) {
                String data = response.getData();
                postIllnessEventView.postCheckPswResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventView.postCheckPswResultError(failedBean);
            }
        });
    }

    public void payForAccountMoney(String accountId) {
        // The callback is raw BaseBean and success reports no data, only that the account payment
        // succeeded.
        postIllnessEventModel.payForAccountMoney(accountId, new MvpModel.OnRequestCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                postIllnessEventView.postAccountMoneyPayResultSuccess();
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventView.postAccountMoneyPayResultError(failedBean);
            }
        });
    }

    /**
     * Only pw is sent. Money and orderid are captured and returned on success, so the view can
     * carry on with the same amount and order after the password is verified.
     */
    public void getVertifyPayPsw( String pw,String Money,String orderid) {
        postIllnessEventModel.getVertifyPsw(pw, new MvpModel.OnRequestCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                postIllnessEventView.postRewardVertifyPayPasswrodResultSuccess(Money,orderid);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                postIllnessEventView.postRewardVertifyPayPasswordResultError(failedBean);
            }
        });
    }
}
