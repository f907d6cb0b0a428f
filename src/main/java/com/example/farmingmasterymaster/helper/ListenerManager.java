/*
 * Keeps one app-wide list of IListener screens and delivers a chosen province, city and district
 * to each of them in registration order.
 */
package com.example.farmingmasterymaster.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a picked region to every registered screen.
 */
public class ListenerManager {

    private static ListenerManager sInstance;

    private final List<IListener> iListenerList = new ArrayList<>();

    private ListenerManager() {
    }

    public static synchronized ListenerManager getInstance() {
        if (sInstance == null) {
            sInstance = new ListenerManager();
        }
        return sInstance;
    }

    /**
     * Adding the same listener twice is ignored, so each screen is told once per broadcast.
     */
    public void registerListtener(IListener iListener) {
        if (!iListenerList.contains(iListener)) {
            iListenerList.add(iListener);
        }
    }

    public void unRegisterListener(IListener iListener) {
        iListenerList.remove(iListener);
    }

    public void sendBroadCast(String sheng, String city, String region) {
        // Iterates over a copy, so a listener that unregisters itself while being notified does
        // not break the loop.
        for (IListener iListener : new ArrayList<>(iListenerList)) {
            iListener.notifyAllActivity(sheng, city, region);
        }
    }
}
