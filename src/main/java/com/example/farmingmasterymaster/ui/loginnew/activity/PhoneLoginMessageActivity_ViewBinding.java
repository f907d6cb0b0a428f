/*
 * Binds PhoneLoginMessageActivity's six annotated view fields by looking up each resource id under
 * a root view and casting it to the field's type, and sets them to null again in unbind. The
 * one-argument constructor uses the activity's decor view as that root, so the layout must already
 * be set. Utils.findRequiredViewAsType throws when an id is missing or the view has a different
 * type.
 */
package com.example.farmingmasterymaster.ui.loginnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class PhoneLoginMessageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind; null marks the bindings as cleared, so a second
     * unbind throws IllegalStateException.
     */
    private PhoneLoginMessageActivity target;
    
    @UiThread
    public PhoneLoginMessageActivity_ViewBinding(PhoneLoginMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public PhoneLoginMessageActivity_ViewBinding(PhoneLoginMessageActivity target, View source) {
        this.target = target;

        // Each description string appears in the exception message when that lookup fails.
        target.ivLoginBgTop = Utils.findRequiredViewAsType(source, R.id.iv_login_bg_top, "field 'ivLoginBgTop'", ImageView.class);
        target.tbLogin = Utils.findRequiredViewAsType(source, R.id.tb_login, "field 'tbLogin'", TitleBar.class);
        target.etVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_vertify_code, "field 'etVertifyCode'", ClearEditText.class);
        target.tvSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.tv_send_vertify_code, "field 'tvSendVertifyCode'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.tvLoginOther = Utils.findRequiredViewAsType(source, R.id.tv_login_other, "field 'tvLoginOther'", TextView.class);
    }
    

    @Override
    @CallSuper
    public void unbind() {
        PhoneLoginMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoginBgTop = null;
        target.tbLogin = null;
        target.etVertifyCode = null;
        target.tvSendVertifyCode = null;
        target.tvLogin = null;
        target.tvLoginOther = null;
    }
}
