/*
 * Pages through the circle posts of a given user for a fragment. It puts the user id and page into
 * one request map, attaches the stored token, and relays the CircleBean reply to the callback
 * through the fragment-bound subscribe helper.
 */
package com.example.farmingmasterymaster.ui.mycenternew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfoCircleModel extends MvpModel {
    public UserInfoCircleModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }


    /**
     * For example, uids "7" and page "3" produce {uids: "7", page: "3"}. Neither value is
     * validated, so an empty page string is sent as it is.
     */
    public void getUserInfoCircle(String uids, String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("uids", uids);
        map.put("page", page);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getUserInfoCircle(SpUtils.getToken(), map), new HttpSubscriber<CircleBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<CircleBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<CircleBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
