/*
 * Drives the forum collection screen. It pages through the user's saved forum posts, sends a forum
 * id to the forum collection endpoint, and sends an offer id to the offer collection endpoint.
 * Each call attaches the stored token and forwards the raw response to the caller's callback. The
 * first two subscribe through the fragment helper with a handler built from the fragment's
 * activity; the offer call uses the activity-bound helper and the mvpActivity field.
 */
package com.example.farmingmasterymaster.ui.mycenternew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionForumBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class MyColletionForumModel extends MvpModel {
    public MyColletionForumModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }


    /**
     * page and num are placed in the map unchanged, and the reply is parsed as
     * MyCollectionForumBean before being passed on.
     */
    public void getListData(String page, String num, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("num", num);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getMyCollectionListForum(SpUtils.getToken(), map), new HttpSubscriber<MyCollectionForumBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<MyCollectionForumBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<MyCollectionForumBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    //论坛收藏
    public void collectionOrCancleCollectionForum(String id, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // An empty stored token ends the call quietly: no request is made and neither callback
        // runs.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        // The forum id is sent under the key fid.
        map.put("fid", id);
        // The handler is typed with Object for both parameters, so the callback receives an
        // untyped BaseBean and must cast any payload itself.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).forumCollection(SpUtils.getToken(), map), new HttpSubscriber<Object, Object>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> stringObjectBaseBean) {
                onRequestCallback.onSuccess(stringObjectBaseBean);
            }

            @Override
            public void onError(BaseBean<Object, Object> stringObjectBaseBean) {
                onRequestCallback.onFailed(stringObjectBaseBean);
            }
        });
    }


    public void postOfferCollection(String id, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", id);
        // The offer id is sent under the key oid. This is the only call in the class routed
        // through the activity-bound subscribe helper.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getOfferDetailCollection(SpUtils.getToken(), map),
                new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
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
