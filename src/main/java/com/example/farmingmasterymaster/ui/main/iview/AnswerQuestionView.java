/*
 * Two success/error pairs. Submitting an answer reports success with no data. Updating images
 * delivers a list of UpdateImageBean. Each failure arrives as a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;

import java.util.List;

public interface AnswerQuestionView {
    void postAnswerQuestionSuccess();

    void postAnswerQuestionError(BaseBean errorMsg);

    void postupdateImagesSuccess(List<UpdateImageBean> data);

    void postUpdateImageError(BaseBean errorMsg);

}
