/*
 * Sends the phone-and-key login request and the token-based profile request. Each method hands a
 * RequestApi call and an HttpSubscriber to the inherited doActivitySubscribe, and passes the
 * reply, as a BaseBean, straight to onRequestCallback.onSuccess or onFailed. No state is kept
 * between the two calls, and the profile request needs a token supplied by the caller.
 */
package com.example.farmingmasterymaster.ui.loginnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginPhoneBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPhoneModel extends MvpModel {

    public LoginPhoneModel(MvpActivity activity) {
        super(activity);
    }

    /**
     * 手机号登录
     *
     * @param phone  手机号
     * @param key    密钥
     * @param onRequestCallback
     */
    public void loginPhone(String phone, String key, OnRequestCallback onRequestCallback) {
        // Phone and key go into the body with no check, so empty values still produce a request;
        // this request carries no password or code field.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("key", key);
        // This uses loginByPhone1, not the loginByPhone used by code-based login, and yields a
        // LoginPhoneBean rather than a LoginBean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).loginByPhone1(params), new HttpSubscriber<LoginPhoneBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<LoginPhoneBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<LoginPhoneBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    /**
     * 获取个人信息
     *
     * @param token
     * @param onRequestCallback
     */
    public void getPersonInfo(String token, OnRequestCallback onRequestCallback) {
        // An empty token ends the method silently: no request is made and neither callback method
        // runs.
        if (EmptyUtils.isEmpty(token))
            return;
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getPersonInfo(token), new HttpSubscriber<PersonInfoBean, Object>(mvpActivity, true) {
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
}
