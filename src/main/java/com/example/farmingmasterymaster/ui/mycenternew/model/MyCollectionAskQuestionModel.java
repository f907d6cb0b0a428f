/*
 * Serves a fragment that lists the user's saved Q&A items and sends single items to the Q&A
 * collection endpoint. getListData sends page and num to the listing endpoint, and
 * getAskAnswerCollection sends one item id. Both attach the stored login token and hand the raw
 * response to the caller's callback. Subscriptions go through the fragment-bound helper, while
 * each response handler is built from the fragment's activity.
 */
package com.example.farmingmasterymaster.ui.mycenternew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionEassyBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class MyCollectionAskQuestionModel extends MvpModel {
    public MyCollectionAskQuestionModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }


    /**
     * page and num are sent exactly as passed: ("2", "10") becomes {page: "2", num: "10"}. Nothing
     * here checks them, so the server decides how out-of-range values are handled.
     */
    public void getListData(String page, String num, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("num", num);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getMyCollectionListEassy(SpUtils.getToken(), map), new HttpSubscriber<MyCollectionEassyBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<MyCollectionEassyBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<MyCollectionEassyBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    //问答收藏
    public void getAskAnswerCollection(String id, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // With no stored token the method returns before any request is made, and neither callback
        // is invoked. A caller that shows a loading state should not wait on a reply in that case.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        // The item id travels under the key eid.
        map.put("eid", id);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getQACollection(SpUtils.getToken(), map), new HttpSubscriber<NULLBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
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
