/*
 * Sends a new fodder entry with its name, type and nutrient values to the server as a
 * token-authenticated request, and relays the server's reply to a caller-supplied callback. Twelve
 * string fields are packed into one map under fixed keys, the stored token travels as a separate
 * argument, and the request runs through the base model's activity subscription.
 */
package com.example.farmingmasterymaster.ui.analysis.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能:饲料分析添加MODEL
 */


public class AddFodderModel extends MvpModel {


    public AddFodderModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * All values are sent as given, without checks; if no token is stored the method returns
     * before any request and neither callback is ever called.
     */
    public void addFodder(String type, String name, String glair, String energy, String ca, String p, String salt, String water, String na, String cl, String k, String s,
                                                          final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        map.put("type", type);
        map.put("name", name);
        map.put("glair", glair);
        map.put("energy", energy);
        map.put("ca", ca);
        map.put("p", p);
        map.put("salt", salt);
        map.put("water", water);
        map.put("na", na);
        map.put("cl", cl);
        map.put("k", k);
        map.put("s", s);

        // Both branches pass the whole response bean on, so the caller decides what to read from
        // it.
        doActivitySubscribe(
                HttpClientApi.getService(RequestApi.class).analysisAddFodder(SpUtils.getToken(), map),
                new HttpSubscriber<Object, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<Object, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<Object, NULLBean> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });
    }


}
