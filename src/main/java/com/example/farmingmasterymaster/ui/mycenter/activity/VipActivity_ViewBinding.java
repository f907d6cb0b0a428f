/*
 * Connects VipActivity's eleven view fields to views found under a root view and later detaches
 * them. The constructor assigns each field by resource id, and unbind() empties the same fields
 * and forgets the activity; unbind() may run only once per binder.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks this binder as spent.
   */
  private VipActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException quoting the field description when the
    // id is absent, and the typed variants also fail when the view is not of the given class.
    // viewTop is looked up only as a plain View.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivUserAvaral = Utils.findRequiredViewAsType(source, R.id.iv_user_avaral, "field 'ivUserAvaral'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tbVipTitle = Utils.findRequiredViewAsType(source, R.id.tb_vip_title, "field 'tbVipTitle'", TitleBar.class);
    target.rlvPrimaryVip = Utils.findRequiredViewAsType(source, R.id.rlv_primary_vip, "field 'rlvPrimaryVip'", RecyclerView.class);
    target.rlvSeniorVip = Utils.findRequiredViewAsType(source, R.id.rlv_senior_vip, "field 'rlvSeniorVip'", RecyclerView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvSumbit = Utils.findRequiredViewAsType(source, R.id.tv_sumbit, "field 'tvSumbit'", TextView.class);
    target.tvNormalPermissions = Utils.findRequiredViewAsType(source, R.id.tv_normal_permissions, "field 'tvNormalPermissions'", TextView.class);
    target.tvHighVipPermissions = Utils.findRequiredViewAsType(source, R.id.tv_high_vip_permissions, "field 'tvHighVipPermissions'", TextView.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind() is rejected here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.ivUserAvaral = null;
    target.tvUserName = null;
    target.tvVipTime = null;
    target.tbVipTitle = null;
    target.rlvPrimaryVip = null;
    target.rlvSeniorVip = null;
    target.tvVipName = null;
    target.tvSumbit = null;
    target.tvNormalPermissions = null;
    target.tvHighVipPermissions = null;
  }
}
