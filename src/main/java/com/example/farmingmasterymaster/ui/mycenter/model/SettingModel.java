/*
 * Issues two reads. The first is a profile fetch identical to the one in PersonInfoModel, skipped
 * silently without a stored token. The second is an app update query that returns an
 * UpDateAppBean. Both forward the server's reply unchanged to the caller's callback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.UpDateAppBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingModel extends MvpModel {

    public SettingModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    //获取个人信息
    public void getPersonInfo(OnRequestCallback onRequestCallback) {
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getPersonInfo(SpUtils.getToken()), new HttpSubscriber<PersonInfoBean, Object>(mvpActivity, true) {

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

    public void getAppUpdateState(OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // The query always sends "type" fixed at 2. What that value selects is decided by the
        // server.
        map.put("type", 2);
        // Unlike getPersonInfo, this call has no empty-token guard, so it goes out whatever
        // SpUtils returns. Its subscriber is built with false, where every other request in these
        // models passes true.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getAppUpdateUrl(SpUtils.getToken(), map), new HttpSubscriber<UpDateAppBean, NULLBean>(mvpActivity, false) {

            @Override
            public void onSuccess(BaseBean<UpDateAppBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<UpDateAppBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
