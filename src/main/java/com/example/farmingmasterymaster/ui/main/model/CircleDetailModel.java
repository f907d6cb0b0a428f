/*
 * Activity-side model for a single circle post's detail screen. It loads the post and its paged
 * comments, and sends the actions a user takes on it: like, share, comment or reply, collect, and
 * follow the author. Every method builds a map keyed by server field names, calls one RequestApi
 * endpoint through doActivitySubscribe, and passes the BaseBean unchanged to the caller's
 * OnRequestCallback. Five of the seven methods first check the stored token and return silently
 * without one; the comment list and collect requests have no such check.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleCommentBean;
import com.example.farmingmasterymaster.bean.CircleDetailBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class CircleDetailModel extends MvpModel {
    public CircleDetailModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 获取帖子评论回复列表
     * @param cid   帖子id
     * @param page  当前页数
     */
    public void getCommentList(String cid, String page, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("cid", cid);
        // The comment list goes out with no token argument, so it is requested whether or not a
        // user is logged in.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getCircleCommentList(map), new HttpSubscriber<CircleCommentBean, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<CircleCommentBean, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<CircleCommentBean, Object> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     * 帖子点赞
     * @param cid 帖子id
     */
    public void getCircleLike(String cid, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // Without a token the method returns before sending, and the callback is not called.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        map.put("cid", cid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).setCircleGood(SpUtils.getToken(), map), new HttpSubscriber<Object, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<Object, Object> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     * 分享帖子
     * @param cid 帖子id
     */
    public void setCircleShare(String cid, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // This is the same guard: without a token nothing is sent and the caller gets no callback.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        map.put("cid", cid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).setCircleShare(SpUtils.getToken(), map), new HttpSubscriber<Object, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<Object, Object> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     * 获取帖子详情
     * @param cid 帖子id
     */
    public void getCircleDetail(String cid, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // The detail request is guarded too, unlike getCommentList. Without a token the post
        // itself gets no callback, while its comments can still be requested.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        map.put("cid", cid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getCircleDetail(SpUtils.getToken(), map), new HttpSubscriber<CircleDetailBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<CircleDetailBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<CircleDetailBean, NULLBean> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     * 评论或回复帖子
     * @param cid       帖子id
     * @param cpid      被回复的评论id，为空时不传
     * @param title     评论内容
     */
    public void commentOrReply(String cid, String cpid, String title, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        map.put("cid", cid);
        // cpid chooses what is sent. An empty cpid gives {cid, title}. A cpid of 12 gives {cid,
        // cpid: 12, title}, which targets that comment as a reply.
        if (EmptyUtils.isNotEmpty(cpid)) {
            map.put("cpid", cpid);
        }
        // title is the comment text and is added with no empty check.
        map.put("title", title);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).CircleReply(SpUtils.getToken(), map), new HttpSubscriber<Object, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<Object, Object> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     * 收藏帖子
     */
    public void postCollectionCircle(String id, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // The post id goes under the key id, not cid as in the other post requests, and there is
        // no token guard before sending.
        map.put("id", id);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postCircleCollection(SpUtils.getToken(), map), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     * 关注或取消关注
     *
     * @param uid 被关注人的id
     */
    public void attentionOrCancleAttentionForum(String uid, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) return;
        // The single user id goes under the plural key uids. No follow or unfollow flag is sent,
        // so this side does not choose between the two.
        map.put("uids", uid);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumAttention(SpUtils.getToken(), map), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }
}
