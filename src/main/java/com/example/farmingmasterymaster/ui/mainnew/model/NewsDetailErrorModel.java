/*
 * Serves an error-report screen for news details: getPersonInfo loads a PersonInfoBean for the
 * stored token, and postErrorForBackground sends a report built from id, type and content. Both go
 * through doActivitySubscribe with an HttpSubscriber built on mvpActivity and true, and read the
 * token from SpUtils at call time. Both forward the BaseBean unchanged to
 * OnRequestCallback.onSuccess or onFailed.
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

public class NewsDetailErrorModel extends MvpModel {
    public NewsDetailErrorModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }
    public void getPersonInfo(OnRequestCallback onRequestCallback) {
        // On an empty token the method returns with no request and calls neither callback method,
        // so the caller gets no reply of any kind.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getPersonInfo(SpUtils.getToken()),
                new HttpSubscriber<PersonInfoBean, Object>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<PersonInfoBean, Object> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<PersonInfoBean, Object> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }
    /**
     * id is sent under the key "id", and type and content are sent as given. Unlike
     * getPersonInfo there is no token check, so the request goes out even when the token is empty.
     */
    public void postErrorForBackground(String id, String type,String content , OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("content", content);
        // The reply data is typed String rather than a bean, and reaches the caller only inside
        // the BaseBean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postReportForInfo(SpUtils.getToken(), map),
                new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<String, NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<String, NULLBean> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }
}
