/*
 * Connects the ten view fields of MyWalletActivity, from the title bar and header texts to the
 * list, refresh layout and filter label, to the views with the matching ids, and sets them all
 * back to null on unbind. Every lookup is required, so a layout missing any id fails while the
 * binding is built rather than leaving a null field for the activity to trip over later.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Searches the window's decor view, so setContentView must have run first.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    target.tvWalletTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_title, "field 'tvWalletTitle'", TitleBar.class);
    // viewMiddle is a plain View field, so it is found without a type check or cast; each other
    // field is checked against its class.
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    target.rlIncome = Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'rlIncome'", RelativeLayout.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalPersonNumb = Utils.findRequiredViewAsType(source, R.id.tv_total_person_numb, "field 'tvTotalPersonNumb'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // The target reference is dropped before the fields are cleared, so a second unbind finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's views are gone; its clearRefreshAndLoadMoreState checks
    // smartRefresh for null for that reason.
    target.tvWalletTitle = null;
    target.viewMiddle = null;
    target.rlIncome = null;
    target.rlTime = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
    target.tvTotalMoney = null;
    target.tvTotalPersonNumb = null;
    target.tvFilter = null;
  }
}
