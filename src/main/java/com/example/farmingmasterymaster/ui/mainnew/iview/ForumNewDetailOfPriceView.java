/*
 * Callbacks for a price offer detail screen. They cover loading the detail and its comments,
 * commenting and replying, liking comments and the offer, following, collecting, and getting a
 * share URL. Most success methods pair with an error method that takes a BaseBean.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.OfferCommentBean;
import com.example.farmingmasterymaster.bean.OfferDetailBean;

public interface ForumNewDetailOfPriceView {

    void postOfferDetailResultSuccess(OfferDetailBean detailBean);
    void postOfferDetailResultError(BaseBean baseBean);

    void postCommentOfOfferResultSuccess();
    void postCommentOfOfferResultError(BaseBean baseBean);

    void postOfferCommentsListResultSuccess(OfferCommentBean commentBeans);
    void postOfferCommentsListResultError(BaseBean baseBean);

    void postCommentOfCommentListResultSuccess();
    void postCommentOfCommentListResultError(BaseBean baseBean);

    /**
     * The index comes back so the implementer can find which comment the like applied to.
     */
    void postLikeOfCommentListResultSuccess(int index);
    void postLikeOfCommentListResultError(BaseBean baseBean);

    void postAttenertionResultSuccess();
    void postAttenertionResultError(BaseBean baseBean);

    void postColletionResultSuccess();
    /**
     * Unlike the other error callbacks here, this one takes no BaseBean, so no error details reach
     * the implementer.
     */
    void postCollectionResultError();

    void postLikeResultSuccess();
    void postLikeResultError(BaseBean baseBean);

    /**
     * The boolean is returned with the share URL so the implementer can tell which share path made
     * the request.
     */
    void postAddPriceShareResultSuccess(String url,boolean isFrom);
    void postAddPriceShareResultError(BaseBean baseBean);
}
