/*
 * Runs a paged search through RequestApi.getSearchData. getSearchData sends the search text and
 * page with the stored token and forwards the MainForumBean result to OnRequestCallback's
 * onSuccess or onFailed.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainForumBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchResultModel extends MvpModel {
    public SearchResultModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Returns without any callback when no token is stored. name and page, the latter a String,
     * are passed through unchanged, and paging is left to the caller.
     */
    public void getSearchData(String name, String page, OnRequestCallback onRequestCallback){
        Map<String,Object> map = new HashMap<>();
        if(EmptyUtils.isEmpty(SpUtils.getToken()))return;
        map.put("name",name);
        map.put("page",page);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getSearchData(SpUtils.getToken(),map), new HttpSubscriber<MainForumBean,NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<MainForumBean,NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<MainForumBean,NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
