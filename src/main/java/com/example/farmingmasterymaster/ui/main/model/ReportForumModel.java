/*
 * Submits a report against a forum post. reportForum puts fid, name, phone and title into a map
 * and sends it with the stored token through RequestApi.forumReport. The outcome is forwarded to
 * OnRequestCallback's onSuccess or onFailed.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class ReportForumModel extends MvpModel {
    public ReportForumModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Returns without calling onRequestCallback when SpUtils holds no token, so the caller gets no
     * signal that the report was skipped. All four fields are put into the map as given, even if
     * they are null or empty.
     */
    public void reportForum(String fid,String name,String phone,String title,OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        if(EmptyUtils.isEmpty(SpUtils.getToken()))return;
        map.put("fid",fid);
        map.put("name",name);
        map.put("phone",phone);
        map.put("title",title);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumReport(SpUtils.getToken(),map), new HttpSubscriber<Object, Object>(mvpActivity,true) {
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
