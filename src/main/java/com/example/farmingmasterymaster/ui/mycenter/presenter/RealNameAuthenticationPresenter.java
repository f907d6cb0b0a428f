/*
 * Handles the real-name verification screen by turning its actions into model requests and sending
 * each reply back to the view. The three image uploads pass one local path to the same model
 * upload call and differ only in which view callbacks they reach. The ID-card upload also returns
 * its int type unchanged, so the view can tell one upload from another. updateVertifyInfo then
 * submits the collected fields in one request. The presenter keeps nothing but its view and a
 * model built from the activity, so it imposes no call order.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ImageBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.RealNameAuthenticationView;
import com.example.farmingmasterymaster.ui.mycenter.model.RealNameAuthenticationModel;

public class RealNameAuthenticationPresenter extends MvpPresenter {

    private RealNameAuthenticationView realNameAuthenticationView;
    private RealNameAuthenticationModel realNameAuthenticationModel;

    public RealNameAuthenticationPresenter(RealNameAuthenticationView realNameAuthenticationView, MvpActivity activity) {
        this.realNameAuthenticationView = realNameAuthenticationView;
        // The model is built here from the activity instead of being passed in, so every presenter
        // instance owns a separate model.
        realNameAuthenticationModel = new RealNameAuthenticationModel(activity);
    }

    /**
     * type is not sent to the model. The callback captures it and hands it back with the result,
     * so two uploads started with type 1 and type 2 stay distinguishable whatever order their
     * replies come in.
     */
    public void updateIdCards(String path, int type) {
        realNameAuthenticationModel.getUpdateImage(path, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // The cast expects the reply data to be an ImageBean. Data of any other non-null
                // type throws ClassCastException inside the callback, and null data reaches the
                // view as null.
                ImageBean imageBean = (ImageBean) t.getData();
                realNameAuthenticationView.postUpIdCardSuccess(imageBean, type);
            }

            @Override
            public void onFailed(BaseBean t) {
                realNameAuthenticationView.postUpIdCardError(t);
            }
        });
    }

    public void updateBusinessLicense(String path) {
        realNameAuthenticationModel.getUpdateImage(path, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                ImageBean imageBean = (ImageBean) t.getData();
                realNameAuthenticationView.postUpdateBusinessLicenseSuccess(imageBean);
            }

            @Override
            public void onFailed(BaseBean t) {
                realNameAuthenticationView.postUpdateBusinessLicenseError(t);
            }
        });
    }

    public void updateDoctorLicense(String path) {
        realNameAuthenticationModel.getUpdateImage(path, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {

                ImageBean imageBean = (ImageBean) t.getData();
                realNameAuthenticationView.postUpdateDoctorLicenseSuccess(imageBean);
            }

            @Override
            public void onFailed(BaseBean t) {
                realNameAuthenticationView.postUpdateDoctorLicenseError(t);
            }
        });
    }

    /**
     * The ten values are forwarded to the model in the order given, with no emptiness, format or
     * length check here. A successful reply carries no data to the view.
     */
    public void updateVertifyInfo(String name, String companyName
            , String phone, String idCardNo, String idCardFront, String idCardBack, String doctorLicense, String businessLicense, String address, int type) {
        realNameAuthenticationModel.vertifyRealName(name, companyName, phone,
                idCardNo, idCardFront, idCardBack, doctorLicense, businessLicense, address, type, new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        realNameAuthenticationView.postUpdateVertifyInfoSuccess();
                    }

                    @Override
                    public void onFailed(BaseBean t) {
                        realNameAuthenticationView.postUpdateVertifyInfoError(t);
                    }
                });
    }
}
