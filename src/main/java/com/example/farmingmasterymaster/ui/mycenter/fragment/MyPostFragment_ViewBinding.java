/*
 * Looks up the list, the refresh layout and the content container in the inflated layout and
 * stores them in the fragment's fields. unbind sets those fields back to null and drops the
 * fragment reference.
 */
package com.example.farmingmasterymaster.ui.mycenter.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyPostFragment_ViewBinding implements Unbinder {
  private MyPostFragment target;

  @UiThread
  public MyPostFragment_ViewBinding(MyPostFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is of another class, and its
    // message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
