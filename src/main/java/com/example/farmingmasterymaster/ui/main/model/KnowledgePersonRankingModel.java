/*
 * Fetches one page of the ask-and-answer ranking and forwards the response to the caller's
 * OnRequestCallback. The response data is a List of RankBean.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.RankBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgePersonRankingModel extends MvpModel {
    public KnowledgePersonRankingModel(MvpActivity activity) {
        super(activity);
    }


    public void getRankList(String page, OnRequestCallback onRequestCallback) {

        Map<String, Object> params = new HashMap<>();
        // Only "page" is sent, as a string such as "1". There is no empty-token guard, so
        // SpUtils.getToken() goes out whatever its value.
        params.put("page", page);


        // The data type is List<RankBean> rather than a wrapping bean, so the forwarded BaseBean
        // holds the ranking entries as a list.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getAskAndAnswerRankList(SpUtils.getToken(), params), new HttpSubscriber<List<RankBean>, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<RankBean>, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<RankBean>, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }


}
