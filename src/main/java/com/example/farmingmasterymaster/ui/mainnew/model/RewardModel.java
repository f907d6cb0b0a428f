/*
 * Runs the network side of a reward payment from an activity. It checks a pay password, asks for
 * the password check status, and pays a reward from balance, through a WeChat order or through an
 * Alipay order. Each method sends the stored token with a parameter map through
 * doActivitySubscribe and hands the BaseBean on unchanged to onSuccess or onFailed. No method here
 * checks whether the token is empty. The three payment methods send the same keys, price, id and
 * type, but take their arguments in different orders.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.encrypt.SDMD5Util;

import java.util.HashMap;
import java.util.Map;

public class RewardModel extends MvpModel {
    public RewardModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * The password is passed through SDMD5Util.getMd5Value before it is placed under "pass", so
     * the map never holds the value as typed.
     */
    public void getVertifyPsw(String psw, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pass", SDMD5Util.getMd5Value(psw));
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postVertifyPayPassword(SpUtils.getToken(), params), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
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

    /**
     * Sends only the token, with no parameter map. The String payload in the reply is passed on
     * without being read.
     */
    public void getPswVertify(OnRequestCallback onRequestCallback){
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getRewardVertifyPsw(SpUtils.getToken()), new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * The argument order here is (eid, reward, numbers), unlike the other two payment methods.
     * getRewardOfBanlance("7", "5", "1", cb) posts {price: "5", id: "7", type: "1"}.
     */
    public void getRewardOfBanlance(String eid, String reward, String numbers, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("price", reward);
        params.put("id", eid);
        params.put("type", numbers);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getRewardofBanlaance(SpUtils.getToken(), params), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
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

    /**
     * The argument order is (reward, eid, numbers). So getRewardOfWechat("5", "7", "1", cb) posts
     * the same map as the balance example: {price: "5", id: "7", type: "1"}.
     */
    public void getRewardOfWechat(String reward, String eid, String numbers, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("price", reward);
        params.put("type", numbers);
        params.put("id", eid);
        // Success is typed as WxPayBean, which the caller reads from the BaseBean to continue the
        // WeChat payment.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getRewardofWechat(SpUtils.getToken(), params), new HttpSubscriber<WxPayBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<WxPayBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<WxPayBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * Same argument order and keys as the WeChat method, but the reply payload is typed as a
     * String.
     */
    public void getRewardOfAlipay(String reward, String eid, String numbers, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("price", reward);
        params.put("type", numbers);
        params.put("id", eid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getRewardofAlipay(SpUtils.getToken(), params), new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }


}
