/*
 * Wraps two token-authenticated server calls for fodder records: loading a list filtered by type
 * and status, and deleting one record by its id. Each method checks for a stored token, builds a
 * small parameter map, runs the request through the base model's activity subscription and
 * forwards the whole response bean to the caller's callback.
 */
package com.example.farmingmasterymaster.ui.analysis.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.FooderListBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能:饲料列表MODEL
 */


public class FodderListModel extends MvpModel {

    public FodderListModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Type and status go out unchecked under the map keys "type" and "status"; with no stored
     * token the method returns early and the callback is never invoked, so the view receives
     * neither a list nor an error.
     */
    public void getFooderList(String type, String status, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        map.put("type", type);
        map.put("status", status);
        doActivitySubscribe(
                HttpClientApi.getService(RequestApi.class).getFooderList(SpUtils.getToken(), map),
                new HttpSubscriber<List<FooderListBean>, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<List<FooderListBean>, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<List<FooderListBean>, NULLBean> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });
    }

    /**
     * Sends only the record id under the key "fid"; the success payload is typed as a string and
     * is not read by the presenter, and the same silent return applies when no token is stored.
     */
    public void delFodder(String fid, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        map.put("fid", fid);
        doActivitySubscribe(
                HttpClientApi.getService(RequestApi.class).delFooder(SpUtils.getToken(), map),
                new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<String, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<String, NULLBean> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });
    }
}
