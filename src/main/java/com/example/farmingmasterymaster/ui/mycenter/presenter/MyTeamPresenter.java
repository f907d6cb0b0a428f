/*
 * Fetches the user's team list for a type and page and sends the caller's token with the request.
 * It passes the parsed MyTeamBean, or the failed response, to MyTeamView. Unlike the other list
 * presenters here, it takes numbers rather than strings and converts them itself before calling
 * MyTeamModel.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyTeamBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyTeamView;
import com.example.farmingmasterymaster.ui.mycenter.model.MyTeamModel;

public class MyTeamPresenter extends MvpPresenter
{

    private MyTeamView myTeamView;

    private MyTeamModel myTeamModel;

    public MyTeamPresenter(MyTeamView myTeamView, MvpActivity mvpActivity)
    {
        this.myTeamView = myTeamView;

        myTeamModel = new MyTeamModel(mvpActivity);
    }

    /**
     * Type and page are sent as decimal text, e.g. type 2 on page 3 becomes "2" and "3". No range
     * check is done, so 0 or negatives pass through as written.
     */
    public void getMyTeam(int type, int page, String token)
    {
        // The token is passed on as given, and this presenter does not read or check it.
        myTeamModel.getMyTeam(String.valueOf(type), String.valueOf(page), token, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                // The cast expects MyTeamBean in data; any other type throws ClassCastException
                // and the view is not called.
                MyTeamBean myTeamBean = (MyTeamBean) baseBean.getData();
                myTeamView.postMyTeamResultSuccess(myTeamBean);
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                myTeamView.postMyTeamResultError(baseBean);
            }
        });
    }
}
