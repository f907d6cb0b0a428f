/*
 * Connects the question-and-answer screen to its model. Each public method starts one request on
 * an AskAndAnswerModel that the constructor builds from the activity. It passes an anonymous
 * callback that forwards the outcome to the stored AskAndAnswerView. On success the view gets the
 * unwrapped payload of the BaseBean; on failure it gets the BaseBean itself. The presenter keeps
 * only these two references and imposes no call order of its own.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.AskAndAnswerView;
import com.example.farmingmasterymaster.ui.main.model.AskAndAnswerModel;

import java.util.List;

public class AskAndAnswerPresenter extends MvpPresenter {
    private AskAndAnswerView askAndAnswerView;
    private AskAndAnswerModel askAndAnswerModel;

    public AskAndAnswerPresenter(AskAndAnswerView askAndAnswerView, MvpActivity mvpActivity) {
        this.askAndAnswerView = askAndAnswerView;
        askAndAnswerModel = new AskAndAnswerModel(mvpActivity);
    }

    public void getStoreRank() {
        // The raw callback makes getData() untyped, so the payload is cast to a raw List. A
        // payload of any other type would throw ClassCastException inside onSuccess.
        askAndAnswerModel.getAskAndAnswerStroeRank(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List data = (List) baseBean.getData();
                askAndAnswerView.postStoreRankSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askAndAnswerView.postStoreRankError(baseBean);
            }
        });
    }

    public void getBanner(String adsenseCode) {
        // adsenseCode goes to the model as given. The result is routed the same way as
        // getStoreRank: a raw List on success, and the whole BaseBean to MainBannerBeanError on
        // failure.
        askAndAnswerModel.getBanner(adsenseCode, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List bannerBeans = (List) baseBean.getData();
                askAndAnswerView.postBannerSuccess(bannerBeans);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askAndAnswerView.MainBannerBeanError(baseBean);
            }
        });
    }

    public void getAskAnswerList(String isReward, String page) {
        // The typed callback makes getData() return an AskAndAnswerBean directly, so no cast is
        // needed. isReward and page reach the model as the exact strings the caller passed.
        askAndAnswerModel.getAskAnswerList(isReward, page, new MvpModel.OnRequestCallback<BaseBean<AskAndAnswerBean, ?>>() {
            @Override
            public void onSuccess(BaseBean<AskAndAnswerBean, ?> baseBean) {
                AskAndAnswerBean data = baseBean.getData();
                askAndAnswerView.postAskAnswerListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<AskAndAnswerBean, ?> baseBean) {
                askAndAnswerView.postAskAnswerListError(baseBean);
            }
        });
    }
}
