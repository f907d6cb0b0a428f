/*
 * Fetches the points-explanation text through IntroductionToIntegralModel and hands the text, or
 * the failing BaseBean, to IntroductionToIntegralView.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.IntroductionToIntegralView;
import com.example.farmingmasterymaster.ui.main.model.IntroductionToIntegralModel;

public class IntroductionToIntegralPresenter extends MvpPresenter {
    private IntroductionToIntegralModel introductionToIntegralModel;
    private IntroductionToIntegralView introductionToIntegralView;

    public IntroductionToIntegralPresenter(IntroductionToIntegralView introductionToIntegralView, MvpActivity mvpActivity) {
        this.introductionToIntegralView = introductionToIntegralView;
        introductionToIntegralModel = new IntroductionToIntegralModel(mvpActivity);
    }

    /**
     * 获取个人积分说明
     */
    public void getStoreDesc() {
        // No arguments are sent. The model call alone decides what text comes back, and the text
        // reaches the view only through this callback.
        introductionToIntegralModel.getStoreDesc(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The payload must be a String. A null payload is passed on as null; any
                // non-String type throws ClassCastException before the view is called.
                String info = (String) baseBean.getData();
                introductionToIntegralView.postStoreDescSuccess(info);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                introductionToIntegralView.postStoreDescError(baseBean);
            }
        });
    }
}
