/*
 * Loads one page of the user's store list with the token stored in SpUtils and forwards the
 * HttpSubscriber outcome to the caller's OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyStoreBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class MyStoreModel extends MvpModel {
    public MyStoreModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getMyFansList(String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // getMyFansList here calls getMyStoreList. page is its only parameter, and no token check
        // comes before the request.
        map.put("page", page);
        // This subscriber's second type is Integer rather than NULLBean, so callers receive
        // BaseBean<MyStoreBean, Integer>.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMyStoreList(SpUtils.getToken(), map), new HttpSubscriber<MyStoreBean, Integer>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<MyStoreBean, Integer> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<MyStoreBean, Integer> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
}
