/*
 * Connects MyWalletNewsActivity's annotated fields to the views in its layout and later releases
 * them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root view. Each field is looked up by id and cast to its
 * declared type; Utils.findRequiredViewAsType fails when the view is missing or has another type,
 * and the quoted field name identifies the field in that failure. unbind can run only once: it
 * clears the target first, so a second call throws IllegalStateException, and then nulls every
 * bound field.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletNewsActivity_ViewBinding implements Unbinder {
  /**
   * Set during binding and cleared by unbind; a null value means the bindings are already cleared.
   */
  private MyWalletNewsActivity target;

  public MyWalletNewsActivity_ViewBinding(MyWalletNewsActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletNewsActivity_ViewBinding(MyWalletNewsActivity target, View source) {
    this.target = target;

    target.tvWalletTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_title, "field 'tvWalletTitle'", TitleBar.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvOverMoney = Utils.findRequiredViewAsType(source, R.id.tv_over_money, "field 'tvOverMoney'", TextView.class);
    target.tvTotalCoin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'tvTotalCoin'", TextView.class);
    target.llMyCoin = Utils.findRequiredViewAsType(source, R.id.ll_my_coin, "field 'llMyCoin'", LinearLayout.class);
    target.tvMyWalletTeam = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_team, "field 'tvMyWalletTeam'", TextView.class);
    target.llIncomeWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_income_withdraw, "field 'llIncomeWithdraw'", LinearLayout.class);
    target.llOvermoneyWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_overmoney_withdraw, "field 'llOvermoneyWithdraw'", LinearLayout.class);
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    // The view with id rl_income must be a LinearLayout in the layout to match this field's type,
    // or the lookup fails.
    target.rlIncome = Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'rlIncome'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once binding is released.
    target.tvWalletTitle = null;
    target.tvTotalMoney = null;
    target.tvOverMoney = null;
    target.tvTotalCoin = null;
    target.llMyCoin = null;
    target.tvMyWalletTeam = null;
    target.llIncomeWithdraw = null;
    target.llOvermoneyWithdraw = null;
    target.llRecharge = null;
    target.rlIncome = null;
    target.tvFilter = null;
    target.rlTime = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.llBalance = null;
  }
}
