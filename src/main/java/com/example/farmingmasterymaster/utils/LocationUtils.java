package com.example.farmingmasterymaster.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Location from Android's own LocationManager, used when the location SDK may not get a fix.
 */
public class LocationUtils {

    private LocationUtils() {
    }

    /**
     * Listens for updates from the best enabled provider, at most every minTime ms and minDistance
     * m. The last known location, if any, is reported first. Returns false when no provider is on
     * or the location permission is missing. Must be called on a thread with a Looper.
     */
    public static boolean register(long minTime, long minDistance, final OnLocationChangeListener listener) {
        if (listener == null || SDAndroidLib.getApplication() == null) {
            return false;
        }
        LocationManager manager = (LocationManager) SDAndroidLib.getApplication().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        Criteria criteria = new Criteria();
        criteria.setCostAllowed(false);
        String provider = manager.getBestProvider(criteria, true);
        if (provider == null) {
            return false;
        }
        try {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                listener.getLastKnownLocation(location);
            }
            manager.requestLocationUpdates(provider, minTime, minDistance, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    listener.onStatusChanged(provider, status, extras);
                }
            });
        } catch (SecurityException e) {
            return false;
        }
        return true;
    }

    public interface OnLocationChangeListener {

        /**
         * 最后一次已知的位置
         */
        void getLastKnownLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }
}
