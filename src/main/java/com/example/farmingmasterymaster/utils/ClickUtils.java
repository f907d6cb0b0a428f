/*
 * Rejects clicks within 800 ms of the last accepted click, using one static timestamp shared by
 * all callers.
 */
package com.example.farmingmasterymaster.utils;

/**
 * @Description:重复点击
 */
public class ClickUtils {
    public static long lastClickTime;

    /**
     * 判断两次点击的间隔，如果小于800，则认为是双击行为，否则为单击行为
     */
    public static boolean isNotDoubleClick() {
        long now = System.currentTimeMillis();
        long interval = now - lastClickTime;
        // Rejected clicks leave lastClickTime unchanged, and a zero or negative interval is
        // accepted.
        if (0 < interval && interval < 800) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
