/*
 * Wraps two withdrawal endpoints of RequestApi: one submits an amount and a type, and the other
 * fetches a list of CashOutBean entries. Both read the stored token from SpUtils, send it with the
 * call through doActivitySubscribe, and hand the resulting BaseBean unchanged to the caller's
 * OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CashOutBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletIncomeWithdrawModel extends MvpModel {

    public WalletIncomeWithdrawModel(MvpActivity activity) {
        super(activity);
    }

    /**
     * 我的收入-提现
     */
    public void getIncomeWithdrw(String kmoney, String type, final OnRequestCallback callback){
        // kmoney is sent under "money" and type under "type".
        Map<String,Object> params = new HashMap<>();
        params.put("money",kmoney);
        params.put("type",type);
        // Neither value is checked, so an empty or null kmoney or type goes into the body as it
        // is. The success data is typed as a List of String.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getWalletIncomeWithdraw(SpUtils.getToken(), params), new HttpSubscriber<List<String>, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<List<String>, NULLBean> dataBaseBean) {
                callback.onSuccess(dataBaseBean);
            }

            @Override
            public void onError(BaseBean<List<String>, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }

    /**
     * 获取可提取余额
     */
    public void getCashOutList(final OnRequestCallback callback){
        // Only the token is sent, and there is no empty-token check here as there is in
        // WithdrawCashesModel, so the request is made whatever SpUtils returns.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class)
                .getCashOutList(SpUtils.getToken()), new HttpSubscriber<List<CashOutBean>, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<List<CashOutBean>, NULLBean> dataBaseBean) {
                callback.onSuccess(dataBaseBean);
            }

            @Override
            public void onError(BaseBean<List<CashOutBean>, NULLBean> resultMap) {
                callback.onFailed(resultMap);
            }
        });
    }
}
