/*
 * NestedViewPager that swallows IllegalArgumentException and ArrayIndexOutOfBoundsException thrown
 * while it intercepts touch events. It then returns false, which leaves the event with the child
 * view, such as a zoomable PhotoView, instead of crashing.
 */
package com.example.farmingmasterymaster.ui.imagepreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.farmingmasterymaster.widget.NestedViewPager;

public final class PhotoViewPager extends NestedViewPager {
    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ignored) {
            return false;
        }
    }


}
