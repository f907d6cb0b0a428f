/*
 * Provides two fragment-scoped requests: a paged list of MainNewsPriceBean entries keyed by a name
 * value, and a list of ShengBean entries from getAddOfferProvinces. Both take the token from the
 * caller instead of from SpUtils. Each builds its call from the RequestApi service and subscribes
 * through doFragmentSubscribe, with an HttpSubscriber that forwards the BaseBean to onSuccess or
 * onFailed. The class keeps no fields, so the two methods share no state and may be called in any
 * order.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.ShengBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainQoitePriceModel extends MvpModel {

    public MainQoitePriceModel(MvpLazyFragment fragment) {
        super(fragment);
    }

    /**
     * token goes to the call directly. page, name and num go in the query map. A null name still
     * gets a "name" entry in the map.
     */
    public void getPriceList(String page, String num, String name,String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("name", name);
        map.put("num", num);
        // The token is not checked, so an empty or null token is passed to the call as given; the
        // payload is one MainNewsPriceBean and the error part is NULLBean.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getNewsMainNewsPrice(token, map), new HttpSubscriber<MainNewsPriceBean, NULLBean>(mvpLazyFragment.getActivity(), false) {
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

    /**
     * No query map here. token is sent as the X-Token header.
     */
    public void getProvincesList(String token, OnRequestCallback onRequestCallback) {
        // The first type argument is List<ShengBean>, so the BaseBean reaching the callback
        // carries a list rather than a single bean as in getPriceList.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAddOfferProvinces(token), new HttpSubscriber<List<ShengBean>, NULLBean>(mvpLazyFragment.getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<List<ShengBean>, NULLBean> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean<List<ShengBean>, NULLBean> baseBean) {
                onRequestCallback.onFailed(baseBean);
            }
        });
    }
}
