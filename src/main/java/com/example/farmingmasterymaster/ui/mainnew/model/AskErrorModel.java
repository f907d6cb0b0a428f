/*
 * Wraps two network calls: loading the signed-in user's profile and posting an error report on an
 * item. Each method builds a RequestApi call and hands it to doActivitySubscribe from MvpModel
 * together with an anonymous HttpSubscriber. That subscriber passes the returned BaseBean
 * unchanged to the caller's OnRequestCallback, through onSuccess or onFailed. Both requests read
 * the token from SpUtils instead of taking it as an argument.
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

public class AskErrorModel extends MvpModel {

    public AskErrorModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 获取个人信息
     */
    public void getPersonInfo(OnRequestCallback onRequestCallback) {

        // With no stored token the method returns before any request is made. Neither onSuccess
        // nor onFailed is called, so a caller waiting on the callback hears nothing back.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getPersonInfo(SpUtils.getToken()),
                new HttpSubscriber<PersonInfoBean, Object>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<PersonInfoBean, Object> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<PersonInfoBean, Object> bean)  {
                       onRequestCallback.onFailed(bean);
                    }
                });
    }

    /**
     * 提交纠错
     *
     * @param id       纠错对象id
     * @param type     纠错类型
     * @param content  文字描述
     */
    public void postErrorForBackground(String id, String type, String content, OnRequestCallback onRequestCallback) {

        // The three values go into the map under the keys id, type and content. The token is not
        // put in the map; it is handed to postAskError separately. Unlike getPersonInfo, this
        // method has no token check, so the post is sent even when the stored token is empty.
        Map<String, Object> params = new HashMap<>();
        // put params
        params.put("id", id);
        params.put("type", type);
        params.put("content", content);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postAskError(SpUtils.getToken(), params),
                new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<NULLBean, NULLBean> bean)  {
                       onRequestCallback.onFailed(bean);
                    }
                });
    }
}
