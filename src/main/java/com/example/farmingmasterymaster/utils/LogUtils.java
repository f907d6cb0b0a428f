/*
 * Wraps android.util.Log so that info, warn, error and verbose messages are written only when they
 * are non-empty according to StringUtils.isEmpty. Each of those messages gets a fixed prefix,
 * while debug output is switched off entirely by a compile-time flag.
 */
package com.example.farmingmasterymaster.utils;

import android.util.Log;

/**
 * LogUtils
 */

public class LogUtils {

    public static final String TAG = "tag";
    /**
     * While this constant is false, d() returns at once and nothing is logged at debug level.
     */
    public static final boolean LOG_OPEN_DEBUG = false;

    public static void i(String message) {
        // Null or empty messages are dropped rather than logged, and the other non-debug overloads
        // follow the same rule.
        if (!StringUtils.isEmpty(message)) {
            Log.i(TAG, "==>数据为空:" + message);
        }
    }

    public static void i(String tag, String message) {
        if (!StringUtils.isEmpty(message)) {
            Log.i(tag, "==>数据为空:" + message);
        }
    }

    public static void w(String tag, String message) {
        if (!StringUtils.isEmpty(message)) {
            Log.w(tag, "==>数据为空:" + message);
        }
    }

    public static void e(String message) {
        if (!StringUtils.isEmpty(message)) {
            Log.e(TAG, "==>数据为空:" + message);
        }
    }

    public static void e(String tag, String msg) {
        if (!StringUtils.isEmpty(msg)) {
            Log.e(tag, "==>数据为空:" + msg);

        }
    }

    public static void d(String tag, String msg) {
        if (!LOG_OPEN_DEBUG) {
            return;
        }
        Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (!StringUtils.isEmpty(msg)) {
            Log.v(tag, "==>数据为空:" + msg);

        }
    }

}
