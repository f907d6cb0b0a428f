/*
 * Posts feedback on an encyclopedia entry by putting the entry id, the text and the type into a
 * map. The map is sent with the caller's token through getEncyclopediaFeedbackAndReportError. The
 * anonymous HttpSubscriber hands the BaseBean to the caller's OnRequestCallback on success or
 * error.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class FarmingKnowledgeFeedbackModel extends MvpModel {
    public FarmingKnowledgeFeedbackModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void feedback(String id, String content, String token, String type, OnRequestCallback onRequestCallback) {

        // The id is sent as cyid, the same key and endpoint that
        // FarmingKnowledgeReportErrorModel.feedback uses, so the two requests differ only in the
        // values supplied.
        Map<String, Object> params = new HashMap<>();
        // put params
        params.put("cyid", id);
        params.put("content", content);
        params.put("type", type);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getEncyclopediaFeedbackAndReportError(token, params),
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
}
