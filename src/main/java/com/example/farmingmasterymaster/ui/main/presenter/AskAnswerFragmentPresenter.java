/*
 * Loads the paged question list for a lazily loaded fragment. The constructor builds an
 * AskAnswerFragmentModel from the MvpLazyFragment. getAskAnswerList forwards isReward and page to
 * that model, then sends either the unwrapped AskAndAnswerBean or the failing BaseBean back to the
 * stored AskAnswerFragmentView.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.AskAnswerFragmentView;
import com.example.farmingmasterymaster.ui.main.model.AskAnswerFragmentModel;

public class AskAnswerFragmentPresenter extends MvpPresenter {
    private AskAnswerFragmentView askAnswerFragmentView;
    private AskAnswerFragmentModel askAnswerFragmentModel;

    public AskAnswerFragmentPresenter(AskAnswerFragmentView askAnswerFragmentView, MvpLazyFragment mvpLazyFragment) {
        this.askAnswerFragmentView = askAnswerFragmentView;
        askAnswerFragmentModel = new AskAnswerFragmentModel(mvpLazyFragment);
    }

    public void getAskAnswerList(String isReward, String page) {
        // This follows the same flow as AskAndAnswerPresenter.getAskAnswerList, except that the
        // model is created from a fragment rather than an activity. Both string arguments pass
        // through unchanged.
        askAnswerFragmentModel.getAskAnswerList(isReward, page, new MvpModel.OnRequestCallback<BaseBean<AskAndAnswerBean, ?>>() {
            @Override
            public void onSuccess(BaseBean<AskAndAnswerBean, ?> baseBean) {
                AskAndAnswerBean data = baseBean.getData();
                askAnswerFragmentView.postAskAnswerListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<AskAndAnswerBean, ?> baseBean) {
                askAnswerFragmentView.postAskAnswerListError(baseBean);
            }
        });
    }
}
