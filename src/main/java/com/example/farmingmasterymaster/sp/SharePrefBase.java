/*
 * Thin static wrappers around one private SharedPreferences file. Each save opens its own editor
 * and commits with apply(), and each get returns the stored value or the given default.
 */
package com.example.farmingmasterymaster.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.farmingmasterymaster.MyApplication;

/**
 * Reads and writes the app's single preferences file. SpUtils builds its named values on it.
 */
public class SharePrefBase {

    private static final String FILE_NAME = "farming_sp";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() updates memory at once and writes the file in the background, so a following
        // getString already sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    /**
     * 清除所有保存的数据（退出登录、token 失效时）
     */
    public static void clear() {
        // Uses the application instance, so no caller context is needed; it removes every key in
        // the file, not only login data.
        getPreferences(MyApplication.getInstance()).edit().clear().apply();
    }
}
