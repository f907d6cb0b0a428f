/*
 * Wires a ForumTagDetailView to a ForumTagDetailModel created from the given activity, with one
 * request method whose callback unwraps the response before the view sees it.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.ForumTagDetailView;
import com.example.farmingmasterymaster.ui.main.model.ForumTagDetailModel;

/**
 * Lists one page of forums filtered by status and type. It is built from an activity and reports errors
 * through posForumListError.
 */
public class ForumTagDetailPresenter extends MvpPresenter {
    private ForumTagDetailView forumTagDetailView;

    private ForumTagDetailModel forumTagDetailModel;

    public ForumTagDetailPresenter(ForumTagDetailView forumTagDetailView, MvpActivity activity) {
        this.forumTagDetailView = forumTagDetailView;
        forumTagDetailModel = new ForumTagDetailModel(activity);
    }

    public void getForumList(String status, String type, String page) {
        // status, type and page go to the model unchanged and in that order. Since the presenter
        // keeps no page counter, the caller supplies the next page each time.
        forumTagDetailModel.getForumList(status, type, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A null payload reaches postForumListSuccess as null; any payload that is not a
                // ForumBean fails this cast with ClassCastException.
                ForumBean bean = (ForumBean) baseBean.getData();
                forumTagDetailView.postForumListSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                forumTagDetailView.posForumListError(baseBean);
            }
        });
    }
}
