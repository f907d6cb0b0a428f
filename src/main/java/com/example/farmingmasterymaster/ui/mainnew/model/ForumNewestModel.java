/*
 * Loads the forum feed and the list of forum topics for a fragment screen. Both methods call a
 * RequestApi endpoint with SpUtils.getToken() read at call time and subscribe through
 * doFragmentSubscribe. They build their HttpSubscriber from mvpLazyFragment.getActivity(), fetched
 * when the call is made, and forward the BaseBean unchanged to OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.ForumTopicBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumNewestModel extends MvpModel {
    public ForumNewestModel(MvpLazyFragment mvpFragment) {
        super(mvpFragment);
    }
    /**
     * status, page and tid are Strings sent under keys of the same names; this subscriber uses
     * Object as its second type argument and false as its flag, whereas getForumTypes uses
     * NULLBean and true.
     */
    public void getForumList(String status, String page, String tid, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("page", page);
        map.put("tid", tid);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getForumList(SpUtils.getToken(), map),
                new HttpSubscriber<ForumBean, Object>(mvpLazyFragment.getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<ForumBean, Object> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<ForumBean, Object> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }
    /**
     * Sends no map, only the token; the topics arrive as one List<ForumTopicBean> with no paging
     * parameter.
     */
    public void getForumTypes(OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getForumAllTopic(SpUtils.getToken()),
                new HttpSubscriber<List<ForumTopicBean>, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<List<ForumTopicBean>, NULLBean> listListBaseBean) {
                        onRequestCallback.onSuccess(listListBaseBean);
                    }

                    @Override
                    public void onError(BaseBean<List<ForumTopicBean>, NULLBean> listListBaseBean) {
                        onRequestCallback.onFailed(listListBaseBean);
                    }
                });
    }
}
