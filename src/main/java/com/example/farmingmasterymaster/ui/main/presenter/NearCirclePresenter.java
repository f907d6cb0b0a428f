/*
 * Turns three actions into NearCircleModel requests: liking a circle, toggling attention on a
 * forum, and loading a page of nearby circles. Each outcome goes to NearCircleView. Each public
 * method hands the model an anonymous OnRequestCallback. Its onSuccess unwraps the BaseBean for
 * the view, and its onFailed passes the whole bean on. The view and model are set once in the
 * constructor and shared by every call, and the model is built from the fragment given.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleNearBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.NearCircleView;
import com.example.farmingmasterymaster.ui.main.model.NearCircleModel;

public class NearCirclePresenter extends MvpPresenter {

    private NearCircleView nearCircleView;
    private NearCircleModel nearCircleModel;
    public NearCirclePresenter(NearCircleView nearCircleView, MvpLazyFragment fragment){
        this.nearCircleView = nearCircleView;
        nearCircleModel = new NearCircleModel(fragment);
    }
    /**
     * position is not sent with the request. The callback keeps it and returns it to the view with
     * the result, so the view can match the answer to its row.
     */
    public void setCircleLike(String cid, int position){
        nearCircleModel.getCircleLike(cid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The data stays an uncast Object, so the view decides what type it is.
                Object likeResult = bean.getData();
                nearCircleView.postCircleLikeSuccess(likeResult, position);
            }

            @Override
            public void onFailed(BaseBean bean) {
                nearCircleView.postCircleLikeError(bean);
            }
        });
    }
    public void attentionOrCancleAttention(String uids, int position){
        // Success gives the view only position, and the response body is not read.
        nearCircleModel.attentionOrCancleAttentionForum(uids, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                nearCircleView.postForumAttentionSuccess(position);
            }

            @Override
            public void onFailed(BaseBean bean) {
                nearCircleView.postForumAttentionError(bean);
            }
        });
    }

    /**
     * page is sent as its decimal string, for example 2 becomes "2". city and token are passed
     * through as given.
     */
    public void getCircleListOfNear(int page, String city, String token){
        nearCircleModel.getCircleListOfNear(String.valueOf(page), city, token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The cast throws ClassCastException if data holds another type, and null data
                // reaches the view as null.
                CircleNearBean circleNearBean = (CircleNearBean) bean.getData();
                nearCircleView.postCircleListOfNearResultSuccess(circleNearBean);
            }

            @Override
            public void onFailed(BaseBean bean) {
                nearCircleView.postCircleListOfNearResultError(bean);
            }
        });
    }
}
