/*
 * Fills MainNewsFragment's recyclerView, smartRefresh, llContent and ivPost fields from the
 * inflated root in the constructor, and nulls them again in unbind(). Each lookup goes through
 * ButterKnife's Utils.findRequiredViewAsType, which throws IllegalStateException when the id is
 * missing from the layout or the view there has another type.
 */
package com.example.farmingmasterymaster.ui.main.fragmentnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainNewsFragment_ViewBinding implements Unbinder {
  private MainNewsFragment target;

  public MainNewsFragment_ViewBinding(MainNewsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPost'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainNewsFragment target = this.target;
    // target doubles as the bound flag: the first unbind() clears it, so a second call throws
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.ivPost = null;
  }
}
