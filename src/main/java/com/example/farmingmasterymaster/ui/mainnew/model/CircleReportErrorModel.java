/*
 * Posts a circle error report and loads the signed-in user's profile. Each builds a RequestApi
 * call and hands it to doActivitySubscribe with an anonymous HttpSubscriber. That subscriber
 * passes the BaseBean straight through to the caller's OnRequestCallback. feedback uses the token
 * the caller supplies, while getPersonInfo reads the stored one from SpUtils.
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

public class CircleReportErrorModel extends MvpModel {
    public CircleReportErrorModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Puts id, content and type into the map under those same key names and sends the map to
     * postCircleError. The token travels as its own argument, not in the map, and it is not
     * checked for emptiness here.
     */
    public void feedback(String id, String content, String token, String type, OnRequestCallback onRequestCallback) {

        Map<String, Object> params = new HashMap<>();
        // put params
        params.put("id", id);
        params.put("content", content);
        params.put("type", type);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postCircleError(token, params),
                new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<NULLBean, NULLBean> bean) {
                       onRequestCallback.onFailed(bean);
                    }
                });

    }

    /**
     * 获取个人信息
     */
    public void getPersonInfo(OnRequestCallback onRequestCallback) {

        // An empty stored token ends the call before any request, and no callback fires either
        // way.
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
}
