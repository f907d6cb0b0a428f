/*
 * Fetches paged balance records for the signed-in user through two parallel requests, one for the
 * detail list and one for the outgoing list. Each method puts the page number into a one-entry
 * parameter map and sends it with the stored token through the shared request service. It then
 * relays the parsed response unchanged to the caller's callback. Both subscribe through the
 * activity-bound helper, with the handler built from the activity given at construction.
 */
package com.example.farmingmasterymaster.ui.mycenternew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BalanceBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class MyBalanceModel extends MvpModel {
    public MyBalanceModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * The page is sent as a string, so page "1" goes out as {"page": "1"}. Success and error
     * replies go straight to onSuccess or onFailed, and onRequestCallback must be non-null or the
     * handler throws when the reply arrives.
     */
    public void getMyBalance(String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getBalanceDetail(SpUtils.getToken(), map), new HttpSubscriber<BalanceBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<BalanceBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<BalanceBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });

    }

    /**
     * Follows the same flow as getMyBalance but calls the outgoing-balance endpoint. Both parse
     * into BalanceBean, so the caller gets the same result type from either.
     */
    public void getMyOutBalance(String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getBalanceOutDetail(SpUtils.getToken(), map), new HttpSubscriber<BalanceBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<BalanceBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<BalanceBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
