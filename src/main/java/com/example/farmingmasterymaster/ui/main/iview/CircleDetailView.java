/*
 * Seven callback pairs for one circle post: its detail, comment list, following, liking,
 * commenting or replying, sharing and collecting. Like and share successes take their result as a
 * plain Object and, unlike the list views, carry no row position.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleCommentBean;
import com.example.farmingmasterymaster.bean.CircleDetailBean;

public interface CircleDetailView {
    void postCircleDetailSuccess(CircleDetailBean data);

    void postCircleDetailError(BaseBean errorMsg);

    void postCircleCommentListSuccess(CircleCommentBean data);

    void postCircleCommentListError(BaseBean errorMsg);

    void postAttentionSuccess();

    void postAttentionError(BaseBean errorMsg);

    void postCircleLikeSuccess(Object data);

    void postCircleLikeError(BaseBean errorMsg);

    /**
     * One pair serves both commenting and replying, and the callback does not say which one
     * succeeded.
     */
    void postCircleDetailCommentOrReplySuccess();

    void postCircleDetailCommentOrReplyError(BaseBean errorMsg);

    void postCircleShareSuccess(Object data);

    void postCircleShareError(BaseBean errorMsg);

    void postCircleCollectionResultSuccess();

    void postCircleCollectionResultError(BaseBean errorMsg);
}
