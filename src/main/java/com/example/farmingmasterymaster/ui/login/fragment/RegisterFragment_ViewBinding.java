/*
 * Links RegisterFragment's seven bound views from its layout and releases them on unbind.
 */
package com.example.farmingmasterymaster.ui.login.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;

    /**
     * Looks up each of the seven ids under source and casts the view; a missing id or a view of
     * another type makes ButterKnife throw, naming the field from the quoted text, so the layout
     * must contain every one of them.
     */
    public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
        this.target = target;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", ClearEditText.class);
        target.tvSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.tv_send_vertify_code, "field 'tvSendVertifyCode'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        target.etSecondPassword = Utils.findRequiredViewAsType(source, R.id.et_second_password, "field 'etSecondPassword'", ClearEditText.class);
        target.etInviter = Utils.findRequiredViewAsType(source, R.id.et_inviter, "field 'etInviter'", ClearEditText.class);
        target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tvSumbit'", TextView.class);
    }

    /**
     * Clearing target first means a repeated unbind throws "Bindings already cleared."; after it
     * the fragment's view fields are all null, so nothing may use them until views are bound
     * again.
     */
    @Override
    public void unbind() {
        RegisterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etVertifyCode = null;
        target.tvSendVertifyCode = null;
        target.etPassword = null;
        target.etSecondPassword = null;
        target.etInviter = null;
        target.tvSumbit = null;
    }
}
