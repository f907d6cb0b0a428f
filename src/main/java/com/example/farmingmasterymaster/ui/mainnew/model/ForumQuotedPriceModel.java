package com.example.farmingmasterymaster.ui.mainnew.model;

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

/**
 * Price list and province list for the quoted-price tab. Both calls send the token as the
 * X-Token header.
 */
public class ForumQuotedPriceModel extends MvpModel {
    public ForumQuotedPriceModel(MvpLazyFragment mvpFragment) {
        super(mvpFragment);
    }
    /**
     * token is not a map entry. It goes to getNewsMainNewsPrice as the X-Token header, while page,
     * num and name travel in the map.
     */
    public void getPriceList(String page, String num, String name ,String token, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("num", num);
        map.put("name", name);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getNewsMainNewsPrice(token, map),
                new HttpSubscriber<MainNewsPriceBean, NULLBean>(mvpLazyFragment.getActivity(), false) {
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
     * Province list, with no paging; the only argument is the token. The whole list arrives at
     * once.
     */
    public void getProvincesList(String token, OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAddOfferProvinces(token),
                new HttpSubscriber<List<ShengBean>, NULLBean>(mvpLazyFragment.getActivity(), false) {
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
