/*
 * Indeterminate spinner that takes the platform progressBarStyle when inflated from a layout; the
 * constructor forces indeterminate mode whatever the layout attributes set.
 */
package com.example.farmingmasterymaster.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Round, indeterminate progress spinner shown while a picture loads.
 */
public class LoadingProgressBar extends ProgressBar {

    public LoadingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public LoadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
