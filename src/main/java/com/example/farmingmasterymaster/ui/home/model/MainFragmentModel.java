/*
 * Issues nine server requests for a lazily loaded fragment: banners, notices, area prices, forum
 * pages, entry info, coupons, a login count and an update check. Each method builds an optional
 * field map and gets a RequestApi service from HttpClientApi. It then hands the call, wrapped in
 * an HttpSubscriber, to doFragmentSubscribe. The subscriber passes the typed BaseBean unchanged to
 * the caller's onSuccess or onFailed. Every method except getBanner and getNotice reads the token
 * from SpUtils at call time. The class keeps no fields of its own, so nothing carries over from
 * one call to the next.
 */
package com.example.farmingmasterymaster.ui.home.model;

import com.example.farmingmasterymaster.api.RequestApi;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CouponBean;
import com.example.farmingmasterymaster.bean.EnterOffInfoBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.MainBannerBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.NoticeMainBean;
import com.example.farmingmasterymaster.bean.UpDateAppBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.net.HttpClientApi;
import com.example.farmingmasterymaster.net.HttpSubscriber;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragmentModel extends MvpModel {

    public MainFragmentModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     * type is the only field sent, and no token goes with it; a success carries a list of
     * MainBannerBean.
     */
    public void getBanner(String type, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The subscriber gets the fragment's activity and true as its second argument. The same
        // holds in every method here except getUserLoginNumber and getAppUpdateState, which pass
        // false.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getBannerInfo(map), new HttpSubscriber<List<MainBannerBean>, Object>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<List<MainBannerBean>, Object> response) {
                // The response reaches the caller exactly as received, with no filtering or
                // unwrapping.
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<List<MainBannerBean>, Object> response) {
                // Failures are not retried or logged here; the caller's onFailed sees the raw
                // BaseBean.
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * Takes no input and sends no token, like getBanner; the success body is a single
     * NoticeMainBean rather than a list.
     */
    public void getNotice(OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getMainNotice(), new HttpSubscriber<NoticeMainBean, Object>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<NoticeMainBean, Object> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<NoticeMainBean, Object> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * sheng is always put, even when null or empty, because HashMap accepts both. shi and qu are
     * added only when EmptyUtils reports them non-empty. For example, sheng "A", shi "" and qu "C"
     * send just sheng and qu.
     */
    public void getLocationPrice(String sheng, String shi, String qu, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheng", sheng);
        if (EmptyUtils.isNotEmpty(shi)) {
            // shi goes out under the key "city", while sheng and qu keep their parameter names as
            // keys.
            map.put("city", shi);
        }
        if (EmptyUtils.isNotEmpty(qu)) {
            map.put("qu", qu);
        }
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getMainAveragePrice(SpUtils.getToken(), map), new HttpSubscriber<List<MainPriceBean>, Object>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<List<MainPriceBean>, Object> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<List<MainPriceBean>, Object> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * All three strings are put without checks, so null or empty values are sent as given. page
     * travels as text, not a number.
     */
    public void getForumList(String status, String page, String key, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("page", page);
        // The key parameter is sent under the field name "tid".
        map.put("tid", key);
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getForumList(SpUtils.getToken(), map), new HttpSubscriber<ForumBean, Object>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<ForumBean, Object> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<ForumBean, Object> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * Sends only the token. From here on, the error type is NULLBean instead of the Object used by
     * the earlier methods.
     */
    public void getEnterInfo(OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getEnterInfo(SpUtils.getToken()), new HttpSubscriber<EnterOffInfoBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<EnterOffInfoBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<EnterOffInfoBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * Sends only the token to checkCouponForGet; a success carries the coupons as a
     * List<CouponBean>.
     */
    public void getCouponList(OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).checkCouponForGet(SpUtils.getToken()), new HttpSubscriber<List<CouponBean>, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<List<CouponBean>, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<List<CouponBean>, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * id is sent as the "id" field.
     */
    public void getCoupon(String id, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Both type arguments are NULLBean, so a success tells the caller only that the request
        // went through, not any coupon data.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getCoupon(SpUtils.getToken(), map), new HttpSubscriber<NULLBean, NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * Token-only request; it passes false to the subscriber, unlike the earlier methods, and
     * expects a NULLBean body.
     */
    public void getUserLoginNumber(OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getUserLoginNumber(SpUtils.getToken()), new HttpSubscriber<NULLBean, NULLBean>(mvpLazyFragment.getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<NULLBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }

    /**
     * The only map in this class whose value is not a String: type is put as the Integer 2.
     */
    public void getAppUpdateState(OnRequestCallback onRequestCallback) {
        Map<String,Object> map = new HashMap<>();
        map.put("type",2);
        // Like getUserLoginNumber, it passes false as the subscriber's second argument; a success
        // carries an UpDateAppBean.
        doFragmentSubscribe(HttpClientApi.getService(RequestApi.class).getAppUpdateUrl(SpUtils.getToken(),map), new HttpSubscriber<UpDateAppBean, NULLBean>(mvpLazyFragment.getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<UpDateAppBean, NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(BaseBean<UpDateAppBean, NULLBean> response) {
                onRequestCallback.onFailed(response);
            }
        });
    }
}
