/*
 * Sends a new bank card's holder name, bank name and card number to the model and reports the
 * outcome to the view. On success the view gets only a signal and no data. On failure it gets the
 * whole BaseBean the model returned.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.AddBankView;
import com.example.farmingmasterymaster.ui.mycenter.model.AddBankModel;

public class AddBankPresenter extends MvpPresenter {

    private AddBankView addBankView;
    private AddBankModel addBankModel;

    public AddBankPresenter(AddBankView addBankView , MvpActivity mvpActivity){
        this.addBankView = addBankView;
        // The model is built from the activity alone and never sees the view, so every result
        // reaches the view through this presenter.
        addBankModel = new AddBankModel(mvpActivity);
    }

    public void addBankCard(String name , String bankName , String bankCardNo) {
        addBankModel.addBankCard(name, bankName, bankCardNo, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                addBankView.postAddBankCardSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addBankView.postAddBankcardError(baseBean);
            }
        });
    }
}
