/*
 * Binds MainQoitePriceFragment's five views: the tab list rlv_title, the price list recycler_view,
 * llContent, smartRefresh and ivPost. Each comes from ButterKnife's Utils.findRequiredViewAsType,
 * which throws IllegalStateException if the id is absent or the view has another type. Unlike the
 * Q&A binding, the list id here is recycler_view. unbind() clears the fields and the target once,
 * and calling it again throws. Because smartRefresh becomes null here, the fragment's
 * clearRefrshAndLoadMore checks it before use.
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

public class MainQoitePriceFragment_ViewBinding implements Unbinder {
  private MainQoitePriceFragment target;

  public MainQoitePriceFragment_ViewBinding(MainQoitePriceFragment target, View source) {
    this.target = target;

    target.rlvTitle = Utils.findRequiredViewAsType(source, R.id.rlv_title, "field 'rlvTitle'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPost'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainQoitePriceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTitle = null;
    target.recyclerView = null;
    target.llContent = null;
    target.smartRefresh = null;
    target.ivPost = null;
  }
}
