/*
 * Binds MyStoreActivity's annotated view fields to views found by id, and clears them again on
 * unbind.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyStoreActivity_ViewBinding implements Unbinder {
    private MyStoreActivity target;

    /**
     * Looks the views up under the window's decor view, so the activity's content must already be
     * set.
     */
    public MyStoreActivity_ViewBinding(MyStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyStoreActivity_ViewBinding(MyStoreActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, naming the field
        // in the message.
        target.tbMyStoreTitle = Utils.findRequiredViewAsType(source, R.id.tb_my_store_title, "field 'tbMyStoreTitle'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvMyStoreTotalStore = Utils.findRequiredViewAsType(source, R.id.tv_my_store_total_store, "field 'tvMyStoreTotalStore'", TextView.class);
    }

    @Override
    public void unbind() {
        MyStoreActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tbMyStoreTitle = null;
        target.recyclerView = null;
        target.smartRefresh = null;
        target.llContent = null;
        target.tvMyStoreTotalStore = null;
    }
}
