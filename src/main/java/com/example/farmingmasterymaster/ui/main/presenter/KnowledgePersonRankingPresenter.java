/*
 * Requests one page of the personal points ranking from KnowledgePersonRankingModel and passes the
 * list, or the failing BaseBean, to KnowledgePersonRankingView.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.KnowledgePersonRankingView;
import com.example.farmingmasterymaster.ui.main.model.KnowledgePersonRankingModel;

import java.util.List;

public class KnowledgePersonRankingPresenter extends MvpPresenter {
    private KnowledgePersonRankingModel knowledgePersonRankingModel;
    private KnowledgePersonRankingView knowledgePersonRankingView;

    public KnowledgePersonRankingPresenter(KnowledgePersonRankingView knowledgePersonRankingView, MvpActivity mvpActivity) {
        this.knowledgePersonRankingView = knowledgePersonRankingView;
        knowledgePersonRankingModel = new KnowledgePersonRankingModel(mvpActivity);
    }

    /**
     * 获取个人积分排行榜
     */
    public void getStoreRankList(String page) {
        // The public getStoreRankList calls the model's getRankList. page is passed unchanged.
        knowledgePersonRankingModel.getRankList(page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The cast is to the raw List type, so element types are not checked here. A wrong
                // element type throws only when the view reads the items. A non-List payload
                // throws ClassCastException at once, and null passes through as null.
                List list = (List) baseBean.getData();
                knowledgePersonRankingView.postPersonStoreRankSuccess(list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // Failures skip the cast and hand over the whole BaseBean, so the view reads its
                // fields itself.
                knowledgePersonRankingView.postPersonStoreRankError(baseBean);
            }
        });
    }
}
