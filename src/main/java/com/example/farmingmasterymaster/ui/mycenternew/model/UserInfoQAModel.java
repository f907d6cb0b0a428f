/*
 * Fetches one page of question-and-answer entries for a set of user ids. getUserInfoForum packs
 * the ids and page into a parameter map and sends it, with the stored token, through
 * RequestApi.getUserInfoQA. The typed reply is routed to the caller's OnRequestCallback: success
 * goes to onSuccess, and errors go to onFailed.
 */
package com.example.farmingmasterymaster.ui.mycenternew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfoQAModel extends MvpModel {

    public UserInfoQAModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     * Both arguments go into the map as given. The token is read from SpUtils on every call, so
     * each request uses whatever token is stored at that moment.
     */
    public void getUserInfoForum(String uids, String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("uids", uids);
        map.put("page", page);
        // The subscriber is built on the activity of mvpLazyFragment, which is inherited from
        // MvpModel, and the pair is handed to doFragmentSubscribe.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getUserInfoQA(SpUtils.getToken(), map), new HttpSubscriber<AskAndAnswerBean, NULLBean>(mvpLazyFragment.getActivity(),true) {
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
