package com.example.farmingmasterymaster.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Image view whose corners are rounded (5dp), for pictures in lists and grids. It is a
 * RoundedImageView, so the lists that read the same view as either type share one layout.
 */
public class RoundImageView extends RoundedImageView {

    private static final float RADIUS_DP = 5f;

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCornerRadius(RADIUS_DP * context.getResources().getDisplayMetrics().density);
    }
}
