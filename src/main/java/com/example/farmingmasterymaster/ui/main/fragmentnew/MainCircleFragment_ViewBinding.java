/*
 * Binds the four view fields of MainCircleFragment from the inflated layout and clears them again.
 * The constructor looks each id up with findRequiredViewAsType, which fails when a view is missing
 * or has the wrong type. unbind nulls the fields, which is why the fragment checks smartRefresh
 * for null.
 */
package com.example.farmingmasterymaster.ui.main.fragmentnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainCircleFragment_ViewBinding implements Unbinder {
    private MainCircleFragment target;

    public MainCircleFragment_ViewBinding(MainCircleFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.ivPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPost'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainCircleFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefresh = null;
        target.llContent = null;
        target.ivPost = null;
    }
}
