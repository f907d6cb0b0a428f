/*
 * Connects a ShareFaceToFaceActivity to five views of its layout by resource id and detaches them
 * later. The one-argument constructor searches the window's decor view, the two-argument one fills
 * the activity's fields, and unbind nulls those same fields.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class ShareFaceToFaceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; once it is null the bindings count as cleared.
   */
  private ShareFaceToFaceActivity target;

  public ShareFaceToFaceActivity_ViewBinding(ShareFaceToFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareFaceToFaceActivity_ViewBinding(ShareFaceToFaceActivity target, View source) {
    this.target = target;

    target.tbFaceToFace = Utils.findRequiredViewAsType(source, R.id.tb_face_to_face, "field 'tbFaceToFace'", TitleBar.class);
    // viewTop is looked up as a plain View, so no type check applies to it.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.llQr = Utils.findRequiredViewAsType(source, R.id.ll_qr, "field 'llQr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareFaceToFaceActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFaceToFace = null;
    target.viewTop = null;
    target.ivLogo = null;
    target.tvAppName = null;
    target.llQr = null;
  }
}
