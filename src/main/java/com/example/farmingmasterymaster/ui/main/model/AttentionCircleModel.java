/*
 * Fragment-side model for two circle requests: a paged list of posts from followed users, and a
 * like on one post. Each method first checks the stored login token, then builds a form map keyed
 * by server field names. It hands the RequestApi call and an HttpSubscriber, built on the
 * fragment's activity, to doFragmentSubscribe. The subscriber passes the server's BaseBean
 * unchanged to the caller's OnRequestCallback, sending results to onSuccess and errors to
 * onFailed.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class AttentionCircleModel extends MvpModel {
    public AttentionCircleModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     * 获取我的关注帖子列表
     * @param page 当前页数
     */
    public void getMyAttentionList(String page, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // With no stored token the method returns before any request is made, and neither
        // onSuccess nor onFailed is called, so a caller waiting on the callback gets no answer at
        // all.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        map.put("page", page);
        // The token is read again here and passed as its own argument, separate from the map,
        // which holds only the page.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getMyAttentionList(SpUtils.getToken(), map), new HttpSubscriber<CircleBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<CircleBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<CircleBean, NULLBean> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     * 帖子点赞
     * @param cid 帖子id
     */
    public void getCircleLike(String cid, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // This is the same guard as the list request: without a token no like is sent and the
        // callback never fires.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        // The post id travels under the key cid, the same key CircleDetailModel uses for its like
        // request.
        map.put("cid", cid);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).setCircleGood(SpUtils.getToken(), map), new HttpSubscriber<Object, Object>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<Object, Object> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }
}
