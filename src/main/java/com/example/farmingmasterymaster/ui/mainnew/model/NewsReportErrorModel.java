/*
 * Serves an error-report screen with two calls: getPersonInfo loads the current user's
 * PersonInfoBean, and postErrorForBackground submits a report with a type and a content. Both
 * build the request through HttpClientApi.getService(RequestApi.class), run it with the inherited
 * doActivitySubscribe, and pass the raw BaseBean to the caller's onSuccess or onFailed.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class NewsReportErrorModel extends MvpModel {
    public NewsReportErrorModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 个人信息
     */
    public void getPersonInfo(final OnRequestCallback onRequestCallback){
        // With no stored token this returns at once and no callback fires, so the caller gets no
        // reply. Otherwise it sends the token alone, with no parameter map.
        if (EmptyUtils.isEmpty(SpUtils.getToken())){
            return;
        }
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getPersonInfo(SpUtils.getToken())
                , new HttpSubscriber<PersonInfoBean, Object>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<PersonInfoBean, Object> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<PersonInfoBean, Object> response) {
                        onRequestCallback.onFailed(response);
                    }
                });
    }

    /**
     * The nid argument is sent under the key "id", while type and content keep their own names.
     * Unlike getPersonInfo there is no token check, so an empty token still goes to
     * postForumError.
     */
    public void postErrorForBackground(String nid,String type,String content,final OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        map.put("id",nid);
        map.put("type",type);
        map.put("content",content);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postForumError(SpUtils.getToken(),map)
                , new HttpSubscriber<NULLBean, NULLBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean, NULLBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<NULLBean, NULLBean> response) {
                        onRequestCallback.onFailed(response);
                    }
                });

    }




}
