/*
 * Loads knowledge categories and a page of knowledge entries for a lazily loaded fragment. Both
 * requests take the current token from SpUtils at call time. Results reach the view through
 * anonymous callbacks; failures are forwarded as the failure bean.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.KnowledgeBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mainnew.iview.QAFarmingKnowledgeView;
import com.example.farmingmasterymaster.ui.mainnew.model.QAFarmingKnowledgeModel;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.List;

public class QAFarmingKnowledgePresenter extends MvpPresenter {

    private QAFarmingKnowledgeView qaFarmingKnowledgeView;
    private QAFarmingKnowledgeModel qaFarmingKnowledgeModel;

    public QAFarmingKnowledgePresenter(QAFarmingKnowledgeView qaFarmingKnowledgeView, MvpLazyFragment mvpLazyFragment) {
        this.qaFarmingKnowledgeView = qaFarmingKnowledgeView;
        this.qaFarmingKnowledgeModel = new QAFarmingKnowledgeModel(mvpLazyFragment);
    }

    public void getCates() {
        // The token is read on every call, not cached, so a token changed between calls is picked
        // up.
        qaFarmingKnowledgeModel.getCates(SpUtils.getToken(),new MvpModel.OnRequestCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // The raw cast expects a List. Null passes through, and any other type throws
                // ClassCastException.
                List data = (List) response.getData();
                qaFarmingKnowledgeView.postCatesResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                qaFarmingKnowledgeView.postCatesResultError(failedBean);
            }
        });
    }

    public void getList(int page, int size,String cateId) {
        // page and size are sent as decimal strings, for example 1 and 10 become "1" and "10",
        // with no range check. cateId goes out as given.
        qaFarmingKnowledgeModel.getList(String.valueOf(page),String.valueOf(size),cateId,SpUtils.getToken(),new MvpModel.OnRequestCallback<BaseBean<KnowledgeBean, ?>>() {
            @Override
            public void onSuccess(BaseBean<KnowledgeBean, ?> response) {
                // EmptyUtils decides the branch. A non-empty bean goes to the one-argument success
                // method; otherwise the no-argument variant is called, so the view can treat an
                // empty page differently from data.
                if(EmptyUtils.isNotEmpty(response.getData())){
                    KnowledgeBean data = response.getData();
                    qaFarmingKnowledgeView.postListResultSuccess(data);
                }else {
                    qaFarmingKnowledgeView.postListResultSuccess();
                }
            }

            @Override
            public void onFailed(BaseBean failedBean) {
                qaFarmingKnowledgeView.postListResultError(failedBean);
            }
        });
    }
}
