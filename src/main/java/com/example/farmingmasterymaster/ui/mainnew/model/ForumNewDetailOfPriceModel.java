/*
 * Issues the network calls behind one offer's detail screen: it loads the offer and its paged
 * comments, posts comments and replies, likes the offer or a comment, collects the offer, sends a
 * follow request by uids and fetches a share string. Each method puts its arguments into a fresh
 * HashMap under fixed keys, gets the RequestApi service from HttpClientApi and calls one endpoint
 * with SpUtils.getToken() as the first argument. It then hands the call to doActivitySubscribe
 * with an HttpSubscriber built on mvpActivity and true. Each subscriber keeps no state and
 * forwards the BaseBean unchanged to OnRequestCallback.onSuccess or onFailed.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.OfferCommentBean;
import com.example.farmingmasterymaster.bean.OfferDetailBean;
import com.example.farmingmasterymaster.bean.PostSubBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class ForumNewDetailOfPriceModel extends MvpModel {
    /**
     * mvpActivity, which every subscriber below uses, comes from the MvpModel base; this
     * constructor only passes the activity up to it.
     */
    public ForumNewDetailOfPriceModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Sends oid alone; the reply data is typed OfferDetailBean, and the whole BaseBean, not only
     * its data, goes to the callback.
     */
    public void getOfferDetail(String oid ,OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        // The service is fetched and the token read again on every call rather than kept in a
        // field, so a token saved after this model was built is still sent.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getForumOfferDetail(SpUtils.getToken(), map),
                new HttpSubscriber<OfferDetailBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<OfferDetailBean, NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<OfferDetailBean, NULLBean> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }
    /**
     * page is a String and goes into the map exactly as the caller gives it, so the caller decides
     * which page to ask for; oid picks the offer whose comments are listed.
     */
    public void getOfferCommentList(String oid ,String page,OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        map.put("page", page);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getForumCommentsListOfOfferDetail(SpUtils.getToken(), map),
                new HttpSubscriber<OfferCommentBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<OfferCommentBean, NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<OfferCommentBean, NULLBean> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }
    /**
     * Top-level comment on the offer: oid and pl are sent with no pid, and the reply data is typed
     * PostSubBean, unlike the reply call further down, whose data is typed NULLBean.
     */
    public void postOfferComment(String oid , String pl,OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        map.put("pl", pl);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getOfferComment(SpUtils.getToken(), map),
                new HttpSubscriber<PostSubBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<PostSubBean, NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<PostSubBean, NULLBean> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }
    /**
     * Sends oid alone; the data type is NULLBean, so the callback gets no typed payload, only the
     * BaseBean itself.
     */
    public void postOfferLike(String oid ,OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getOfferDetailLike(SpUtils.getToken(), map),
                new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean, NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<NULLBean, NULLBean> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }
    /**
     * The only method in this class that checks the token before sending, and the only one whose
     * map holds uids instead of oid.
     */
    public void attentionOrCancleAttentionForum(String uids , OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // On an empty token the method returns before any request and calls neither onSuccess nor
        // onFailed, so a caller waiting on the callback hears nothing; the map built above is
        // simply dropped.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        map.put("uids", uids);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumAttention(SpUtils.getToken(), map),
                new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean, NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<NULLBean, NULLBean> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }
    /**
     * Same shape as postOfferLike, with oid alone and a NULLBean data type, but aimed at
     * getOfferDetailCollection.
     */
    public void postOfferCollection(String oid ,OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getOfferDetailCollection(SpUtils.getToken(), map),
                new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean, NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<NULLBean, NULLBean> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }
    /**
     * Sends pid together with oid; both keys are needed by getOfferDetailLikeOfCommentsList, so
     * changing this call means keeping both in the map.
     */
    public void postOfferLikeOfCommentList(String oid ,String pid, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        map.put("pid", pid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getOfferDetailLikeOfCommentsList(SpUtils.getToken(), map),
                new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean, NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<NULLBean, NULLBean> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }public void postOfferCommentOfCommentList(String oid ,String pid,String pl, OnRequestCallback onRequestCallback) {
        // Reply under a comment: oid, pid and pl are all sent to the reply endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        map.put("pid", pid);
        map.put("pl", pl);
        // Reply data is typed NULLBean, unlike postOfferComment's PostSubBean, so no typed result
        // comes back for a reply.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getOfferDetailReplyOfCommentsList(SpUtils.getToken(), map),
                new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean, NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<NULLBean, NULLBean> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }
    /**
     * The reply data is typed as a plain String rather than a bean, and the caller reads it from
     * the BaseBean passed to onSuccess.
     */
    public void getShareUrl(String oid ,OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getShareOfAddPrice(SpUtils.getToken(), map),
                new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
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
