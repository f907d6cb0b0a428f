/*
 * Looks up each of PersonInfoActivity's seven bound views by id and assigns it to the matching
 * field; unbind later sets all seven back to null. unbind clears its own reference first, so a
 * repeated call fails instead of running twice.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view is not of the named class. The
   * quoted field name is used in that error message.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    this.target = target;

    target.tbPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.tb_person_info_title, "field 'tbPersonInfoTitle'", TitleBar.class);
    target.rlAvaral = Utils.findRequiredViewAsType(source, R.id.rl_avaral, "field 'rlAvaral'", RelativeLayout.class);
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.ivUserAvaral = Utils.findRequiredViewAsType(source, R.id.iv_user_avaral, "field 'ivUserAvaral'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a second unbind hit the null check above.
    this.target = null;

    target.tbPersonInfoTitle = null;
    target.rlAvaral = null;
    target.rlNickname = null;
    target.rlPhone = null;
    target.ivUserAvaral = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
