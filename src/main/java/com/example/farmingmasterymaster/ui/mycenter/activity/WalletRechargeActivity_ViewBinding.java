/*
 * Binds the seven view fields of WalletRechargeActivity by id when constructed and sets them back
 * to null in unbind. The one-argument constructor searches the activity's window decor view.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class WalletRechargeActivity_ViewBinding implements Unbinder {
  private WalletRechargeActivity target;

  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from
    // source or the view has a different type.
    target.tbCharge = Utils.findRequiredViewAsType(source, R.id.tb_charge, "field 'tbCharge'", TitleBar.class);
    target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tvSumbit'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ClearEditText.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WalletRechargeActivity target = this.target;
    // unbind can run only once. target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCharge = null;
    target.tvSumbit = null;
    target.etInput = null;
    target.rlAlipay = null;
    target.cbWechat = null;
    target.rlWechat = null;
    target.cbAlipay = null;
  }
}
