/*
 * Four callback pairs: posting a question, updating images, and Alipay and WeChat payment results.
 * Alipay success yields a String while WeChat success yields a WxPayBean, and every failure is a
 * BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.pay.WxPayBean;

import java.util.List;

public interface AskQuestionForOtherView {
    void postQuestionSuccess(String data, boolean isUpload);

    void postQuestionError(BaseBean errorMsg);

    void postupdateImagesSuccess(List<UpdateImageBean> data);

    void postUpdateImageError(BaseBean errorMsg);

    void postAlipayResultSuccess(String data);

    void postAlipayResultError(BaseBean errorMsg);

    void postWechatResultSuccess(WxPayBean data);

    void postWechatResultError(BaseBean errorMsg);
}
