/*
 * Fetches the user's bank cards with the stored token and passes the whole BaseBean, whose data is
 * a List of BankBean, to the caller's callback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BankBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.List;

public class BankListModel extends MvpModel {


    public BankListModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 获取银行卡列表
     *
     * @param onRequestCallback
     */
    public void getBankList(final MvpModel.OnRequestCallback onRequestCallback) {
        // An empty token ends the call silently: no request is made and no callback fires, so a
        // caller waiting for a reply gets none.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getBankCardList(SpUtils.getToken()), new HttpSubscriber<List<BankBean>, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<BankBean>, NULLBean> result) {
                // The result is forwarded unchanged; unwrapping the list is left to whoever
                // implements onSuccess.
                onRequestCallback.onSuccess(result);
            }

            @Override
            public void onError(BaseBean<List<BankBean>, NULLBean> result) {
                onRequestCallback.onFailed(result);
            }
        });
    }
}
