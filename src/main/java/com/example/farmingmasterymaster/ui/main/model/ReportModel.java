/*
 * Submits a report against an entry identified by suid. It sends suid, name, phone and title with
 * the stored token through RequestApi.reportSupply and forwards the outcome to OnRequestCallback's
 * onSuccess or onFailed.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class ReportModel extends MvpModel {
    public ReportModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Unlike ReportForumModel, this has no token check: SpUtils.getToken() is passed as it is,
     * even when empty, and the request is always sent.
     */
    public void report(String suid,String name,String phone,String title,OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        map.put("suid",suid);
        map.put("name",name);
        map.put("phone",phone);
        map.put("title",title);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).reportSupply(SpUtils.getToken(),map), new HttpSubscriber<Object, Object>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<Object, Object> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
