/*
 * Fills BindWechatActivity's five view fields. The constructor looks up each view by id under a
 * root view, which is the window decor view by default, and casts it to the field's type. unbind
 * clears the target and every field, so the activity no longer holds its views.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class BindWechatActivity_ViewBinding implements Unbinder {
  private BindWechatActivity target;

  public BindWechatActivity_ViewBinding(BindWechatActivity target) {
    // The decor view already contains the inflated layout only after the content view is set, so
    // this form must run after that.
    this(target, target.getWindow().getDecorView());
  }

  public BindWechatActivity_ViewBinding(BindWechatActivity target, View source) {
    this.target = target;

    // The quoted field names are the descriptions ButterKnife puts into its error when a required
    // view is missing or of the wrong type.
    target.tbBindWechatTitle = Utils.findRequiredViewAsType(source, R.id.tb_bind_wechat_title, "field 'tbBindWechatTitle'", TitleBar.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etWechatNum = Utils.findRequiredViewAsType(source, R.id.et_wechat_num, "field 'etWechatNum'", ClearEditText.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
  }

  @Override
  public void unbind() {
    BindWechatActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBindWechatTitle = null;
    target.tvNameTitle = null;
    target.etName = null;
    target.etWechatNum = null;
    target.btnSumbit = null;
  }
}
