package com.example.farmingmasterymaster.base.dialogaction;

/**
 * @Description 主页滑动允许逻辑
 */
public interface OnScrollDialog {

    /**
     * 向左滑动
     */
    void onScrollLeft();

    /**
     * 向右滑动
     */
    void onScrollRight();

}
