/*
 * Sends the network calls for a question's detail screen: posting a follow-up question, loading a
 * page of follow-ups, and adopting an answer. Each method builds a parameter map and calls the
 * matching RequestApi endpoint. It subscribes through doActivitySubscribe with an HttpSubscriber
 * on mvpActivity, whose callbacks forward the BaseBean to the caller. commentAgain and
 * getAskAgainList send the same requests as the methods of the same names in AskAnswerDetailModel.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.AskQuestionAgainBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：问答详情(悬赏中)
 */
public class AskAnswerDetailForRewardModel extends MvpModel {
    public AskAnswerDetailForRewardModel(MvpActivity activity) {
        super(activity);
    }
    public void commentAgain(String id, String content, final OnRequestCallback onRequestCallback) {
        // An empty stored token ends the call here, before the map is built, and the callback is
        // never invoked.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        Map<String, Object> parms = new HashMap<>();
        // The text goes under "title" and the id under "esid", so the keys differ from the
        // method's parameter names.
        parms.put("title", content);
        parms.put("esid", id);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).askQuestionAgain(SpUtils.getToken(), parms), new HttpSubscriber<Object, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<Object, Object> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
    /**
     * No token is read or sent. Only page and zid reach askQuestionAgainList, so the list loads
     * even when no token is stored.
     */
    public void getAskAgainList(String zid, String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("page", page);
        parms.put("zid", zid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).askQuestionAgainList(parms), new HttpSubscriber<AskQuestionAgainBean, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<AskQuestionAgainBean, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<AskQuestionAgainBean, Object> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
    public void adoptAnswer(String eid, String eqid, final OnRequestCallback onRequestCallback) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("eid", eid);
        parms.put("eqid", eqid);
        // There is no empty-token check here, so the request is sent with whatever
        // SpUtils.getToken returns. A successful result carries its data as a String.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).adoptAnswer(SpUtils.getToken(),parms), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
