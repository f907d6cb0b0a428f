/*
 * Binds the ten annotated view fields of InviteFriendFaceToFaceActivity. The constructor looks
 * each one up by id under a root view and casts it to the declared field type. unbind nulls every
 * field and clears its own reference to the activity. A second call to unbind is rejected.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class InviteFriendFaceToFaceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Its being non-null is the only thing that marks the bindings
   * as still live.
   */
  private InviteFriendFaceToFaceActivity target;

  public InviteFriendFaceToFaceActivity_ViewBinding(InviteFriendFaceToFaceActivity target) {
    // The single-argument form searches the activity's decor view, which holds every view in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendFaceToFaceActivity_ViewBinding(InviteFriendFaceToFaceActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the found view is not of the requested class, so
    // a layout missing any of these views fails here. The fields are not filled in declaration
    // order, but each is independent.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", LinearLayout.class);
    target.spaceBottom = Utils.findRequiredViewAsType(source, R.id.space_bottom, "field 'spaceBottom'", Space.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbInviteFriendFace = Utils.findRequiredViewAsType(source, R.id.tb_invite_friend_face, "field 'tbInviteFriendFace'", TitleBar.class);
    target.ivQcode = Utils.findRequiredViewAsType(source, R.id.iv_qcode, "field 'ivQcode'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFriendFaceToFaceActivity target = this.target;
    // Guards against double unbinding. After the first call target is null, and any further call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above already holds
    // while the fields are being nulled.
    this.target = null;

    // Nulling the fields lets the views be released along with the activity's layout.
    target.ivLogo = null;
    target.ivScan = null;
    target.rlTop = null;
    target.tvBottom = null;
    target.rlCenter = null;
    target.spaceBottom = null;
    target.tvTitle = null;
    target.tbInviteFriendFace = null;
    target.ivQcode = null;
    target.tvDesc = null;
  }
}
