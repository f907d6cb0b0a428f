/*
 * Wraps the circle endpoints: the circle list, liking and sharing a circle entry, the attention
 * list, a city-based nearby list, and follow or unfollow. Each method fills a fresh map, sends it
 * with a token through doActivitySubscribe, and forwards the typed BaseBean unchanged to
 * OnRequestCallback. Five of the six methods read the token from SpUtils and return with no
 * request and no callback when it is empty. getCircleListOfNear instead takes the token from its
 * caller and never checks it.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.bean.CircleNearBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class InterpersonalCircleModel extends MvpModel {
    public InterpersonalCircleModel(MvpActivity activity) {
        super(activity);
    }


    /**
     * page is sent as given under "page", and the response data is typed CircleBean.
     */
    public void getCircleList(String page, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // An empty token means a bare return, so neither callback fires and the caller receives no
        // result at all. The methods below repeat this guard, apart from getCircleListOfNear.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        params.put("page", page);


        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getCircleList(SpUtils.getToken(), params), new HttpSubscriber<CircleBean, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<CircleBean, Object > bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<CircleBean, Object> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     * Despite the get prefix, this sends "cid" to setCircleGood rather than reading data, and the
     * result is an Object-typed bean.
     */
    public void getCircleLike(String cid, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        params.put("cid", cid);


        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).setCircleGood(SpUtils.getToken(), params), new HttpSubscriber<Object, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<Object, Object> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    public void setCircleShare(String cid, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // The same "cid" key as getCircleLike, here sent to setCircleShare.
        params.put("cid", cid);


        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).setCircleShare(SpUtils.getToken(), params), new HttpSubscriber<Object, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<Object, Object> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     * Returns CircleBean like getCircleList, but with NULLBean as the second type argument, so the
     * forwarded bean's type differs from getCircleList's.
     */
    public void getMyAttentionList(String page, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        params.put("page", page);


        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMyAttentionList(SpUtils.getToken(), params), new HttpSubscriber<CircleBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<CircleBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<CircleBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     * The token is the caller's argument, not SpUtils.getToken(), and is never checked, so the
     * request runs even for an empty or null token. "city" is sent as given alongside "page".
     */
    public void getCircleListOfNear(String page, String city,String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("city", city);


        // The response data is typed CircleNearBean, a different type from the CircleBean of the
        // other two lists.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getCircleListOfNear(token, params), new HttpSubscriber<CircleNearBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<CircleNearBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<CircleNearBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     * Matches ForumDetailModel.attentionOrCancleAttentionForum: the same forumAttention endpoint,
     * the same "uids" key and the same empty-token guard.
     */
    public void attentionOrCancleAttentionForum(String uids, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        params.put("uids", uids);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumAttention(SpUtils.getToken(), params), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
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

}
