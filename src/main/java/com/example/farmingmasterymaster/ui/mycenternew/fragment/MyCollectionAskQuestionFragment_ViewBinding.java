/*
 * Binds the fragment's three view fields to the views with matching ids in the inflated layout,
 * and clears them again on unbind. findRequiredViewAsType throws if a view is missing or has
 * another type, so the layout must contain all three.
 */
package com.example.farmingmasterymaster.ui.mycenternew.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyCollectionAskQuestionFragment_ViewBinding implements Unbinder {
  private MyCollectionAskQuestionFragment target;

  @UiThread
  public MyCollectionAskQuestionFragment_ViewBinding(MyCollectionAskQuestionFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionAskQuestionFragment target = this.target;
    // A second unbind throws, because the first one sets target to null. After unbind the
    // fragment's smartRefresh is null, which clearRefrshAndLoadMore checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
