/*
 * Builds a refresh header in code: a centred horizontal row holding a spinner and a text label,
 * sized from the display density, which returns itself as the view the refresh layout shows.
 */
package com.example.farmingmasterymaster.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Default pull-to-refresh header of every refresh layout in the app: a small spinner and a
 * "refreshing" text in a 60dp high row.
 */
public class SmartRefreshHeader extends LinearLayout implements RefreshHeader {

    public SmartRefreshHeader(Context context) {
        super(context);
        // The dp sizes below are turned into pixels with this factor; e.g. 60dp is 120 px at
        // density 2.
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * density));

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = (int) (20 * density);
        addView(progressBar, new LayoutParams(size, size));

        TextView textView = new TextView(context);
        textView.setText("正在刷新...");
        textView.setTextColor(Color.parseColor("#666666"));
        // This setTextSize overload reads the value in sp.
        textView.setTextSize(14);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (10 * density);
        addView(textView, params);
    }

    @Override
    public View getView() {
        // The header is its own view, so no wrapper is created.
        return this;
    }
}
