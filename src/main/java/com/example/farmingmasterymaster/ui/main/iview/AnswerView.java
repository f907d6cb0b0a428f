/*
 * Has the same two pairs as AnswerQuestionView: an answer submission whose success carries
 * nothing, and an image update whose success delivers UpdateImageBean entries.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;

import java.util.List;

public interface AnswerView {
    void postAnswerQuestionSuccess();

    void postAnswerQuestionError(BaseBean errorMsg);

    void postupdateImagesSuccess(List<UpdateImageBean> data);

    void postUpdateImageError(BaseBean errorMsg);
}
