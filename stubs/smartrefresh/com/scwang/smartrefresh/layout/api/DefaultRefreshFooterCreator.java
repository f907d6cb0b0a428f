/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Makes the footer of every layout that has none.
 */
public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
