/*
 * Fetches the stored real-name verification record for the logged-in user. It passes the reply,
 * typed as RealNameVertifyInfoBean, to the caller's callback. There is no request body: the token
 * alone identifies the account.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.RealNameVertifyInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

public class RealNameAuthenticationResultModel extends MvpModel {
    public RealNameAuthenticationResultModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }


    public void getVertifyResult(OnRequestCallback onRequestCallback) {

        // Without a stored token nothing is requested and neither callback method runs, so a
        // screen waiting on this result is left unchanged.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getRealNameVertifyInfo(SpUtils.getToken()), new HttpSubscriber<RealNameVertifyInfoBean, NULLBean>(mvpActivity, true) {

            @Override
            public void onSuccess(BaseBean<RealNameVertifyInfoBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<RealNameVertifyInfoBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
