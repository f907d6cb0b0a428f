/*
 * Connects UserInfoAllFragment to its inflated layout. The constructor finds the recycler, the
 * refresh layout and the content container by id in source and stores them in the fragment's
 * fields, and unbind sets them back to null.
 */
package com.example.farmingmasterymaster.ui.mycenternew.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserInfoAllFragment_ViewBinding implements Unbinder {
  private UserInfoAllFragment target;

  public UserInfoAllFragment_ViewBinding(UserInfoAllFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoAllFragment target = this.target;
    // The target reference is dropped before the fields are cleared, so a second unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
