/*
 * Wraps three circle requests for a lazily loaded fragment: a paged getCircleList, setCircleGood
 * with a cid, and forumAttention with a uids string. Each method reads the token stored in SpUtils
 * and returns with no request and no callback when it is empty. Otherwise it builds a one-entry
 * query map and subscribes through doFragmentSubscribe. Each anonymous HttpSubscriber relays
 * success to onSuccess and errors to onFailed without touching the BaseBean. The methods share no
 * state and may be called in any order.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class MainCircleModel extends MvpModel {

    public MainCircleModel(MvpLazyFragment fragment) {
        super(fragment);
    }

    public void getCircleList(String page, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // When no token is stored, the method returns before the call is built, so neither
        // onSuccess nor onFailed runs and the caller gets no signal for this case; the empty map
        // made above is simply dropped.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        map.put("page", page);
        // getToken is read a second time here rather than reused from the check, so the value sent
        // is whatever SpUtils returns at this moment.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getCircleList(SpUtils.getToken(), map), new HttpSubscriber<CircleBean, Object>(mvpLazyFragment.getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<CircleBean, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<CircleBean, Object> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });

    }

    public void getCircleLike(String cid, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        map.put("cid", cid);
        // Same token guard as getCircleList; both type arguments are Object, so whatever the
        // callback receives in the BaseBean must be cast by the caller.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).setCircleGood(SpUtils.getToken(), map), new HttpSubscriber<Object, Object>(mvpLazyFragment.getActivity(), true) {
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

    /**
     * uids goes in under the "uids" key as one string, with no splitting or validation here, and
     * with no stored token the request is skipped silently like the other two.
     */
    public void attentionOrCancleAttentionForum(String uids, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        map.put("uids", uids);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).forumAttention(SpUtils.getToken(), map), new HttpSubscriber<NULLBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
