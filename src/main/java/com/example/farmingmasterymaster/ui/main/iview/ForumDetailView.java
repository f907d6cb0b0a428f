/*
 * Eleven callback pairs for a forum post: loading it (as ForumDetailBean or ForumDetailNewBean)
 * and its comments, liking, collecting, commenting, replying, reporting, following, liking a
 * comment and sharing. Five successes carry nothing, and a new comment returns a PostSubBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumDetailBean;
import com.example.farmingmasterymaster.bean.ForumDetailCommentBean;
import com.example.farmingmasterymaster.bean.ForumDetailNewBean;
import com.example.farmingmasterymaster.bean.PostSubBean;

public interface ForumDetailView {
    void postForumDetailSuccess(ForumDetailBean data);

    void postForumDetailError(BaseBean errorMsg);

    void postForumLikeSuccess();

    void postForumLikeError(BaseBean errorMsg);

    void postForumCollectionSuccess();

    void postForumCollectionError(BaseBean errorMsg);

    void postForumCommentListSuccess(ForumDetailCommentBean data);

    void postForumCommentListError(BaseBean errorMsg);

    void postCommentSuccess(PostSubBean data);

    void postCommentError(BaseBean errorMsg);

    void postReplyCommentSuccess();

    void postReplyCommentError(BaseBean errorMsg);

    void postForumReportSuccess();

    void postForumReportError(BaseBean errorMsg);

    void postForumAttentionSuccess();

    void postForumAttentionError(BaseBean errorMsg);

    /**
     * The comment position comes back so the receiver can find which comment row was liked.
     */
    void postForumCommentLikeSuccess(int position);

    void postForumCommentLikeError(BaseBean errorMsg);

    void postForumDetailNewSuccess(ForumDetailNewBean data);

    void postForumDetailNewError(BaseBean errorMsg);

    /**
     * isShare is handed back beside the string so the receiver can branch on it without keeping
     * it.
     */
    void postForumShareResultSuccess(String data,boolean isShare);

    void postForumShareResultError(BaseBean errorMsg);
}
