/*
 * Loads a user's profile for an activity and sends that user's id to the forum attention endpoint.
 * Both methods attach the stored token, subscribe through the activity-bound helper and pass the
 * response straight to the caller's callback. Only the attention call checks that a token exists
 * before sending.
 */
package com.example.farmingmasterymaster.ui.mycenternew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.UserInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfoModel extends MvpModel {
    public UserInfoModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * The uids value is sent unchanged under the key uids, and the reply is parsed into
     * UserInfoBean.
     */
    public void getUserInfo(String uids, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("uids", uids);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getUserInfo(SpUtils.getToken(), map), new HttpSubscriber<UserInfoBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<UserInfoBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<UserInfoBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    public void attentionOrCancleAttentionForum(String id, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // Returns before building the request when no token is stored, so neither callback fires.
        // getUserInfo has no such guard and always sends.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        // Although the parameter is called id, its value is sent under uids, the same key
        // getUserInfo uses.
        map.put("uids", id);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumAttention(SpUtils.getToken(), map), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> nullBeanNULLBeanBaseBean) {
                onRequestCallback.onSuccess(nullBeanNULLBeanBaseBean);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> nullBeanNULLBeanBaseBean) {
                onRequestCallback.onFailed(nullBeanNULLBeanBaseBean);
            }
        });
    }
}
