/*
 * Sends three token-bearing requests from a lazily loaded fragment: liking a circle by cid,
 * toggling attention by uids, and fetching one page of circles. Each reads the stored token, sends
 * it with a one-entry form map, and runs through doFragmentSubscribe with an HttpSubscriber built
 * on the fragment's activity, whose success and error handlers hand the BaseBean straight to the
 * caller's OnRequestCallback. With no stored token nothing is sent and the callback never fires.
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

public class AllCircleModel extends MvpModel {


    /**
     * Hands the fragment to MvpModel; the methods read it back as mvpLazyFragment for subscribing
     * and for the subscriber's activity.
     */
    public AllCircleModel(MvpLazyFragment fragment) {
        super(fragment);
    }


    /**
     * Posts the circle id cid; success delivers an untyped BaseBean<Object, Object>, so callers
     * get no typed payload.
     */
    public void getCircleLike(String cid, OnRequestCallback callback) {
        final Map<String, Object> map = new HashMap<>();
        final String token = SpUtils.getToken();
        if (EmptyUtils.isEmpty(token)) return;
        map.put("cid", cid);
        doFragmentSubscribe(
                HttpClientApi.getService(RequestApi.class).setCircleGood(token, map),
                new HttpSubscriber<Object, Object>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<Object, Object> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<Object, Object> bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    /**
     * The request carries only uids and no direction flag; both outcomes come back as beans typed
     * with NULLBean.
     */
    public void attentionOrCancleAttentionForum(String uids, OnRequestCallback callback) {
        final Map<String, Object> map = new HashMap<>();
        final String token = SpUtils.getToken();
        if (EmptyUtils.isEmpty(token)) return;
        map.put("uids", uids);
        doFragmentSubscribe(
                HttpClientApi.getService(RequestApi.class).forumAttention(token, map),
                new HttpSubscriber<NULLBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean, NULLBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<NULLBean, NULLBean> bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    /**
     * page is passed as a string, so callers convert page numbers themselves, e.g. 2 becomes "2";
     * success carries a CircleBean as its data.
     */
    public void getCircleList(String page, OnRequestCallback callback) {
        final Map<String, Object> map = new HashMap<>();
        final String token = SpUtils.getToken();
        if (EmptyUtils.isEmpty(token)) return;
        map.put("page", page);
        doFragmentSubscribe(
                HttpClientApi.getService(RequestApi.class).getCircleList(token, map),
                new HttpSubscriber<CircleBean, Object>(mvpLazyFragment.getActivity(), true) {

                    @Override
                    public void onSuccess(BaseBean<CircleBean, Object> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<CircleBean, Object> bean) {
                        callback.onFailed(bean);
                    }
                });
    }

}
