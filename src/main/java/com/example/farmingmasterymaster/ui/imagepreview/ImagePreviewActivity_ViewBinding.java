/*
 * Binds the three views ImagePreviewActivity uses, looking each up by id in the given root, or in
 * the window's decor view, and casting it to the field's type. A missing or wrongly typed view
 * fails with a message that names the field. unbind nulls both the fields and the stored target,
 * so a second call throws IllegalStateException.
 */
package com.example.farmingmasterymaster.ui.imagepreview;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;

import me.relex.circleindicator.CircleIndicator;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    target.vpImagePreviewPager = Utils.findRequiredViewAsType(source, R.id.vp_image_preview_pager, "field 'vpImagePreviewPager'", PhotoViewPager.class);
    target.ciImagePreviewIndicator = Utils.findRequiredViewAsType(source, R.id.ci_image_preview_indicator, "field 'ciImagePreviewIndicator'", CircleIndicator.class);
    target.tvImagePreviewIndicator = Utils.findRequiredViewAsType(source, R.id.tv_image_preview_indicator, "field 'tvImagePreviewIndicator'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImagePreviewPager = null;
    target.ciImagePreviewIndicator = null;
    target.tvImagePreviewIndicator = null;
  }
}
