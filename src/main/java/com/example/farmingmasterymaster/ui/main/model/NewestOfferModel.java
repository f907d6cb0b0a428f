/*
 * Serves an activity that lists offers for a region given by sheng, city and qu. getTopTitles
 * requests a List of MainPriceBean through getMainAveragePrice. getOffer requests a
 * NewestOfferBean through getMainOffer, using the same three region keys plus type. Both read the
 * token from SpUtils without checking it, subscribe through doActivitySubscribe and forward the
 * BaseBean unchanged to onSuccess or onFailed.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.bean.NewestOfferBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewestOfferModel extends MvpModel {
    public NewestOfferModel(MvpActivity activity) {
        super(activity);
    }

    public void getTopTitles(String sheng, String city, String qu, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheng", sheng);
        map.put("city", city);
        map.put("qu", qu);
        // The three region values go into the map as given, so a null for any of them still adds
        // its key; the data is a List of MainPriceBean and the second type argument is Object.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMainAveragePrice(SpUtils.getToken(), map), new HttpSubscriber<List<MainPriceBean>, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<MainPriceBean>, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<List<MainPriceBean>, Object> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
    public void getOffer(String first,String second,String type,String sheng, String city, String qu, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheng", sheng);
        map.put("city", city);
        map.put("qu", qu);
        map.put("type", type);
        // The map holds the same region keys as getTopTitles plus type, and the reply carries one
        // NewestOfferBean rather than a list.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMainOffer(SpUtils.getToken(), map), new HttpSubscriber<NewestOfferBean, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NewestOfferBean, Object> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<NewestOfferBean, Object> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
