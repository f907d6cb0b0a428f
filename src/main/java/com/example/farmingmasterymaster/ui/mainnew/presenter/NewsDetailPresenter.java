/*
 * Drives a news or post detail screen through one activity-bound model. It loads the detail and a
 * paged comment list, toggles collection and likes, posts comments, likes and replies to comments,
 * and fetches a share link. Every method follows the same path: a model request plus an anonymous
 * callback. On success the callback forwards a cast payload or just a signal, and on failure it
 * forwards the BaseBean. The view learns which request finished only from which callback method
 * runs, and nothing here orders the calls.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.InfoCommentsBean;
import com.example.farmingmasterymaster.bean.NewsDetailBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.NewsDetailView;
import com.example.farmingmasterymaster.ui.mainnew.model.NewsDetailModel;

public class NewsDetailPresenter extends MvpPresenter {

    private NewsDetailView newsDetailView;
    private NewsDetailModel newsDetailModel;

    public NewsDetailPresenter(NewsDetailView newsDetailView, MvpActivity mvpActivity){
        this.newsDetailView = newsDetailView;
        newsDetailModel = new NewsDetailModel(mvpActivity);
    }

    /**
     * 根据主页/或者收藏－点入的news详情
     * @param newsId 新闻的id
     */
    public void getNewsDetail(String newsId) {
        newsDetailModel.getNewsDetail(newsId,new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // getData() must be a NewsDetailBean. Any other type fails this cast with
                // ClassCastException.
                NewsDetailBean newsDetailBean = (NewsDetailBean) baseBean.getData();
                newsDetailView.postNewsDetailResultSuccess(newsDetailBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                newsDetailView.postNewsDetailResultError(baseBean);
            }
        });
    }
    /**
     * 通过收藏/取消收藏
     * @param forumId id
     */
    public void collectionOrCancleCollectionForum(String forumId) {
        newsDetailModel.collectionPostIndexSou(forumId,new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Collect and uncollect share one request, and success carries no state, so the
                // view must track whether the item is now collected.
                newsDetailView.postForumCollectionSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                newsDetailView.postForumCollectionError(baseBean);
            }
        });
    }
    /**
     * 通过点亮赞
     * @param forumId id
     */
    public void collectionIndexZan(String forumId) {
        newsDetailModel.collectionPostIndexZan(forumId,new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A successful like also sends no data, so the view updates its own display.
                newsDetailView.postForumLikeSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                newsDetailView.postForumLikeError(baseBean);
            }
        });
    }

    /**
     * 获得详情中的评论列表
     * @param newsId newsId
     * @param currentPage 分页请求的当前页
     */
    public void getCommentsList(String newsId, int currentPage) {
        // The page goes out as a decimal string, so page 2 is sent as "2". newsId is forwarded as
        // given.
        newsDetailModel.getInfoCommentsList(newsId, String.valueOf(currentPage),new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                InfoCommentsBean infoCommentsBean = (InfoCommentsBean) baseBean.getData();
                newsDetailView.postCommentsListResultSuccess(infoCommentsBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                newsDetailView.postCommentsListResultError(baseBean);
            }
        });
    }

    /**
     * 给新闻(或帖子)发表评论
     * @param newsId 新闻Id
     * @param content 评论内容
     */
    public void postCommentsOfInfo(String newsId, String content) {
        newsDetailModel.postComments(newsId,content,new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                newsDetailView.postCommentResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // Unlike the other error paths, this one does not pass the BaseBean on, so the
                // view learns only that the comment failed.
                newsDetailView.postCommentResultError();
            }
        });
    }

    /**
     * 给评论添加一个赞
     * @param newsId 新闻Id
     * @param commentId 被赞的评论Id
     * @param position (点击评论的位置)
     */
    public void postLikeOfComment(String newsId, String commentId, int position) {
        newsDetailModel.postLikeOfCommentInfo(newsId,commentId,new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // position is never sent to the server. The callback holds it and returns it so
                // the view can refresh the comment at that index; for example, position 4 comes
                // back as 4.
                newsDetailView.postLikeCommentsResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                newsDetailView.postLikeCommentsResultError(baseBean);
            }
        });
    }

    /**
     * 给评论添加回复
     * @param newsId 新闻Id
     * @param commentId 评论Id
     * @param content 内容
     */
    public void postLikeOfComment(String newsId, String commentId, String content) {
        // This overload shares its name with the like method and differs only in its third
        // argument. Passing an int position picks the like request, and passing a String content
        // picks this reply request.
        newsDetailModel.postCommentOfCommentInfo(newsId, commentId, content,new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                newsDetailView.postReplyForCommentResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                newsDetailView.postReplyForCommentResultError(baseBean);
            }
        });
    }

    /**
     * 获得分享链接
     * @param newsId id
     */
    public void getShareUrl(String newsId){
        newsDetailModel.getShareUrl(newsId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The share link arrives as the payload itself and is cast straight to String.
                String shareUrl = (String) baseBean.getData();
                newsDetailView.postShareUrlResultSuccess(shareUrl);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                newsDetailView.postShareUrlResultError(baseBean);
            }
        });
    }
}
