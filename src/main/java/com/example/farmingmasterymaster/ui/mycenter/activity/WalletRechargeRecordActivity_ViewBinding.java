/*
 * Binds the four view fields of WalletRechargeRecordActivity by id when constructed and sets them
 * back to null in unbind. The one-argument constructor searches the activity's window decor view.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletRechargeRecordActivity_ViewBinding implements Unbinder {
  private WalletRechargeRecordActivity target;

  public WalletRechargeRecordActivity_ViewBinding(WalletRechargeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletRechargeRecordActivity_ViewBinding(WalletRechargeRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has a
    // different type.
    target.tbRechargeRecord = Utils.findRequiredViewAsType(source, R.id.tb_recharge_record, "field 'tbRechargeRecord'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletRechargeRecordActivity target = this.target;
    // unbind can run only once. target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbRechargeRecord = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
