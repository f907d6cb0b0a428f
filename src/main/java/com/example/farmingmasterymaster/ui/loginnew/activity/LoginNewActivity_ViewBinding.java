/*
 * Looks up each view field of LoginNewActivity by id in a source view and clears those fields
 * again on unbind. The one-argument constructor searches the window's decor view, so it must run
 * after the layout has been set. Utils.findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type, and its message names the quoted field. unbind() nulls target first, so
 * a second call throws IllegalStateException.
 */
package com.example.farmingmasterymaster.ui.loginnew.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.edittext.ClearEditText;
import com.hjq.bar.TitleBar;

public class LoginNewActivity_ViewBinding implements Unbinder {
    private LoginNewActivity target;

    public LoginNewActivity_ViewBinding(LoginNewActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the content layout
        // resolve.
        this(target, target.getWindow().getDecorView());
    }

    public LoginNewActivity_ViewBinding(LoginNewActivity target, View source) {
        this.target = target;

        target.ivLoginBgTop = Utils.findRequiredViewAsType(source, R.id.iv_login_bg_top, "field 'ivLoginBgTop'", ImageView.class);
        target.tbLogin = Utils.findRequiredViewAsType(source, R.id.tb_login, "field 'tbLogin'", TitleBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.tvPhoneVertifyCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_vertify_code, "field 'tvPhoneVertifyCode'", TextView.class);
        target.tvLoginForgetPsw = Utils.findRequiredViewAsType(source, R.id.tv_login_forget_psw, "field 'tvLoginForgetPsw'", TextView.class);
        target.ivLoginWechat = Utils.findRequiredViewAsType(source, R.id.iv_login_wechat, "field 'ivLoginWechat'", ImageView.class);
        target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
        target.tvLoginPrivatePolicy = Utils.findRequiredViewAsType(source, R.id.tv_login_private_policy, "field 'tvLoginPrivatePolicy'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the check above instead of
        // nulling the fields again.
        this.target = null;

        // Nulling every field drops the view references, so the activity holds no views after
        // unbind.
        target.ivLoginBgTop = null;
        target.tbLogin = null;
        target.etPhone = null;
        target.etPassword = null;
        target.tvLogin = null;
        target.tvPhoneVertifyCode = null;
        target.tvLoginForgetPsw = null;
        target.ivLoginWechat = null;
        target.cbLogin = null;
        target.tvLoginPrivatePolicy = null;
    }
}
