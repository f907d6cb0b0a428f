/*
 * Callbacks for posting a question with payment. They cover Alipay and WeChat payment, paying from
 * the account balance, password checks, submitting the question, and uploading images and video.
 * Each success pairs with a BaseBean error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;
import com.example.farmingmasterymaster.pay.WxPayBean;

import java.util.List;

public interface PostIllnessEventNormalView {

    void postAlipayResultSuccess(String body);
    void postAlipayResultError(BaseBean baseBean);

    void postWechatResultSuccess(WxPayBean wxPayBean);
    void postWechatResultError(BaseBean baseBean);

    void postAccountMoneyPayResultSuccess();
    void postAccountMoneyPayResultError(BaseBean baseBean);

    /**
     * The password string is passed back on success so the caller can use it in the next step.
     */
    void postCheckPswResultSuccess(String psw);
    void postCheckPswResultError(BaseBean baseBean);

    /**
     * The isAccount flag comes back with the message and title, so one callback serves several
     * payment routes.
     */
    void postQuestionSuccess(String message, String title, boolean isAccount);
    void postQuestionError(BaseBean baseBean);

    void postupdateImagesSuccess(List<UpdateImageBean> urls, String message);
    void postUpdateImageError(BaseBean baseBean);

    void postupdateVideoSuccess(UpdateVideoBean bean);
    void postUpdateVideoError(BaseBean baseBean);

    /**
     * Returns the verified password string for the reward step.
     */
    void postRewardVertifyPayPasswrodResultSuccess(String psw);
    void postRewardVertifyPayPasswordResultError(BaseBean baseBean);
}
