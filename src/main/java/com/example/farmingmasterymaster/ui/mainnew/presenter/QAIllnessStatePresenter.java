/*
 * Both requests go through a model built from the lazy fragment. The presenter holds nothing
 * besides the view and that model, so each call stands on its own and repeating one simply issues
 * another request.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.QAIllnessStateView;
import com.example.farmingmasterymaster.ui.mainnew.model.QAIllnessStateModel;

import java.util.List;

/**
 * Presenter for a question list fragment. It loads one page of questions for a status, plus the
 * store ranking, and passes each result or failure straight to the view.
 */
public class QAIllnessStatePresenter extends MvpPresenter {

    /**
     * Built from the fragment in the constructor and used by both request methods.
     */
    private QAIllnessStateModel qaIllnessStateModel ;
    private QAIllnessStateView qaIllnessStateView ;
    public QAIllnessStatePresenter(QAIllnessStateView qaIllnessStateView, MvpLazyFragment lazyFragment) {
        this.qaIllnessStateView = qaIllnessStateView ;
        qaIllnessStateModel = new QAIllnessStateModel(lazyFragment) ;
    }

    /**
     * 获取问答列表
     * @param status
     * @param page
     */
    public void getAskAnswerList(String status, String page) {
        // status and page are handed to the model as strings. Paging is not tracked here, so the
        // caller chooses which page to ask for next.
        qaIllnessStateModel.getAskAnswerList(status, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A null payload reaches the view as null; a payload that is not an
                // AskAndAnswerBean throws ClassCastException before the view is called.
                AskAndAnswerBean askAndAnswerBean = (AskAndAnswerBean)baseBean.getData() ;
                qaIllnessStateView.postAskAnswerListSuccess(askAndAnswerBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaIllnessStateView.postAskAnswerListError(baseBean);
            }
        });
    }

    /**
     * 获取问答店铺排行
     */
    public void getStoreRank(){
        qaIllnessStateModel.getAskAndAnswerStroeRank(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The raw cast verifies only that the data is a List, not what it contains.
                List storeRanks = (List) baseBean.getData();
                qaIllnessStateView.postStoreRankSuccess(storeRanks);

            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaIllnessStateView.postStoreRankError(baseBean);
            }
        });
    }
}
