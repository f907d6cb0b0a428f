/*
 * Loads data for a reward-related question list fragment: a status-filtered page from
 * getAskAndAnswerList and the ranking from getStoreRankOfMainPage. Requests go through
 * doFragmentSubscribe. Subscribers are built from the fragment's activity and pass each BaseBean
 * on unchanged to onSuccess or onFailed.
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
 * Holds the MvpLazyFragment through MvpModel. Requests made while the fragment has no activity
 * would hand null to the subscriber constructor.
 */
public class QARewardModel extends MvpModel {
    public QARewardModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     * Returns without a request, and without calling the callback, when the stored token is empty.
     * Otherwise it posts status and page with the token.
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
     * The only call in this class without a token. Its payload is a List of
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
