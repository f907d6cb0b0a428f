/*
 * Stand-in for Umeng U-Share (com.umeng.socialize), which no registry serves. No share client is
 * installed here, so every share and sign-in reports an error to its listener.
 */
package com.umeng.socialize;

/**
 * The app keys of the platforms; with no client installed, none is kept.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
