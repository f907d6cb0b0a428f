/*
 * Pairs an AgreementView with an AgreementModel built from the activity and keeps both; no method
 * here sends a request or calls the view, so its only work is this setup.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.AgreementView;
import com.example.farmingmasterymaster.ui.mainnew.model.AgreementModel;

public class AgreementPresenter extends MvpPresenter {
    private AgreementView agreementView;
    private AgreementModel agreementModel;

    public AgreementPresenter(AgreementView agreementView, MvpActivity mvpActivity) {
        this.agreementView = agreementView;
        agreementModel = new AgreementModel(mvpActivity);
    }

}
