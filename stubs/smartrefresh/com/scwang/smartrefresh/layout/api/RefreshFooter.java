/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A footer shown below the content while pulling up and loading more.
 */
public interface RefreshFooter {

    View getView();
}
