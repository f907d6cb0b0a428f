/*
 * Stand-in for DKPlayer 3.x (com.dueeeke), which no registry serves under this package. Nothing
 * is decoded here: the player keeps its URL and play state.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The controls laid over a VideoView; here they show the video's title.
 */
public class StandardVideoController extends FrameLayout {

    private final TextView mTitle;

    public StandardVideoController(Context context) {
        super(context);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /** Adds the default controls: the title, for a video or a live stream. */
    public void addDefaultControlComponent(String title, boolean isLive) {
        mTitle.setText(title);
    }
}
