/*
 * Connects the add-offer error-report screen to its model: the presenter builds its own
 * AddOfferErrorModel from the activity, and each method starts one request and turns the reply
 * into a call on AddOfferErrorView. getPersonInfo delivers the user's PersonInfoBean, and
 * postError sends a report and tells the view only whether it worked.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.AddOfferErrorView;
import com.example.farmingmasterymaster.ui.mainnew.model.AddOfferErrorModel;

public class AddOfferErrorPresenter extends MvpPresenter {

    private AddOfferErrorView addOfferErrorView;
    private AddOfferErrorModel addOfferErrorModel;

    public AddOfferErrorPresenter(AddOfferErrorView addOfferErrorView, MvpActivity mvpActivity) {
        this.addOfferErrorView = addOfferErrorView;
        addOfferErrorModel = new AddOfferErrorModel(mvpActivity);
    }

    public void getPersonInfo() {
        addOfferErrorModel.getPersonInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The raw data is cast, so the model must deliver a PersonInfoBean as the data of
                // a successful reply.
                PersonInfoBean bean = (PersonInfoBean) baseBean.getData();
                addOfferErrorView.postPersonInfoSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferErrorView.postPersonInfoError(baseBean);
            }
        });
    }

    public void postError(String id,String type,String content) {
        // id, type and content reach the model in the same order and unchanged; success passes the
        // view no data, and failure passes the whole bean.
        addOfferErrorModel.postErrorForBackground(id,type,content, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                addOfferErrorView.postAddOfferErrorResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                addOfferErrorView.postAddOfferErrorResultError(baseBean);
            }
        });
    }
}
