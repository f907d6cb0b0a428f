/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry serves.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for full-screen pictures; it shows the whole picture, without zooming.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
