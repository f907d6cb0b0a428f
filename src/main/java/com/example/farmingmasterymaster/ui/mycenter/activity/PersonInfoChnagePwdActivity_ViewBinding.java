/*
 * Connects the activity's seven view fields to views looked up by id, and releases them again. The
 * one-argument constructor searches the window's decor view. The two-argument one searches any
 * given view. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind nulls every field and the stored target, so it works only once.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class PersonInfoChnagePwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them cleared.
   */
  private PersonInfoChnagePwdActivity target;

  public PersonInfoChnagePwdActivity_ViewBinding(PersonInfoChnagePwdActivity target) {
    // Uses the decor view, so the activity's layout must already be set for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoChnagePwdActivity_ViewBinding(PersonInfoChnagePwdActivity target, View source) {
    this.target = target;

    target.tbChangePasswordTitle = Utils.findRequiredViewAsType(source, R.id.tb_change_password_title, "field 'tbChangePasswordTitle'", TitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", ClearEditText.class);
    target.tvSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.tv_send_vertify_code, "field 'tvSendVertifyCode'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.etSecondPassword = Utils.findRequiredViewAsType(source, R.id.et_second_password, "field 'etSecondPassword'", ClearEditText.class);
    target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tvSumbit'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonInfoChnagePwdActivity target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbChangePasswordTitle = null;
    target.etPhone = null;
    target.etVertifyCode = null;
    target.tvSendVertifyCode = null;
    target.etPassword = null;
    target.etSecondPassword = null;
    target.tvSumbit = null;
  }
}
