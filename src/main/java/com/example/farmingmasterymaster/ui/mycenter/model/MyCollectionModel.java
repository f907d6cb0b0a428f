/*
 * Loads the user's collection list by page and sends a collect request for one forum id. Both
 * calls use the token stored in SpUtils. Each passes its request and an HttpSubscriber to
 * doActivitySubscribe, and results go to the caller's OnRequestCallback untouched.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class MyCollectionModel extends MvpModel {
    public MyCollectionModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getMyCollectionList(String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // The list call has no token guard, so it is sent even when SpUtils holds an empty token.
        map.put("page", page);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMyCollectionList(SpUtils.getToken(), map), new HttpSubscriber<MyCollectionBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<MyCollectionBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<MyCollectionBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    public void collectionOrCancleCollectionForum(String fid, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // The collect call does guard the token: when it is empty, the method returns early and no
        // callback runs.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // The forum id is sent under "fid".
        map.put("fid", fid);
        // The subscriber is typed Object, Object, so callers get a BaseBean with untyped payloads
        // and must cast what they read.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumCollection(SpUtils.getToken(), map), new HttpSubscriber<Object, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<Object, Object> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

}
