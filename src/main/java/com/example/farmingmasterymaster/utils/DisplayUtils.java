/*
 * Reads the screen height in pixels from the display metrics of the given context's resources.
 */
package com.example.farmingmasterymaster.utils;

import android.content.Context;

/**
 * Display metrics.
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * 屏幕高度，像素
     */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
