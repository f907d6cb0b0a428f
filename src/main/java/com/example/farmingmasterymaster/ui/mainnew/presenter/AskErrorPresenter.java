/*
 * Connects the AskErrorView screen to an AskErrorModel built here from the activity: getPersonInfo
 * fetches the user's PersonInfoBean for the view, and postError sends an error report and reports
 * back only success or the failing bean. Each method makes one request and turns its reply into
 * one call on the view.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.AskErrorView;
import com.example.farmingmasterymaster.ui.mainnew.model.AskErrorModel;

public class AskErrorPresenter extends MvpPresenter {

    private AskErrorView askErrorView;
    private AskErrorModel askErrorModel;

    public AskErrorPresenter(AskErrorView askErrorView, MvpActivity mvpActivity) {
        this.askErrorView = askErrorView;
        askErrorModel = new AskErrorModel(mvpActivity);
    }

    public void getPersonInfo() {
        askErrorModel.getPersonInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The cast requires the reply data to be a PersonInfoBean.
                PersonInfoBean bean = (PersonInfoBean) baseBean.getData();
                askErrorView.postPersonInfoSuccess(bean);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askErrorView.postPersonInfoError(baseBean);
            }
        });
    }

    public void postError(String id,String type,String content) {
        // id, type and content are passed in the same order with no checks, so an empty content
        // string still reaches the model.
        askErrorModel.postErrorForBackground(id,type,content, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                askErrorView.postAskErrorResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                askErrorView.postAskErrorResultError(baseBean);
            }
        });
    }
}
