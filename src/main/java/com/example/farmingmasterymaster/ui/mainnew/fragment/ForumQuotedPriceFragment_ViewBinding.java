/*
 * Connects the fragment's four @BindView fields to views in the inflated layout, and clears them
 * again. The constructor finds each id under source and fails if a view is missing or has the
 * wrong type. unbind nulls the same fields and works only once; a second call throws
 * IllegalStateException.
 */
package com.example.farmingmasterymaster.ui.mainnew.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumQuotedPriceFragment_ViewBinding implements Unbinder {
  private ForumQuotedPriceFragment target;

  public ForumQuotedPriceFragment_ViewBinding(ForumQuotedPriceFragment target, View source) {
    this.target = target;

    target.rlvTitle = Utils.findRequiredViewAsType(source, R.id.rlv_title, "field 'rlvTitle'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForumQuotedPriceFragment target = this.target;
    // target is set to null before the fields are cleared, which is how a repeated unbind is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
