/*
 * Fetches the list of supply posts, the variety list and the full region list, forwarding each
 * BaseBean to the caller's OnRequestCallback. Each request is built through HttpClientApi and
 * RequestApi and run by doActivitySubscribe against the activity handed to the constructor. Only
 * the supply list carries the stored token; the variety and address lists are requested without
 * one.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean;
import com.example.farmingmasterymaster.bean.VarietyBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.List;
import java.util.Map;

public class SupplyAndDemandModel extends MvpModel {
    public SupplyAndDemandModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * The caller builds the query map, so any filter and paging keys are whatever the presenter
     * puts in; the map goes on unchanged, together with the token from SpUtils.
     */
    public void getMySupplyList(Map<String, Object> map, OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getSupplyList(SpUtils.getToken(), map), new HttpSubscriber<SupplyAndDemandBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<SupplyAndDemandBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<SupplyAndDemandBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    public void getVarietyList(OnRequestCallback onRequestCallback) {
        // This subscriber is built with false where every other request in these models passes
        // true; the payload is a list of VarietyBean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getSupplyVariety(), new HttpSubscriber<List<VarietyBean>, NULLBean>(mvpActivity, false) {
            @Override
            public void onSuccess(BaseBean<List<VarietyBean>, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<List<VarietyBean>, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    public void getAddressList(OnRequestCallback onRequestCallback) {
        // Needs no token, so the region list can be loaded before sign-in; the result is a List of
        // RegionBean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getAllAddressInfo(), new HttpSubscriber<List<RegionBean>, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<RegionBean>, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<List<RegionBean>, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

}
