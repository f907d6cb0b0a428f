/*
 * Connects AttentionCircleFragment's recyclerView, smartRefresh and llContent fields to views
 * found by id under the given root, and clears them again in unbind. Each lookup is required and
 * checked against the declared type, so a layout lacking one of these ids fails when the binding
 * is built.
 */
package com.example.farmingmasterymaster.ui.main.fragmentnew;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionCircleFragment_ViewBinding implements Unbinder {
  private AttentionCircleFragment target;

  public AttentionCircleFragment_ViewBinding(AttentionCircleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttentionCircleFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice. Nulling the
    // fields drops the fragment's view references, which its smartRefresh null check relies on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
