/*
 * Attaches the title bar, refresh layout, content container and swipe list of FileManagerActivity
 * by layout id and detaches them on unbind. The one-argument constructor searches the activity
 * window's decor view. Lookups throw when a view is missing or has the wrong type.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FileManagerActivity_ViewBinding implements Unbinder {
  private FileManagerActivity target;

  public FileManagerActivity_ViewBinding(FileManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileManagerActivity_ViewBinding(FileManagerActivity target, View source) {
    this.target = target;

    target.tbFileManagerTitle = Utils.findRequiredViewAsType(source, R.id.tb_file_manager_title, "field 'tbFileManagerTitle'", TitleBar.class);
    // The activity hands smartRefresh and llContent to its refresh listener and to LoadSir, so a
    // missing id fails here before either is used.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    FileManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw. Afterwards the activity's
    // clearRefrshAndLoadMore finds smartRefresh null and does nothing.
    this.target = null;

    target.tbFileManagerTitle = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.recyclerView = null;
  }
}
