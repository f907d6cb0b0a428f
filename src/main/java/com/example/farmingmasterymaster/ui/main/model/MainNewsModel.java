/*
 * Loads a page of MainNewsBean items for a lazily loaded fragment. getMainNewsList puts page and
 * num in a query map, gets the RequestApi service from HttpClientApi and subscribes through
 * doFragmentSubscribe. Its HttpSubscriber hands the BaseBean straight to the caller's onSuccess or
 * onFailed.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class MainNewsModel extends MvpModel {

    public MainNewsModel(MvpLazyFragment fragment) {
        super(fragment);
    }

    /**
     * token is passed to the service call separately. page and num travel in the query map as
     * strings, unchecked.
     */
    public void getMainNewsList(String token, String page, String num, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("num", num);
        // No stored-token check happens here: the request is built with whatever token the caller
        // passes, including null or an empty string, and SpUtils is never consulted.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getNewsGetMainNews(token, map), new HttpSubscriber<MainNewsBean, NULLBean>(mvpLazyFragment.getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<MainNewsBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<MainNewsBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });

    }
}
