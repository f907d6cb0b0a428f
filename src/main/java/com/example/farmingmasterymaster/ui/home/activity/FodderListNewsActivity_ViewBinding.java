/*
 * Looks up each view field of the activity by its id in the layout and later clears those fields
 * again. ButterKnife.bind(this) in onCreate relies on this class to fill the fields. It keeps a
 * reference to the activity so that unbind can null the same fields.
 */
package com.example.farmingmasterymaster.ui.home.activity;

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

public class FodderListNewsActivity_ViewBinding implements Unbinder {
  private FodderListNewsActivity target;

  /**
   * Searches from the window's decor view, so any view in the activity's layout can be found.
   */
  public FodderListNewsActivity_ViewBinding(FodderListNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FodderListNewsActivity_ViewBinding(FodderListNewsActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, when the id is missing from the layout or
    // the view has a different type.
    target.tbFodderList = Utils.findRequiredViewAsType(source, R.id.tb_fodder_list, "field 'tbFodderList'", TitleBar.class);
    target.rlvTitle = Utils.findRequiredViewAsType(source, R.id.rlv_title, "field 'rlvTitle'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.swipeRecylerview = Utils.findRequiredViewAsType(source, R.id.swipe_recylerview, "field 'swipeRecylerview'", SwipeRecyclerView.class);
    target.llContentDel = Utils.findRequiredViewAsType(source, R.id.ll_content_del, "field 'llContentDel'", LinearLayout.class);
    target.tbAddFodder = Utils.findRequiredViewAsType(source, R.id.tb_add_fodder, "field 'tbAddFodder'", TextView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  public void unbind() {
    FodderListNewsActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the bound views be freed even while the activity object is still
    // referenced.
    target.tbFodderList = null;
    target.rlvTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.swipeRecylerview = null;
    target.llContentDel = null;
    target.tbAddFodder = null;
    target.viewTop = null;
  }
}
