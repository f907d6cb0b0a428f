/*
 * Activity-side model for price-trend charts, regional offers and region lists. Each method turns
 * its arguments into a map keyed by server field names, calls one RequestApi endpoint through
 * doActivitySubscribe, and passes the typed BaseBean unchanged to the caller's OnRequestCallback.
 * The class keeps no state of its own, so the methods can be called in any order. None of them
 * checks for a login token first, so every request goes out whether or not a token is stored.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ChartBean;
import com.example.farmingmasterymaster.bean.ChartCityBean;
import com.example.farmingmasterymaster.bean.ChartNationalBean;
import com.example.farmingmasterymaster.bean.LocationBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.NewestOfferBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartModel extends MvpModel {
    public ChartModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 获取选定区域走势时价
     */
    public void getLocationPrice(String sheng, String city, String qu, MvpModel.OnRequestCallback requestCallback) {
        // The three place names go in under the keys sheng, city and qu. All three are added
        // whatever their values, unlike getOffer, which drops empty ones.
        Map<String, Object> map = new HashMap<>();
        map.put("sheng", sheng);
        map.put("city", city);
        map.put("qu", qu);
        // The result is one BaseBean holding a List of MainPriceBean price entries.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMainAveragePrice(SpUtils.getToken(), map), new HttpSubscriber<List<MainPriceBean>, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<MainPriceBean>, Object> bean) {
                requestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<MainPriceBean>, Object> o) {
                requestCallback.onFailed(o);
            }
        });
    }

    /**
     * 获取省份信息
     */
    public void getRegionInfo(MvpModel.OnRequestCallback onRequestCallback) {
        // This request takes no parameters and sends no token; the result is a list of
        // LocationBean.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getProvinceInfo(), new HttpSubscriber<List<LocationBean>, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<LocationBean>, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<LocationBean>, Object> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     * 获取选定区域走势
     */
    public void getChartData(String sheng, String type, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheng", sheng);
        map.put("type", type);
        // The trend request sends only the map, with no token argument, unlike the national and
        // city chart requests further down.
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getChartData(map), new HttpSubscriber<ChartBean, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<ChartBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<ChartBean, NULLBean> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     * 获取报价
     */
    public void getOffer(String page,
                         String type,
                         String province,
                         String city,
                         String area,
                         MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // Each place level is added only when it is non-empty, so the filter can be narrowed step
        // by step. A province alone gives {sheng, type, page}. A province plus a city gives
        // {sheng, city, type, page}.
        if (EmptyUtils.isNotEmpty(province)) {
            map.put("sheng", province);
        }
        if (EmptyUtils.isNotEmpty(city)) {
            map.put("city", city);
        }
        if (EmptyUtils.isNotEmpty(area)) {
            map.put("qu", area);
        }
        // type and page are added with no empty check.
        map.put("type", type);
        map.put("page", page);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getMainOffer(SpUtils.getToken(), map), new HttpSubscriber<NewestOfferBean, Object>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NewestOfferBean, Object> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<NewestOfferBean, Object> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     * Fetches the full region list, with no token and no parameters; the result is a List of
     * RegionBean.
     */
    public void getAddressList(MvpModel.OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getAllAddressInfo(), new HttpSubscriber<List<RegionBean>, NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<RegionBean>, NULLBean> bean) {
               onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<List<RegionBean>, NULLBean> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     * Only the type is sent. This request and getCityChart build their subscriber with false,
     * where every other request in this class passes true.
     */
    public void getNationalChart(String type, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getChartNational(SpUtils.getToken(), map), new HttpSubscriber<ChartNationalBean, NULLBean>(mvpActivity, false) {
            @Override
            public void onSuccess(BaseBean<ChartNationalBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<ChartNationalBean, NULLBean> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }

    /**
     * Both type and city are added with no empty check, so an empty city is still sent as given.
     */
    public void getCityChart(String type, String city, MvpModel.OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("city", city);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getChartCity(SpUtils.getToken(), map), new HttpSubscriber<ChartCityBean, NULLBean>(mvpActivity, false) {
            @Override
            public void onSuccess(BaseBean<ChartCityBean, NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(BaseBean<ChartCityBean, NULLBean> o) {
                onRequestCallback.onFailed(o);
            }
        });
    }
}
