/*
 * Asks the server for average prices by location while the splash activity is showing, and returns
 * the result through a callback. It builds the location map, sends it with the stored token
 * through doActivitySubscribe, and forwards the BaseBean on success or failure.
 */
package com.example.farmingmasterymaster.ui.home.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 闪屏页 获取地区平均价格
 */
public class SplashModel extends MvpModel {

    public SplashModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getLocationPrice(String sheng, String city, String qu, OnRequestCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("sheng", sheng);
        // sheng is always put in the map, but city and qu are added only when they are not empty.
        // Passing null or "" for either one just leaves that key out of the request.
        if (EmptyUtils.isNotEmpty(city))
            params.put("city", city);
        if (EmptyUtils.isNotEmpty(qu))
            params.put("qu", qu);

        // Subscribes through the activity instead of a fragment, passes false to HttpSubscriber,
        // and types the second BaseBean parameter as Object. The token is sent without an
        // emptiness check.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMainAveragePrice(SpUtils.getToken(), params)
                , new HttpSubscriber<List<MainPriceBean>, Object>(mvpActivity, false) {
                    @Override
                    public void onSuccess(BaseBean<List<MainPriceBean>, Object> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<List<MainPriceBean>, Object> bean) {
                        callback.onFailed(bean);
                    }
                });
    }
}
