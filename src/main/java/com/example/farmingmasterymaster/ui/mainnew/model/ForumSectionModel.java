/*
 * Loads two datasets for a forum section screen: a List of ForumLeftBean from getLeftData, and a
 * page of ForumBean for a chosen type from getRightListData. Both subscribe through
 * doFragmentSubscribe with an HttpSubscriber built from mvpLazyFragment.getActivity(). Both pass
 * the BaseBean unchanged to OnRequestCallback.onSuccess or onFailed. Nothing in this class links
 * the two calls, so the caller supplies type itself.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.ForumLeftBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumSectionModel extends MvpModel {
    public ForumSectionModel(MvpLazyFragment mvpFragment) {
        super(mvpFragment);
    }
    /**
     * getForumType takes no arguments, so unlike getRightListData this request carries no token at
     * all; its subscriber flag is true.
     */
    public void getLeftData(OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getForumType(),
                new HttpSubscriber<List<ForumLeftBean>, NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<List<ForumLeftBean>, NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<List<ForumLeftBean>, NULLBean> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }
    /**
     * page and type are Strings put into the map exactly as given, while the token goes as a
     * separate argument; this subscriber's flag is false, unlike getLeftData's.
     */
    public void getRightListData(String page, String type, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("type", type);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getForumSectionList(SpUtils.getToken(), map),
                new HttpSubscriber<ForumBean, NULLBean>(mvpLazyFragment.getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean<ForumBean, NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<ForumBean, NULLBean> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }
}
