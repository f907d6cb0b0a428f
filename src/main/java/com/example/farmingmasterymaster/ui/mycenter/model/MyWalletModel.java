/*
 * Fetches one page of wallet money details of a given type using the token stored in SpUtils. The
 * request and an HttpSubscriber go to doActivitySubscribe, and success or failure is relayed
 * unchanged to the caller's OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyWalletBean;
import com.example.farmingmasterymaster.bean.MyWalletSubBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class MyWalletModel extends MvpModel {
    public MyWalletModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * page is sent as "page" and moneyType as "type". An empty stored token ends the call with no
     * request and no callback.
     */
    public void getMoneyDetail(String page, String moneyType, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        map.put("page", page);
        map.put("type", moneyType);
        // This is one of the few models here whose second response type is a real bean,
        // MyWalletSubBean, so the BaseBean passed to the callback carries that payload alongside
        // MyWalletBean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMoneyDetail(SpUtils.getToken(), map), new HttpSubscriber<MyWalletBean, MyWalletSubBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<MyWalletBean, MyWalletSubBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<MyWalletBean, MyWalletSubBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
}
