/*
 * Requests a page of AskAndAnswerBean results for a given status for a lazily loaded fragment.
 * getAskAnswerList checks the token held in SpUtils, fills a two-entry query map and subscribes
 * via doFragmentSubscribe. Its HttpSubscriber relays the BaseBean untouched to onSuccess or
 * onFailed.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class MainQAModel extends MvpModel {
    public MainQAModel(MvpLazyFragment fragment) {
        super(fragment);
    }

    public void getAskAnswerList(String status, String page, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // With an empty stored token the method returns early and no callback fires, so a caller
        // that shows a loading state must clear it another way.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        // status and page are forwarded as strings, with no parsing or range check, and a null
        // value still adds its key to the map.
        map.put("status", status);
        map.put("page", page);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAskAndAnswerList(SpUtils.getToken(), map), new HttpSubscriber<AskAndAnswerBean, NULLBean>(mvpLazyFragment.getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<AskAndAnswerBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<AskAndAnswerBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
