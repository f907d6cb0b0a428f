/*
 * Launch screen that requests runtime permissions, shows a three-second countdown and then routes
 * to the main page or the login page from saved session flags. If every permission is granted, it
 * starts a location client. On a fix with province, city and district, the listener asks the
 * presenter for local prices. postPriceSuccess keeps them in data, and jumpToMainPage passes them
 * to MainActivity only if they arrived before the three-second timer fired. onPause stops location
 * updates, and onDestroy removes the pending timer runnable so no navigation happens after the
 * activity is gone.
 */
package com.example.farmingmasterymaster.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.home.iview.SplashView;
import com.example.farmingmasterymaster.ui.home.presenter.SplashPresenter;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;
import com.example.farmingmasterymaster.utils.CountDownTimer1Utils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：启动页
 */

public class SplashActivity extends MvpActivity<SplashView, SplashPresenter> implements SplashView {
    @BindView(R.id.tv_time)
    TextView tvTime;
    private LocationService mLocationService;
    private RxPermissions rxPermissions;
    /**
     * Set only by postPriceSuccess with a non-empty list; while it is null, MainActivity gets no
     * "data" extra.
     */
    private List<MainPriceBean> data;
    /**
     * Bound to the main looper, so the delayed routing runs on the UI thread and can start
     * activities; onDestroy clears its queue.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        rxPermissions = new RxPermissions(this);
        // RxPermissions emits one combined Boolean, true only if all four permissions are granted.
        // On a partial grant location never starts, but routing still happens because the timer is
        // started separately.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) startLocation();
                        else
                            ToastUtils.showCenterToast("未授权权限，部分功能不能使用");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The countdown display and the routing delay both use 3000 ms, so the shown count ends as
        // navigation happens. They are not linked, so changing one means changing the other.
        new CountDownTimer1Utils(tvTime, 3000, 1000).start();
        startTimeing();
    }

    /**
     * Checks only the province: if it is empty, any stored city and region are left as they are.
     */
    private void clearLocation() {
        if(EmptyUtils.isNotEmpty(SpUtils.getProvice())){
            SpUtils.saveProvice("");
            SpUtils.saveCity("");
            SpUtils.saveRegion("");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mLocationService is null unless all permissions were granted; stopping here ends the
        // repeating fixes once the splash is covered or closed.
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending routing runnable, so leaving within three seconds does not start
        // another activity from a destroyed one.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startTimeing() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("是否是微信登录"+SpUtils.getWechatLogin()+"是否绑定手机"+SpUtils.isBindPhone());
                // A missing token or user id sends the user to LoginNewActivity; with both
                // present, the allow-login code picks the route.
                if (EmptyUtils.isNotEmpty(SpUtils.getToken()) && EmptyUtils.isNotEmpty(SpUtils.getUserId())) {
                    if (EmptyUtils.isNotEmpty(SpUtils.getAllowLogin())) {
                        // Code 1 only shows a toast and starts nothing. Code 2 routes like the
                        // default case, except that when its outer WeChat-flag check fails it
                        // starts nothing, where the default case goes to the main page. Code -1
                        // and any other code take the default case.
                        switch (SpUtils.getAllowLogin()) {
                            default: //正常登录
                                if (EmptyUtils.isNotEmpty(SpUtils.getWechatLogin())) {
                                    // A WeChat login without a bound phone goes back to
                                    // LoginNewActivity; a bound WeChat login or a non-WeChat login
                                    // goes to the main page. Every exit here clears the saved
                                    // location first.
                                    if (SpUtils.getWechatLogin()) {
                                        if (EmptyUtils.isNotEmpty(SpUtils.isBindPhone())) {
                                            if (SpUtils.isBindPhone()) {
                                                clearLocation();
                                                jumpToMainPage();
                                            } else {
                                                clearLocation();
                                                startActivity(LoginNewActivity.class);
                                            }
                                        }
                                    } else {
                                        clearLocation();
                                        jumpToMainPage();
                                    }
                                } else {
                                    clearLocation();
                                    jumpToMainPage();
                                }
                                break;
                            case 1://禁止登录
                                ToastUtils.showCenterToast("禁止登录");
                                break;
                            case 2://免登陆
                                if (EmptyUtils.isNotEmpty(SpUtils.getWechatLogin())) {
                                    if (SpUtils.getWechatLogin()) {
                                        if (EmptyUtils.isNotEmpty(SpUtils.isBindPhone())) {
                                            if (SpUtils.isBindPhone()) {
                                                clearLocation();
                                                jumpToMainPage();
                                            } else {
                                                clearLocation();
                                                startActivity(LoginNewActivity.class);
                                            }
                                        }
                                    } else {
                                        clearLocation();
                                        jumpToMainPage();
                                    }
                                }
                                break;
                        }
                    } else {
                        clearLocation();
                        jumpToMainPage();
                    }
                    // Closes the splash on every path that has a session, including the banned
                    // case that starts nothing; on the main-page paths jumpToMainPage has already
                    // called finish.
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginNewActivity.class));
                    finish();
                }
            }
        }, 3000);
    }


    /**
     * The cast requires the stored list's runtime class to implement Serializable.
     */
    private void jumpToMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0)
            intent.putExtra("data", (Serializable) data);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this);
    }

    /**
     * Keeps the latest non-empty list; an empty or null result leaves any earlier list in place.
     * Results that arrive after routing are not passed on.
     */
    @Override
    public void postPriceSuccess(List<MainPriceBean> priceBeans) {
        if (EmptyUtils.isNotEmpty(priceBeans) && priceBeans.size() > 0) {
            data = priceBeans;
        }
    }

    @Override
    public void postPriceError(BaseBean baseBean) {

    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // A new service is created on each call; the listener registered here is the one onPause
        // unregisters.
        mLocationService = new LocationService(SplashActivity.this);
        mLocationService.registerListener(mListener);
        LocationClientOption option = mLocationService.getOption();
        //设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setPriority(LocationClientOption.NetWorkFirst);
        int sleep = 1000;
        // A 1000 ms scan span asks for a repeating fix every second rather than a single one.
        option.setScanSpan(sleep);
        if (mLocationService != null) {
            // Requests a fresh fix if the client is already running; otherwise starts it, which
            // produces the first callback.
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }
    }

    private boolean postNewData = true;
    /**
     * 定位SDK监听函数
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        /**
         * 定位请求回调函数
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Server errors, offline failures and criteria exceptions are skipped; any other
            // location type goes on to the address check.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                int locType = location.getLocType();
                if (locType == BDLocation.TypeOffLineLocationFail
                        || locType == BDLocation.TypeCriteriaException) {
                    return;
                }
                // Each qualifying fix calls getLocationPrice again while updates keep arriving, so
                // several price requests can be under way before onPause stops the service.
                if (EmptyUtils.isNotEmpty(location.getProvince()) && EmptyUtils.isNotEmpty(location.getCity())
                        && EmptyUtils.isNotEmpty(location.getDistrict())) {
                    postNewData = false;
                    mPresenter.getLocationPrice(location.getProvince(), location.getCity(), location.getDistrict());
                }
            }
        }
    };

}
