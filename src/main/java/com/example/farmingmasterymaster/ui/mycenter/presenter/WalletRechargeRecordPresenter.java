/*
 * Loads one page of wallet recharge records for a given state and passes the parsed page to the
 * view. The caller drives paging: currentPage and pageSize are converted to text and sent with
 * state. No page counter or accumulated list is kept here, so the view has to track which page it
 * requested and merge results itself.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RechargeRecordBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.WalletRechargeRecordView;
import com.example.farmingmasterymaster.ui.mycenter.model.WalletRechargeRecordModel;

public class WalletRechargeRecordPresenter extends MvpPresenter {

    private WalletRechargeRecordView walletRechargeRecordView;
    private WalletRechargeRecordModel walletRechargeRecordModel;

    public WalletRechargeRecordPresenter(WalletRechargeRecordView walletRechargeRecordView, MvpActivity activity) {
        this.walletRechargeRecordView = walletRechargeRecordView;
        walletRechargeRecordModel = new WalletRechargeRecordModel(activity);
    }

    public void getRechargeRecord(int currentPage, int pageSize, String state) {
        // Numbers go out as decimal text, so page 2 with size 10 becomes "2" and "10". There is no
        // range check, so 0 or negative values are sent as given.
        walletRechargeRecordModel.getWalletRechargeRecord(String.valueOf(currentPage), String.valueOf(pageSize)
                , state, new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        RechargeRecordBean rechargeRecordBean = (RechargeRecordBean) t.getData();
                        walletRechargeRecordView.postRecordsResultSuccess(rechargeRecordBean);
                    }

                    @Override
                    public void onFailed(BaseBean t) {
                        walletRechargeRecordView.postRecordsResultError(t);
                    }
                });
    }
}
