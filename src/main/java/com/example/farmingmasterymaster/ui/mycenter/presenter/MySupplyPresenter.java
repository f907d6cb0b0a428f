/*
 * Lists the user's supply posts page by page and deletes single posts, sending both through
 * MySupplyModel and reporting to MySupplyView. The constructor creates the model from the
 * activity. Listing passes the page string through unchanged. Deleting sends only the id and, on
 * success, returns the caller's list position so the view can remove that row.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean1;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MySupplyView;
import com.example.farmingmasterymaster.ui.mycenter.model.MySupplyModel;

public class MySupplyPresenter extends MvpPresenter
{
    private MySupplyView mySupplyView;

    private MySupplyModel mySupplyModel;

    public MySupplyPresenter(MySupplyView mySupplyView, MvpActivity mvpActivity)
    {
        this.mySupplyView = mySupplyView;

        mySupplyModel = new MySupplyModel(mvpActivity);
    }

    public void getSupplyList(String page)
    {
        mySupplyModel.getMySupplyList(page, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                // The cast expects SupplyAndDemandBean1 in data; another type throws
                // ClassCastException before postMySupplyList runs.
                SupplyAndDemandBean1 supplyAndDemandBean1 = (SupplyAndDemandBean1) baseBean.getData();
                mySupplyView.postMySupplyList(supplyAndDemandBean1);
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                mySupplyView.postMySupplyListError(baseBean);
            }
        });
    }

    /**
     * The position is held by the callback. For example, deleting id "17" shown at row 2 ends in
     * postDelMySupplyResultSuccess(2). A failure reports only the response, and the row index is
     * not returned.
     */
    public void delMySupply(String id, int position)
    {
        mySupplyModel.delMySupply(id, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                mySupplyView.postDelMySupplyResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                mySupplyView.postDelMySupplyResultError(baseBean);
            }
        });
    }
}
