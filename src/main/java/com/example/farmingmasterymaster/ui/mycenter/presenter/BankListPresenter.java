/*
 * Fetches the saved bank cards through the model and passes the list to the view, or passes the
 * failed BaseBean on error.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.BankListView;
import com.example.farmingmasterymaster.ui.mycenter.model.BankListModel;

import java.util.List;

public class BankListPresenter extends MvpPresenter {

    private BankListView bankListView;
    private BankListModel bankListModel;

    public BankListPresenter(BankListView bankListView , MvpActivity mvpActivity){
        this.bankListView = bankListView;
        bankListModel = new BankListModel(mvpActivity);
    }

    /**
     * No arguments are forwarded, so as far as this class is concerned, repeated calls issue
     * identical requests.
     */
    public void getBankList() {
        bankListModel.getBankList(new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                // This is an unchecked cast to a raw List, so element types are never checked. A
                // payload of another type throws ClassCastException, and null reaches the view as
                // null.
                List bankList = (List) baseBean.getData();
                bankListView.postBankListSuccess(bankList);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                bankListView.postBankListError(baseBean);
            }
        });
    }
}
