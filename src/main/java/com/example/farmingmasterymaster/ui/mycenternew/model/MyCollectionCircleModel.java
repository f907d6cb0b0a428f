/*
 * Backs a fragment listing the user's saved circle posts. getListData pages through the collection
 * with page and num, and postCollectionCircle sends a single post id to the circle collection
 * endpoint. Both attach the stored token, subscribe through the fragment-bound helper and forward
 * the response object untouched to onSuccess or onFailed.
 */
package com.example.farmingmasterymaster.ui.mycenternew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionCircleBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class MyCollectionCircleModel extends MvpModel {
    public MyCollectionCircleModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }


    /**
     * Uses the same paging contract as the other collection lists: the strings go under page and
     * num as passed, and the reply is parsed into MyCollectionCircleBean.
     */
    public void getListData(String page, String num, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("num", num);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getMyCollectionListCircle(SpUtils.getToken(), map), new HttpSubscriber<MyCollectionCircleBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<MyCollectionCircleBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<MyCollectionCircleBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     * 圈子收藏
     *
     * @param id
     * @param onRequestCallback
     */
    public void postCollectionCircle(String id, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // The post id is sent under the key id. There is no empty-token check here, so the request
        // is sent whatever token is stored, and the outcome reaches the callback from the server's
        // reply.
        map.put("id", id);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).postCircleCollection(SpUtils.getToken(), map), new HttpSubscriber<NULLBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
