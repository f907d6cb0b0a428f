/*
 * Requests one page of the user's team, filtered by type, for a token the caller supplies. It
 * forwards the HttpSubscriber outcome to the caller's OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyTeamBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class MyTeamModel extends MvpModel {
    public MyTeamModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getMyTeam(String type, String page, String token, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // type and page go in the map under their own names, for example "type" with "1" and
        // "page" with "2".
        map.put("type", type);
        map.put("page", page);
        // The caller's token is sent with no emptiness check here. Both subscriber callbacks pass
        // BaseBean<MyTeamBean, NULLBean> through unchanged.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMyTeam(token, map), new HttpSubscriber<MyTeamBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<MyTeamBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<MyTeamBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
}
