/*
 * Binds PersonInfoChangeNicknameActivity's title bar, nickname field and save button to its fields
 * by id, and unbind clears them. Each lookup throws if the id is missing or the view has another
 * class, so the layout must provide all three.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class PersonInfoChangeNicknameActivity_ViewBinding implements Unbinder {
  private PersonInfoChangeNicknameActivity target;

  public PersonInfoChangeNicknameActivity_ViewBinding(
      PersonInfoChangeNicknameActivity target) {
    // Searches the whole window, through its decor view, for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoChangeNicknameActivity_ViewBinding(PersonInfoChangeNicknameActivity target,
      View source) {
    this.target = target;

    target.tbChangeNicknameTitle = Utils.findRequiredViewAsType(source, R.id.tb_change_nickname_title, "field 'tbChangeNicknameTitle'", TitleBar.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", ClearEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    PersonInfoChangeNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails on the null check instead of
    // running again.
    this.target = null;

    target.tbChangeNicknameTitle = null;
    target.etNickname = null;
    target.btnSave = null;
  }
}
