/*
 * Sends an answer to a question with optional cure text and image string, uploads images, and
 * reports results to AnswerQuestionView. Three askAnswer overloads fill any omitted trailing field
 * with null before calling the same model method, so all of them share one success callback and
 * one error callback. An AnswerQuestionModel bound to the given activity does the network work.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.AnswerQuestionView;
import com.example.farmingmasterymaster.ui.main.model.AnswerQuestionModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AnswerQuestionPresenter extends MvpPresenter {
    private AnswerQuestionView answerQuestionView;
    private AnswerQuestionModel answerQuestionModel;

    public AnswerQuestionPresenter(AnswerQuestionView answerQuestionView, MvpActivity mvpActivity) {
        this.answerQuestionView = answerQuestionView;
        this.answerQuestionModel = new AnswerQuestionModel(mvpActivity);
    }

    public void askAnswer(String quid, String title,String cure,String images) {
        // Argument order is quid, title, cure, then images.
        answerQuestionModel.answerQuestion(quid, title,cure, images,new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Every askAnswer overload ends in this same no-argument success call, so the view
                // cannot tell which overload was used.
                answerQuestionView.postAnswerQuestionSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                answerQuestionView.postAnswerQuestionError(baseBean);
            }
        });
    }

    /**
     * This overload is for answers without images; images goes to the model as null while cure is
     * sent as given.
     */
    public void askAnswer(String quid, String title,String cure) {
        answerQuestionModel.answerQuestion(quid, title,cure, null,new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                answerQuestionView.postAnswerQuestionSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                answerQuestionView.postAnswerQuestionError(baseBean);
            }
        });
    }

    public void askAnswer(String quid, String title) {
        // Both cure and images are sent as null.
        answerQuestionModel.answerQuestion(quid, title,null, null,new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                answerQuestionView.postAnswerQuestionSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                answerQuestionView.postAnswerQuestionError(baseBean);
            }
        });
    }

    //上传图片
    public void updateImage(List<LocalMedia> list) {
        // The LocalMedia list is passed to the model as given; what an empty list does is left to
        // AnswerQuestionModel.
        answerQuestionModel.upImages(list, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // This local list shadows the media parameter and holds the server's reply.
                List<UpdateImageBean> list = (List<UpdateImageBean>) baseBean.getData();
                answerQuestionView.postupdateImagesSuccess(list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // Upload failures use their own view callback, apart from the answer error path,
                // so the two can be reported separately.
                answerQuestionView.postUpdateImageError(baseBean);
            }
        });
    }
}
