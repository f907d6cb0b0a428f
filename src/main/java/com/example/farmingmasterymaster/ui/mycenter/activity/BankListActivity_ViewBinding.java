/*
 * Looks up BankListActivity's five annotated views by id in a root view, casting each to its field
 * type, and nulls them on unbind. The one-argument constructor uses the window's decor view, so
 * the layout must already be set, and a missing id makes findRequiredViewAsType throw.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  public BankListActivity_ViewBinding(BankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankListActivity_ViewBinding(BankListActivity target, View source) {
    this.target = target;

    target.tbBankListTitle = Utils.findRequiredViewAsType(source, R.id.tb_bank_list_title, "field 'tbBankListTitle'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlAddBankCard = Utils.findRequiredViewAsType(source, R.id.rl_add_bank_card, "field 'rlAddBankCard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BankListActivity target = this.target;
    // A second unbind throws. The target is detached before its fields are nulled, and after
    // unbind smartRefresh is null, which is the case clearRefrshAndLoadMore checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBankListTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.rlAddBankCard = null;
  }
}
