/*
 * Connects a MyCenterNewsFragment to the views of its inflated layout. The constructor looks up
 * thirty views in the given root by resource id and stores each in a field of the fragment, and
 * unbind sets those same thirty fields back to null. The two are used once each and in that order:
 * construct when the view exists, unbind when it is torn down. A second unbind throws. A field
 * added to one list must be added to the other with the same id and type.
 */
package com.example.farmingmasterymaster.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class MyCenterNewsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound, kept so unbind can reach it; unbind sets it to null so a repeated call
   * can be detected.
   */
  private MyCenterNewsFragment target;

  /**
   * source is the root view to search. Each lookup goes through Butter Knife's Utils, which throws
   * an IllegalStateException built from the quoted field description when the id is absent from
   * source or the view is not of the requested class. Construction therefore stops at the first
   * mismatch, and the later fields stay unassigned.
   */
  public MyCenterNewsFragment_ViewBinding(MyCenterNewsFragment target, View source) {
    this.target = target;

    target.tbMyCenter = Utils.findRequiredViewAsType(source, R.id.tb_my_center, "field 'tbMyCenter'", TitleBar.class);
    // Two separate CircleImageView fields are bound, here and at the iv_my_center_avaral id below,
    // and each id must resolve to a CircleImageView in the layout.
    target.ivMyCenterAvaral1 = Utils.findRequiredViewAsType(source, R.id.iv_my_center_avaral1, "field 'ivMyCenterAvaral1'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ivEditPersonInfo = Utils.findRequiredViewAsType(source, R.id.iv_edit_person_info, "field 'ivEditPersonInfo'", ImageView.class);
    target.ivMyCenterAvaral = Utils.findRequiredViewAsType(source, R.id.iv_my_center_avaral, "field 'ivMyCenterAvaral'", CircleImageView.class);
    target.ivVipTag = Utils.findRequiredViewAsType(source, R.id.iv_vip_tag, "field 'ivVipTag'", ImageView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tvMyCenterMessage = Utils.findRequiredViewAsType(source, R.id.tv_my_center_message, "field 'tvMyCenterMessage'", TextView.class);
    target.tvMyCenterFans = Utils.findRequiredViewAsType(source, R.id.tv_my_center_fans, "field 'tvMyCenterFans'", TextView.class);
    target.tvMyCenterAttention = Utils.findRequiredViewAsType(source, R.id.tv_my_center_attention, "field 'tvMyCenterAttention'", TextView.class);
    target.tvMyCenterCollection = Utils.findRequiredViewAsType(source, R.id.tv_my_center_collection, "field 'tvMyCenterCollection'", TextView.class);
    target.tvMyCenterSign = Utils.findRequiredViewAsType(source, R.id.tv_my_center_sign, "field 'tvMyCenterSign'", TextView.class);
    target.tvMyCenterWallet = Utils.findRequiredViewAsType(source, R.id.tv_my_center_wallet, "field 'tvMyCenterWallet'", TextView.class);
    target.tvMyCenterFriend = Utils.findRequiredViewAsType(source, R.id.tv_my_center_friend, "field 'tvMyCenterFriend'", TextView.class);
    target.tvMyCenterCoupon = Utils.findRequiredViewAsType(source, R.id.tv_my_center_coupon, "field 'tvMyCenterCoupon'", TextView.class);
    target.tvMyCenterSupply = Utils.findRequiredViewAsType(source, R.id.tv_my_center_supply, "field 'tvMyCenterSupply'", TextView.class);
    target.tvMyCenterForum = Utils.findRequiredViewAsType(source, R.id.tv_my_center_forum, "field 'tvMyCenterForum'", TextView.class);
    target.tvMyCenterQa = Utils.findRequiredViewAsType(source, R.id.tv_my_center_qa, "field 'tvMyCenterQa'", TextView.class);
    target.tvMyCenterFileManager = Utils.findRequiredViewAsType(source, R.id.tv_my_center_file_manager, "field 'tvMyCenterFileManager'", TextView.class);
    target.tvMyCenterHelp = Utils.findRequiredViewAsType(source, R.id.tv_my_center_help, "field 'tvMyCenterHelp'", TextView.class);
    target.tvMyCenterService = Utils.findRequiredViewAsType(source, R.id.tv_my_center_service, "field 'tvMyCenterService'", TextView.class);
    target.tvMyCenterOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_my_center_open_vip, "field 'tvMyCenterOpenVip'", TextView.class);
    // Although its name starts with tv, this lookup requests an ImageView, so both the fragment
    // field and the layout view must be ImageView-compatible.
    target.tvMyCenterOpenVipArrow = Utils.findRequiredViewAsType(source, R.id.tv_my_center_open_vip_arrow, "field 'tvMyCenterOpenVipArrow'", ImageView.class);
    target.tvMyCenterVipPosition = Utils.findRequiredViewAsType(source, R.id.tv_my_center_vip_position, "field 'tvMyCenterVipPosition'", TextView.class);
    // controls_vip must be a ConstraintLayout in the layout, or this lookup throws.
    target.controlsVip = Utils.findRequiredViewAsType(source, R.id.controls_vip, "field 'controlsVip'", ConstraintLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.tvUserPolicy = Utils.findRequiredViewAsType(source, R.id.tv_user_policy, "field 'tvUserPolicy'", TextView.class);
    target.tvPrivatePolicy = Utils.findRequiredViewAsType(source, R.id.tv_private_policy, "field 'tvPrivatePolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the instance field can be cleared before the fragment's
    // fields are nulled.
    MyCenterNewsFragment target = this.target;
    // Calling unbind twice reaches this check with null and throws IllegalStateException instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the fragment from keeping those views reachable after its
    // hierarchy goes away; the fields are null from here on.
    target.tbMyCenter = null;
    target.ivMyCenterAvaral1 = null;
    target.tvName = null;
    target.tvPosition = null;
    target.ivEditPersonInfo = null;
    target.ivMyCenterAvaral = null;
    target.ivVipTag = null;
    target.tvVipTime = null;
    target.tvMyCenterMessage = null;
    target.tvMyCenterFans = null;
    target.tvMyCenterAttention = null;
    target.tvMyCenterCollection = null;
    target.tvMyCenterSign = null;
    target.tvMyCenterWallet = null;
    target.tvMyCenterFriend = null;
    target.tvMyCenterCoupon = null;
    target.tvMyCenterSupply = null;
    target.tvMyCenterForum = null;
    target.tvMyCenterQa = null;
    target.tvMyCenterFileManager = null;
    target.tvMyCenterHelp = null;
    target.tvMyCenterService = null;
    target.tvMyCenterOpenVip = null;
    target.tvMyCenterOpenVipArrow = null;
    target.tvMyCenterVipPosition = null;
    target.controlsVip = null;
    target.llTop = null;
    target.ivBackground = null;
    target.tvUserPolicy = null;
    target.tvPrivatePolicy = null;
  }
}
