/*
 * Stand-in for BGASwipeBackLayout's helper (cn.bingoogolapple.swipebacklayout), which no registry
 * serves.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;

/**
 * Keeps the swipe-back settings of an activity and closes it on backward and swipeBackward. No
 * swipe is tracked here, so the page is never sliding.
 */
public class BGASwipeBackHelper {

    private final Activity mActivity;
    private final Delegate mDelegate;
    private boolean mSwipeBackEnable = true;
    private boolean mIsOnlyTrackingLeftEdge;
    private boolean mIsWeChatStyle;
    private int mShadowResId;
    private boolean mIsNeedShowShadow;
    private boolean mIsShadowAlphaGradient;
    private float mSwipeBackThreshold;
    private boolean mIsNavigationBarOverlap;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean onlyLeftEdge) {
        mIsOnlyTrackingLeftEdge = onlyLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean weChatStyle) {
        mIsWeChatStyle = weChatStyle;
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        mShadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean needShowShadow) {
        mIsNeedShowShadow = needShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean alphaGradient) {
        mIsShadowAlphaGradient = alphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        mSwipeBackThreshold = threshold;
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        mIsNavigationBarOverlap = overlap;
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
