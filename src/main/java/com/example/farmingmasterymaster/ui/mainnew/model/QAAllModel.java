/*
 * Backs a lazily loaded fragment with two reads: one page of questions filtered by a state, and
 * the store ranking shown on the main page. Both run through doFragmentSubscribe and build their
 * HttpSubscriber from the fragment's activity rather than from an activity of their own. Each
 * passes the resulting BaseBean straight to the callback.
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

public class QAAllModel extends MvpModel {
    public QAAllModel(MvpLazyFragment fragment) {
        super(fragment);
    }

    /**
     * Returns silently when no token is stored, so neither callback runs. Otherwise state and page
     * go into the map as given, under status and page, and the token is passed to the service
     * beside it.
     */
    public void getAskAnswerList(String state, String page, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();

        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        map.put("status", state);
        map.put("page", page);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAskAndAnswerList(SpUtils.getToken(), map), new HttpSubscriber<AskAndAnswerBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<AskAndAnswerBean, NULLBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<AskAndAnswerBean, NULLBean> t) {
                onRequestCallback.onFailed(t);
            }
        });
    }

    public void getAskAndAnswerStroeRank(OnRequestCallback onRequestCallback) {
        // Needs no token and no parameters, so unlike getAskAnswerList it sends its request on
        // every call; the success data is a list of AskAndAnswerStoreRankBean.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getStoreRankOfMainPage(), new HttpSubscriber<List<AskAndAnswerStoreRankBean>, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<List<AskAndAnswerStoreRankBean>, NULLBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<List<AskAndAnswerStoreRankBean>, NULLBean> t) {
                onRequestCallback.onFailed(t);
            }
        });
    }
}
