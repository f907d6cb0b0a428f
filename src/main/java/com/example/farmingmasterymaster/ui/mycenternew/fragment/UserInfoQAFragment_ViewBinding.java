/*
 * Connects UserInfoQAFragment's three view fields to the views with matching ids under a given
 * root, and sets them back to null on unbind. Each lookup through findRequiredViewAsType fails
 * instead of returning null when the id is absent or the view has another type.
 */
package com.example.farmingmasterymaster.ui.mycenternew.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserInfoQAFragment_ViewBinding implements Unbinder {
  private UserInfoQAFragment target;

  public UserInfoQAFragment_ViewBinding(UserInfoQAFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoQAFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
