/*
 * Binds the views of ShareActivity by id, assigning each one to the matching activity field and
 * clearing them again on unbind. Construction does all the lookups, so the layout must already be
 * inflated. ButterKnife's required-view lookups throw if a view is missing or has the wrong type.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    public ShareActivity_ViewBinding(ShareActivity target) {
        // Uses the window's decor view as the root, so the whole window is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        this.target = target;

        target.tbShareTitle = Utils.findRequiredViewAsType(source, R.id.tb_share_title, "field 'tbShareTitle'", TitleBar.class);
        target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", ImageView.class);
        // These three views are bound as plain View, so no type check is made for them.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.ctrContent = Utils.findRequiredViewAsType(source, R.id.ctr_content, "field 'ctrContent'", ConstraintLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // Unbinding is allowed once. The target is nulled first, so a second call fails here
        // instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbShareTitle = null;
        target.tvBg = null;
        target.viewTop = null;
        target.tvInviteCode = null;
        target.viewMiddle = null;
        target.ivQr = null;
        target.viewBottom = null;
        target.ctrContent = null;
        target.llShare = null;
    }
}
