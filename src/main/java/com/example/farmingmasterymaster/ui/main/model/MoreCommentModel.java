/*
 * Loads one page of CommentBean data for the item given by suid, working for an activity rather
 * than a fragment. getSupplyCommentList builds the query map and subscribes through
 * doActivitySubscribe, with an HttpSubscriber built from mvpActivity. The subscriber relays the
 * BaseBean to onSuccess or onFailed.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CommentBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class MoreCommentModel extends MvpModel {

    public MoreCommentModel(MvpActivity activity) {
        super(activity);
    }

    public void getSupplyCommentList(String suid, String page, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("suid", suid);
        map.put("page", page);
        // This call takes no token at all: getSupplyCommentList receives only the map, and nothing
        // reads SpUtils.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getSupplyCommentList(map), new HttpSubscriber<CommentBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<CommentBean, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<CommentBean, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
