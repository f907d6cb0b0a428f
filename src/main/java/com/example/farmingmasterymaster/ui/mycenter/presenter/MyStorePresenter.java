/*
 * Loads one page of the user's store list through MyStoreModel. It gives MyStoreView the list
 * together with a total taken from the response. The model is created from the activity in the
 * constructor. On failure the view gets only the raw response.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyStoreBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyStoreView;
import com.example.farmingmasterymaster.ui.mycenter.model.MyStoreModel;

public class MyStorePresenter extends MvpPresenter
{
    private MyStoreView myStoreView;

    private MyStoreModel myStoreModel;

    public MyStorePresenter(MyStoreView myStoreView, MvpActivity mvpActivity)
    {
        this.myStoreView = myStoreView;

        myStoreModel = new MyStoreModel(mvpActivity);
    }

    public void getStoreList(String page)
    {
        myStoreModel.getMyFansList(page, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                MyStoreBean myStoreBean = (MyStoreBean) baseBean.getData();
                // The total comes from the response's subjoin slot, not from data. A null subjoin
                // reaches the view as a null Integer, while a value of another type throws
                // ClassCastException.
                Integer total = (Integer) baseBean.getSubjoin();
                myStoreView.postMyStoreListSuccess(myStoreBean, total);
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                myStoreView.postMyStoreListError(baseBean);
            }
        });
    }
}
