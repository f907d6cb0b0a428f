/*
 * Drives a circle post's detail screen: it loads the post and its paged comments, sends like,
 * share, comment or reply, collection and attention requests, and reports each outcome to a
 * CircleDetailView. Every method hands its arguments to the CircleDetailModel built in the
 * constructor, together with an anonymous OnRequestCallback. Failures always forward the full
 * BaseBean to the view's matching error method. Success handling differs: the detail and
 * comment-list calls cast getData() to their bean types, the like and share calls forward the raw
 * data object, and the remaining three report success with no data at all.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleCommentBean;
import com.example.farmingmasterymaster.bean.CircleDetailBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.CircleDetailView;
import com.example.farmingmasterymaster.ui.main.model.CircleDetailModel;

public class CircleDetailPresenter extends MvpPresenter {
    private CircleDetailView circleDetailView;

    private CircleDetailModel circleDetailModel;

    public CircleDetailPresenter(CircleDetailView circleDetailView, MvpActivity activity) {
        this.circleDetailView = circleDetailView;

        circleDetailModel = new CircleDetailModel(activity);
    }

    public void setCircleLike(String id) {
        // setCircleLike delegates to the model's getCircleLike. The payload reaches the view as a
        // plain Object with no cast, so any type, including null, gets through.
        circleDetailModel.getCircleLike(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Object object = baseBean.getData();
                circleDetailView.postCircleLikeSuccess(object);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                circleDetailView.postCircleLikeError(baseBean);
            }
        });
    }

    public void setCircleShare(String id) {
        circleDetailModel.setCircleShare(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Object object = baseBean.getData();
                circleDetailView.postCircleShareSuccess(object);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                circleDetailView.postCircleShareError(baseBean);
            }
        });
    }

    public void getCommentList(String id, String page) {
        // page is passed as text exactly as given. This method does not count pages, so the caller
        // tracks which page to request next.
        circleDetailModel.getCommentList(id, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                CircleCommentBean bean = (CircleCommentBean) baseBean.getData();
                circleDetailView.postCircleCommentListSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                circleDetailView.postCircleCommentListError(baseBean);
            }
        });
    }

    public void getCircleDetail(String id) {
        circleDetailModel.getCircleDetail(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A payload of another type fails this cast with ClassCastException before the
                // view is called.
                CircleDetailBean detailBean = (CircleDetailBean) baseBean.getData();
                circleDetailView.postCircleDetailSuccess(detailBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                circleDetailView.postCircleDetailError(baseBean);
            }
        });
    }

    /**
     * All three values go to the model unchanged; this method does no check on replyCommentId or
     * content, such as for an empty string.
     */
    public void commentOrReply(String id, String replyCommentId, String content) {
        circleDetailModel.commentOrReply(id, replyCommentId, content, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The response body is dropped; the view learns only that the request succeeded.
                circleDetailView.postCircleDetailCommentOrReplySuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                circleDetailView.postCircleDetailCommentOrReplyError(baseBean);
            }
        });
    }

    public void postCollectionCircle(String forumId) {
        circleDetailModel.postCollectionCircle(forumId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                circleDetailView.postCircleCollectionResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                circleDetailView.postCircleCollectionResultError(baseBean);
            }
        });
    }

    public void getAttention(String id) {
        circleDetailModel.attentionOrCancleAttentionForum(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                circleDetailView.postAttentionSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                circleDetailView.postAttentionError(baseBean);
            }
        });
    }
}
