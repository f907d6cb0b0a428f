/*
 * Loads the user's balance records page by page. Each public method turns an int page into a
 * string, asks MyBalanceModel for that page, and forwards either the BalanceBean payload or the
 * raw failure bean to MyBalanceView. getMyBalance and getMyOutBalance follow the same path but
 * report through separate view methods, so the view can keep the two lists apart.
 */
package com.example.farmingmasterymaster.ui.mycenternew.presenter;

import com.example.farmingmasterymaster.bean.BalanceBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.MyBalanceView;
import com.example.farmingmasterymaster.ui.mycenternew.model.MyBalanceModel;

public class MyBalancePresneter extends MvpPresenter {
    private MyBalanceModel myBalanceModel;
    private MyBalanceView myBalanceView;

    public MyBalancePresneter(MyBalanceView myBalanceView, MvpActivity mvpActivity) {
        this.myBalanceView = myBalanceView;
        // The model is bound to the activity given here, not to the view.
        myBalanceModel = new MyBalanceModel(mvpActivity);
    }

    /**
     * page is sent as its decimal string, so 2 becomes "2". On success the data is cast to
     * BalanceBean, and any other payload type throws ClassCastException inside the callback.
     */
    public void getMyBalance(int page) {
        myBalanceModel.getMyBalance(String.valueOf(page), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                BalanceBean balanceBean = (BalanceBean) baseBean.getData();
                myBalanceView.postCoinResultSuccess(balanceBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myBalanceView.postCoinResultError(baseBean);
            }
        });
    }

    /**
     * Mirrors getMyBalance but calls the model's out-balance request. startPage 3 is sent as "3",
     * and results land in the postCoinOut methods rather than postCoinResult.
     */
    public void getMyOutBalance(int startPage) {
        myBalanceModel.getMyOutBalance(String.valueOf(startPage), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                BalanceBean balanceBean = (BalanceBean) baseBean.getData();
                myBalanceView.postCoinOutResultSuccess(balanceBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myBalanceView.postCoinOutResultError(baseBean);
            }
        });
    }
}
