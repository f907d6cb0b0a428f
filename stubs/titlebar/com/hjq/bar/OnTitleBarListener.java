/*
 * Stand-in for the TitleBar library (com.hjq.bar), which no registry serves.
 */
package com.hjq.bar;

import android.view.View;

/**
 * Clicks on the three parts of a TitleBar.
 */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
