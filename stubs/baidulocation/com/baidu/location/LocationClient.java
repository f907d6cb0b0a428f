/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. There is no
 * location service here: the place comes from system properties (see LocationClient).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports, on the main looper, the place set by the system properties location.province,
 * location.city, location.district, location.latitude and location.longitude. Without
 * location.province and location.city it reports BDLocation.TypeServerError. With a scan span of
 * 1000 ms or more it repeats while started.
 */
public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            if (mOption.getScanSpan() >= 1000) {
                mHandler.postDelayed(this, mOption.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mReport);
        }
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void restart() {
        stop();
        start();
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        String province = System.getProperty("location.province");
        String city = System.getProperty("location.city");
        if (province == null || province.isEmpty() || city == null || city.isEmpty()) {
            location.setLocType(BDLocation.TypeServerError);
            return location;
        }
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setAddress(province, city, System.getProperty("location.district", ""));
        location.setLatitude(parse(System.getProperty("location.latitude")));
        location.setLongitude(parse(System.getProperty("location.longitude")));
        return location;
    }

    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
