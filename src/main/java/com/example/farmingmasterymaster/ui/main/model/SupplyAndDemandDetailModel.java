/*
 * Loads one supply-and-demand post, pages through its comments, posts a new comment and toggles
 * following of a user, forwarding the raw BaseBean to the caller's callback each time. Each call
 * builds a fresh parameter map and runs its request through doActivitySubscribe on the activity
 * kept by MvpModel. Three of the four methods need a stored token and send it; the comment list is
 * fetched without one.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CommentBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandDetailBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class SupplyAndDemandDetailModel extends MvpModel {
    public SupplyAndDemandDetailModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getSupplyDetail(String suid, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // With no stored token the method returns before any request is made, so neither onSuccess
        // nor onFailed is called and the caller gets no reply at all.
        if (EmptyUtils.isEmpty(SpUtils.getToken()))
            return;
        map.put("suid", suid);
        // The token is read again here rather than kept from the check above; both reads go to
        // SpUtils.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getSupplyDetail(SpUtils.getToken(), map), new HttpSubscriber<SupplyAndDemandDetailBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<SupplyAndDemandDetailBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<SupplyAndDemandDetailBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }


    /**
     * Sends no token, so the comment list loads for signed-out users too; page is sent as given,
     * as a string, with no check or conversion.
     */
    public void getSupplyCommentList(String suid, String page, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("suid", suid);
        map.put("page", page);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getSupplyCommentList(map), new HttpSubscriber<CommentBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<CommentBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<CommentBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });

    }

    public void postSupplyComment(String suid, String title, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // Same guard as getSupplyDetail: with an empty token the call ends silently, so the
        // comment is dropped and no callback fires.
        if (EmptyUtils.isEmpty(SpUtils.getToken()))
            return;
        map.put("suid", suid);
        map.put("title", title);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postSupplyComment(SpUtils.getToken(), map), new HttpSubscriber<Object, Object>(mvpActivity, true) {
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
     * The single endpoint covers both following and unfollowing, so the method takes no flag
     * saying which; uids is sent under the key "uids".
     */
    public void attentionOrCancleAttentionForum(String uids, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        map.put("uids", uids);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumAttention(SpUtils.getToken(), map), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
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
