/*
 * Looks up the views of a personal-center screen in an inflated view tree and stores them in the
 * fields of a MyCenterFragment, then clears those fields again on request. The constructor does
 * every lookup at once, so the fragment's fields are usable as soon as it returns. Calling unbind
 * later drops the held fragment and resets each field to null. Both methods touch the same
 * twenty-nine fields, so a field added to one must also be added to the other.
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

/**
 * @function  个人中心
 */
public class MyCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; once it becomes null the bindings count as cleared,
   * and that is what the guard in unbind tests.
   */
  private MyCenterFragment target;

  /**
   * source must contain every listed id. Each lookup is required, so a missing id or a view of
   * another class makes ButterKnife's Utils throw an IllegalStateException that names the field
   * from its quoted description, and every field after the failing one stays unassigned.
   */
  public MyCenterFragment_ViewBinding(MyCenterFragment target, View source) {
    this.target = target;

    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tbMyCenterTitle = Utils.findRequiredViewAsType(source, R.id.tb_my_center_title, "field 'tbMyCenterTitle'", TitleBar.class);
    target.ivMyCenterNoticeMsg = Utils.findRequiredViewAsType(source, R.id.iv_my_center_notice_msg, "field 'ivMyCenterNoticeMsg'", ImageView.class);
    target.ivUserAvaral = Utils.findRequiredViewAsType(source, R.id.iv_user_avaral, "field 'ivUserAvaral'", CircleImageView.class);
    // These two use findRequiredView without a class, so the fields receive a plain View and only
    // the id's presence is checked, not its type.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop1 = Utils.findRequiredView(source, R.id.view_top1, "field 'viewTop1'");
    target.tvMyCenterMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_center_money, "field 'tvMyCenterMoney'", TextView.class);
    target.tvMyCenterFans = Utils.findRequiredViewAsType(source, R.id.tv_my_center_fans, "field 'tvMyCenterFans'", TextView.class);
    target.tvMyCenterStore = Utils.findRequiredViewAsType(source, R.id.tv_my_center_store, "field 'tvMyCenterStore'", TextView.class);
    target.tvMyCenterAttention = Utils.findRequiredViewAsType(source, R.id.tv_my_center_attention, "field 'tvMyCenterAttention'", TextView.class);
    target.tvMyCenterSupply = Utils.findRequiredViewAsType(source, R.id.tv_my_center_supply, "field 'tvMyCenterSupply'", TextView.class);
    target.tvMyCenterHelp = Utils.findRequiredViewAsType(source, R.id.tv_my_center_help, "field 'tvMyCenterHelp'", TextView.class);
    target.ivMyCenterRecommend = Utils.findRequiredViewAsType(source, R.id.iv_my_center_recommend, "field 'ivMyCenterRecommend'", ImageView.class);
    target.tvMyCenterFileManager = Utils.findRequiredViewAsType(source, R.id.tv_my_center_file_manager, "field 'tvMyCenterFileManager'", TextView.class);
    target.tvMyCenterService = Utils.findRequiredViewAsType(source, R.id.tv_my_center_service, "field 'tvMyCenterService'", TextView.class);
    // Both this block and the wallet block below are cast to ConstraintLayout, so if the view
    // under either id is any other container, the lookup fails at runtime.
    target.viewVip = Utils.findRequiredViewAsType(source, R.id.view_vip, "field 'viewVip'", ConstraintLayout.class);
    target.llMyCenterWallet = Utils.findRequiredViewAsType(source, R.id.ll_my_center_wallet, "field 'llMyCenterWallet'", ConstraintLayout.class);
    target.tvMyCenterRealNameAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_my_center_real_name_authentication, "field 'tvMyCenterRealNameAuthentication'", TextView.class);
    target.tvMyCenterPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_center_person_info, "field 'tvMyCenterPersonInfo'", TextView.class);
    target.tvMyCenterAsk = Utils.findRequiredViewAsType(source, R.id.tv_my_center_ask, "field 'tvMyCenterAsk'", TextView.class);
    target.tvMyCenterCollection = Utils.findRequiredViewAsType(source, R.id.tv_my_center_collection, "field 'tvMyCenterCollection'", TextView.class);
    target.tvMyCenterPost = Utils.findRequiredViewAsType(source, R.id.tv_my_center_post, "field 'tvMyCenterPost'", TextView.class);
    target.tvMyCenterUserName = Utils.findRequiredViewAsType(source, R.id.tv_my_center_user_name, "field 'tvMyCenterUserName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    // The only LinearLayout lookup here, so the fragment's llVip field must be declared with a
    // type that accepts it.
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.tvVipNotice = Utils.findRequiredViewAsType(source, R.id.tv_vip_notice, "field 'tvVipNotice'", TextView.class);
    target.ivVipMore = Utils.findRequiredViewAsType(source, R.id.iv_vip_more, "field 'ivVipMore'", ImageView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying into a local lets the guard and the resets below work on the same reference after
    // this.target has been set to null.
    MyCenterFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting every view field drops the fragment's references to the old view tree, so fragment
    // code that runs after unbind sees null here and must check before using any of these views.
    target.ivSetting = null;
    target.tbMyCenterTitle = null;
    target.ivMyCenterNoticeMsg = null;
    target.ivUserAvaral = null;
    target.viewTop = null;
    target.viewTop1 = null;
    target.tvMyCenterMoney = null;
    target.tvMyCenterFans = null;
    target.tvMyCenterStore = null;
    target.tvMyCenterAttention = null;
    target.tvMyCenterSupply = null;
    target.tvMyCenterHelp = null;
    target.ivMyCenterRecommend = null;
    target.tvMyCenterFileManager = null;
    target.tvMyCenterService = null;
    target.viewVip = null;
    target.llMyCenterWallet = null;
    target.tvMyCenterRealNameAuthentication = null;
    target.tvMyCenterPersonInfo = null;
    target.tvMyCenterAsk = null;
    target.tvMyCenterCollection = null;
    target.tvMyCenterPost = null;
    target.tvMyCenterUserName = null;
    target.tvMoney = null;
    target.tvVipTime = null;
    target.llVip = null;
    target.tvVipNotice = null;
    target.ivVipMore = null;
    target.tvVipName = null;
  }
}
