/*
 * Binds UserAgreementActivity's title bar and WebView fields by looking up their ids under a root
 * view, which is the decor view in the one-argument constructor, and sets them to null again in
 * unbind. A missing id or a mismatched view type makes Utils.findRequiredViewAsType throw.
 */
package com.example.farmingmasterymaster.ui.loginnew.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class UserAgreementActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, so a second unbind throws IllegalStateException.
     */
    private UserAgreementActivity target;
    
    @UiThread
    public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
        this.target = target;

        target.tvSettingAgreement = Utils.findRequiredViewAsType(source, R.id.tv_setting_agreement, "field 'tvSettingAgreement'", TitleBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }
    

    @Override
    @CallSuper
    public void unbind() {
        UserAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSettingAgreement = null;
        target.webView = null;
    }
}
