/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A header shown above the content while pulling down and refreshing.
 */
public interface RefreshHeader {

    View getView();
}
