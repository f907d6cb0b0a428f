/*
 * Feeds a lazily loaded fragment with the encyclopedia categories and with a page of entries
 * within one category. Both methods pass the caller's token straight to RequestApi and run the
 * call through doFragmentSubscribe, using the fragment's activity for the subscriber. Each hands
 * the BaseBean to the callback unchanged. Neither method checks the token first, so an empty token
 * is still sent.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.KnowledgeBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.TitleBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QAFarmingKnowledgeModel extends MvpModel {
    public QAFarmingKnowledgeModel(MvpLazyFragment fragment) {
        super(fragment);
    }

    public void getCates(String token, OnRequestCallback requestCallback) {
        // Returns the whole category list in one response as a list of TitleBean, with no paging
        // parameters.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getEncyclopediaCates(token), new HttpSubscriber<List<TitleBean>, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<List<TitleBean>, NULLBean> t) {
                requestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<List<TitleBean>, NULLBean> t) {
                requestCallback.onFailed(t);
            }
        });
    }


    /**
     * The token goes to the service apart from the map, while page, num and cid go in the map as
     * the strings given. Nothing checks them, so null values are put in as they are.
     */
    public void getList(String page, String num, String cid, String token, OnRequestCallback requestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("num", num);
        map.put("cid", cid);
        // The success data is a single KnowledgeBean rather than a list, and it goes to the
        // callback as it arrives.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getEncyclopediaList(token, map), new HttpSubscriber<KnowledgeBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<KnowledgeBean, NULLBean> t) {
                requestCallback.onSuccess(t);
            }

            @Override
            public void onError(BaseBean<KnowledgeBean, NULLBean> t) {
                requestCallback.onFailed(t);
            }
        });

    }
}
