package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity-bound copy of the quoted-price list request.
 */
public class NearOfferModel extends MvpModel {

    public NearOfferModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Same request as ForumQuotedPriceModel.getPriceList, but subscribed through the activity and
     * with true as the subscriber's second argument. Map insertion order has no effect because
     * HashMap keys are unordered. token again goes outside the map, as the header.
     */
    public void getPriceList(String page, String num, String name ,String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("name", name);
        map.put("num", num);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getNewsMainNewsPrice(token, map),
                new HttpSubscriber<MainNewsPriceBean, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<MainNewsPriceBean, NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(BaseBean<MainNewsPriceBean, NULLBean> baseBean) {
                        onRequestCallback.onFailed(baseBean);
                    }
                });
    }
}
