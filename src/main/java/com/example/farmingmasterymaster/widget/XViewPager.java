/*
 * ViewPager subclass that adds no behaviour; its single constructor takes context and attributes,
 * as layout inflation needs.
 */
package com.example.farmingmasterymaster.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the picture preview screens.
 */
public class XViewPager extends ViewPager {

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
