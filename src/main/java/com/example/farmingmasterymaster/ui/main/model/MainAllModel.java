/*
 * Requests one page of MainForumNewBean results for a lazily loaded fragment and hands the reply
 * back through a callback the caller supplies. getAllDatas puts page and num in a query map and
 * gets the RequestApi service from HttpClientApi. It passes the resulting call, with an
 * HttpSubscriber, to doFragmentSubscribe.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainForumNewBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class MainAllModel extends MvpModel {

    public MainAllModel(MvpLazyFragment fragment) {
        super(fragment);
    }

    /**
     * token goes to the service call on its own, outside the query map. page and num go into the
     * map as given, without parsing or range checks.
     */
    public void getAllDatas(String page, String num, String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("num", num);
        // The error part is typed NULLBean, so onFailed receives a BaseBean with the same type
        // arguments as onSuccess.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getNewsGetMainAll(token, map), new HttpSubscriber<MainForumNewBean, NULLBean>(mvpLazyFragment.getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<MainForumNewBean, NULLBean> baseBean) {
                // The BaseBean is handed on as received, and any check of its contents is left to
                // the callback; onRequestCallback is only dereferenced here, so a null callback
                // fails when a reply arrives, not when getAllDatas is called.
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<MainForumNewBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });

    }
}
