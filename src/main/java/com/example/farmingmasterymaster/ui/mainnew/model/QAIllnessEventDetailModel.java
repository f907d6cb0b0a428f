/*
 * Sends the network requests behind one question detail screen: the question itself, its comment
 * pages, the ranking from getStoreRankOfMainPage, a follow-up post, adoption of an answer, collect
 * and like calls, a forum attention call and a share link. Each public method fills a HashMap of
 * form parameters, gets the RequestApi service from HttpClientApi, and passes the call with an
 * anonymous HttpSubscriber to the inherited doActivitySubscribe. Every subscriber is built from
 * the mvpActivity kept by MvpModel and hands the BaseBean on unchanged: onSuccess goes to
 * onSuccess and onError goes to onFailed. Six of the nine methods read the token from SpUtils
 * first and send nothing when it is empty.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailSubBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.QAIllnessEventDetailBean;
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
 * Bound to the MvpActivity given to the constructor. The base class keeps it as mvpActivity, and
 * each subscriber below is created with that field.
 */
public class QAIllnessEventDetailModel extends MvpModel {
    public QAIllnessEventDetailModel(MvpActivity activity) {
        super(activity);
    }

    /**
     * Requires a non-empty stored token. Without one the method returns before any request, so
     * neither callback fires and the caller gets no reply at all.
     */
    public void getAskAnswerDetail(String eid, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // The token is read once here for the check and read again when the call is built. A token
        // cleared between the two reads would therefore be sent as the empty value.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        params.put("eid", eid);
        // The response is typed as QAIllnessEventDetailBean with NULLBean as the second type
        // argument. The callback's onSuccess receives this whole BaseBean and not only the
        // payload.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getQADetail(SpUtils.getToken(),params),new HttpSubscriber<QAIllnessEventDetailBean, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<QAIllnessEventDetailBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<QAIllnessEventDetailBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
    /**
     * This is the only method here that sends neither a token nor parameters, so it runs even when
     * no user is signed in.
     */
    public void getAskAndAnswerStroeRank (OnRequestCallback onRequestCallback){
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getStoreRankOfMainPage(), new HttpSubscriber<List<AskAndAnswerStoreRankBean>, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<List<AskAndAnswerStoreRankBean>, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<List<AskAndAnswerStoreRankBean>, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });

    }

    /**
     * The text argument goes out under the key "title" and not under a key named after it. For
     * example, commentAgain("12", "why?", cb) posts {title: "why?", esid: "12"}.
     */
    public void commentAgain(String esid, String conent, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        params.put("title", conent);
        params.put("esid", esid);
        // Both type arguments are Object, so the callback gets a BaseBean that has not been mapped
        // to any specific bean type.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).askQuestionAgain(SpUtils.getToken(),params),new HttpSubscriber<Object,Object>(mvpActivity,true){

            @Override
            public void onSuccess(BaseBean<Object, Object> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<Object, Object> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * The page is passed through as a String, unchanged. The caller tracks which page comes next
     * and must supply the same eid on each page request.
     */
    public void getCommentList(String eid, String page, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        params.put("page", page);
        params.put("eid", eid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getAskAndAnswerDetailCommentList(SpUtils.getToken(),params),new HttpSubscriber<AskAndAnswerDetailSubBean, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<AskAndAnswerDetailSubBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<AskAndAnswerDetailSubBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });

    }
    //采纳问题
    public void adoptAnswer(String eid , String eqid , OnRequestCallback onRequestCallback){
        // No token check is made. The call is sent with whatever SpUtils.getToken returns, even an
        // empty value.
        Map<String, Object> params = new HashMap<>();
        params.put("eid",eid);
        params.put("eqid",eqid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).adoptAnswer(SpUtils.getToken(),params), new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });

    }


    /**
     * Sends only eid with the token. Both type arguments are NULLBean, so success carries no
     * usable payload beyond the BaseBean itself.
     */
    public void getAskAnswerCollection(String eid, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        params.put("eid", eid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getQACollection(SpUtils.getToken(),params),new HttpSubscriber<NULLBean, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * Has the same shape as the collection call, the same eid-only body and NULLBean typing, but
     * goes to getQALike.
     */
    public void getAskAnsweLike(String eid, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        params.put("eid", eid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getQALike(SpUtils.getToken(),params),new HttpSubscriber<NULLBean, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }
            @Override
            public void onError(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });

    }

    /**
     * The body holds only "uids". No field tells the server to add or to remove, so the same
     * request is used for both directions.
     */
    public void attentionOrCancleAttentionForum(String uids, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        params.put("uids", uids);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumAttention(SpUtils.getToken(),params),new HttpSubscriber<NULLBean,NULLBean>(mvpActivity,true){

            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
    //获取分享链接
    public void getShareUrl(String eid , OnRequestCallback onRequestCallback){
        Map<String, Object> params = new HashMap<>();
        // The eid argument goes out under the key "eid". There is no token guard,
        // unlike most methods in this class.
        params.put("eid", eid);
        // The result is typed as String and is handed to the callback still wrapped in BaseBean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getShareOfAsk(SpUtils.getToken(),params), new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<String, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<String, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });

    }

}
