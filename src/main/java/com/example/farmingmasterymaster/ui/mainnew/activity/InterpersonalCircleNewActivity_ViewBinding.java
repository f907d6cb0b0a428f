/*
 * Binds each annotated view field of InterpersonalCircleNewActivity to the view with its id and
 * clears those fields again on unbind. The constructor finds each required view under a root view
 * and casts it to the field's type. unbind nulls the fields and refuses to run twice.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InterpersonalCircleNewActivity_ViewBinding implements Unbinder {
  private InterpersonalCircleNewActivity target;

  public InterpersonalCircleNewActivity_ViewBinding(InterpersonalCircleNewActivity target) {
    // With no root given, the activity window's decor view is used, so the search covers the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public InterpersonalCircleNewActivity_ViewBinding(InterpersonalCircleNewActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.tbCircleTitle = Utils.findRequiredViewAsType(source, R.id.tb_circle_title, "field 'tbCircleTitle'", TitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivCirclePost = Utils.findRequiredViewAsType(source, R.id.iv_circle_post, "field 'ivCirclePost'", ImageView.class);
  }

  @Override
  public void unbind() {
    InterpersonalCircleNewActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, which is what makes later unbind calls fail.
    this.target = null;

    target.tbCircleTitle = null;
    target.tab = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.ivCirclePost = null;
  }
}
