/*
 * Looks up the three views MyCollectionWikiFragment needs (recyclerView, smartRefresh and
 * llContent) under the given root and stores them in its fields, then clears them on unbind. After
 * unbind those fields are null, which is why the fragment's clearRefrshAndLoadMore checks
 * smartRefresh for null.
 */
package com.example.farmingmasterymaster.ui.mycenternew.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyCollectionWikiFragment_ViewBinding implements Unbinder {
    private MyCollectionWikiFragment target;

    public MyCollectionWikiFragment_ViewBinding(MyCollectionWikiFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCollectionWikiFragment target = this.target;
        // Unbinding twice throws here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefresh = null;
        target.llContent = null;
    }
}
