/*
 * Loads the service list for an activity in a single request that carries only the stored token.
 * The response is parsed as a list of ServiceBean and relayed unchanged to the caller's callback,
 * whether it succeeds or fails.
 */
package com.example.farmingmasterymaster.ui.mycenternew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.ServiceBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.List;

public class ServiceListModel extends MvpModel {

    public ServiceListModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * No parameters are sent apart from the token argument, so every call asks for the same list.
     * The caller must supply a non-null callback because both handlers call it directly.
     */
    public void getServiceList(final OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getServiceListInfo(SpUtils.getToken()), new HttpSubscriber<List<ServiceBean>, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<ServiceBean>, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<ServiceBean>, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
