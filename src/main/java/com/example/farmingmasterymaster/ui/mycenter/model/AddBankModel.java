/*
 * Sends a bank card registration request using the stored login token and relays the server's
 * reply to the caller's callback. The request body is built from the three arguments plus a fixed
 * type value. A success result goes to onSuccess and an error result to onFailed.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class AddBankModel extends MvpModel {


    public AddBankModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 添加银行卡
     *
     * @param onRequestCallback
     */
    public void addBankCard(String name,String bankName,String bankCardNo,final MvpModel.OnRequestCallback onRequestCallback) {
        Map<String,Object> map=new HashMap<>();
        // Without a stored token the method returns before any request is made. Neither onSuccess
        // nor onFailed is called, so the caller gets no reply at all.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        map.put("name",name);
        // The server keys differ from the parameter names: bankName is sent as "nick", and
        // bankCardNo below is sent as "car".
        map.put("nick",bankName);
        map.put("car",bankCardNo);
        // type is fixed at the integer 3 for every card added through this method.
        map.put("type",3);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).addBankCard(SpUtils.getToken(),map), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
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
}
