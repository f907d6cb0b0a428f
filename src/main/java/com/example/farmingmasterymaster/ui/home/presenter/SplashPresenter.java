/*
 * Serves the splash screen's single request. getLocationPrice asks SplashModel, which is built
 * from the activity, for regional prices and forwards the outcome to SplashView through
 * postPriceSuccess or postPriceError.
 */
package com.example.farmingmasterymaster.ui.home.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.home.iview.SplashView;
import com.example.farmingmasterymaster.ui.home.model.SplashModel;

import java.util.List;

/**
 * Requests only regional prices, using the same province, city and district arguments as
 * MainFragmentPresenter.getLocationPrice.
 */
public class SplashPresenter extends MvpPresenter {
    private SplashView splashView;
    private SplashModel splashModel;

    public SplashPresenter(SplashView splashView, MvpActivity activity) {
        this.splashView = splashView;
        this.splashModel = new SplashModel(activity);
    }


    /**
     * 获取地区价格
     */
    public void getLocationPrice(String province, String city, String district) {
        splashModel.getLocationPrice(province, city, district, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                // The success payload is cast to List without a type check; any other non-null
                // payload throws ClassCastException in this callback instead of reaching
                // postPriceError.
                List data = (List) result.getData();
                splashView.postPriceSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                // Failures hand the whole BaseBean to postPriceError without reading it here.
                splashView.postPriceError(baseBean);
            }
        });
    }
}
