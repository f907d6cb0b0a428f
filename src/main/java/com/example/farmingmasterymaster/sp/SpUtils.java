/*
 * Typed getters and setters for the persisted user session, login flags, saved location and
 * history strings. Each delegates to the SharePrefBase helpers with the application context from
 * MyApplication. Keys come from SPKey. When nothing has been saved, reads fall back to "" for
 * strings, -1 for ints, true for IS_FIRST and false for the other booleans. The splash screen
 * combines these values to choose a route at startup, so the defaults also serve as the
 * not-yet-set state.
 */
package com.example.farmingmasterymaster.sp;

import com.example.farmingmasterymaster.MyApplication;

public class SpUtils extends SharePrefBase {

    /**
     * The string values, not the constant names, are the stored keys, and several are spelled
     * differently from their constants (USERID is "usreid"). Changing any value would leave
     * earlier saved data unreachable under the new key.
     */
    public interface SPKey {
        String IS_FIRST = "isFirst";
        String WECHATLOGIN = "wehcatlogin";
        String PROVICE = "provice";
        String CITY = "city";
        String REGION = "region";
        String USERID = "usreid";
        String TOKEN = "token";
        String TYPE = "type";
        String NAME = "name";
        String AVARAL = "avaral";
        String VIP = "vip";
        String MONEY = "money";
        String ISALLOW = "allow";
        String BINDPHONE = "bindphone";
        String MAINHISTORY = "mainhistory";
        String ASKHISTORY = "askhistory";
        String BACKGROUND = "background";

    }

    /**
     * Returns "" when no id has been stored; SplashActivity treats that, or an empty token, as
     * logged out and routes to the login page.
     */
    public static String getUserId() {
        return getString(MyApplication.getInstance(), SPKey.USERID, "");
    }

    public static void saveUserId(String usreid) {
        saveString(MyApplication.getInstance(), SPKey.USERID, usreid);
    }

    public static String getToken() {
        return getString(MyApplication.getInstance(), SPKey.TOKEN, "");
    }

    public static void saveToken(String token) {
        saveString(MyApplication.getInstance(), SPKey.TOKEN, token);
    }

    public static String getUserName() {
        return getString(MyApplication.getInstance(), SPKey.NAME, "");
    }

    public static void saveUserName(String name) {
        saveString(MyApplication.getInstance(), SPKey.NAME, name);
    }

    public static String getUserAvaral() {
        return getString(MyApplication.getInstance(), SPKey.AVARAL, "");
    }

    public static void saveUserAvaral(String avaral) {
        saveString(MyApplication.getInstance(), SPKey.AVARAL, avaral);
    }


    /**
     * Defaults to true, so a fresh install reads as a first start until saveStartStatus(false) is
     * stored.
     */
    public static boolean isStartFirst() {
        return getBoolean(MyApplication.getInstance(), SPKey.IS_FIRST, true);
    }

    //保存第一次打开
    public static void saveStartStatus(boolean staus) {
        saveBoolean(MyApplication.getInstance(), SPKey.IS_FIRST, staus);
    }


    /**
     * Stores the login permission code. SplashActivity treats 1 as banned and 2 as login-free; any
     * other value, including the default -1, takes the normal login path.
     */
    public static void saveAllowLogin(int status) {
        saveInt(MyApplication.getInstance(), SPKey.ISALLOW, status);
    }

    public static int getAllowLogin() {
        return getInt(MyApplication.getInstance(), SPKey.ISALLOW, -1);
    }


    //保存用户类型
    public static void saveUserType(int type) {
        saveInt(MyApplication.getInstance(), SPKey.TYPE, type);
    }

    /**
     * Returns -1 when no user type has been saved.
     */
    public static int getUserType() {
        return getInt(MyApplication.getInstance(), SPKey.TYPE, -1);
    }


    /**
     * Province, city and region are stored under separate keys; SplashActivity clears all three
     * together before leaving the splash screen.
     */
    public static void saveProvice(String provice) {
        saveString(MyApplication.getInstance(), SPKey.PROVICE, provice);
    }

    public static String getProvice() {
        return getString(MyApplication.getInstance(), SPKey.PROVICE, "");
    }

    public static void saveCity(String city) {
        saveString(MyApplication.getInstance(), SPKey.CITY, city);
    }

    public static String getCity() {
        return getString(MyApplication.getInstance(), SPKey.CITY, "");
    }

    public static void saveRegion(String region) {
        saveString(MyApplication.getInstance(), SPKey.REGION, region);
    }

    public static String getRegion() {
        return getString(MyApplication.getInstance(), SPKey.REGION, "");
    }


    /**
     * Each history is kept as one opaque string, so saving replaces the previous value entirely
     * and any list encoding is left to callers.
     */
    public static void saveMainHistory(String data) {
        saveString(MyApplication.getInstance(), SPKey.MAINHISTORY, data);
    }

    public static String getMainHistory() {
        return getString(MyApplication.getInstance(), SPKey.MAINHISTORY, "");
    }


    public static void saveAskHistory(String data) {
        saveString(MyApplication.getInstance(), SPKey.ASKHISTORY, data);
    }

    public static String getAskHistory() {
        return getString(MyApplication.getInstance(), SPKey.ASKHISTORY, "");
    }

    public static void saveVipType(int type) {
        saveInt(MyApplication.getInstance(), SPKey.VIP, type);
    }

    /**
     * Returns -1 when no VIP level has been saved.
     */
    public static int getVipType() {
        return getInt(MyApplication.getInstance(), SPKey.VIP, -1);
    }

    //保存是否微信登录
    public static boolean getWechatLogin() {
        return getBoolean(MyApplication.getInstance(), SPKey.WECHATLOGIN, false);
    }

    public static void saveWeChatLogin(boolean staus) {
        saveBoolean(MyApplication.getInstance(), SPKey.WECHATLOGIN, staus);
    }


    //保存是否绑定手机号码
    public static boolean isBindPhone() {
        return getBoolean(MyApplication.getInstance(), SPKey.BINDPHONE, false);
    }

    public static void saveBindPhoneState(boolean staus) {
        saveBoolean(MyApplication.getInstance(), SPKey.BINDPHONE, staus);
    }

    //保存当前背景
    public static void saveBackground(String data) {
        saveString(MyApplication.getInstance(), SPKey.BACKGROUND, data);
    }
    public static String getBackground() {
        return getString(MyApplication.getInstance(), SPKey.BACKGROUND, "");
    }


}
