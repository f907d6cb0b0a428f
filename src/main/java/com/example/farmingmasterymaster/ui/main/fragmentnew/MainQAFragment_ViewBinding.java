/*
 * Assigns MainQAFragment's recyclerView, smartRefresh, llContent and ivPost fields from the
 * inflated root via ButterKnife's Utils.findRequiredViewAsType, which throws IllegalStateException
 * if an id is missing or its view has another type. unbind() nulls the four fields and the stored
 * target, and a second call throws. Because of this clearing, clearRefrshAndLoadMore checks
 * smartRefresh for null.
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

public class MainQAFragment_ViewBinding implements Unbinder {
  private MainQAFragment target;

  public MainQAFragment_ViewBinding(MainQAFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPost'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainQAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.ivPost = null;
  }
}
