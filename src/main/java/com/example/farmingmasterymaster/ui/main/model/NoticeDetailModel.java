/*
 * Fetches the detail of one notice by its boid and hands the server's BaseBean back to the caller.
 * getNoticeDetail builds a one-entry parameter map and subscribes to
 * RequestApi.getMainNoticeDetail through doActivitySubscribe. The HttpSubscriber's onSuccess goes
 * to onRequestCallback.onSuccess and its onError goes to onFailed. No token is sent.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.NoticeDetailBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class NoticeDetailModel extends MvpModel {
    public NoticeDetailModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * There is no token check, so the request is always sent. The result reaches the caller only
     * through onRequestCallback, with NoticeDetailBean as the main payload type.
     */
    public void getNoticeDetail(String boid, OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        map.put("boid",boid);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMainNoticeDetail(map), new HttpSubscriber<NoticeDetailBean, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<NoticeDetailBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<NoticeDetailBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
