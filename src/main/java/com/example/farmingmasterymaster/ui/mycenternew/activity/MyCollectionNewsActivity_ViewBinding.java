/*
 * Connects the three views of a MyCollectionNewsActivity to its fields and later releases them.
 * The constructor looks up each view by id in a source view and assigns it to the matching field.
 * unbind clears those fields, and it can run only once per binding instance.
 */
package com.example.farmingmasterymaster.ui.mycenternew.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public class MyCollectionNewsActivity_ViewBinding implements Unbinder {
  private MyCollectionNewsActivity target;

  public MyCollectionNewsActivity_ViewBinding(MyCollectionNewsActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this runs. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionNewsActivity_ViewBinding(MyCollectionNewsActivity target, View source) {
    this.target = target;

    target.tbMyCollectionTitle = Utils.findRequiredViewAsType(source, R.id.tb_my_collection_title, "field 'tbMyCollectionTitle'", TitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionNewsActivity target = this.target;
    // The null check is what turns a second unbind into an IllegalStateException, because the
    // first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMyCollectionTitle = null;
    target.tab = null;
    target.container = null;
  }
}
