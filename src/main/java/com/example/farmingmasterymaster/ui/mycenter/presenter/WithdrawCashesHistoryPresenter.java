/*
 * Requests one page of withdrawal history through the model and hands the result to the view. The
 * model is built once from the activity in the constructor, and both request callbacks report back
 * to the same view. On success the response's data and subjoin parts are cast to the wallet types
 * and passed together. On failure the whole response goes to the view's error method.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyWalletBean1;
import com.example.farmingmasterymaster.bean.MyWalletSubBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.WithdrawCashesHistoryView;
import com.example.farmingmasterymaster.ui.mycenter.model.WithdrawCashesHistoryModel;

public class WithdrawCashesHistoryPresenter extends MvpPresenter {
    private WithdrawCashesHistoryView withdrawCashesHistoryView;
    private WithdrawCashesHistoryModel withdrawCashesHistoryModel;

    public WithdrawCashesHistoryPresenter(WithdrawCashesHistoryView withdrawCashesHistoryView, MvpActivity mvpActivity) {
        this.withdrawCashesHistoryView = withdrawCashesHistoryView;
        withdrawCashesHistoryModel = new WithdrawCashesHistoryModel(mvpActivity);
    }

    /**
     * The page string goes to the model unchanged.
     */
    public void getCashHistory(String page) {
        withdrawCashesHistoryModel.getHistory(page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The model's response must carry a MyWalletBean1 in data and a MyWalletSubBean in
                // subjoin, or these casts throw ClassCastException before the view is told
                // anything.
                MyWalletBean1 data = (MyWalletBean1) baseBean.getData();
                MyWalletSubBean subBean = (MyWalletSubBean) baseBean.getSubjoin();
                withdrawCashesHistoryView.postWithdrwaCashesHistorySuccess(data,subBean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                withdrawCashesHistoryView.postWithdrwaCashesHistoryError(baseBean);
            }
        });
    }
}
