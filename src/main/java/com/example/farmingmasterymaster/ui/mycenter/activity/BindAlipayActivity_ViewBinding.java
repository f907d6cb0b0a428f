/*
 * Binds BindAlipayActivity's five annotated views by looking up each id in a root view and casting
 * it to the declared type, and nulls them in unbind. The account field is read from the
 * et_bank_card id. The one-argument constructor roots the lookup at the decor view, so the
 * activity's layout must already be set.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindAlipayActivity_ViewBinding(BindAlipayActivity target, View source) {
    this.target = target;

    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etAlipayAccount'", ClearEditText.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    target.tbBindAlipayTitle = Utils.findRequiredViewAsType(source, R.id.tb_bind_alipay_title, "field 'tbBindAlipayTitle'", TitleBar.class);
  }

  @Override
  public void unbind() {
    BindAlipayActivity target = this.target;
    // unbind runs only once: the target is detached first, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameTitle = null;
    target.etName = null;
    target.etAlipayAccount = null;
    target.btnSumbit = null;
    target.tbBindAlipayTitle = null;
  }
}
