/*
 * Loads pages of circle posts, likes a post and follows or unfollows a user, passing each result
 * or failure to AllCircleView. The model is built from a lazy-loading fragment rather than an
 * activity. Row-level actions carry the list position through the callback, so the view can update
 * that row without searching the list.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.AllCircleView;
import com.example.farmingmasterymaster.ui.main.model.AllCircleModel;

public class AllCirclePresenter extends MvpPresenter {
    private AllCircleView allCircleView;
    private AllCircleModel allCircleModel;

    public AllCirclePresenter(AllCircleView allCircleView, MvpLazyFragment mvpFragment) {
        super();
        this.allCircleView = allCircleView;
        this.allCircleModel = new AllCircleModel(mvpFragment);
    }

    public void getCircleList(String page) {
        // page is passed through as a string, and a successful payload is cast to CircleBean
        // before it reaches the view.
        allCircleModel.getCircleList(page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                CircleBean circleBeans = (CircleBean) baseBean.getData();
                allCircleView.postCircleListSuccess(circleBeans);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                allCircleView.postCircleListError(baseBean);
            }
        });
    }

    /**
     * position is not sent to the server; it only travels through the closure to
     * postCircleLikeSuccess. The untyped payload is handed on as an Object, which leaves reading
     * it to the view.
     */
    public void setCircleLike(String  cuid,int position) {
        allCircleModel.getCircleLike(cuid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Object object = baseBean.getData();
                allCircleView.postCircleLikeSuccess(object,position);
            }
            @Override
            public void onFailed(BaseBean baseBean) {
                allCircleView.postCircleLikeError(baseBean);
            }
        });
    }

    /**
     * The error path drops position, so the view learns that a follow toggle failed but not for
     * which row.
     */
    public void attentionOrCancleAttention(String uids,int position) {
        allCircleModel.attentionOrCancleAttentionForum(uids, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                allCircleView.postForumAttentionSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                allCircleView.postForumAttentionError(baseBean);
            }
        });
    }
}
