package com.example.farmingmasterymaster.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Location through one client shared by the whole app. Screens register their listeners, change
 * the shared options from getOption() and start it; the options in force when start() is called
 * are the ones used.
 */
public class LocationService {

    private static LocationClient client;
    private static LocationClientOption option;

    public LocationService(Context context) {
        synchronized (LocationService.class) {
            if (client == null) {
                client = new LocationClient(context.getApplicationContext());
                option = new LocationClientOption();
                // Province, city and district are what every screen reads from a fix.
                option.setIsNeedAddress(true);
                client.setLocOption(option);
            }
        }
    }

    public void registerListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.registerLocationListener(listener);
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 设置定位参数；正在定位的 client 先停止，下次 start 时用新参数
     */
    public static void setLocationOption(LocationClientOption locationOption) {
        if (locationOption == null || client == null) {
            return;
        }
        if (client.isStarted()) {
            client.stop();
        }
        option = locationOption;
        client.setLocOption(option);
    }

    /**
     * The shared options; changes to them apply from the next start().
     */
    public LocationClientOption getOption() {
        return option;
    }

    public void start() {
        client.setLocOption(option);
        if (!client.isStarted()) {
            client.start();
        }
    }

    /**
     * 定位中，重新请求一次定位
     */
    public void requestLocation() {
        client.setLocOption(option);
        client.restart();
    }

    public boolean isStart() {
        return client.isStarted();
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
