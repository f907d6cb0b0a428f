/*
 * Stand-in for Umeng U-Share (com.umeng.socialize), which no registry serves. No share client is
 * installed here, so every share and sign-in reports an error to its listener.
 */
package com.umeng.socialize;

/**
 * The app keys of the platforms.
 */
public class PlatformConfig {

    private static String sWeixinId;
    private static String sQQZoneId;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        sQQZoneId = appId;
    }
}
