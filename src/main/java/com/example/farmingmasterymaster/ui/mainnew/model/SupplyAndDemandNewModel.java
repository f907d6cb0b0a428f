/*
 * Issues the supply-and-demand screen's network requests for a fragment: each method builds a call
 * on the RequestApi service from HttpClientApi, hands it with an HttpSubscriber to
 * doFragmentSubscribe, and forwards the reply bean unchanged to the caller's OnRequestCallback,
 * onSuccess on success and onFailed on error. Nothing is stored between calls; the fragment given
 * to the constructor is kept by MvpModel, and its activity is handed to each subscriber. The two
 * list methods write the page into the caller's map before sending it.
 */
package com.example.farmingmasterymaster.ui.mainnew.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean;
import com.example.farmingmasterymaster.bean.SupplyBuyingBean;
import com.example.farmingmasterymaster.bean.TitleBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.List;
import java.util.Map;

public class SupplyAndDemandNewModel extends MvpModel {

    public SupplyAndDemandNewModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     * Reads the token itself from SpUtils rather than taking it as an argument, unlike
     * getVarietyList, getTypes and getBuyingList. The page goes into the caller's own map, so a
     * map reused across calls keeps the last page written, and an empty map is sent without any
     * page key.
     */
    public void getMySupplyList(Map<String, Object> map, String page, OnRequestCallback onRequestCallback) {
        if (EmptyUtils.isNotEmpty(map)) {
            map.put("page", page);
        }
        // Passes true as the subscriber's second argument, as getAddressList does, while the other
        // three requests pass false.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class)
                .getSupplyList(SpUtils.getToken(), map), new HttpSubscriber<SupplyAndDemandBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<SupplyAndDemandBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<SupplyAndDemandBean, NULLBean> bean) {
                // Errors reach the caller only through onFailed with the reply bean; nothing is
                // retried here.
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     * The token is sent as the X-Token header. The result is a list of TitleBean.
     */
    public void getVarietyList(String token, OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class)
                .getSupplyClass(token), new HttpSubscriber<List<TitleBean>, NULLBean>(mvpLazyFragment.getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<List<TitleBean>, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<TitleBean>, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     * Sends no token at all, and the reply data is a list of RegionBean.
     */
    public void getAddressList(OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class)
                .getAllAddressInfo(), new HttpSubscriber<List<RegionBean>, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<List<RegionBean>, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<RegionBean>, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     * The caller supplies the token, and the reply data is a list of TitleBean, as in
     * getVarietyList but from the getSupplyTypes call.
     */
    public void getTypes(String token, OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class)
                .getSupplyTypes(token), new HttpSubscriber<List<TitleBean>, NULLBean>(mvpLazyFragment.getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<List<TitleBean>, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<TitleBean>, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

    /**
     * Follows the page rule of getMySupplyList: the caller's map is changed in place, and an empty
     * map goes out without "page". token travels as its own argument, outside the map, as the
     * X-Token header.
     */
    public void getBuyingList(Map<String, Object> map, String page, String token, OnRequestCallback onRequestCallback) {
        if (EmptyUtils.isNotEmpty(map)) {
            map.put("page", page);
        }
        // The reply data is a SupplyBuyingBean, and the subscriber gets false as its second
        // argument.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class)
                .getSupplyBuyingList(token, map), new HttpSubscriber<SupplyBuyingBean, NULLBean>(mvpLazyFragment.getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<SupplyBuyingBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<SupplyBuyingBean, NULLBean> bean) {
                onRequestCallback.onFailed(bean);
            }
        });
    }

}
