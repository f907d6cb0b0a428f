/*
 * Fetches the user's coupons for a caller-supplied token and relays the HttpSubscriber outcome to
 * the caller's OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCouponBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.List;

public class MyCouponModel extends MvpModel {
    public MyCouponModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Sends only the token, with no page, and the coupons come back as one List in a single
     * response.
     */
    public void getCoupons(String token, final OnRequestCallback onRequestCallback) {
        // No emptiness check guards the token here; the request goes out with whatever string
        // arrives. Both subscriber callbacks pass the raw BaseBean on unchanged.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMyCoupons(token), new HttpSubscriber<List<MyCouponBean>, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<MyCouponBean>, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<List<MyCouponBean>, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
}
