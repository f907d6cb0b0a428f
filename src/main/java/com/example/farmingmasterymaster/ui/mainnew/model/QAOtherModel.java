/*
 * Loads data for another fragment-hosted question list: one status-filtered page of questions and
 * the getStoreRankOfMainPage ranking. Each call goes through doFragmentSubscribe with a subscriber
 * built from the fragment's activity. Each subscriber hands the BaseBean on unchanged to onSuccess
 * or onFailed.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps the MvpLazyFragment given to the base constructor. getActivity() on that fragment supplies
 * the context for every subscriber.
 */
public class QAOtherModel extends MvpModel {
    public QAOtherModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     * An empty stored token ends the method before the map is sent, so the callback is never
     * called in that case. Status and page are passed through as given.
     */
    public void getAskAnswerList(String status, String page, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        params.put("status", status);
        params.put("page", page);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAskAndAnswerList(SpUtils.getToken(), params), new HttpSubscriber<AskAndAnswerBean, NULLBean>(mvpLazyFragment.getActivity(), true) {

            @Override
            public void onSuccess(BaseBean<AskAndAnswerBean, NULLBean> response) {

                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<AskAndAnswerBean, NULLBean> response) {
                onRequestCallback.onFailed(response);

            }
        });
    }

    /**
     * Takes no token and no parameters. Success delivers a BaseBean that holds a List of
     * AskAndAnswerStoreRankBean.
     */
    public void getAskAndAnswerStroeRank(OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getStoreRankOfMainPage(), new HttpSubscriber<List<AskAndAnswerStoreRankBean>, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<List<AskAndAnswerStoreRankBean>, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<List<AskAndAnswerStoreRankBean>, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });

    }

}
