/*
 * Pages through the forum posts of a given user for a fragment. It puts the user id and page into
 * one request map, attaches the stored token, and relays the UserInfoForumBean reply unchanged to
 * the callback.
 */
package com.example.farmingmasterymaster.ui.mycenternew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.UserInfoForumBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfoForumModel extends MvpModel {
    public UserInfoForumModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }


    /**
     * Uses the same request shape as the circle variant: uids and page go out verbatim and only
     * the endpoint and result type differ. A null callback would throw once the reply arrives.
     */
    public void getUserInfoForum(String uids, String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("uids", uids);
        map.put("page", page);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getUserInfoForum(SpUtils.getToken(), map), new HttpSubscriber<UserInfoForumBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<UserInfoForumBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<UserInfoForumBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
