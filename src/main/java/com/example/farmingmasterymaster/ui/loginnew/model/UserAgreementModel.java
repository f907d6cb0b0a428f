/*
 * Fetches the user agreement and the privacy policy as two independent, parameterless requests.
 * Each passes its RequestApi call to the inherited doActivitySubscribe with an HttpSubscriber
 * typed String, NULLBean, and forwards the BaseBean reply unchanged to onRequestCallback.onSuccess
 * or onFailed. The two calls share no state and may run in either order.
 */
package com.example.farmingmasterymaster.ui.loginnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

public class UserAgreementModel extends MvpModel {

    public UserAgreementModel(MvpActivity activity) {
        super(activity);
    }


    /**
     * 获取用户协议
     */
    public void getUserAgreement(OnRequestCallback onRequestCallback){
        // The agreement comes back as the String payload of the BaseBean, and the callback must
        // extract it itself.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getUserAgreement(), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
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
    /**
     * 获取隐私政策
     */
    public void getPrivateAgreement(OnRequestCallback onRequestCallback){
        // Same shape as getUserAgreement but through getPrivateAgreement; a failure of one request
        // does not affect the other.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getPrivateAgreement(), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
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
