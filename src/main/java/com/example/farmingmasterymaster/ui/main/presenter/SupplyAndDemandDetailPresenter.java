/*
 * Drives a detail screen for a single item identified by id. It fetches the item through
 * getSupplyDetail, loads its comments page by page through getCommentList, and sends new comments
 * through postComment. It also toggles a follow state through attentionOrCancleAttention. Each
 * method starts one request on the model it owns and answers through its own success and error
 * pair on the view. No call triggers another: after a comment is posted, this presenter does not
 * reload the list itself, so a fresh getCommentList call is needed to show it.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CommentBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandDetailBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.SupplyAndDemandDetailView;
import com.example.farmingmasterymaster.ui.main.model.SupplyAndDemandDetailModel;

public class SupplyAndDemandDetailPresenter extends MvpPresenter {
    private SupplyAndDemandDetailView supplyAndDemandDetailView;
    private SupplyAndDemandDetailModel supplyAndDemandDetailModel;

    public SupplyAndDemandDetailPresenter(SupplyAndDemandDetailView view,
                                          MvpActivity activity) {
        this.supplyAndDemandDetailView = view;
        this.supplyAndDemandDetailModel = new SupplyAndDemandDetailModel(activity);
    }

    /**
     * The id goes to the model unchanged. The success data must be a SupplyAndDemandDetailBean.
     */
    public void getSupplyDetail(String id) {
        supplyAndDemandDetailModel.getSupplyDetail(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                SupplyAndDemandDetailBean bean = (SupplyAndDemandDetailBean) response.getData();
                supplyAndDemandDetailView.postSupplyDetailSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean response) {
                supplyAndDemandDetailView.postSupplyDetailError(response);
            }
        });
    }

    /**
     * page is a string passed straight through, so any paging arithmetic, such as moving from "1"
     * to "2", happens outside this presenter.
     */
    public void getCommentList(String id, String page) {
        supplyAndDemandDetailModel.getSupplyCommentList(id, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                // One page of comments arrives as a single CommentBean. Merging pages is left to
                // the view.
                CommentBean bean = (CommentBean) response.getData();
                supplyAndDemandDetailView.postSupplyCommentListSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean response) {
                supplyAndDemandDetailView.postSupplyCommentListError(response);
            }
        });
    }

    /**
     * msg is forwarded as is. Empty or blank text is not rejected here.
     */
    public void postComment(String id, String msg) {
        supplyAndDemandDetailModel.postSupplyComment(id, msg, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                // On success the posted comment is not returned to the view, only a signal. The
                // view must fetch the list again to display it.
                supplyAndDemandDetailView.postCommentSuccess();
            }

            @Override
            public void onFailed(BaseBean response) {
                supplyAndDemandDetailView.postCommentError(response);
            }
        });
    }

    /**
     * One call both follows and unfollows, depending on the current state. The presenter keeps no
     * record of that state, so the view cannot tell from this call alone which way it went.
     */
    public void attentionOrCancleAttention(String id) {
        supplyAndDemandDetailModel.attentionOrCancleAttentionForum(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean response) {
                // The success callback carries no data, and the model method it goes through is
                // named for a forum rather than a supply item.
                supplyAndDemandDetailView.postForumAttentionSuccess();
            }

            @Override
            public void onFailed(BaseBean response) {
                supplyAndDemandDetailView.postForumAttentionError(response);
            }
        });
    }
}
