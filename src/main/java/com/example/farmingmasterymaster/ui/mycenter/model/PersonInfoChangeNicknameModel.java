/*
 * Sends the request that renames the logged-in user. The new name goes in a map under "name", the
 * stored token goes alongside it, and the server's reply passes straight to the caller's callback.
 */
package com.example.farmingmasterymaster.ui.mycenter.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class PersonInfoChangeNicknameModel extends MvpModel {
    public PersonInfoChangeNicknameModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }


    //修改用户名
    public void changeName(String
                                    name, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // An empty stored token ends the call here, with no request and no callback, so a caller
        // must not wait on a reply in that case.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        map.put("name", name);
        // onSuccess and onError each forward the BaseBean unchanged, so the caller reads the
        // outcome and any server message from it directly.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).changeName(SpUtils.getToken(), map), new HttpSubscriber<Object, NULLBean>(mvpActivity, true) {

            @Override
            public void onSuccess(BaseBean<Object, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<Object, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
