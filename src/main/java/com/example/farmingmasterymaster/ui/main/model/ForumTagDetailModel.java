/*
 * Fetches one page of forum posts filtered by status and type. The ForumBean-typed BaseBean from
 * RequestApi.getForumList goes straight to the caller's OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class ForumTagDetailModel extends MvpModel {
    public ForumTagDetailModel(MvpActivity activity) {
        super(activity);
    }


    /**
     * All three arguments go into the map as strings without parsing, e.g. status "1", type "2",
     * page "1". There is no empty-token check, so SpUtils.getToken() is sent whatever its value.
     */
    public void getForumList(String status, String type, String page, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("page", page);
        params.put("type", type);

        // onError passes the bean to onFailed unchanged, so the caller handles failure itself.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getForumList(SpUtils.getToken(), params), new HttpSubscriber<ForumBean, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<ForumBean, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<ForumBean, Object> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

}
