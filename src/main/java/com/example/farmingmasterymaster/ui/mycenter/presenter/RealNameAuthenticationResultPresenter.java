/*
 * Loads the user's real-name verification result and passes it to the result view. getVerfityInfo
 * takes no arguments, so the query is built entirely inside the model. On success the reply data
 * is cast to RealNameVertifyInfoBean. On failure the whole BaseBean goes to the view untouched.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RealNameVertifyInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.RealNameAuthenticationResultView;
import com.example.farmingmasterymaster.ui.mycenter.model.RealNameAuthenticationResultModel;

public class RealNameAuthenticationResultPresenter extends MvpPresenter {

    private RealNameAuthenticationResultView realNameAuthenticationResultView;
    private RealNameAuthenticationResultModel realNameAuthenticationResultModel;

    public RealNameAuthenticationResultPresenter(RealNameAuthenticationResultView realNameAuthenticationResultView, MvpActivity activity) {
        this.realNameAuthenticationResultView = realNameAuthenticationResultView;
        realNameAuthenticationResultModel = new RealNameAuthenticationResultModel(activity);
    }

    public void getVerfityInfo() {
        realNameAuthenticationResultModel.getVertifyResult(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                // Reply data of another type throws ClassCastException here. Null data passes
                // through to the view as null.
                RealNameVertifyInfoBean realNameVertifyInfoBean = (RealNameVertifyInfoBean) t.getData();
                realNameAuthenticationResultView.postVertifyResultInfoSuccess(realNameVertifyInfoBean);
            }

            @Override
            public void onFailed(BaseBean t) {
                realNameAuthenticationResultView.postVertifyResultInfoError(t);
            }
        });
    }
}
