/*
 * Requests one page of the user's fan list through MyFansModel and passes the result to
 * MyFansView. The constructor builds the model from the given activity, so the presenter must
 * exist before getFansList is called. Each call registers its own callback, and nothing is kept
 * between pages. The view is told through either its success method, which gets the parsed
 * MyFanBean, or its error method, which gets the raw response.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyFanBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyFansView;
import com.example.farmingmasterymaster.ui.mycenter.model.MyFansModel;

public class MyFansPresenter extends MvpPresenter
{
    private MyFansView myFansView;

    private MyFansModel myFansModel;

    public MyFansPresenter(MyFansView myFansView, MvpActivity mvpActivity)
    {
        this.myFansView = myFansView;

        myFansModel = new MyFansModel(mvpActivity);
    }

    public void getFansList(String page)
    {
        myFansModel.getMyFansList(page, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                // The cast expects the model to have put a MyFanBean into data; any other type
                // there throws ClassCastException before the view is reached.
                MyFanBean myFanBean = (MyFanBean) baseBean.getData();
                myFansView.postMyFansListSuccess(myFanBean);
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                myFansView.postMyFansListError(baseBean);
            }
        });
    }
}
