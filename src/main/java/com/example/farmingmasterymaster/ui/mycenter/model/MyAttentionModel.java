/*
 * Fetches the signed-in user's followed list one page at a time and sends a follow request for a
 * given id. Both calls pass the token from SpUtils and a parameter map to the service that
 * HttpClientApi.getService returns. The call and an HttpSubscriber go to doActivitySubscribe, and
 * the subscriber's onSuccess or onError is relayed unchanged to the caller's OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyAttentionNesBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class MyAttentionModel extends MvpModel {
    public MyAttentionModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getMyAttentionList(String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // With no stored token the method returns before any request, so neither callback fires
        // and a caller waiting on one hears nothing.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        map.put("page", page);
        // The token goes as its own argument, while page goes in the map under "page" exactly as
        // given, for example "1".
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMyAttentionNew(SpUtils.getToken(),map), new HttpSubscriber<MyAttentionNesBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<MyAttentionNesBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<MyAttentionNesBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * 关注和取消关注
     *
     * @param fid
     */
    public void cancleAttention(String fid, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // The single id is sent under the key "uids". The empty-token guard above also stops this
        // call with no callback.
        map.put("uids", fid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumAttention(SpUtils.getToken(), map), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
}
