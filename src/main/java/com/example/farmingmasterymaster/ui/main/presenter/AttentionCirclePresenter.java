/*
 * Presenter for a fragment's list of followed circle posts and for liking a post. The constructor
 * builds an AttentionCircleModel from the lazy fragment. Both methods send one request with an
 * anonymous callback. That callback forwards the result to the stored AttentionCircleView, or
 * passes the BaseBean to the view's error method on failure.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.AttentionCircleView;
import com.example.farmingmasterymaster.ui.main.model.AttentionCircleModel;

public class AttentionCirclePresenter extends MvpPresenter {
    private AttentionCircleView attentionCircleView;
    private AttentionCircleModel attentionCircleModel;

    public AttentionCirclePresenter(AttentionCircleView attentionCircleView, MvpLazyFragment mvpLazyFragment) {
        this.attentionCircleView = attentionCircleView;
        this.attentionCircleModel = new AttentionCircleModel(mvpLazyFragment);
    }

    public void getMyAttentionList(int page) {
        // The int page is turned into its decimal string for the model, so 2 becomes "2". The
        // typed callback returns a CircleBean without a cast.
        attentionCircleModel.getMyAttentionList(String.valueOf(page), new MvpModel.OnRequestCallback<BaseBean<CircleBean, ?>>() {
            @Override
            public void onSuccess(BaseBean<CircleBean, ?> baseBean) {
                CircleBean data = baseBean.getData();
                attentionCircleView.postMyAttentionListSuccess(data);
            }

            @Override
            public void onFailed(BaseBean<CircleBean, ?> baseBean) {
                attentionCircleView.postMyAttentionListError(baseBean);
            }
        });
    }

    public void setCircleLike(String momentId,int position) {
        // position is not sent to the model. The callback captures it and hands it back with the
        // untyped payload, so the view knows which item the result is for.
        attentionCircleModel.getCircleLike(momentId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Object data = baseBean.getData();
                attentionCircleView.postCircleLikeSuccess(data,position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                attentionCircleView.postCircleLikeError(baseBean);
            }
        });
    }
}
