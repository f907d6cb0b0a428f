/*
 * Submits an answer to a question and uploads picked images, reporting results to AnswerView
 * through an AnswerModel built on the given activity. Upload and answer are separate requests with
 * separate view callbacks, and nothing in this presenter links them.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.AnswerView;
import com.example.farmingmasterymaster.ui.main.model.AnswerModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AnswerPresenter extends MvpPresenter {
    private AnswerView answerView;
    private AnswerModel answerModel;

    public AnswerPresenter(AnswerView answerView, MvpActivity mvpActivity) {
        this.answerView = answerView;
        this.answerModel = new AnswerModel(mvpActivity);
    }

    /**
     * quid, title, cure and images go to answerQuestion in that order. Success carries no data to
     * the view, only the signal.
     */
    public void askAnswer(String quid, String title, String cure, String images) {
        answerModel.answerQuestion(quid, title, cure, images, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                answerView.postAnswerQuestionSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                answerView.postAnswerQuestionError(baseBean);
            }
        });
    }

    //上传图片
    public void updateImage(List<LocalMedia> list) {
        // The cast assumes the reply data is a list of UpdateImageBean; the view receives it
        // unchanged.
        answerModel.upImages(list, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // This local list shadows the media parameter and holds the server's reply.
                List<UpdateImageBean> list = (List<UpdateImageBean>) baseBean.getData();
                answerView.postupdateImagesSuccess(list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                answerView.postUpdateImageError(baseBean);
            }
        });
    }
}
