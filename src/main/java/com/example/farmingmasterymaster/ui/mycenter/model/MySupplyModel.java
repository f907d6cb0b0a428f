/*
 * Lists the user's supply records by page and deletes one record by id. Both calls use the token
 * stored in SpUtils. Each passes its request and an HttpSubscriber to doActivitySubscribe, and
 * results go unchanged to the caller's OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean1;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class MySupplyModel extends MvpModel {
    public MySupplyModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getMySupplyList(String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // The list call has no token guard, so it is sent even when the stored token is empty.
        map.put("page", page);
        // On success the caller gets BaseBean<SupplyAndDemandBean1, NULLBean>, and on error the
        // same type through onFailed.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMySupplyList(SpUtils.getToken(), map), new HttpSubscriber<SupplyAndDemandBean1, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<SupplyAndDemandBean1, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<SupplyAndDemandBean1, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
    /**
     * Unlike the list call, this delete returns early with no request and no callback when the
     * stored token is empty.
     */
    public void delMySupply(String suid, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // The record id goes under "suid", the same key as the parameter name.
        map.put("suid", suid);
        // delSupplyRecords answers with a String payload, which is relayed without being read.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).delSupplyRecords(SpUtils.getToken(),map), new HttpSubscriber<String,NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
}
