/*
 * Backs an activity that shows one offer, given by oid, with three requests: getMainOfferDetail,
 * reportOffer and isBelive. Each reads the token from SpUtils, puts two strings in a query map and
 * subscribes through doActivitySubscribe, relaying the BaseBean to onSuccess or onFailed. Only
 * setBeliveState checks the token first; the other two build and send their request even when the
 * token is empty.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.NewestOfferDetailBean;
import com.example.farmingmasterymaster.bean.NewestOfferDetailSubBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class NewestOfferDetailModel extends MvpModel {

    public NewestOfferDetailModel(MvpActivity activity) {
        super(activity);
    }

    public void getNewestOfferDetail(String oid,String type, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        map.put("type", type);
        // Both type arguments are beans here, NewestOfferDetailBean for the data and
        // NewestOfferDetailSubBean for the second part, so onFailed also receives a BaseBean typed
        // with them.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMainOfferDetail(SpUtils.getToken(), map), new HttpSubscriber<NewestOfferDetailBean, NewestOfferDetailSubBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NewestOfferDetailBean, NewestOfferDetailSubBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<NewestOfferDetailBean, NewestOfferDetailSubBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });

    }

    public void reportOffer(String oid, String uids, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        map.put("uids", uids);
        // reportOffer has no token guard, so with an empty token the request is still made and the
        // callback is not skipped the way setBeliveState skips it; both type arguments are Object.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).reportOffer(SpUtils.getToken(), map), new HttpSubscriber<Object, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<Object, Object> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    public void setBeliveState(String oid, String type, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // This is the only method in this class that checks the stored token; when it is empty the
        // method returns and the callback is never called.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        map.put("oid", oid);
        map.put("type", type);
        // The data type is a plain String, so the BaseBean handed to the callback holds a string
        // result rather than a bean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).isBelive(SpUtils.getToken(), map), new HttpSubscriber<String , NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String , NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<String , NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
