/*
 * Wraps the forum post endpoints of RequestApi for one MvpActivity: loading a post and its
 * comments, collecting, following, reporting, liking, commenting, replying and fetching a share
 * link. Each method puts its arguments into a fresh String-keyed HashMap and sends it with
 * SpUtils.getToken() to one RequestApi call through doActivitySubscribe. It then hands the
 * resulting BaseBean unchanged to the caller's OnRequestCallback, as onSuccess or onFailed. Eight
 * of the eleven methods return early, with no request and no callback, when the token is empty.
 * Both getForumDetail overloads and getShareUrl send the request anyway.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumDetailBean;
import com.example.farmingmasterymaster.bean.ForumDetailCommentBean;
import com.example.farmingmasterymaster.bean.ForumDetailNewBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.PostSubBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Every HttpSubscriber below is built with the mvpActivity field inherited from MvpModel, so all
 * requests here are tied to the activity given to the constructor.
 */
public class ForumDetailModel extends MvpModel {
    public ForumDetailModel(MvpActivity activity) {
        super(activity);
    }


    /**
     * Loads one post by its id under the key "fid", with data typed ForumDetailBean. There is no
     * token guard, so the request goes out even when SpUtils.getToken() is empty.
     */
    public void getForumDetail(String fid, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("fid", fid);

        // The two HttpSubscriber type arguments match BaseBean's two type parameters, so both
        // callbacks receive BaseBean<ForumDetailBean, NULLBean>. The same pairing fixes the bean
        // type that every other method here forwards.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getForumDetail(SpUtils.getToken(), params), new HttpSubscriber<ForumDetailBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<ForumDetailBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<ForumDetailBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     * Paged overload that calls getForumDetailOfNew and yields ForumDetailNewBean. The id goes
     * under "id", not "fid" as in the one-argument form. page and num pass through as strings,
     * e.g. "1" and "10", with no parsing or range check, and no token guard applies.
     */
    public void getForumDetail(String id,String page, String num, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        params.put("num", num);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getForumDetailOfNew(SpUtils.getToken(),params), new HttpSubscriber<ForumDetailNewBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<ForumDetailNewBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<ForumDetailNewBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     * Requests one page of a post's comments by "fid" and "page". The second type argument is
     * Object rather than NULLBean.
     */
    public void getCommentList(String fid,String page, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // When the token is empty the method returns before any request, and neither onSuccess nor
        // onFailed runs, so the caller hears nothing back. The same guard repeats in every method
        // below except getShareUrl.
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        params.put("fid", fid);
        params.put("page", page);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getForumcommentList(SpUtils.getToken(), params), new HttpSubscriber<ForumDetailCommentBean, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<ForumDetailCommentBean, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<ForumDetailCommentBean, Object> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     *  收藏和取消收藏
     * @param fid
     * @param onRequestCallback
     */
    public void collectionOrCancleCollectionForum(String fid, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // Only the post id is sent, with no flag for collect or uncollect, so the one call covers
        // both directions named in the Javadoc.
        params.put("fid", fid);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumCollection(SpUtils.getToken(), params), new HttpSubscriber<Object, Object>(mvpActivity, true) {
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
     *  关注或者取消关注
     * @param uids
     * @param onRequestCallback
     */
    public void attentionOrCancleAttentionForum(String uids, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // uids is sent as a single string under "uids"; it is not split or checked here.
        params.put("uids", uids);

        // Both type arguments are NULLBean, so the forwarded bean carries no typed payload.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumAttention(SpUtils.getToken(), params), new HttpSubscriber<NULLBean, NULLBean>(mvpActivity, true) {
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

    /**
     *  举报
     * @param id
     * @param name
     * @param phone
     * @param title
     * @param onRequestCallback
     */
    public void reportForum(String id, String name, String phone, String title, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // The four report fields go into the map as given. A null argument is stored as a null
        // value, which HashMap permits.
        params.put("id", id);
        params.put("name", name);
        params.put("phone", phone);
        params.put("title", title);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumReport(SpUtils.getToken(), params), new HttpSubscriber<Object, Object>(mvpActivity, true) {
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
     * 点赞
     * @param fid
     * @param pid
     * @param onRequestCallback
     */
    public void likeForum(String fid, String pid, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // This two-argument form sends both "fid" and "pid" to forumLikeReplyComment. The
        // one-argument overload below sends only "fid" to forumLike instead.
        params.put("fid", fid);
        params.put("pid", pid);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumLikeReplyComment(SpUtils.getToken(), params), new HttpSubscriber<Object, Object>(mvpActivity, true) {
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
     *  点赞 主贴
     * @param fid
     * @param onRequestCallback
     */
    public void likeForum(String fid, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        // Only "fid" is sent, and the endpoint is forumLike rather than the forumLikeReplyComment
        // used by the two-argument overload.
        params.put("fid", fid);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumLike(SpUtils.getToken(), params), new HttpSubscriber<Object, Object>(mvpActivity, true) {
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
     *  创建评论
     * @param fid
     * @param comment
     * @param onRequestCallback
     */
    public void commentForum(String fid, String comment, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        params.put("fid", fid);
        // The comment text travels under the key "pl", not "comment".
        params.put("pl", comment);

        // This is the only call here that types the second argument as PostSubBean, so callers can
        // read that type from the bean it forwards.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumComment(SpUtils.getToken(), params), new HttpSubscriber<Object, PostSubBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<Object, PostSubBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<Object, PostSubBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     *  回复评论
     * @param fid
     * @param pid
     * @param comment
     * @param onRequestCallback
     */
    public void commentReply(String fid, String pid, String comment, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isEmpty(SpUtils.getToken())) {
            return;
        }
        params.put("fid", fid);
        // Uses the same "pl" key for the text as commentForum, plus "pid" for the comment being
        // replied to, and sends them to forumReplyComment.
        params.put("pl", comment);
        params.put("pid", pid);

        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).forumReplyComment(SpUtils.getToken(), params), new HttpSubscriber<Object, Object>(mvpActivity, true) {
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
     *  获取分享地址
     * @param fid
     * @param onRequestCallback
     */
    public void getShareUrl(String fid,  OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("fid", fid);

        // There is no token guard here, so the link is requested even with an empty token. The
        // data comes back typed as a String.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getShareOfForum(SpUtils.getToken(), params), new HttpSubscriber<String, NULLBean>(mvpActivity, true) {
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
