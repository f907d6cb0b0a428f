/*
 * Callbacks for posting a question with payment. They also cover loading addresses and disease
 * types, checking passwords, submitting the question, and uploading images and video. Each success
 * pairs with a BaseBean error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.TitleBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;
import com.example.farmingmasterymaster.pay.WxPayBean;

import java.util.List;

public interface PostIllnessEventView {

    void postAlipayResultSuccess(String body);
    void postAlipayResultError(BaseBean baseBean);

    void postWechatResultSuccess(WxPayBean wxPayBean);
    void postWechatResultError(BaseBean baseBean);

    void postAccountMoneyPayResultSuccess();
    void postAccountMoneyPayResultError(BaseBean baseBean);

    void postCheckPswResultSuccess(String psw);
    void postCheckPswResultError(BaseBean baseBean);

    /**
     * The boolean flag is handed back with the region list for the implementer to act on.
     */
    void postAddressResultSuccess(List<RegionBean> regionBeans, boolean isFottBttom);
    void postAddressResultError(BaseBean baseBean);

    /**
     * The footer flag comes back with the disease type list.
     */
    void postDiseaseTypesResultSuccess(List<TitleBean> classBeans, boolean isFooterBottom);
    void postDiseaseTypesResultError(BaseBean baseBean);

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
     * Unlike the normal variant, this success passes a message along with the verified password.
     */
    void postRewardVertifyPayPasswrodResultSuccess(String psw, String message);
    void postRewardVertifyPayPasswordResultError(BaseBean baseBean);
}
