/*
 * Fetches a page of MainNewsSupplyBean data from getPostSupply for a lazily loaded fragment.
 * getSupplyList packs page and num into a query map and subscribes through doFragmentSubscribe.
 * The anonymous HttpSubscriber forwards the BaseBean unchanged to the caller's onSuccess or
 * onFailed.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsSupplyBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class MainSupplyModel extends MvpModel {

    public MainSupplyModel(MvpLazyFragment fragment) {
        super(fragment);
    }

    /**
     * token is sent to the call separately. page and num go in the query map unchanged.
     */
    public void getSupplyList(String page, String num, String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("num", num);
        // The token comes from the caller and is not checked, so the request is made even when it
        // is empty; onRequestCallback is only dereferenced inside the subscriber, so a null
        // callback fails when a reply arrives, not here.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getPostSupply(token, map), new HttpSubscriber<MainNewsSupplyBean, NULLBean>(mvpLazyFragment.getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<MainNewsSupplyBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<MainNewsSupplyBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });

    }
}
