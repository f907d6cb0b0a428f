/*
 * Checks that a text is a mainland mobile number against one precompiled pattern.
 */
package com.example.farmingmasterymaster.utils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class SDRegexUtil {

    /**
     * 中国大陆手机号：11 位，1 开头，第二位 3-9
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private SDRegexUtil() {
    }

    /**
     * Null is rejected before matching, and the whole text must match, so a +86 prefix or spaces
     * fail.
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
