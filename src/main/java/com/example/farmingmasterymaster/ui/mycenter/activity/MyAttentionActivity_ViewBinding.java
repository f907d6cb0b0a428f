/*
 * Wires the followed-users screen's views. Each required view is looked up by id in the source
 * view, or in the window's decor view when only the activity is given, and assigned to the
 * activity's title bar, swipe list, refresh layout and content container fields. unbind sets those
 * fields back to null. The activity's refresh helper checks for that null, and the other fields
 * are used without a check.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    this.target = target;

    target.tbMyAttentionTitle = Utils.findRequiredViewAsType(source, R.id.tb_my_attention_title, "field 'tbMyAttentionTitle'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAttentionActivity target = this.target;
    // Calling unbind twice throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMyAttentionTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
