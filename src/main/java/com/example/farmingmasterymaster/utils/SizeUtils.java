package com.example.farmingmasterymaster.utils;

import android.content.Context;

/**
 * Size conversions.
 */
public class SizeUtils {

    private SizeUtils() {
    }

    /**
     * dp 转 px，rounded to the nearest pixel
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
