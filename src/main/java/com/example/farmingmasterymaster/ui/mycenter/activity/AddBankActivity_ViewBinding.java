/*
 * Fills the activity's nine annotated view fields by looking up each id in a root view and casting
 * it to the field's type, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root, so it can only run after the activity's layout is set.
 * findRequiredViewAsType throws when an id is absent or has another type, so a renamed or removed
 * view id fails at binding time rather than at first use.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  public AddBankActivity_ViewBinding(AddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankActivity_ViewBinding(AddBankActivity target, View source) {
    this.target = target;

    target.tbAddBankTitle = Utils.findRequiredViewAsType(source, R.id.tb_add_bank_title, "field 'tbAddBankTitle'", TitleBar.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.tvBankTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_title, "field 'tvBankTitle'", TextView.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", ClearEditText.class);
    target.tvBankCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_title, "field 'tvBankCardTitle'", TextView.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", ClearEditText.class);
    target.rlBankContent = Utils.findRequiredViewAsType(source, R.id.rl_bank_content, "field 'rlBankContent'", RelativeLayout.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
  }

  @Override
  public void unbind() {
    AddBankActivity target = this.target;
    // unbind works only once: the target reference is dropped before the fields are nulled, and a
    // second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAddBankTitle = null;
    target.tvNameTitle = null;
    target.etName = null;
    target.tvBankTitle = null;
    target.etBank = null;
    target.tvBankCardTitle = null;
    target.etBankCard = null;
    target.rlBankContent = null;
    target.btnSumbit = null;
  }
}
