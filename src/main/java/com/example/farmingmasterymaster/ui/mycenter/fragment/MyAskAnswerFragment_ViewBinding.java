/*
 * ButterKnife's generated binder for MyAskAnswerFragment. The constructor looks up the three
 * annotated views by id and casts them into the fragment's fields. unbind sets those fields back
 * to null.
 */
package com.example.farmingmasterymaster.ui.mycenter.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyAskAnswerFragment_ViewBinding implements Unbinder {
  private MyAskAnswerFragment target;

  public MyAskAnswerFragment_ViewBinding(MyAskAnswerFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAskAnswerFragment target = this.target;
    // unbind works only once, because target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.llContent = null;
    target.recyclerView = null;
  }
}
