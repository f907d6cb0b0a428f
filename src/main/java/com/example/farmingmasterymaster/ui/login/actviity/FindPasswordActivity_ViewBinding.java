/*
 * Binds the view fields of FindPasswordActivity by looking up each ID under a root view and
 * casting the result to the field's type, and clears those fields again on unbind. Each binding
 * instance can be unbound only once.
 */
package com.example.farmingmasterymaster.ui.login.actviity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.edittext.ClearEditText;
import com.hjq.bar.TitleBar;

public class FindPasswordActivity_ViewBinding implements Unbinder {
    private FindPasswordActivity target;

    public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
        // With no root given, the search starts at the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FindPasswordActivity_ViewBinding(FindPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another type; the quoted text
        // names the field in that error message.
        target.tbFindPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tb_find_password_title, "field 'tbFindPasswordTitle'", TitleBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", ClearEditText.class);
        target.tvSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.tv_send_vertify_code, "field 'tvSendVertifyCode'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        target.etSecondPassword = Utils.findRequiredViewAsType(source, R.id.et_second_password, "field 'etSecondPassword'", ClearEditText.class);
        target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tvSumbit'", TextView.class);
    }

    @Override
    public void unbind() {
        FindPasswordActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbFindPasswordTitle = null;
        target.etPhone = null;
        target.etVertifyCode = null;
        target.tvSendVertifyCode = null;
        target.etPassword = null;
        target.etSecondPassword = null;
        target.tvSumbit = null;
    }
}
