/*
 * Fragment-side model for the forum listing. getForumList loads one page of posts for a given
 * status, and getForumTypes loads the tag types. Both call a RequestApi endpoint through
 * doFragmentSubscribe, using a subscriber built on the fragment's activity, and pass the BaseBean
 * unchanged to the caller's OnRequestCallback. The class keeps no state, so the two calls can run
 * in any order.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.ForumTagBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonFragmentModel extends MvpModel {
    public CommonFragmentModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     *  获取论坛帖子
     * @param status    帖子类别
     * @param page      当前页数
     */
    public void getForumList(String status, String page, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // There is no token guard here. status and page are sent as given, and the stored token is
        // passed as is alongside the map.
        map.put("status", status);
        map.put("page", page);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getForumList(SpUtils.getToken(), map), new HttpSubscriber<ForumBean, Object>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<ForumBean, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<ForumBean, Object> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     *  获取帖子标签类型
     */
    public void getForumTypes(MvpModel.OnRequestCallback onRequestCallback) {
        // Neither a token nor any parameter is sent; the result is a list of ForumTagBean.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getForumTypes(), new HttpSubscriber<List<ForumTagBean>, Object>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<List<ForumTagBean>, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<ForumTagBean>, Object> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }
}
