/*
 * Serves the settings screen with two independent lookups: the user's profile and the app-update
 * status. Each call goes through the shared model, casts the reply data to its bean type,
 * PersonInfoBean or UpDateAppBean, and hands it to the matching view callback. A failure passes
 * the whole BaseBean to the view instead.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.UpDateAppBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.SettingView;
import com.example.farmingmasterymaster.ui.mycenter.model.SettingModel;

public class SettingPresenter extends MvpPresenter {

    private SettingView settingView;
    private SettingModel settingModel;

    public SettingPresenter(SettingView settingView, MvpActivity activity) {
        this.settingView = settingView;
        settingModel = new SettingModel(activity);
    }


    public void getPersonInfo() {
        settingModel.getPersonInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // Reply data of another type throws ClassCastException here. Null data reaches the
                // view as null.
                PersonInfoBean personInfoBean = (PersonInfoBean) t.getData();
                settingView.postPersonInfoSuccess(personInfoBean);
            }

            @Override
            public void onFailed(BaseBean t) {
                settingView.postPersonInfoError(t);
            }
        });
    }

    /**
     * No version or other argument is passed. The update check is built inside the model, and the
     * view receives the UpDateAppBean unchanged.
     */
    public void getUpdateApp() {
        settingModel.getAppUpdateState(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                UpDateAppBean upDateAppBean = (UpDateAppBean) t.getData();
                settingView.postUpdateAppResultSuccess(upDateAppBean);
            }

            @Override
            public void onFailed(BaseBean t) {
                settingView.postUpdateAppResultError(t);
            }
        });
    }
}
