/*
 * Loads one page of withdrawal history. The page passed as p goes into the body under "page" and
 * is sent with the token stored in SpUtils, and the MyWalletBean1 result is forwarded unchanged to
 * the caller's OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyWalletBean1;
import com.example.farmingmasterymaster.bean.MyWalletSubBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class WithdrawCashesHistoryModel extends MvpModel {

    public WithdrawCashesHistoryModel(MvpActivity activity) {
        super(activity);
    }

    /**
     * 获取提现记录  p:页码
     */
    public void getHistory(String p, final OnRequestCallback callback){
        Map<String,Object> params = new HashMap<>();
        // p is not checked, so an empty or null page goes into the body as it is.
        params.put("page",p);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getCashHistory(SpUtils.getToken(),params), new HttpSubscriber<MyWalletBean1, MyWalletSubBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<MyWalletBean1, MyWalletSubBean> dataBaseBean) {
                callback.onSuccess(dataBaseBean);
            }

            @Override
            public void onError(BaseBean<MyWalletBean1, MyWalletSubBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }
}
