/*
 * Binds and clears the three views that ForumImagePreviewActivity declares with @BindView. The
 * constructor looks each one up by id under a root view and assigns it to the activity's field.
 * unbind nulls those fields and detaches from the activity, so it can succeed only once per
 * binding.
 */
package com.example.farmingmasterymaster.ui.home.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.XTextView;
import com.example.farmingmasterymaster.widget.XViewPager;
import com.hjq.bar.TitleBar;

public class ForumImagePreviewActivity_ViewBinding implements Unbinder {
  private ForumImagePreviewActivity target;

  @UiThread
  public ForumImagePreviewActivity_ViewBinding(ForumImagePreviewActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumImagePreviewActivity_ViewBinding(ForumImagePreviewActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the requested type; the quoted text names
    // the field in that error.
    target.squarePhotoPreciewTitlebar = Utils.findRequiredViewAsType(source, R.id.square_photoPreciew_titlebar, "field 'squarePhotoPreciewTitlebar'", TitleBar.class);
    target.squarePhotoPreciewVpPhoto = Utils.findRequiredViewAsType(source, R.id.square_photoPreciew_vp_photo, "field 'squarePhotoPreciewVpPhoto'", XViewPager.class);
    target.squarePhotoPreciewXtvPageNum = Utils.findRequiredViewAsType(source, R.id.square_photoPreciew_xtv_pageNum, "field 'squarePhotoPreciewXtvPageNum'", XTextView.class);
  }

  @Override
  public void unbind() {
    ForumImagePreviewActivity target = this.target;
    // A second unbind call ends up here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squarePhotoPreciewTitlebar = null;
    target.squarePhotoPreciewVpPhoto = null;
    target.squarePhotoPreciewXtvPageNum = null;
  }
}
