/*
 * Handles two wallet requests: submitting an income withdrawal and loading the cash-out list. Both
 * share one model built from the activity and report to the same view. Both send any failure to
 * postIncomeWithdrwaResultError, so that single error handler receives failures from either
 * request. It cannot tell which request failed from the callback alone.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.WalletIncomeWithdrawView;
import com.example.farmingmasterymaster.ui.mycenter.model.WalletIncomeWithdrawModel;

import java.util.List;

public class WalletIncomeWithdrawPresenter extends MvpPresenter {

    private WalletIncomeWithdrawView walletIncomeWithdrawView;
    private WalletIncomeWithdrawModel walletIncomeWithdrawModel;

    public WalletIncomeWithdrawPresenter(WalletIncomeWithdrawView walletIncomeWithdrawView, MvpActivity activity) {
        this.walletIncomeWithdrawView = walletIncomeWithdrawView;
        walletIncomeWithdrawModel = new WalletIncomeWithdrawModel(activity);
    }

    /**
     * amount and type are passed as given, with no parsing or range check here.
     * Success carries nothing back to the view.
     */
    public void incomeWithdraw(String amount, String type) {
        walletIncomeWithdrawModel.getIncomeWithdrw(amount, type, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                walletIncomeWithdrawView.postIncomeWithdrawResultSuccess();
            }

            @Override
            public void onFailed(BaseBean t) {
                walletIncomeWithdrawView.postIncomeWithdrwaResultError(t);
            }
        });
    }

    public void getCashOutList() {
        walletIncomeWithdrawModel.getCashOutList(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The data is cast to a raw List without checking element types, so a wrong
                // element type only shows up when the view reads an item. Null data is passed on
                // as null.
                List cashOutListBeanList = (List) t.getData();
                walletIncomeWithdrawView.postCashOutListResultSuccess(cashOutListBeanList);
            }

            @Override
            public void onFailed(BaseBean t) {
                walletIncomeWithdrawView.postIncomeWithdrwaResultError(t);
            }
        });
    }
}
