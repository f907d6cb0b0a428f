/*
 * Fills WalletIncomeWithdrawActivity's nine view fields from a root view and clears them again in
 * unbind(). ButterKnife.bind(this) in the activity's onCreate resolves to this binder and passes
 * the window's decor view as the root.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class WalletIncomeWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind().
   */
  private WalletIncomeWithdrawActivity target;

  public WalletIncomeWithdrawActivity_ViewBinding(WalletIncomeWithdrawActivity target) {
    // Delegates with the decor view, so every lookup below runs against the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public WalletIncomeWithdrawActivity_ViewBinding(WalletIncomeWithdrawActivity target, View source) {
    this.target = target;

    // Every id here must exist in the layout with the declared type, or construction throws an
    // IllegalStateException naming the field. For example, etMoneyNum must be a ClearEditText, not
    // just any EditText.
    target.tbIncomeWithdraw = Utils.findRequiredViewAsType(source, R.id.tb_income_withdraw, "field 'tbIncomeWithdraw'", TitleBar.class);
    target.tvMoneyType1 = Utils.findRequiredViewAsType(source, R.id.tv_money_type1, "field 'tvMoneyType1'", TextView.class);
    target.tvMoneyType2 = Utils.findRequiredViewAsType(source, R.id.tv_money_type2, "field 'tvMoneyType2'", TextView.class);
    target.tvMoneyType3 = Utils.findRequiredViewAsType(source, R.id.tv_money_type3, "field 'tvMoneyType3'", TextView.class);
    target.etMoneyNum = Utils.findRequiredViewAsType(source, R.id.et_money_num, "field 'etMoneyNum'", ClearEditText.class);
    target.cbPayType = Utils.findRequiredViewAsType(source, R.id.cb_pay_type, "field 'cbPayType'", CheckBox.class);
    target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tvSumbit'", TextView.class);
    target.tvSumbitPost = Utils.findRequiredViewAsType(source, R.id.tv_sumbit_post, "field 'tvSumbitPost'", TextView.class);
    target.rlvCash = Utils.findRequiredViewAsType(source, R.id.rlv_cash, "field 'rlvCash'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletIncomeWithdrawActivity target = this.target;
    // Guards against a double unbind; after this line the binder no longer references the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIncomeWithdraw = null;
    target.tvMoneyType1 = null;
    target.tvMoneyType2 = null;
    target.tvMoneyType3 = null;
    target.etMoneyNum = null;
    target.cbPayType = null;
    target.tvSumbit = null;
    target.tvSumbitPost = null;
    target.rlvCash = null;
  }
}
