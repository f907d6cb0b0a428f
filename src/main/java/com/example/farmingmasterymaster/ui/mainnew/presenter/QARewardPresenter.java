/*
 * Follows the same request shapes as the other question list presenters. Page and status strings
 * go straight to the model, the data is cast before the view sees it, and failures hand over the
 * full BaseBean.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.QARewardView;
import com.example.farmingmasterymaster.ui.mainnew.model.QARewardModel;

import java.util.List;

/**
 * Presenter for the reward question list fragment. It loads one page by status and the store
 * ranking through QARewardModel.
 */
public class QARewardPresenter extends MvpPresenter {

    private QARewardModel qaRewardModel ;
    private QARewardView qaRewardView ;

    public QARewardPresenter(QARewardView qaRewardView,MvpLazyFragment mvpLazyFragment) {
        this.qaRewardView = qaRewardView ;
        // The model is created per presenter from the fragment, so it lives as long as this
        // presenter.
        qaRewardModel = new QARewardModel(mvpLazyFragment) ;
    }

    /**
     * 获取问答列表
     * @param status
     * @param page
     */
    public void getAskAnswerList(String status, String page) {
        // No page counter is kept here; each call fetches exactly the page the caller names.
        qaRewardModel.getAskAnswerList(status, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Null data reaches the view as null; a non-AskAndAnswerBean payload throws
                // ClassCastException before the view is called.
                AskAndAnswerBean askAndAnswerBean = (AskAndAnswerBean)baseBean.getData() ;
                qaRewardView.postAskAnswerListSuccess(askAndAnswerBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaRewardView.postAskAnswerListError(baseBean);
            }
        });
    }

    /**
     * 获取问答店铺排行
     */
    public void getStoreRank(){
        qaRewardModel.getAskAndAnswerStroeRank(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The raw cast checks the List type only; a wrong element type shows up later
                // where the view reads items.
                List storeRanks = (List) baseBean.getData();
                qaRewardView.postStoreRankSuccess(storeRanks);

            }

            @Override
            public void onFailed(BaseBean baseBean) {
                qaRewardView.postStoreRankError(baseBean);
            }
        });
    }
}
