/*
 * Starts a wallet top-up through one of two RequestApi endpoints: one returns String data and the
 * other a WxPayBean for WeChat. Both put the amount in the body under "price", pass ty as the
 * endpoint's first argument, and forward the BaseBean unchanged to the callback. Neither method
 * reads the token from SpUtils, so whatever the caller passes as ty is what is sent in that
 * position.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.pay.WxPayBean;

import java.util.HashMap;
import java.util.Map;

public class WalletRechargeModel extends MvpModel {

    public WalletRechargeModel(MvpActivity activity) {
        super(activity);
    }

    /**
     * 钱包-充值
     */
    public void walletRecharge(String moneyNo, String ty, final OnRequestCallback callback){
        Map<String, Object> params = new HashMap<>();
        // moneyNo is sent as given, with no empty or number check, so the caller must format the
        // amount.
        params.put("price",moneyNo);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getWalletRecharge(ty,params), new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> dataBaseBean) {
                callback.onSuccess(dataBaseBean);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     * 钱包-充值-微信
     */
    public void walletRechargeWechat(String moneyNo, String ty, final OnRequestCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("price",moneyNo);
        // Same body as walletRecharge; only the endpoint and the WxPayBean result type differ.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getWalletRechargeWeChat(ty,params), new HttpSubscriber<WxPayBean, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<WxPayBean, NULLBean> dataBaseBean) {
                callback.onSuccess(dataBaseBean);
            }

            @Override
            public void onError(BaseBean<WxPayBean, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

}
