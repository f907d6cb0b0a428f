/*
 * Fetches profile data for users on behalf of a fragment. The uids string goes into the request
 * map unchanged and the stored token is attached. The list-shaped reply is then handed to the
 * caller's callback, whether the request succeeds or fails.
 */
package com.example.farmingmasterymaster.ui.mycenternew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.UserInfoAllBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoAllModel extends MvpModel {
    public UserInfoAllModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     * uids is a single string that nothing here splits or checks. If several users are wanted, the
     * caller must already have joined their ids in the format the server expects.
     */
    public void getUserInfoAll(String uids, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("uids", uids);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getUserInfoAll(SpUtils.getToken(), map), new HttpSubscriber<List<UserInfoAllBean>, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<List<UserInfoAllBean>, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<UserInfoAllBean>, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
