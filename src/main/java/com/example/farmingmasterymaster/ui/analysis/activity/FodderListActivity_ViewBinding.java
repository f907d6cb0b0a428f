/*
 * Ties each view field of the activity to the view with the matching id, and clears those fields
 * on unbind. Every lookup is required, so construction fails if the layout lacks one of these ids
 * or holds a different view type. The one-argument constructor searches the window's decor view.
 */
package com.example.farmingmasterymaster.ui.analysis.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FodderListActivity_ViewBinding implements Unbinder {
  private FodderListActivity target;

  public FodderListActivity_ViewBinding(FodderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns all eight fields in one pass; each string only names the field in the error a failed
   * lookup raises.
   */
  public FodderListActivity_ViewBinding(FodderListActivity target, View source) {
    this.target = target;

    target.tbFodderList = Utils.findRequiredViewAsType(source, R.id.tb_fodder_list, "field 'tbFodderList'", TitleBar.class);
    target.rlvTitle = Utils.findRequiredViewAsType(source, R.id.rlv_title, "field 'rlvTitle'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tbAddFodder = Utils.findRequiredViewAsType(source, R.id.tb_add_fodder, "field 'tbAddFodder'", TextView.class);
    target.swipeRecylerview = Utils.findRequiredViewAsType(source, R.id.swipe_recylerview, "field 'swipeRecylerview'", SwipeRecyclerView.class);
    target.llContentDel = Utils.findRequiredViewAsType(source, R.id.ll_content_del, "field 'llContentDel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FodderListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binding's references to the views.
    target.tbFodderList = null;
    target.rlvTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.tbAddFodder = null;
    target.swipeRecylerview = null;
    target.llContentDel = null;
  }
}
