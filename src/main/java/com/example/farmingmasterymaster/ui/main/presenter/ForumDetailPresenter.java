/*
 * Runs a forum post detail screen: it loads the post in two forms, pages its comments, and sends
 * collection, attention, report, like, comment, reply and share-link requests, reporting each
 * outcome to a ForumDetailView. Every method passes its arguments to the ForumDetailModel built in
 * the constructor with an anonymous OnRequestCallback. Failures always hand the whole BaseBean to
 * the matching error method. Two calls carry a value the model never sees, a comment position or a
 * share flag, through the callback and back to the view. Comment success is read from the
 * response's subjoin field rather than its data.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumDetailBean;
import com.example.farmingmasterymaster.bean.ForumDetailCommentBean;
import com.example.farmingmasterymaster.bean.ForumDetailNewBean;
import com.example.farmingmasterymaster.bean.PostSubBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.ForumDetailView;
import com.example.farmingmasterymaster.ui.main.model.ForumDetailModel;

public class ForumDetailPresenter extends MvpPresenter {
    private ForumDetailView forumDetailView;

    private ForumDetailModel forumDetailModel;

    public ForumDetailPresenter(ForumDetailView forumDetailView, MvpActivity activity) {
        this.forumDetailView = forumDetailView;

        forumDetailModel = new ForumDetailModel(activity);
    }

    /**
     * This single-argument overload reports through postForumDetailSuccess with a ForumDetailBean.
     * The three-argument overload reports through the separate postForumDetailNew methods with a
     * ForumDetailNewBean, so a view handling one set does not see results of the other.
     */
    public void getForumDetail(String id) {
        forumDetailModel.getForumDetail(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                forumDetailView.postForumDetailSuccess((ForumDetailBean) bean.getData());
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumDetailView.postForumDetailError(baseBean);
            }
        });
    }

    public void getForumDetail(String id, int page, int isLovePublisher) {
        // page and isLovePublisher are turned into text before the call; for example, page 2 with
        // isLovePublisher 1 becomes "2" and "1". No range check is made here.
        forumDetailModel.getForumDetail(id, String.valueOf(page), String.valueOf(isLovePublisher), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                forumDetailView.postForumDetailNewSuccess((ForumDetailNewBean) baseBean.getData());
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumDetailView.postForumDetailNewError(baseBean);
            }
        });
    }

    public void getForumCommentList(String forumId, String page) {
        forumDetailModel.getCommentList(forumId, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                forumDetailView.postForumCommentListSuccess((ForumDetailCommentBean) baseBean.getData());
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumDetailView.postForumCommentListError(baseBean);
            }
        });
    }

    public void collectionOrCancleCollectionForum(String id) {
        forumDetailModel.collectionOrCancleCollectionForum(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                forumDetailView.postForumCollectionSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumDetailView.postForumCollectionError(baseBean);
            }
        });
    }

    public void attentionOrCancleAttention(String publisherId) {
        forumDetailModel.attentionOrCancleAttentionForum(publisherId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                forumDetailView.postForumAttentionSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumDetailView.postForumAttentionError(baseBean);
            }
        });
    }

    public void reportForum(String id, String name, String phone, String title) {
        forumDetailModel.reportForum(id, name, phone, title, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                forumDetailView.postForumReportSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumDetailView.postForumReportError(baseBean);
            }
        });
    }

    /**
     * position is not sent to the model. It is captured and returned in
     * postForumCommentLikeSuccess, so the view gets back the same index it passed: 3 in, 3 out.
     */
    public void likeForumComment(String fid, String pid, int position) {
        forumDetailModel.likeForum(fid, pid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                forumDetailView.postForumCommentLikeSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumDetailView.postForumCommentLikeError(baseBean);
            }
        });
    }

    public void likeForum(String id) {
        // Uses the model's one-argument likeForum overload, unlike likeForumComment, which passes
        // both fid and pid.
        forumDetailModel.likeForum(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                forumDetailView.postForumLikeSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumDetailView.postForumLikeError(baseBean);
            }
        });
    }

    public void commentForum(String id, String comment) {
        forumDetailModel.commentForum(id, comment, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Reads getSubjoin, not getData, and casts whatever the subjoin holds to
                // PostSubBean. A null subjoin arrives as null, and another type fails the cast
                // with ClassCastException.
                PostSubBean postSubBean = (PostSubBean) baseBean.getSubjoin();
                forumDetailView.postCommentSuccess(postSubBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumDetailView.postCommentError(baseBean);
            }
        });
    }

    public void replyForumComment(String fid, String pid, String replyContent) {
        forumDetailModel.commentReply(fid, pid, replyContent, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The reply's response body is dropped; the view is only told it succeeded.
                forumDetailView.postReplyCommentSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumDetailView.postReplyCommentError(baseBean);
            }
        });
    }

    public void getShareUrl(String id, boolean isWechat) {
        // isWechat is not sent to the model. The callback captures it and returns it beside the
        // link string, so the same request serves both values of the flag.
        forumDetailModel.getShareUrl(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The data must be a String or the cast throws ClassCastException; null passes
                // through as null.
                String contentUrl = (String) baseBean.getData();
                forumDetailView.postForumShareResultSuccess(contentUrl, isWechat);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumDetailView.postForumShareResultError(baseBean);
            }
        });
    }
}
