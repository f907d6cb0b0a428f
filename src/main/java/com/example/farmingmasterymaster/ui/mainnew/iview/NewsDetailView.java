/*
 * Callbacks for a news detail screen. They cover loading the detail, share URL and comments,
 * replying and commenting, liking comments, collecting, liking and sharing. Most errors carry a
 * BaseBean.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.InfoCommentsBean;
import com.example.farmingmasterymaster.bean.NewsDetailBean;

public interface NewsDetailView {

    void postNewsDetailResultSuccess(NewsDetailBean newsDetailBean);
    void postNewsDetailResultError(BaseBean baseBean);

    void postShareUrlResultSuccess(String url);
    void postShareUrlResultError(BaseBean baseBean);

    void postCommentsListResultSuccess(InfoCommentsBean infoCommentsBean);
    void postCommentsListResultError(BaseBean baseBean);

    void postReplyForCommentResultSuccess();
    void postReplyForCommentResultError(BaseBean baseBean);

    /**
     * The position comes back so the implementer can update the liked comment in place.
     */
    void postLikeCommentsResultSuccess(int position);
    void postLikeCommentsResultError(BaseBean baseBean);

    void postCommentResultSuccess();
    /**
     * This error callback takes no argument, so no error details are passed back.
     */
    void postCommentResultError();

    void postForumCollectionSuccess();
    void postForumCollectionError(BaseBean baseBean);

    void postForumLikeSuccess();
    void postForumLikeError(BaseBean baseBean);

    void postShareResultSuccess();
    void postShareResultError(BaseBean baseBean);
}
