/*
 * Loads one page of comments for a given suid through MoreCommentModel. It sends the CommentBean,
 * or the failing BaseBean, to MoreCommentView.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CommentBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.MoreCommentView;
import com.example.farmingmasterymaster.ui.main.model.MoreCommentModel;

public class MoreCommentPresenter extends MvpPresenter {
    /**
     * Created from the activity in the constructor and used by every comment request.
     */
    private MoreCommentModel moreCommentModel;
    private MoreCommentView moreCommentView;

    public MoreCommentPresenter(MoreCommentView moreCommentView, MvpActivity mvpActivity) {
        this.moreCommentView = moreCommentView;
        // Both fields are set here and never reassigned, so each call reaches the same model and
        // view.
        moreCommentModel = new MoreCommentModel(mvpActivity);
    }

    //获取评论列表
    public void getCommentList(String suid, String page) {

        // The public getCommentList calls the model's getSupplyCommentList, with suid and
        // page unchanged. Success casts to CommentBean, so another payload type throws
        // ClassCastException.
        moreCommentModel.getSupplyCommentList(suid, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                CommentBean bean = (CommentBean) baseBean.getData();
                // The bean is forwarded as it is. No paging state is kept here, so the caller
                // tracks which page it asked for.
                moreCommentView.postCommentListSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // On failure nothing is cast; the BaseBean reaches the view as the model reported
                // it.
                moreCommentView.postCommentListError(baseBean);
            }
        });
    }
}
