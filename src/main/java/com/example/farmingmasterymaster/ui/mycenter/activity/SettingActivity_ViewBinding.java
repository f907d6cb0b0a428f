/*
 * Binds the ten view fields of SettingActivity to views found by id and releases them again,
 * through ButterKnife's Unbinder. The one-argument constructor searches the activity's window
 * decor view, and the two-argument one searches any given root. Every lookup is required, so a
 * missing id or a view of another class stops binding with an error that names the field. unbind()
 * succeeds once, nulling each field.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

/**
 * @文件描述 :   设置
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view spans the whole window, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.tbSettingTitle = Utils.findRequiredViewAsType(source, R.id.tb_setting_title, "field 'tbSettingTitle'", TitleBar.class);
        // The avatar must be a CircleImageView in the layout, since the lookup checks the class as
        // well as the id.
        target.tvSeteingUserAvaral = Utils.findRequiredViewAsType(source, R.id.tv_seteing_user_avaral, "field 'tvSeteingUserAvaral'", CircleImageView.class);
        // Lookups run in a different order from the field declarations; each is independent, so
        // the order has no effect.
        target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", Button.class);
        target.rlSettingPersonInfo = Utils.findRequiredViewAsType(source, R.id.rl_setting_person_info, "field 'rlSettingPersonInfo'", RelativeLayout.class);
        target.tvSettingChangePsw = Utils.findRequiredViewAsType(source, R.id.tv_setting_change_psw, "field 'tvSettingChangePsw'", TextView.class);
        target.tvSettingAboutApp = Utils.findRequiredViewAsType(source, R.id.tv_setting_about_app, "field 'tvSettingAboutApp'", TextView.class);
        target.tvSeteingUserName = Utils.findRequiredViewAsType(source, R.id.tv_seteing_user_name, "field 'tvSeteingUserName'", TextView.class);
        target.tvSeteingAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_seteing_app_version, "field 'tvSeteingAppVersion'", TextView.class);
        target.tvSettingPaymentPassword = Utils.findRequiredViewAsType(source, R.id.tv_setting_payment_password, "field 'tvSettingPaymentPassword'", TextView.class);
        target.llUpdateApp = Utils.findRequiredViewAsType(source, R.id.ll_update_app, "field 'llUpdateApp'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind() finds target already null and throws, marking a double release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, callbacks such as postPersonInfoSuccess must not reach the activity, because
        // the fields they write to are null.
        target.tbSettingTitle = null;
        target.tvSeteingUserAvaral = null;
        target.btnExit = null;
        target.rlSettingPersonInfo = null;
        target.tvSettingChangePsw = null;
        target.tvSettingAboutApp = null;
        target.tvSeteingUserName = null;
        target.tvSeteingAppVersion = null;
        target.tvSettingPaymentPassword = null;
        target.llUpdateApp = null;
    }
}
