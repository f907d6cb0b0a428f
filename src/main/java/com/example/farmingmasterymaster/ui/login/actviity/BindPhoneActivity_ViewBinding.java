/*
 * Binds the eight BindPhoneActivity fields, from the title bar through the inviter field, looking
 * each up by id in the given root view or in the window's decor view. Utils.findRequiredViewAsType
 * fails with a message naming the field when a view is missing or of the wrong type. unbind clears
 * every one of these fields and the stored target, so the activity no longer references the views.
 * Calling unbind a second time throws IllegalStateException because the target is already null.
 */
package com.example.farmingmasterymaster.ui.login.actviity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.tbBindPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tb_bind_phone_title, "field 'tbBindPhoneTitle'", TitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", ClearEditText.class);
    target.tvSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.tv_send_vertify_code, "field 'tvSendVertifyCode'", TextView.class);
    target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tvSumbit'", TextView.class);
    target.etPassword=Utils.findRequiredViewAsType(source,R.id.et_password,"field 'etPassword'",ClearEditText.class);
    target.etSecondPassword=Utils.findRequiredViewAsType(source,R.id.et_second_password,"field 'etSecondPassword'",ClearEditText.class);
    target.etInviter=Utils.findRequiredViewAsType(source,R.id.et_inviter,"field 'etInviter'",ClearEditText.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A null target means unbind already ran, so the second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBindPhoneTitle = null;
    target.etPhone = null;
    target.etVertifyCode = null;
    target.tvSendVertifyCode = null;
    target.tvSumbit = null;
    target.etPassword=null;
    target.etSecondPassword=null;
    target.etInviter=null;
  }
}
