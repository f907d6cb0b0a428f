/*
 * Connects a ShareNewActivity to the thirteen views it reads and writes, by resource id, and
 * detaches them later. The one-argument constructor uses the activity window's decor view as the
 * search root. The two-argument constructor assigns each typed view to its field, and unbind nulls
 * the same thirteen fields so the activity no longer holds them.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class ShareNewActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it is set to null once unbinding has happened.
   */
  private ShareNewActivity target;

  public ShareNewActivity_ViewBinding(ShareNewActivity target) {
    // The decor view covers the whole window, so every id below is searched within the content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareNewActivity_ViewBinding(ShareNewActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has a different
    // class, so the layout and these fields must stay in step.
    target.tbShare = Utils.findRequiredViewAsType(source, R.id.tb_share, "field 'tbShare'", TitleBar.class);
    target.tvMyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_code, "field 'tvMyInviteCode'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvInviteTag = Utils.findRequiredViewAsType(source, R.id.tv_invite_tag, "field 'tvInviteTag'", TextView.class);
    target.tvInviteMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_money, "field 'tvInviteMoney'", TextView.class);
    target.tvCashOut = Utils.findRequiredViewAsType(source, R.id.tv_cash_out, "field 'tvCashOut'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.tvBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom1, "field 'tvBottom1'", TextView.class);
    target.tvBottom2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom2, "field 'tvBottom2'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.tvTotalMoneyReward = Utils.findRequiredViewAsType(source, R.id.tv_total_money_reward, "field 'tvTotalMoneyReward'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareNewActivity target = this.target;
    // Calling unbind twice throws instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbShare = null;
    target.tvMyInviteCode = null;
    target.tvCopy = null;
    target.ivShare = null;
    target.tvInviteTag = null;
    target.tvInviteMoney = null;
    target.tvCashOut = null;
    target.tvNotice = null;
    target.tvBottom = null;
    target.tvBottom1 = null;
    target.tvBottom2 = null;
    target.viewFlipper = null;
    target.tvTotalMoneyReward = null;
  }
}
