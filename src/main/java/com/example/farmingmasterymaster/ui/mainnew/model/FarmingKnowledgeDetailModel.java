/*
 * Groups the requests around one encyclopedia entry: loading it, getting two kinds of share link,
 * and posting a collect or a like. Every method puts the single id into a one-entry map and picks
 * a RequestApi call. It then hands that call to doActivitySubscribe with an anonymous
 * HttpSubscriber, whose onSuccess and onError only forward the BaseBean to the caller's
 * OnRequestCallback. The map key differs per endpoint (id, eid, cyid or fid), so the same id value
 * lands under whatever name that endpoint reads. Four methods take the token from the caller;
 * getShareUrl alone reads it from SpUtils.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.EncyclopediaDetailBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class FarmingKnowledgeDetailModel extends MvpModel {
    public FarmingKnowledgeDetailModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * The id is sent under the key id, and the success data is typed as EncyclopediaDetailBean.
     */
    public void getEncyclopediaDetail(String id, String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // put params
        params.put("id", id);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getEncyclopediaDetail(token, params),
                new HttpSubscriber<EncyclopediaDetailBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<EncyclopediaDetailBean, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<EncyclopediaDetailBean, NULLBean> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });

    }

    /**
     * The same id is sent, but under eid, and the success bean carries a plain String as its data.
     */
    public void getEncyclopediaShareUrl(String id, String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // put params
        params.put("eid", id);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getEncyclopediaShareUrl(token, params),
                new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<String, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<String, NULLBean> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });

    }

    /**
     * Sends the id under cyid to getEncyclopediaCollection. The data type is NULLBean on both the
     * success and error side.
     */
    public void getEncyclopediaCollection(String id, String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // put params
        params.put("cyid", id);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getEncyclopediaCollection(token, params),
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
     * Builds exactly the same cyid map as getEncyclopediaCollection and differs only in which
     * RequestApi method it calls.
     */
    public void getEncyclopediaLike(String id, String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // put params
        params.put("cyid", id);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getEncyclopediaLike(token, params),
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
     * Takes no token argument: the stored token from SpUtils is used instead. The id goes under
     * fid to getShareOfWiki, and the success bean carries a String.
     */
    public void getShareUrl(String id, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // put params
        params.put("fid", id);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getShareOfWiki(SpUtils.getToken(), params),
                new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<String, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<String, NULLBean> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });

    }
}
