/*
 * Binds the seven view fields of SetPaymentPasswordActivity to views found by id, and clears them
 * again, through ButterKnife's Unbinder. The one-argument constructor searches the activity's
 * window decor view; the two-argument one searches any given root. unbind() succeeds once: it
 * drops its activity reference and nulls every field, and a second call throws
 * IllegalStateException.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

/**
 * @文件描述 :    设置支付密码
 */
public class SetPaymentPasswordActivity_ViewBinding implements Unbinder {
    private SetPaymentPasswordActivity target;

    public SetPaymentPasswordActivity_ViewBinding(SetPaymentPasswordActivity target) {
        // The whole window's decor view is the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SetPaymentPasswordActivity_ViewBinding(SetPaymentPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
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
        SetPaymentPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as used, so the check above rejects any repeat
        // call.
        this.target = null;

        // Once these are nulled, any later use of the views by the activity would meet null, so no
        // callback may reach them after unbind.
        target.tbChangePasswordTitle = null;
        target.etPhone = null;
        target.etVertifyCode = null;
        target.tvSendVertifyCode = null;
        target.etPassword = null;
        target.etSecondPassword = null;
        target.tvSumbit = null;
    }
}
