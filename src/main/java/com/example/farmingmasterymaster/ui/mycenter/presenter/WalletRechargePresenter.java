/*
 * Handles a wallet top-up. getWalletRecharge sends an amount and a balance-details id and returns
 * an order id as a String. getWalletRechargeWechat sends an amount with an order id and returns a
 * WxPayBean. The presenter does not keep the order id between the two calls, so the view has to
 * pass it back itself. Each method reports success, or the failed BaseBean, to its own view
 * callbacks.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.ui.mycenter.iview.WalletRechargeView;
import com.example.farmingmasterymaster.ui.mycenter.model.WalletRechargeModel;

public class WalletRechargePresenter extends MvpPresenter {

    private WalletRechargeView walletRechargeView;
    private WalletRechargeModel walletRechargeModel;

    public WalletRechargePresenter(WalletRechargeView walletRechargeView, MvpActivity activity) {
        this.walletRechargeView = walletRechargeView;
        walletRechargeModel = new WalletRechargeModel(activity);
    }


    public void getWalletRecharge(String amount, String balanceDetailsId) {

        walletRechargeModel.walletRecharge(amount, balanceDetailsId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The order id data must be a String. Any other type throws ClassCastException
                // here.
                String orderId = (String) t.getData();
                walletRechargeView.postWalletChargeResultSccess(orderId);
            }

            @Override
            public void onFailed(BaseBean t) {
                walletRechargeView.postWalletChargeResultError(t);
            }
        });
    }

    public void getWalletRechargeWechat(String amount, String orderId) {

        walletRechargeModel.walletRechargeWechat(amount, orderId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The reply is cast to WxPayBean and passed on whole, so the view reads the
                // payment fields, not this class.
                WxPayBean payResult = (WxPayBean) t.getData();
                walletRechargeView.postWalletChargeAlipayResultSccess(payResult);
            }

            @Override
            public void onFailed(BaseBean t) {
                walletRechargeView.postWalletChargeAlipayResultError(t);
            }
        });
    }
}
