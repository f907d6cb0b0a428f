/*
 * Wires PersonInfoChangeContractActivity's seven views, from the title bar to the submit button,
 * to its fields by id; unbind sets them back to null. The one-argument constructor searches the
 * activity's window decor view. The two-argument form accepts any root that contains all seven
 * ids.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class PersonInfoChangeContractActivity_ViewBinding implements Unbinder {
  private PersonInfoChangeContractActivity target;

  public PersonInfoChangeContractActivity_ViewBinding(
      PersonInfoChangeContractActivity target) {
    // Delegates to the two-argument form with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoChangeContractActivity_ViewBinding(PersonInfoChangeContractActivity target,
      View source) {
    // Every lookup below is required: a missing id or a view of another class throws, naming the
    // field from the quoted text, so the layout must declare all seven.
    this.target = target;

    target.tbChangePhoneTitle = Utils.findRequiredViewAsType(source, R.id.tb_change_phone_title, "field 'tbChangePhoneTitle'", TitleBar.class);
    target.tvVertifyPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_vertify_phone_title, "field 'tvVertifyPhoneTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.tvVertifyCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_vertify_code_title, "field 'tvVertifyCodeTitle'", TextView.class);
    target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", ClearEditText.class);
    target.tvSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.tv_send_vertify_code, "field 'tvSendVertifyCode'", TextView.class);
    target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tvSumbit'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonInfoChangeContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any second unbind into the IllegalStateException above rather
    // than a repeat.
    this.target = null;

    target.tbChangePhoneTitle = null;
    target.tvVertifyPhoneTitle = null;
    target.etPhone = null;
    target.tvVertifyCodeTitle = null;
    target.etVertifyCode = null;
    target.tvSendVertifyCode = null;
    target.tvSumbit = null;
  }
}
