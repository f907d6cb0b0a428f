/*
 * Loads the question-and-answer list for a given status and page through MainQAModel. It delivers
 * the AskAndAnswerBean, or the failing BaseBean, to MainQAView.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.MainQAView;
import com.example.farmingmasterymaster.ui.main.model.MainQAModel;

public class MainQAPresenter extends MvpPresenter {
    private MainQAModel mainQAModel;
    private MainQAView mainQAView;

    public MainQAPresenter(MainQAView mainQAView, MvpLazyFragment mvpLazyFragment) {
        this.mainQAView = mainQAView;
        // The model is created from the fragment once, so each getAskAnswerList call goes through
        // the same model instance.
        mainQAModel = new MainQAModel(mvpLazyFragment);
    }

    /**
     * 一问一答列表
     * @param status
     * @param page
     */
    public void getAskAnswerList(String status, String page) {
        // status and page are passed to the model unchanged. Success casts the payload to
        // AskAndAnswerBean, so any other type throws ClassCastException.
        mainQAModel.getAskAnswerList(status, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                AskAndAnswerBean bean = (AskAndAnswerBean) baseBean.getData();
                // A null payload is handed on as null, since casting null never throws.
                mainQAView.postAskAnswerListSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // Failure skips the cast entirely; the view gets the BaseBean itself.
                mainQAView.postAskAnswerListError(baseBean);
            }
        });
    }
}
