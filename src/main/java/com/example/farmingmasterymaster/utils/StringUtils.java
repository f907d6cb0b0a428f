package com.example.farmingmasterymaster.utils;

/**
 * Text checks.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or a text of length 0.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }
}
