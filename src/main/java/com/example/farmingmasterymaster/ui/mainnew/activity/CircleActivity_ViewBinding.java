/*
 * Finds CircleActivity's four views in a view tree, stores them in its fields and clears them on
 * unbind. Every lookup is required, so the layout must hold all four ids with matching view
 * classes or binding throws.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class CircleActivity_ViewBinding implements Unbinder {
  private CircleActivity target;

  @UiThread
  public CircleActivity_ViewBinding(CircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleActivity_ViewBinding(CircleActivity target, View source) {
    this.target = target;

    target.tbCircle = Utils.findRequiredViewAsType(source, R.id.tb_circle, "field 'tbCircle'", TitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivCirclePost = Utils.findRequiredViewAsType(source, R.id.iv_circle_post, "field 'ivCirclePost'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw before touching the fields.
    this.target = null;

    target.tbCircle = null;
    target.tab = null;
    target.viewPager = null;
    target.ivCirclePost = null;
  }
}
