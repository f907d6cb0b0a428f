/*
 * Groups three circle requests for a lazily loaded fragment: setCircleGood with a cid,
 * forumAttention with a uids string, and a paged getCircleListOfNear with page and city. The first
 * two read the token from SpUtils and return silently when it is empty. The third takes the token
 * from its caller. All three subscribe through doFragmentSubscribe and pass each BaseBean
 * unchanged to onSuccess or onFailed.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleNearBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class NearCircleModel extends MvpModel {
    public NearCircleModel(MvpLazyFragment fragment) {
        super(fragment);
    }

    public void getCircleLike(String cid, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // getCircleLike has the same body as the one in MainCircleModel: an empty stored token
        // ends the method with no request and no callback.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        map.put("cid", cid);
        // The map holds just "cid"; repeated calls for the same cid each send their own request,
        // since nothing here records what was already sent.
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

    public void attentionOrCancleAttentionForum(String uids, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // Returns before any network work when no token is stored; uids is put in as given, so an
        // empty or null uids still goes out as the "uids" entry.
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

    /**
     * Unlike the two calls above, this one does not read SpUtils and always sends the request. token
     * goes to the call directly as the X-Token header, while page and city go in the map.
     */
    public void getCircleListOfNear(String page, String city, String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("city", city);
        // The payload is CircleNearBean with a NULLBean error part; city is a plain string and is
        // not checked for null or empty before the call is built.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getCircleListOfNear(token, map), new HttpSubscriber<CircleNearBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<CircleNearBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<CircleNearBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
