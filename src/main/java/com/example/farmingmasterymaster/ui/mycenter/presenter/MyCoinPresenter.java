/*
 * Requests a page of coin data with an explicit page size and token, then passes the resulting
 * CoinBean, or the failed BaseBean, to the view. Unlike the other paged presenters here, it takes
 * paging values as ints and converts them itself.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CoinBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyCoinView;
import com.example.farmingmasterymaster.ui.mycenter.model.MyCoinModel;

public class MyCoinPresenter extends MvpPresenter {

    private MyCoinView myCoinView;
    private MyCoinModel myCoinModel;

    public MyCoinPresenter(MyCoinView myCoinView , MvpActivity mvpActivity) {
        this.myCoinView = myCoinView;
        // The model is created once and reused for every getMyCoin call.
        myCoinModel = new MyCoinModel(mvpActivity);
    }

    public void getMyCoin(int page , int pageSize , String token) {
        // Paging values become decimal strings before the model sees them: page 2 and pageSize 20
        // become "2" and "20". A negative value such as -1 passes through as "-1". token is
        // forwarded unchanged.
        myCoinModel.getMyCoin(String.valueOf(page), String.valueOf(pageSize), token, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                // A payload that is not a CoinBean throws ClassCastException here, and null is
                // passed on to the view unchanged.
                CoinBean coinBean = (CoinBean) baseBean.getData();
                myCoinView.postCoinResultSuccess(coinBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                myCoinView.postCoinResultError(baseBean);
            }
        });
    }
}
