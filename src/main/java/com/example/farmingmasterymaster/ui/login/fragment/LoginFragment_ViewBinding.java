/*
 * Links the login layout's five views to LoginFragment's bound fields and releases them again on
 * unbind.
 */
package com.example.farmingmasterymaster.ui.login.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    /**
     * Each lookup finds the view by id under source and casts it; ButterKnife's
     * findRequiredViewAsType throws, quoting the field name, if the id is missing or the view has
     * another type.
     */
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tvSumbit'", TextView.class);
        target.tvFindPassword = Utils.findRequiredViewAsType(source, R.id.tv_find_password, "field 'tvFindPassword'", TextView.class);
        target.ivLoginWechat = Utils.findRequiredViewAsType(source, R.id.iv_login_wechat, "field 'ivLoginWechat'", ImageView.class);

    }

    /**
     * Nulling target first makes a second unbind throw instead of clearing twice; the fragment
     * then holds no views through these fields.
     */
    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPassword = null;
        target.tvSumbit = null;
        target.tvFindPassword = null;
        target.ivLoginWechat = null;
    }
}
