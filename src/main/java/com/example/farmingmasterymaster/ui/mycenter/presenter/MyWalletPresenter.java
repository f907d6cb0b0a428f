/*
 * Retrieves a page of wallet money details for a chosen moneyType through MyWalletModel and hands
 * them to MyWalletView. The response has two parts: a MyWalletBean in data and a MyWalletSubBean
 * in subjoin. Both are unpacked here, so the view gets them together in one call.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyWalletBean;
import com.example.farmingmasterymaster.bean.MyWalletSubBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyWalletView;
import com.example.farmingmasterymaster.ui.mycenter.model.MyWalletModel;

public class MyWalletPresenter extends MvpPresenter
{
    private MyWalletView myWalletView;

    private MyWalletModel myWalletModel;

    public MyWalletPresenter(MyWalletView myWalletView, MvpActivity mvpActivity)
    {
        this.myWalletView = myWalletView;

        myWalletModel = new MyWalletModel(mvpActivity);
    }

    /**
     * Fetches money detail for page and moneyType; success delivers two objects, failure only the
     * raw response.
     */
    public void getMoneyDetail(String page, String moneyType)
    {
        myWalletModel.getMoneyDetail(page, moneyType, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                MyWalletBean myWalletBean = (MyWalletBean) baseBean.getData();
                // Subjoin is cast on its own. If the model leaves it null, the view receives a
                // null MyWalletSubBean next to the list. A value of another type throws
                // ClassCastException before the view is called.
                MyWalletSubBean myWalletSubBean = (MyWalletSubBean) baseBean.getSubjoin();
                myWalletView.postSubMoneySuccess(myWalletBean, myWalletSubBean);
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                myWalletView.postSubMoneyError(baseBean);

            }
        });
    }
}
