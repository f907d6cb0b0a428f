/*
 * Binds and clears the three views that ImgPreviewActivity declares with @BindView. The
 * constructor finds each view by id under a root view and stores it in the activity. unbind nulls
 * those fields and releases the activity, and it can succeed only once.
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

public class ImgPreviewActivity_ViewBinding implements Unbinder {
  private ImgPreviewActivity target;

  @UiThread
  public ImgPreviewActivity_ViewBinding(ImgPreviewActivity target) {
    // Uses the decor view as the root, so the search covers everything in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgPreviewActivity_ViewBinding(ImgPreviewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.squarePhotoPreciewTitlebar = Utils.findRequiredViewAsType(source, R.id.square_photoPreciew_titlebar, "field 'squarePhotoPreciewTitlebar'", TitleBar.class);
    target.squarePhotoPreciewVpPhoto = Utils.findRequiredViewAsType(source, R.id.square_photoPreciew_vp_photo, "field 'squarePhotoPreciewVpPhoto'", XViewPager.class);
    target.squarePhotoPreciewXtvPageNum = Utils.findRequiredViewAsType(source, R.id.square_photoPreciew_xtv_pageNum, "field 'squarePhotoPreciewXtvPageNum'", XTextView.class);
  }

  @Override
  public void unbind() {
    ImgPreviewActivity target = this.target;
    // Reached on a repeated unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squarePhotoPreciewTitlebar = null;
    target.squarePhotoPreciewVpPhoto = null;
    target.squarePhotoPreciewXtvPageNum = null;
  }
}
