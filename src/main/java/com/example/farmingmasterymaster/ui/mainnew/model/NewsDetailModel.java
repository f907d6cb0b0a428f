/*
 * Wraps the news-detail requests so a screen can fetch an article, its comment pages and a share
 * link, and can send comments, comment likes, replies and two id-keyed actions. Each method packs
 * its arguments into a map, gets the request from HttpClientApi.getService(RequestApi.class), and
 * hands it with an HttpSubscriber to the inherited doActivitySubscribe, bound to the inherited
 * mvpActivity. The subscriber passes the whole BaseBean on unchanged: onSuccess goes to
 * onRequestCallback.onSuccess and onError goes to onRequestCallback.onFailed, so the caller reads
 * status and data itself. Every request carries SpUtils.getToken(), but only
 * collectionPostIndexSou and collectionPostIndexZan check that token first.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.InfoCommentsBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.NewsDetailBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailModel extends MvpModel {
    public NewsDetailModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Sends the id under the key "id" with whatever token is stored, even an empty one, because no
     * token check runs here. The response data is typed as NewsDetailBean.
     */
    public void getNewsDetail(String id, final OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getNewsDetail(SpUtils.getToken(),map)
                , new HttpSubscriber<NewsDetailBean, NULLBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<NewsDetailBean, NULLBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<NewsDetailBean, NULLBean> response) {
                        onRequestCallback.onFailed(response);
                    }
                });

    }

    /**
     * When the stored token is empty this returns before any request is made, so neither onSuccess
     * nor onFailed fires. A caller that shows progress or waits for a reply must handle that case
     * itself.
     */
    public void collectionPostIndexSou(String id ,final OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())){
            return;
        }
        // The argument goes out under "id", whereas collectionPostIndexZan sends its argument
        // under "nid". Data and extra are both typed Object, so the caller must cast whatever it
        // reads from the response.
        map.put("id",id);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postIndexSou(SpUtils.getToken(),map)
                , new HttpSubscriber<Object, Object>(mvpActivity,true) {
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
     * Uses the same guard as collectionPostIndexSou: an empty token means a silent return with no
     * callback. The argument is sent under the key "nid".
     */
    public void collectionPostIndexZan(String nid ,final OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())){
            return;
        }
        map.put("nid",nid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postIndexZan(SpUtils.getToken(),map)
                , new HttpSubscriber<Object, Object>(mvpActivity,true) {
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
     * Sends the id as "nid" and the comment text as "pl". There is no token check, so an empty
     * token still goes to postCommentForInfo and the reply comes back through the callback like
     * any other.
     */
    public void postComments(String nid ,String pl,final OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        map.put("nid",nid);
        map.put("pl",pl);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postCommentForInfo(SpUtils.getToken(),map)
                , new HttpSubscriber<NULLBean, NULLBean>(mvpActivity,true) {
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
     * The page is a String and is sent unchanged under "page", so the caller sets the numbering
     * and moves it forward between calls. Each call yields one InfoCommentsBean.
     */
    public void getInfoCommentsList(String nid ,String page,final OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        map.put("nid",nid);
        map.put("page",page);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getInfoComments(SpUtils.getToken(),map)
                , new HttpSubscriber<InfoCommentsBean, NULLBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<InfoCommentsBean, NULLBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(BaseBean<InfoCommentsBean, NULLBean> response) {
                        onRequestCallback.onFailed(response);
                    }
                });
    }
    /**
     * 对评论点赞
     * @param nid
     * @param pid
     * @param onRequestCallback
     */
    public void postLikeOfCommentInfo(String nid,String pid,final OnRequestCallback onRequestCallback){
        // The liked comment is identified by pid, sent together with nid. The reply carries
        // NULLBean in both slots, so callers only look at success or failure.
        Map<String, Object> map = new HashMap<>();
        map.put("nid",nid);
        map.put("pid",pid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postLikeForCommentInfo(SpUtils.getToken(),map)
                , new HttpSubscriber<NULLBean, NULLBean>(mvpActivity,true) {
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
     * 对评论进行评论
     * @param nid
     * @param pid
     * @param pl
     * @param onRequestCallback
     */
    public void postCommentOfCommentInfo(String nid,String pid,String pl,final OnRequestCallback onRequestCallback){
        // Sends the same nid and pid pair as postLikeOfCommentInfo, plus the reply text under
        // "pl", which is the key postComments also uses for its text.
        Map<String, Object> map = new HashMap<>();
        map.put("nid",nid);
        map.put("pid",pid);
        map.put("pl",pl);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postCommentsForCommentInfo(SpUtils.getToken(),map)
                , new HttpSubscriber<NULLBean, NULLBean>(mvpActivity,true) {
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
     * 分享出去的url
     * @param id
     * @param onRequestCallback
     */
    public void getShareUrl(String id,final OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        // The method's id argument is sent under "nid", not "id" as in getNewsDetail. The result
        // data is a plain String.
        map.put("nid",id);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getNewShareUrl(SpUtils.getToken(),map)
                , new HttpSubscriber<String, NULLBean>(mvpActivity,true) {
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
