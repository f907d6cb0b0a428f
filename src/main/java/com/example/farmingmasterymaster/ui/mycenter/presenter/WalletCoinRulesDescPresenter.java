/*
 * Nothing is cached, so every getCoinRules call issues a new model request. On success the reply
 * data is cast to String, and on failure the whole BaseBean goes to the view.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.WalletCoinRulesDescView;
import com.example.farmingmasterymaster.ui.mycenter.model.WalletCoinRulesDescModel;

/**
 * Fetches the rules text with the caller's token and reports through the view's postHistory
 * methods.
 */
public class WalletCoinRulesDescPresenter extends MvpPresenter {

    private WalletCoinRulesDescView walletCoinRulesDescView;
    private WalletCoinRulesDescModel walletCoinRulesDescModel;

    public WalletCoinRulesDescPresenter(WalletCoinRulesDescView walletCoinRulesDescView, MvpActivity activity) {
        this.walletCoinRulesDescView = walletCoinRulesDescView;
        walletCoinRulesDescModel = new WalletCoinRulesDescModel(activity);
    }

    /**
     * The token goes to the model untouched, with no null or empty check here.
     */
    public void getCoinRules(String token) {
        walletCoinRulesDescModel.getCoinRules(token, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // Reply data of another type throws ClassCastException. Null data reaches the view
                // as null.
                String objData = (String) t.getData();
                walletCoinRulesDescView.postHistoryResultSuccess(objData);
            }

            @Override
            public void onFailed(BaseBean t) {
                walletCoinRulesDescView.postHistoryResultError(t);
            }
        });
    }
}
