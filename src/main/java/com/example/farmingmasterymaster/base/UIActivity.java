/*
 * Adds an immersive status bar, an edge swipe-back helper, a photo picker and a page counter to
 * BaseActivity. onCreate builds the swipe-back helper before the superclass runs. initLayout then
 * applies the status bar and title bar, and creates the PictureSelector. The activity is the
 * helper's delegate for slide callbacks and a global layout listener, which onDestroy removes.
 * Subclasses change behaviour by overriding isStatusBarEnabled, statusBarDarkFont and
 * isSupportSwipeBack.
 */
package com.example.farmingmasterymaster.base;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.example.farmingmasterymaster.R;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;

public abstract class UIActivity extends BaseActivity implements BGASwipeBackHelper.Delegate, ViewTreeObserver.OnGlobalLayoutListener{
    /**
     * 沉浸式状态栏
     */
    private ImmersionBar mImmersionBar;
    /**
     * 滑动返回
     */
    private BGASwipeBackHelper mSwipeBackHelper;

    private PictureSelector mPictureSelector;
    /**
     * 分页页数变量
     */
    protected int pageNum = 1;

    /**
     * 是否使用沉浸式状态栏
     */
    public boolean isStatusBarEnabled(){
        return true;
    }

    public boolean statusBarDarkFont(){return true;}

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The helper must exist before anything else runs, since onBackPressed and
        // onSwipeBackLayoutExecuted use it with no null check.
        initSwipeBack();    // 必须放在 super.onCreate(savedInstanceState) 之前初始化
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initLayout() {
        super.initLayout();
        // Immersion setup comes after super.initLayout, so findViewById for the title bar runs
        // once the base layout step is done.
        initImmersion();
        initXLKaleidoscope();
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersion() {
        if (isStatusBarEnabled()) {
            // 状态栏沉浸模式的配置对象
            statusBarConfig().init();

            // An id of 0 or less means there is no title bar, so only the status bar is
            // configured.
            if (getTitleBarId() > 0) {
                // 设置标题栏沉浸
                ImmersionBar.setTitleBar(this, findViewById(getTitleBarId()));
            }
        }
    }

    public BGASwipeBackHelper getSwipeBackHelper() {
        return mSwipeBackHelper;
    }

    /**
     * 初始化滑动返回
     */
    private void initSwipeBack() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        mSwipeBackHelper.setSwipeBackEnable(true);
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // The threshold is a fraction of the width: on a 1080-pixel-wide screen, a release past
        // about 324 pixels completes the back action and a shorter drag springs back.
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    /**
     * 是否使用滑动返回
     */
    @Override
    public boolean isSupportSwipeBack() {
        // The default false keeps the gesture off; a subclass that returns true opts in, and only
        // then do the settings from initSwipeBack apply.
        return false;
    }

    /**
     * 正在滑动返回
     *
     * @param slideOffset
     */
    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
    }

    /**
     * 没达到滑动返回的阈值，取消回弹
     */
    @Override
    public void onSwipeBackLayoutCancel() {
    }

    /**
     * 滑动返回执行完毕，销毁当前Activity
     */
    @Override
    public void onSwipeBackLayoutExecuted() {
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
        super.onBackPressed();
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    @Nullable
    public ImmersionBar getStatusBarConfig() {
        // Stays null until initImmersion has run with isStatusBarEnabled returning true.
        return mImmersionBar;
    }

    /**
     * 初始化沉浸式状态栏
     */
    private ImmersionBar statusBarConfig() {
        mImmersionBar = ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(statusBarDarkFont())
                // 软键盘模式：解决底部输入框和软键盘冲突问题
                .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Registered on each statusBarConfig call and unregistered in onDestroy; onGlobalLayout is
        // empty here so a subclass can override it.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        return mImmersionBar;
    }

    @Override
    public void onGlobalLayout() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消监听 OnGlobalLayoutListener 监听器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // removeOnGlobalLayoutListener exists only from API 16, hence the version check; on
            // older versions the listener stays registered.
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * 初始化图片选择库
     */
    protected void initXLKaleidoscope(){
        mPictureSelector = PictureSelector.create(this);
    }
    /**
     * 获取相册选择器
     */
    public PictureSelector getLKaleidoscope() {
        // Null until initXLKaleidoscope has run during initLayout.
        return mPictureSelector;
    }

    /**
     * 清空页数
     */
    protected void pageNumClear() {
        pageNum = 1;
    }

    /**
     * 下一页
     */
    protected void nextPage() {
        // Counting starts at 1, so two calls after pageNumClear leave pageNum at 3.
        pageNum += 1;
    }
}
