/*
 * Runs a supply-and-demand post detail screen. It loads the post and its comment pages, toggles
 * follow, collect and like on the post and likes on single comments, posts comments and replies,
 * and fetches a share URL. Each method is a single model call keyed by offerId. Its anonymous
 * callback turns the result into a call on the view, casting the payload where the view needs one.
 * Several methods carry a value the request never uses, such as position or showPw. That value is
 * captured and echoed back so the view can match the result to its request. No other state is
 * kept.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.OfferCommentBean;
import com.example.farmingmasterymaster.bean.OfferDetailBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.ForumNewDetailOfPriceView;
import com.example.farmingmasterymaster.ui.mainnew.model.ForumNewDetailOfPriceModel;

//供求详情
public class ForumNewDetailOfPricePresenter extends MvpPresenter {
    private ForumNewDetailOfPriceView forumNewDetailOfPriceView;
    private ForumNewDetailOfPriceModel forumNewDetailOfPriceModel;

    public ForumNewDetailOfPricePresenter(ForumNewDetailOfPriceView forumNewDetailOfPriceView, MvpActivity mvpActivity){
        this.forumNewDetailOfPriceView=forumNewDetailOfPriceView;
        // The model is tied to the activity passed in and kept for the presenter's whole life.
        this.forumNewDetailOfPriceModel=new ForumNewDetailOfPriceModel(mvpActivity);
    }

    //获取供求详情
    public void getOfferDetail(String offerId) {
        forumNewDetailOfPriceModel.getOfferDetail(offerId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // A payload that is not an OfferDetailBean throws ClassCastException in the
                // callback.
                OfferDetailBean offerDetailBean = (OfferDetailBean) t.getData();
                forumNewDetailOfPriceView.postOfferDetailResultSuccess(offerDetailBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumNewDetailOfPriceView.postOfferDetailResultError(baseBean);
            }
        });
    }

    //获取供求评论列表
    public void getCommentsListOfOffer(String offerId, int pageNum) {
        // pageNum is sent as its decimal string, so page 2 goes as "2". It is not range-checked.
        forumNewDetailOfPriceModel.getOfferCommentList(offerId, String.valueOf(pageNum), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                OfferCommentBean offerCommentBean = (OfferCommentBean) t.getData();
                forumNewDetailOfPriceView.postOfferCommentsListResultSuccess(offerCommentBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumNewDetailOfPriceView.postOfferCommentsListResultError(baseBean);
            }
        });
    }

    //供求关注或取消关注
    public void getOfferAttention(String offerId) {
        // This one call both follows and unfollows. Which of the two happens is not decided here.
        forumNewDetailOfPriceModel.attentionOrCancleAttentionForum(offerId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                forumNewDetailOfPriceView.postAttenertionResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumNewDetailOfPriceView.postAttenertionResultError(baseBean);
            }
        });
    }

    //供求收藏或取消
    public void getOfferCollection(String offerId) {
        forumNewDetailOfPriceModel.postOfferCollection(offerId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // No payload is forwarded. The view is told only that the toggle succeeded.
                forumNewDetailOfPriceView.postColletionResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // Unlike the other error paths, this one passes no BaseBean, so the view gets no
                // failure details.
                forumNewDetailOfPriceView.postCollectionResultError();
            }
        });
    }

    //供求点赞或取消
    public void getOfferLike(String offerId) {
        forumNewDetailOfPriceModel.postOfferLike(offerId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                forumNewDetailOfPriceView.postLikeResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumNewDetailOfPriceView.postLikeResultError(baseBean);
            }
        });
    }

    //供求评论列表点赞或取消
    public void getOfferLikeOfComments(String offerId, String commentId, int position) {
        // position is not sent. It is captured for the callback.
        forumNewDetailOfPriceModel.postOfferLikeOfCommentList(offerId, commentId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // position is returned unchanged, so the view knows which row of the comment list
                // to update.
                forumNewDetailOfPriceView.postLikeOfCommentListResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumNewDetailOfPriceView.postLikeOfCommentListResultError(baseBean);
            }
        });
    }

    //对供求进行评论
    public void getOfferComment(String offerId, String comment) {
        forumNewDetailOfPriceModel.postOfferComment(offerId, comment, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The view is only told that the comment went through. Nothing from t is passed
                // on.
                forumNewDetailOfPriceView.postCommentOfOfferResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumNewDetailOfPriceView.postCommentOfOfferResultError(baseBean);
            }
        });
    }

    //对供求评论进行评论
    public void getofferCommentOfCommentsList(String offerId, String commentId, String comment) {
        // commentId names the comment being replied to, and comment is the reply text.
        forumNewDetailOfPriceModel.postOfferCommentOfCommentList(offerId, commentId, comment, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                forumNewDetailOfPriceView.postCommentOfCommentListResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumNewDetailOfPriceView.postCommentOfCommentListResultError(baseBean);
            }
        });
    }
    //获取分享的url
    public void getShareUrl(String id,boolean showPw){
        // The presenter never reads showPw. It is returned to the view together with the URL.
        forumNewDetailOfPriceModel.getShareUrl(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The URL is cast from the payload. A non-String payload throws
                // ClassCastException, and null passes through.
                String shareUrl= (String) t.getData();
                forumNewDetailOfPriceView.postAddPriceShareResultSuccess(shareUrl,showPw);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumNewDetailOfPriceView.postAddPriceShareResultError(baseBean);
            }
        });
    }
}
