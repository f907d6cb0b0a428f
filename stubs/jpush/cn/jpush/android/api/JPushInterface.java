/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry serves. There is no
 * push service here: the calls succeed and register nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push set-up: nothing is registered, so the registration id is empty.
 */
public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
