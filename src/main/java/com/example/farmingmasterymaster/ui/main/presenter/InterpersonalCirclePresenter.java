/*
 * Sends the circle screen's requests to an InterpersonalCircleModel and passes each reply back to
 * the InterpersonalCircleView. Each public method hands its arguments to one model call together
 * with an anonymous MvpModel.OnRequestCallback. On success the callback takes getData() from the
 * BaseBean, casts it where a type is expected, and calls the matching post...Success method. On
 * failure it gives the whole BaseBean to the matching post...Error method. Like, share and follow
 * requests carry a row position through the callback so the view can tell which item the reply
 * belongs to.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.bean.CircleNearBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.InterpersonalCircleView;
import com.example.farmingmasterymaster.ui.main.model.InterpersonalCircleModel;

/**
 * 人际圈 Presenter
 */
public class InterpersonalCirclePresenter extends MvpPresenter {

    /**
     * Built once in the constructor from the activity; every request method below goes through
     * this instance.
     */
    private InterpersonalCircleModel interpersonalCircleModel;
    /**
     * Target of every success and error callback; the presenter keeps no results of its own.
     */
    private InterpersonalCircleView interpersonalCircleView;

    public InterpersonalCirclePresenter(InterpersonalCircleView interpersonalCircleView, MvpActivity mvpActivity) {
        this.interpersonalCircleView = interpersonalCircleView;
        interpersonalCircleModel = new InterpersonalCircleModel(mvpActivity);
    }

    //获取圈子资讯列表
    public void getCircleList(String page) {

        // page goes to the model as given. This method returns nothing; results reach the view
        // only through the callback.
        interpersonalCircleModel.getCircleList(page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // If the payload is null, the cast yields null and the view receives null. A
                // payload of any type other than CircleBean throws ClassCastException here, before
                // the view is called.
                CircleBean bean = (CircleBean) baseBean.getData();
                interpersonalCircleView.postCircleListSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                interpersonalCircleView.postCircleListError(baseBean);
            }
        });
    }

    //设置主贴的点赞状态
    public void setCircleLike(String cid, final int position) {
        // The like request uses the model's getCircleLike. position is final so the anonymous
        // callback can capture it and return it unchanged. For example, a request for row 3 comes
        // back as postCircleLikeSuccess(data, 3).
        interpersonalCircleModel.getCircleLike(cid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The like payload is not cast, so whatever type the model returns reaches the
                // view as a plain Object.
                Object o = baseBean.getData();
                interpersonalCircleView.postCircleLikeSuccess(o, position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                interpersonalCircleView.postCircleLikeError(baseBean);
            }
        });
    }

    //圈子分享
    public void setCircleShare(String cid, final int position){
        // This has the same shape as the like request: cid goes out, and position is carried
        // through the callback to postCircleShareSuccess.
        interpersonalCircleModel.setCircleShare(cid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Object data = baseBean.getData();
                interpersonalCircleView.postCircleShareSuccess(data,position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                interpersonalCircleView.postCircleShareError(baseBean);
            }
        });

    }


    //获取我的关注的论坛贴列表
    public void getMyAttentionList(int page) {
        // The int page becomes decimal text before the model call, e.g. 2 becomes "2".
        interpersonalCircleModel.getMyAttentionList(String.valueOf(page), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Followed posts are cast to CircleBean, the same type as getCircleList's payload;
                // a payload of any other type throws ClassCastException.
                CircleBean bean = (CircleBean) baseBean.getData();
                interpersonalCircleView.postMyAttentionListSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                interpersonalCircleView.postMyAttentionListError(baseBean);
            }
        });
    }

    //获取附近人的圈子列表
    public void getCircleListOfNear(int page, String city, String token) {
        // The near list is cast to CircleNearBean, unlike the other lists here, which use
        // CircleBean. page is sent as text, and city and token pass unchanged.
        interpersonalCircleModel.getCircleListOfNear(String.valueOf(page), city, token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                CircleNearBean bean = (CircleNearBean) baseBean.getData();
                interpersonalCircleView.postCircleListOfNearResultSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // The nearby-list failure passes the BaseBean on unchanged, like every other
                // failure path in this class.
                interpersonalCircleView.postCircleListOfNearResultError(baseBean);
            }
        });
    }


    //论坛贴 添加关注或者取消关注
    public void attentionOrCancleAttention(String uids, final int position) {
        interpersonalCircleModel.attentionOrCancleAttentionForum(uids, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The success payload is ignored and only the row position goes back. The view
                // learns which row changed, but not what the server replied.
                interpersonalCircleView.postForumAttentionSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                interpersonalCircleView.postForumAttentionError(baseBean);
            }
        });
    }


}
