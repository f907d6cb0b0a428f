/*
 * Loads one page of the user's fans using the token stored in SpUtils. The request and an
 * HttpSubscriber go to doActivitySubscribe, and the outcome is forwarded to the caller's
 * OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyFanBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class MyFansModel extends MvpModel {
    public MyFansModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getMyFansList(String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // page is the only map entry, stored under "page" as the string given.
        map.put("page", page);
        // There is no token guard before this call, so the request is sent even when the stored
        // token is empty. The response arrives typed as BaseBean<MyFanBean, NULLBean>.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMyFansList(SpUtils.getToken(), map), new HttpSubscriber<MyFanBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<MyFanBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<MyFanBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
}
