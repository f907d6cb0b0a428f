/*
 * Connects the title bar, recycler view and content layout of a ServiceListActivity to its fields
 * by view id, and clears them on unbind. The single-argument constructor looks them up in the
 * activity window's decor view.
 */
package com.example.farmingmasterymaster.ui.mycenternew.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class ServiceListActivity_ViewBinding implements Unbinder {
  private ServiceListActivity target;

  public ServiceListActivity_ViewBinding(ServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceListActivity_ViewBinding(ServiceListActivity target, View source) {
    this.target = target;

    target.tbService = Utils.findRequiredViewAsType(source, R.id.tb_service, "field 'tbService'", TitleBar.class);
    target.rlvService = Utils.findRequiredViewAsType(source, R.id.rlv_service, "field 'rlvService'", RecyclerView.class);
    // llContent must be bound before initView runs, because LoadSir registers against it.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceListActivity target = this.target;
    // Once target has been cleared by the first unbind, any later call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbService = null;
    target.rlvService = null;
    target.llContent = null;
  }
}
