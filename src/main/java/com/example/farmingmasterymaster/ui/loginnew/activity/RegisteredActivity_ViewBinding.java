/*
 * Binds RegisteredActivity's nine annotated view fields by looking up each resource id under a
 * root view and casting it to the field's type, and sets them to null again in unbind. The
 * one-argument constructor uses the activity's decor view as that root, so the layout must already
 * be set. Utils.findRequiredViewAsType throws when an id is missing or the view has a different
 * type. The ClearEditText class here is the widget.edittext one, which must match the type of the
 * fields in RegisteredActivity.
 */
package com.example.farmingmasterymaster.ui.loginnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.edittext.ClearEditText;

public class RegisteredActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind; once unbind sets it to null, a second unbind
     * throws IllegalStateException.
     */
    private RegisteredActivity target;
    
    @UiThread
    public RegisteredActivity_ViewBinding(RegisteredActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public RegisteredActivity_ViewBinding(RegisteredActivity target, View source) {
        this.target = target;

        // Each description string appears in the exception message when that lookup fails.
        target.ivLoginBgTop = Utils.findRequiredViewAsType(source, R.id.iv_login_bg_top, "field 'ivLoginBgTop'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", ClearEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        target.etSecondPassword = Utils.findRequiredViewAsType(source, R.id.et_second_password, "field 'etSecondPassword'", ClearEditText.class);
        target.tvSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.tv_send_vertify_code, "field 'tvSendVertifyCode'", TextView.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        // The login link is a LinearLayout, not a TextView, so a different view type under
        // ll_login fails at bind time.
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        target.etInvitedCode = Utils.findRequiredViewAsType(source, R.id.et_invited_code, "field 'etInvitedCode'", ClearEditText.class);
    }
    

    @Override
    @CallSuper
    public void unbind() {
        RegisteredActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoginBgTop = null;
        target.etPhone = null;
        target.etVertifyCode = null;
        target.etPassword = null;
        target.etSecondPassword = null;
        target.tvSendVertifyCode = null;
        target.tvRegister = null;
        target.llLogin = null;
        target.etInvitedCode = null;
    }
}
