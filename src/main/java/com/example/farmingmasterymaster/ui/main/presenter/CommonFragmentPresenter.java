/*
 * Loads a page of forum posts filtered by status, and the list of forum types, for a fragment,
 * passing results to a CommonFragmentView. Unlike the activity-based presenters in this package,
 * its model is built from an MvpLazyFragment. Both methods send an anonymous OnRequestCallback
 * that casts getData() on success and forwards the whole BaseBean on failure.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.CommonFragmentView;
import com.example.farmingmasterymaster.ui.main.model.CommonFragmentModel;

import java.util.List;

public class CommonFragmentPresenter extends MvpPresenter {
    private CommonFragmentView commonFragmentView;

    private CommonFragmentModel commonFragmentModel;

    public CommonFragmentPresenter(CommonFragmentView commonFragmentView, MvpLazyFragment fragment) {
        this.commonFragmentView = commonFragmentView;
        commonFragmentModel = new CommonFragmentModel(fragment);
    }

    public void getForumList(String status, String page) {
        // status and page go through unchanged as text. Paging state lives with the caller, since
        // this presenter stores none.
        commonFragmentModel.getForumList(status, page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ForumBean forumBean = (ForumBean) baseBean.getData();
                commonFragmentView.postForumListSuccess(forumBean);

            }

            @Override
            public void onFailed(BaseBean baseBean) {
                commonFragmentView.posForumListError(baseBean);
            }
        });
    }

    public void getForumTyps() {
        commonFragmentModel.getForumTypes(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The data is taken as a raw List, so the element type is not checked at this
                // point.
                List typeBeans = (List) baseBean.getData();
                commonFragmentView.postForumTypesSuccess(typeBeans);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                commonFragmentView.postForumTypesError(baseBean);
            }
        });
    }
}
