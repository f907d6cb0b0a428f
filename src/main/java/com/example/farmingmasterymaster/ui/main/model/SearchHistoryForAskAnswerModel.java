/*
 * Loads and deletes search history entries for history type 2, and both requests carry the stored
 * token. getSearchHistory sends type 2 to the same endpoint that SearchHistoryModel calls with
 * type 1. delSearchHistory removes one entry by reid. Each method forwards the HttpSubscriber's
 * outcome to OnRequestCallback as onSuccess or onFailed.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.SearchBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHistoryForAskAnswerModel extends MvpModel {
    public SearchHistoryForAskAnswerModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Returns with no callback when no token is stored. The integer type 2 is the only parameter,
     * and it is what separates this list from SearchHistoryModel's type 1 list.
     */
    public void getSearchHistory(OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        if(EmptyUtils.isEmpty(SpUtils.getToken()))return;
        map.put("type",2);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getSearchHistoryData(SpUtils.getToken(),map), new HttpSubscriber<List<SearchBean>, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<List<SearchBean>, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<List<SearchBean>, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }

    /**
     * reid is the only parameter, and the reply payload is typed as String. The method returns
     * silently when no token is stored.
     */
    public void delSearchHistory(String reid,OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        if(EmptyUtils.isEmpty(SpUtils.getToken()))return;
        map.put("reid",reid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).delSearchHistory(SpUtils.getToken(),map), new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
