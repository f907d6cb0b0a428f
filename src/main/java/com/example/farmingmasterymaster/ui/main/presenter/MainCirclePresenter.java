/*
 * Sends the list, like and follow requests of an MvpLazyFragment to MainCircleModel and forwards
 * each reply to MainCircleView. Each method wraps one model call in an anonymous callback. On
 * success the callback unwraps BaseBean.getData(); on failure it passes the BaseBean whole. Like
 * and follow calls carry a row position through the callback so the view can update the matching
 * item.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.MainCircleView;
import com.example.farmingmasterymaster.ui.main.model.MainCircleModel;

public class MainCirclePresenter extends MvpPresenter {

    /**
     * Built in the constructor from the fragment; every request in this class goes through it.
     */
    private MainCircleModel mainCircleModel;
    private MainCircleView mainCircleView;

    public MainCirclePresenter(MainCircleView mainCircleView, MvpLazyFragment mvpLazyFragment) {
        this.mainCircleView = mainCircleView;
        mainCircleModel = new MainCircleModel(mvpLazyFragment);
    }

    //获取圈子资讯列表
    public void getCircleList(String page) {

        // page is passed as given; there is no parsing or range check here.
        mainCircleModel.getCircleList(page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Null passes through as null; a payload that is not a CircleBean throws
                // ClassCastException.
                CircleBean bean = (CircleBean) baseBean.getData();
                mainCircleView.postCircleListSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                mainCircleView.postCircleListError(baseBean);
            }
        });
    }

    //设置主贴的点赞状态
    public void setCircleLike(String cid, final int position) {
        // The like request uses the model's getCircleLike. position is final so the callback can
        // capture it; for example, row 5 comes back as postCircleLikeSuccess(data, 5).
        mainCircleModel.getCircleLike(cid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The like payload stays an uncast Object, so whatever the model returns reaches
                // the view as it is.
                Object o = baseBean.getData();
                mainCircleView.postCircleLikeSuccess(o, position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                mainCircleView.postCircleLikeError(baseBean);
            }
        });
    }


    //论坛贴 添加关注或者取消关注
    public void attentionOrCancleAttention(String uids, final int position) {
        mainCircleModel.attentionOrCancleAttentionForum(uids, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only the position is reported; the reply's data is dropped.
                mainCircleView.postForumAttentionSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                mainCircleView.postForumAttentionError(baseBean);
            }
        });
    }
}
