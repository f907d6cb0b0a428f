/*
 * Binds six views of the circle screen into fields of InterpersonalCircleActivity: a title bar, a
 * list, a refresh layout, an image, a content container and a tab strip. The single-argument
 * constructor resolves them under the activity's window, while the other accepts any root view.
 * unbind nulls the same fields and can run only once.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InterpersonalCircleActivity_ViewBinding implements Unbinder {
  private InterpersonalCircleActivity target;

  @UiThread
  public InterpersonalCircleActivity_ViewBinding(InterpersonalCircleActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // view resolve, once that view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterpersonalCircleActivity_ViewBinding(InterpersonalCircleActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is absent or the
    // view is not of the given class.
    target.tbCircleTitle = Utils.findRequiredViewAsType(source, R.id.tb_circle_title, "field 'tbCircleTitle'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivCirclePost = Utils.findRequiredViewAsType(source, R.id.iv_circle_post, "field 'ivCirclePost'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The tab strip is a Material TabLayout, so the layout must declare that class under this id.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local so the fields can still be cleared after the stored
    // reference is dropped; calling unbind twice throws here.
    InterpersonalCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCircleTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.ivCirclePost = null;
    target.llContent = null;
    target.tab = null;
  }
}
