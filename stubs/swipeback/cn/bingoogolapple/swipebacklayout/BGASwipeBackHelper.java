/*
 * Stand-in for BGASwipeBackLayout's helper (cn.bingoogolapple.swipebacklayout), which no registry
 * serves.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;

/**
 * Closes an activity on backward and swipeBackward. No swipe is tracked here, so the swipe-back
 * settings are taken and not kept, and the page is never sliding.
 */
public class BGASwipeBackHelper {

    private final Activity mActivity;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean onlyLeftEdge) {
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean weChatStyle) {
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean needShowShadow) {
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean alphaGradient) {
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        return this;
    }

    public boolean isSliding() {
        return false;
    }

    /** Closes the activity after a finished swipe. */
    public void swipeBackward() {
        mActivity.finish();
    }

    /** Closes the activity on a back press. */
    public void backward() {
        mActivity.finish();
    }

    /** What the activity says about swiping back. */
    public interface Delegate {

        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
