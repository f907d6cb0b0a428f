/*
 * Sends the network requests behind an activity's ask-and-answer screen: a store ranking, a banner
 * set chosen by type, and one page of the question list. Each method gets its endpoint from
 * RequestApi through HttpClientApi and wraps the request in an HttpSubscriber bound to
 * mvpActivity. It then hands both to doActivitySubscribe, and the subscriber's onSuccess and
 * onError pass the whole BaseBean to the caller's onSuccess or onFailed. The class adds no fields
 * of its own, so the methods do not depend on each other and can be called in any order.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainBannerBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskAndAnswerModel extends MvpModel {
    public AskAndAnswerModel(MvpActivity activity) {
        super(activity);
    }
    /**
     * The ranking endpoint takes no arguments, so no token or parameter map is built and this call
     * runs even when no token is stored.
     */
    public void getAskAndAnswerStroeRank(final OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getStoreRankOfMainPage(), new HttpSubscriber<List<AskAndAnswerStoreRankBean>, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<AskAndAnswerStoreRankBean>, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<AskAndAnswerStoreRankBean>, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
    /**
     * The type string is the only entry in the map and is sent unchanged. A null type is stored as
     * a null value, since HashMap accepts nulls.
     */
    public void getBanner(String type,final OnRequestCallback onRequestCallback) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("type", type);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getBannerInfo(parms), new HttpSubscriber<List<MainBannerBean>, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<MainBannerBean>, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<MainBannerBean>, Object> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
    public void getAskAnswerList(String type, String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> parms = new HashMap<>();
        // With no stored token the method returns before any request is made, and neither
        // onSuccess nor onFailed is called. A caller waiting on the callback therefore gets no
        // result at all in that case.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // The list type goes out under the key "status", not "type". The page is passed through as
        // the caller's string.
        parms.put("status", type);
        parms.put("page", page);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getAskAndAnswerList(SpUtils.getToken(), parms), new HttpSubscriber<AskAndAnswerBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<AskAndAnswerBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<AskAndAnswerBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
