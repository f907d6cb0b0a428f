/*
 * Does for a lazily loaded fragment what UIActivity does for an activity: it applies the immersive
 * status bar and title bar, creates a PictureSelector and keeps the same page counter. Both setups
 * run in initFragment before the superclass's own initialization. A lazy fragment reapplies the
 * status bar each time it becomes visible to the user. Unlike the activity, it enables keyboard
 * handling and destroys the bar in onDestroy.
 */
package com.example.farmingmasterymaster.base;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;

public abstract class UILazyFragment<A extends UIActivity> extends BaseLazyFragment<A>{
    /**
     * 沉浸式状态栏
     */
    private ImmersionBar mImmersionBar;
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

    /**
     * 获取状态栏字体颜色
     */
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void initFragment() {
        // Both run before super.initFragment, so the bar config and the picker already exist when
        // that call proceeds.
        initImmersion();
        initXLKaleidoscope();
        super.initFragment();
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersion() {
        if (isStatusBarEnabled()) {
            // 状态栏沉浸模式的配置对象
            statusBarConfig().init();
            if (getTitleBarId() > 0) {
                // 设置标题栏沉浸
                ImmersionBar.setTitleBar(mActivity, findViewById(getTitleBarId()));
            }
        }
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    protected ImmersionBar getStatusBarConfig() {
        return mImmersionBar;
    }

    /**
     * 初始化沉浸式状态栏
     */
    private ImmersionBar statusBarConfig() {
        // Builds a new config on every call and replaces mImmersionBar, because setUserVisibleHint
        // may call this again each time the fragment becomes visible.
        return mImmersionBar = ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(statusBarDarkFont())
                // 解决软键盘与底部输入框冲突问题
                .keyboardEnable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null bar means statusBarConfig never ran, so there is nothing to destroy.
        if (mImmersionBar != null) {
            // 销毁沉浸式状态栏
            ImmersionBar.destroy(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isStatusBarEnabled() && isLazyLoad()) {
            // 懒加载的 Fragment 可见时重新初始化沉浸式状态栏
            statusBarConfig().init();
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
        pageNum += 1;
    }
}
