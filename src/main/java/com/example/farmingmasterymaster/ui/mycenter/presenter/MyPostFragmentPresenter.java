/*
 * Drives the post list inside a lazily loaded fragment and reports every result to
 * MyPostFragmentView. It fetches a page of forum posts for a given type, and it deletes posts. The
 * model is built from the fragment in the constructor. Both delete methods make the same model
 * call and differ only in which view methods receive the outcome, so the view can tell a removed
 * draft from a removed published post. The list position passed in comes back unchanged through
 * the callback, so the view can drop that row on success.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyForumBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyPostFragmentView;
import com.example.farmingmasterymaster.ui.mycenter.model.MyPostFragmentModel;

public class MyPostFragmentPresenter extends MvpPresenter
{
    private MyPostFragmentView myPostFragmentView;

    private MyPostFragmentModel myPostFragmentModel;

    public MyPostFragmentPresenter(MyPostFragmentView myPostFragmentView, MvpLazyFragment mvpLazyFragment)
    {
        this.myPostFragmentView = myPostFragmentView;

        myPostFragmentModel = new MyPostFragmentModel(mvpLazyFragment);
    }

    /**
     * Both type and page go to the model unchanged; an empty or null value is not checked here.
     */
    public void getMyForumList(String type, String page)
    {
        myPostFragmentModel.getMyForumList(type, page, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                // The cast expects MyForumBean in data; a different type throws ClassCastException
                // and neither view method is called.
                MyForumBean myForumBean = (MyForumBean) baseBean.getData();
                myPostFragmentView.postMyForumListSuccess(myForumBean);
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                myPostFragmentView.postMyForumListError(baseBean);
            }
        });
    }

    /**
     * Only the id goes to the model, and the position stays in the callback. For example, deleting
     * row 4 ends in postDelMyForumDraftResultSuccess(4). On failure the position is not returned,
     * and the view gets only the response.
     */
    public void delDraftForum(String id, int position)
    {
        myPostFragmentModel.delForum(id, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                myPostFragmentView.postDelMyForumDraftResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                myPostFragmentView.postDelMyForumDraftResultError(baseBean);
            }
        });
    }

    /**
     * Sends the same model request as delDraftForum but reports through the non-draft view
     * methods, so the view must call the one that matches the row it is deleting.
     */
    public void delForum(String id, int position)
    {
        myPostFragmentModel.delForum(id, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                myPostFragmentView.postDelMyForumResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                myPostFragmentView.postDelMyForumResultError(baseBean);
            }
        });
    }
}
