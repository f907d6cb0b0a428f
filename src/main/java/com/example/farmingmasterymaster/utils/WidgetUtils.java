/*
 * Splits a string into one-character strings, and builds a filled, bordered, rounded
 * GradientDrawable.
 */
package com.example.farmingmasterymaster.utils;

import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.List;

public class WidgetUtils {

    /*字符串转为字符集合*/
    public static List<String> subStringToList(String str) {
        // Splits by UTF-16 char, so "abc" gives ["a", "b", "c"] and an empty string gives an empty
        // list; a null str throws NullPointerException.
        List<String> list = new ArrayList<String>();
        if (!str.isEmpty()) {
            int length = str.length();

            if (length <= 1) {
                list.add(str);
            } else {
                for (int i = 0; i < length; i++) {
                    list.add(str.substring(i, i + 1));
                }
            }
        }
        return list;
    }

    /*获得drawable*/
    public static GradientDrawable getDrawable(int color, int borderColor, int borderWidth, float radius) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // borderWidth is in pixels, and the one radius applies to all four corners.
        gradientDrawable.setStroke(borderWidth, borderColor);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }
}
