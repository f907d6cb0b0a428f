/*
 * Data source for the question detail screen. It loads the question detail and its paged comments,
 * posts and lists follow-up questions, adopts an answer, and fetches the store ranking. Every
 * method follows one path: build a parameter map, get the RequestApi endpoint from HttpClientApi,
 * and subscribe through doActivitySubscribe. The HttpSubscriber it uses is tied to mvpActivity,
 * and its onSuccess and onError hand the BaseBean to the caller's OnRequestCallback. The detail,
 * comment-list and commentAgain calls stop silently when no token is stored. getAskAgainList and
 * getAskAndAnswerStroeRank send no token at all. The class holds no fields of its own, so no call
 * depends on another having run first.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailSubBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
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
import java.util.List;
import java.util.Map;

/**
 * 功能描述：问答详情
 */
public class AskAnswerDetailModel extends MvpModel {
    public AskAnswerDetailModel(MvpActivity activity) {
        super(activity);
    }
    /**
     * eid picks the question and page picks the page of its data; both strings are sent unchanged.
     */
    public void getAskAnswerDetail(String eid, String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> parms = new HashMap<>();
        // An empty token ends the call before any request is made, and the callback is never
        // invoked. The screen then receives neither success nor failure for this load.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        parms.put("page", page);
        parms.put("eid", eid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getAskAndAnswerDetail(SpUtils.getToken(), parms), new HttpSubscriber<AskAndAnswerDetailBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<AskAndAnswerDetailBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<AskAndAnswerDetailBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
    /**
     * Sends the same two keys as getAskAnswerDetail, with the id parameter placed under "eid". It
     * calls the comment-list endpoint instead and decodes an AskAndAnswerDetailSubBean.
     */
    public void getCommentList(String id, String page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> parms = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        parms.put("page", page);
        parms.put("eid", id);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getAskAndAnswerDetailCommentList(SpUtils.getToken(), parms), new HttpSubscriber<AskAndAnswerDetailSubBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<AskAndAnswerDetailSubBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<AskAndAnswerDetailSubBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
    /**
     * Sends the same request with the same keys as AskAnswerDetailForRewardModel.commentAgain.
     * Here the map is created before the token check, which does not change what is sent or when
     * the method returns.
     */
    public void commentAgain(String id, String content, final OnRequestCallback onRequestCallback) {
        Map<String, Object> parms = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // The comment text is sent as "title" and the id as "esid".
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
     * No token is read. zid and page are the only parameters, so follow-ups load even for a user
     * with no stored token.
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
    /**
     * Sends eid and eqid with the current token, without checking that the token is non-empty.
     * Even with an empty token a request goes out, and its outcome reaches the caller through the
     * subscriber like any other call.
     */
    public void adoptAnswer(String eid, String eqid, final OnRequestCallback onRequestCallback) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("eid", eid);
        parms.put("eqid", eqid);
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
    /**
     * Sends the same request as AskAndAnswerModel.getAskAndAnswerStroeRank. The endpoint takes no
     * arguments, so neither a token nor a map is needed.
     */
    public void getAskAndAnswerStroeRank(final OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getStoreRankOfMainPage(), new HttpSubscriber<List<AskAndAnswerStoreRankBean>, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<AskAndAnswerStoreRankBean>, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<AskAndAnswerStoreRankBean>, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }
}
