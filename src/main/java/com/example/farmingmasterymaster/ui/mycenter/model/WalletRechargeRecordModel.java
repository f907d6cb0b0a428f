/*
 * Fetches one page of wallet top-up records. The page value goes into the body under "page", p is
 * passed as the endpoint's first argument, and the RechargeRecordBean result is forwarded
 * unchanged to the callback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.RechargeRecordBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class WalletRechargeRecordModel extends MvpModel {

    public WalletRechargeRecordModel(MvpActivity activity) {
        super(activity);
    }

    /**
     * 钱包-充值记录
     */
    public void getWalletRechargeRecord(String page, String s, String p, final OnRequestCallback callback){
        Map<String,Object> params = new HashMap<>();
        // page is put in as the String it was given, with no range or empty check.
        params.put("page",page);

        // p, not the token stored in SpUtils, is the first argument here, so the caller decides
        // what is sent in that position.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getWalletRechargeRecords(p, params), new HttpSubscriber<RechargeRecordBean, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<RechargeRecordBean, NULLBean> dataBaseBean) {
                callback.onSuccess(dataBaseBean);
            }
            @Override
            public void onError(BaseBean<RechargeRecordBean, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }
}
