/*
 * Connects the fourteen header, tab, pager and refresh views of a UserInfoActivity to its fields
 * by view id. unbind nulls all of them so the activity no longer holds its views. The
 * single-argument constructor searches the activity window's decor view, so the content layout
 * must already be set. Each lookup is a required one: a missing id or a view of another class
 * makes construction fail instead of leaving a field null. unbind can run only once per instance,
 * because it clears the stored target before clearing the fields, and a second call then finds
 * target null and throws.
 */
package com.example.farmingmasterymaster.ui.mycenternew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.NestedViewPager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All fields are assigned before the activity's initView reads smartRefresh, tabs, viewPager and
   * tvAttention. Those calls would fail if the binding had not run first.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.tbUserInfo = Utils.findRequiredViewAsType(source, R.id.tb_user_info, "field 'tbUserInfo'", TitleBar.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.confirmTop = Utils.findRequiredViewAsType(source, R.id.confirm_top, "field 'confirmTop'", ConstraintLayout.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserLocation = Utils.findRequiredViewAsType(source, R.id.tv_user_location, "field 'tvUserLocation'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NestedViewPager.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The avatar field is typed as the app's CircleImageView, so the view with id iv_avaral in the
    // layout must be that class or a subclass of it.
    target.ivAvaral = Utils.findRequiredViewAsType(source, R.id.iv_avaral, "field 'ivAvaral'", CircleImageView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the fields can still be nulled through it after
    // this.target is cleared on the next lines.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so no view reference outlives the
    // binding once unbind returns.
    target.tbUserInfo = null;
    target.rlTop = null;
    target.confirmTop = null;
    target.llImage = null;
    target.tvUserName = null;
    target.tvUserLocation = null;
    target.tvAttention = null;
    target.tvFansNum = null;
    target.tvAttentionNum = null;
    target.tabs = null;
    target.viewPager = null;
    target.smartRefresh = null;
    target.ivAvaral = null;
    target.tvBg = null;
  }
}
