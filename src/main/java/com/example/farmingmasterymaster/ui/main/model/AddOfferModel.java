/*
 * Sends price offers and loads the data around them: the region list, a price notice and a limit
 * notice for an offer type. The four offer methods build a form map of region, phone and price
 * fields, tag it with a numeric type from 1 to 4, and post it with the stored token to
 * postPriceInfo. Every request runs through doActivitySubscribe with an HttpSubscriber on the
 * activity, whose onSuccess and onError pass the BaseBean unchanged to the caller's
 * OnRequestCallback.
 */
package com.example.farmingmasterymaster.ui.main.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.NoticeBean;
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

public class AddOfferModel extends MvpModel {
    /**
     * Passes the activity to MvpModel; the methods read it back as mvpActivity for subscribing and
     * for building each HttpSubscriber.
     */
    public AddOfferModel(MvpActivity activity) {
        super(activity);
    }

    /**
     * Type 1 offer: sheng, city and qu give the region, ybeef and pbeef two price fields, then
     * maize, pulp and phone. All are Strings, so swapped arguments still compile; the position in
     * the call alone decides the key.
     */
    public void postCowPrice(String sheng, String city, String qu,
                             String ybeef, String pbeef, String maize,
                             String pulp, String phone, OnRequestCallback callback) {
        final Map<String, Object> map = new HashMap<>();
        final String token = SpUtils.getToken();
        // With no stored token this returns before anything is sent, and neither callback method
        // is called, so the caller gets no result at all.
        if (EmptyUtils.isEmpty(token)) return;
        map.put("sheng", sheng);
        map.put("city", city);
        map.put("qu", qu);
        // type is put as an Integer and separates the four field sets posted to the same endpoint:
        // 1 here, 2, 3 and 4 in the other offer methods.
        map.put("type", 1);
        map.put("phone", phone);
        map.put("ybeef", ybeef);
        map.put("pbeef", pbeef);
        map.put("maize", maize);
        map.put("pulp", pulp);
        // Keys this overload does not set, such as calf or lambs, are absent from the map rather
        // than sent empty.
        doActivitySubscribe(
                HttpClientApi.getService(RequestApi.class).postPriceInfo(token, map),
                new HttpSubscriber<Object, Object>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<Object, Object> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<Object, Object> bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    /**
     * Type 2 overload, picked by arity: a call with seven Strings and a callback lands here and
     * sends calf instead of ybeef and pbeef.
     */
    public void postCowPrice(String sheng, String city, String qu,
                             String calf,
                             String maize, String pulp, String phone, OnRequestCallback callback) {
        final Map<String, Object> map = new HashMap<>();
        final String token = SpUtils.getToken();
        if (EmptyUtils.isEmpty(token)) return;
        map.put("sheng", sheng);
        map.put("city", city);
        map.put("qu", qu);
        // Type code 2; this offer carries no ybeef or pbeef keys.
        map.put("type", 2);
        map.put("phone", phone);
        map.put("calf", calf);
        map.put("maize", maize);
        map.put("pulp", pulp);
        doActivitySubscribe(
                HttpClientApi.getService(RequestApi.class).postPriceInfo(token, map),
                new HttpSubscriber<Object, Object>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<Object, Object> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<Object, Object> bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    /**
     * Type 3 offer with ymutton and pmutton; it has the same nine-parameter shape as the type 1
     * method, so only the method name keeps the two apart.
     */
    public void postLampPrice(String sheng, String city, String qu,
                             String ymutton,
                             String pmutton, String maize,
                             String pulp, String phone, OnRequestCallback callback) {
        final Map<String, Object> map = new HashMap<>();
        final String token = SpUtils.getToken();
        if (EmptyUtils.isEmpty(token)) return;
        map.put("sheng", sheng);
        map.put("city", city);
        map.put("qu", qu);
        map.put("type", 3);
        map.put("phone", phone);
        map.put("ymutton", ymutton);
        map.put("pmutton", pmutton);
        map.put("maize", maize);
        map.put("pulp", pulp);
        doActivitySubscribe(
                HttpClientApi.getService(RequestApi.class).postPriceInfo(token, map),
                new HttpSubscriber<Object, Object>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<Object, Object> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<Object, Object> bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    /**
     * Type 4 overload: seven Strings plus a callback, sending lambs in place of the two mutton
     * fields.
     */
    public void postLampPrice(String sheng, String city, String qu,
                              String lambs,
                              String maize, String pulp, String phone, OnRequestCallback callback) {
        final Map<String, Object> map = new HashMap<>();
        final String token = SpUtils.getToken();
        if (EmptyUtils.isEmpty(token)) return;
        map.put("sheng", sheng);
        map.put("city", city);
        map.put("qu", qu);
        map.put("type", 4);
        map.put("phone", phone);
        map.put("lambs", lambs);
        map.put("maize", maize);
        map.put("pulp", pulp);
        doActivitySubscribe(
                HttpClientApi.getService(RequestApi.class).postPriceInfo(token, map),
                new HttpSubscriber<Object, Object>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<Object, Object> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<Object, Object> bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    /**
     * Fetches the full region list as List<RegionBean>; it reads no token, so it does not depend
     * on one being stored.
     */
    public void getAddressList(OnRequestCallback callback) {
        doActivitySubscribe(
                HttpClientApi.getService(RequestApi.class).getAllAddressInfo(),
                new HttpSubscriber<List<RegionBean>, NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<List<RegionBean>, NULLBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<List<RegionBean>, NULLBean> bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    /**
     * Loads the price notice with no parameters; the success bean's data is a String.
     */
    public void getNotice(OnRequestCallback callback) {
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).postPriceNotice(),
                new HttpSubscriber<String, Object>(mvpActivity, true) {

                    @Override
                    public void onSuccess(BaseBean<String, Object> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<String, Object> bean) {
                        callback.onFailed(bean);
                    }
                });
    }

    /**
     * type is sent as a String here, e.g. "1", while the offer methods send an Integer; success
     * data is a NoticeBean, and no token is read.
     */
    public void getAddOfferLimitNotice(String type, OnRequestCallback callback) {
        final Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        doActivitySubscribe(HttpClientApi.getService(RequestApi.class).getAddPriceLimitNotice(
                map
        ),
                new HttpSubscriber<NoticeBean, NULLBean>(mvpActivity, true) {

                    @Override
                    public void onSuccess(BaseBean<NoticeBean, NULLBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(BaseBean<NoticeBean, NULLBean> bean) {
                        callback.onFailed(bean);
                    }
                });
    }
}
