/*
 * Links each of the seven view fields in LoginPhoneActivity to the view with the matching id under
 * a root view, and sets them all back to null on unbind.
 */
package com.example.farmingmasterymaster.ui.loginnew.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // With no root view given, it searches the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // field name is used in that error.
    target.ivLoginBgTop = Utils.findRequiredViewAsType(source, R.id.iv_login_bg_top, "field 'ivLoginBgTop'", ImageView.class);
    target.tbPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tb_phone_login, "field 'tbPhoneLogin'", TitleBar.class);
    target.tvPhonePhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_phone, "field 'tvPhonePhone'", TextView.class);
    target.tvPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    target.cbPhoneLogin = Utils.findRequiredViewAsType(source, R.id.cb_phone_login, "field 'cbPhoneLogin'", CheckBox.class);
    target.tvPhoneLoginPrivatePolicy = Utils.findRequiredViewAsType(source, R.id.tv_phone_login_private_policy, "field 'tvPhoneLoginPrivatePolicy'", TextView.class);
    target.tvPhoneOtherLogin = Utils.findRequiredViewAsType(source, R.id.tv_phone_other_login, "field 'tvPhoneOtherLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginBgTop = null;
    target.tbPhoneLogin = null;
    target.tvPhonePhone = null;
    target.tvPhoneLogin = null;
    target.cbPhoneLogin = null;
    target.tvPhoneLoginPrivatePolicy = null;
    target.tvPhoneOtherLogin = null;
  }
}
