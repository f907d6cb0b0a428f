/*
 * Two token-based requests for withdrawal account setup. One binds an Alipay account from a name
 * and an account string; the other loads the currently bound account info as a
 * BindAccountInfoBean. Both forward the raw BaseBean to the supplied callback, sending a success
 * result to onSuccess and an error result to onFailed.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.BindAccountInfoBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class BindAlipayModel extends MvpModel {
    public BindAlipayModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 绑定支付宝账户
     *
     * @param onRequestCallback
     */
    public void bindAlipayAccount(String name,String account,final MvpModel.OnRequestCallback onRequestCallback) {
        Map<String,Object> params=new HashMap<>();
        params.put("name",name);
        // The account string goes under the key "car", the same key AddBankModel uses for a card
        // number.
        params.put("car",account);
        // There is no token check before this call, so the request is sent with whatever
        // SpUtils.getToken() returns, even an empty value.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).bindAlipayAccount(SpUtils.getToken(),params), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> result) {
                onRequestCallback.onSuccess(result);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> result) {
                onRequestCallback.onFailed(result);
            }
        });
    }

    /**
     * 获取提现页面绑定的账户
     *
     * @param onRequestCallback
     */
    public void getBindAccountInfo(final MvpModel.OnRequestCallback onRequestCallback) {
        // Here, unlike the bind call, an empty token returns early with no request and no
        // callback.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getBindAccountInfo(SpUtils.getToken()), new HttpSubscriber<BindAccountInfoBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<BindAccountInfoBean, NULLBean> result) {
                onRequestCallback.onSuccess(result);
            }

            @Override
            public void onError(BaseBean<BindAccountInfoBean, NULLBean> result) {
                onRequestCallback.onFailed(result);
            }
        });
    }
}
