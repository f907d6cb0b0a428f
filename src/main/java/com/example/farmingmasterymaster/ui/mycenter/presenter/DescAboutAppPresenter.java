/*
 * Requests descriptive text about the app from the model and passes it to the view as a String, or
 * passes the failed BaseBean on error.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.DescAboutAppView;
import com.example.farmingmasterymaster.ui.mycenter.model.DescAboutAppModel;

public class DescAboutAppPresenter extends MvpPresenter {

    private DescAboutAppView descAboutAppView;
    private DescAboutAppModel descAboutAppModel;

    public DescAboutAppPresenter(DescAboutAppView descAboutAppView , MvpActivity mvpActivity) {
        this.descAboutAppView = descAboutAppView;
        descAboutAppModel = new DescAboutAppModel(mvpActivity);
    }

    /**
     * Takes no arguments, so the presenter adds nothing of its own to the request.
     */
    public void getAboutAppInfo(){
        descAboutAppModel.getAboutAppInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The payload must already be a String. Any other type throws ClassCastException
                // here, and null reaches the view unchanged.
                String info = (String) baseBean.getData();
                descAboutAppView.postAboutAppInfoSuccess(info);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                descAboutAppView.postAboutAppInfoError(baseBean);
            }
        });
    }
}
