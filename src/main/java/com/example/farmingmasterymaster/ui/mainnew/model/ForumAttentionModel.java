/*
 * Loads a page of forum posts and the list of forum topics for a fragment. Both calls go through
 * doFragmentSubscribe with an HttpSubscriber built on the fragment's activity. Both read the token
 * from SpUtils and forward the BaseBean unchanged to the caller's OnRequestCallback. The request
 * code matches ForumHotestModel line for line, so any difference in the returned list comes only
 * from the status, page and tid the caller passes.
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

public class ForumAttentionModel extends MvpModel {
    public ForumAttentionModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    public void getForumList(String status, String page, String tid, OnRequestCallback onRequestCallback) {
        // status, page and tid are all Strings and go into the map under their own names. No
        // paging arithmetic happens here; the page value is sent exactly as given.
        Map<String, Object> params = new HashMap<>();
        // put params
        params.put("status", status);
        params.put("page", page);
        params.put("tid", tid);

        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getForumList(SpUtils.getToken(), params),
                new HttpSubscriber<ForumBean, Object>(mvpLazyFragment.getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<ForumBean, Object> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<ForumBean, Object> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });

    }

    public void getForumTypes(OnRequestCallback onRequestCallback) {
        // This subscriber gets true as its second argument, where getForumList passes false. The
        // reply is a List of ForumTopicBean and needs no parameter beyond the token.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getForumAllTopic(SpUtils.getToken()),
                new HttpSubscriber<List<ForumTopicBean>, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<List<ForumTopicBean>, NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<List<ForumTopicBean>, NULLBean> bean) {
                        onRequestCallback.onFailed(bean);
                    }
                });
    }

}
