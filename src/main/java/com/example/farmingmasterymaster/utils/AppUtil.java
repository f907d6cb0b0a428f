/*
 * Static helpers for location providers, phone and ID number input, the app's own version, the
 * soft keyboard and dp sizes. Both version getters share one package lookup that yields null when
 * the package is not found, so they fall back to 0 or null.
 */
package com.example.farmingmasterymaster.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import java.util.regex.Pattern;

/**
 * App, device and input helpers.
 */
public class AppUtil {

    /**
     * 身份证号：15 位数字，或 17 位数字加一位数字或 X
     */
    private static final Pattern ID_NUM = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    private AppUtil() {
    }

    /**
     * GPS 是否打开
     */
    public static boolean isGPSEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as GPS off rather than failing.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 定位是否可用：GPS 或网络定位已打开
     */
    public static boolean isAGpsOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * 是否是手机号
     */
    public static boolean isMobile(String phone) {
        return SDRegexUtil.checkPhoneNum(phone);
    }

    /**
     * 身份证号格式是否正确
     */
    public static boolean checkIdNum(String idNum) {
        // For example "12345678901234567X" matches as 17 digits plus X, while 16 digits alone
        // fails.
        return idNum != null && ID_NUM.matcher(idNum).matches();
    }

    /**
     * 当前版本号；读不到包信息时为 0
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 当前版本名；读不到包信息时为 null
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for no extra package details, only the basic info that holds versionCode
            // and versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 关闭软键盘
     */
    public static void colsePhoneKeyboard(Activity activity) {
        SDKeyBoardUtil.hideSoftInput(activity);
    }

    /**
     * dp 转 px，四舍五入到整像素
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds halves up: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
