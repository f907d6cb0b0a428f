/*
 * Reports whether the active network is connected, asking the ConnectivityManager of the given
 * context or, if that is null, of the application instance.
 */
package com.example.farmingmasterymaster.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.farmingmasterymaster.MyApplication;

/**
 * Network state.
 */
public class InternetUtils {

    private InternetUtils() {
    }

    /**
     * Whether a network is connected now. A null context asks through the application.
     */
    @SuppressWarnings("deprecation")
    public static boolean checkNet(Context context) {
        // When both the context and the application instance are null, the answer is false.
        Context ctx = context != null ? context : MyApplication.getInstance();
        if (ctx == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is still connecting, gives false.
        return info != null && info.isConnected();
    }
}
