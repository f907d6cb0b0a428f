/*
 * Requests one page of coin records for a token the caller supplies and forwards the
 * HttpSubscriber result to the caller's OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CoinBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class MyCoinModel extends MvpModel {
    public MyCoinModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getMyCoin(String page,String pageSize,String token,final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // Only page goes into the map. The token is passed straight through with no emptiness
        // check here, so whatever string the caller holds is sent.
        map.put("page", page);
        // onSuccess and onError each hand the whole BaseBean<CoinBean, NULLBean> to the matching
        // callback method without reading it.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getCoin(token,map), new HttpSubscriber<CoinBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<CoinBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<CoinBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
}
