/*
 * Five callback pairs: posting a question, updating images, disease types, and Alipay and WeChat
 * payment results. Alipay success yields a String and WeChat success a WxPayBean, and each failure
 * is a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.SearchBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.pay.WxPayBean;

import java.util.List;

public interface AskQuestionView {
    void postQuestionSuccess(String data, boolean isUpload);

    void postQuestionError(BaseBean errorMsg);

    void postupdateImagesSuccess(List<UpdateImageBean> data);

    void postUpdateImageError(BaseBean errorMsg);

    /**
     * isSearch is handed back beside the SearchBean list, so the receiver can branch on it without
     * storing it itself.
     */
    void postDiseaseTypesResultSuccess(List<SearchBean> data, boolean isSearch);

    void postDiseaseTypesResultError(BaseBean errorMsg);

    void postAlipayResultSuccess(String data);

    void postAlipayResultError(BaseBean errorMsg);

    void postWechatResultSuccess(WxPayBean data);

    void postWechatResultError(BaseBean errorMsg);
}
