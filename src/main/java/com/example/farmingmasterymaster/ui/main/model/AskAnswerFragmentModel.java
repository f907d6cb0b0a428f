/*
 * Loads one page of the ask-and-answer list for a lazy-loaded fragment. Unlike the activity
 * models, it subscribes through doFragmentSubscribe and builds its HttpSubscriber from the
 * activity returned by mvpLazyFragment.getActivity(). The success or error BaseBean goes straight
 * to the caller's callback.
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

public class AskAnswerFragmentModel extends MvpModel {
    public AskAnswerFragmentModel(MvpLazyFragment fragment) {
        super(fragment);
    }

    public void getAskAnswerList(String type, String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> parms = new HashMap<>();
        // With no stored token the method returns early: no request is made and no callback is
        // called, so the fragment sees no result.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // The list type is sent under "status", and page is passed through as a string.
        parms.put("status", type);
        parms.put("page", page);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAskAndAnswerList(SpUtils.getToken(), parms), new HttpSubscriber<AskAndAnswerBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<AskAndAnswerBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<AskAndAnswerBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

}
