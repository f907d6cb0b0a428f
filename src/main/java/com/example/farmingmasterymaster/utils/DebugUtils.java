/*
 * Reports whether the app is built debuggable by testing the FLAG_DEBUGGABLE bit of its
 * ApplicationInfo flags; a null info gives false.
 */
package com.example.farmingmasterymaster.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtils {
    /**
     * 是否是Debug模式
     */
    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo() != null &&
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
