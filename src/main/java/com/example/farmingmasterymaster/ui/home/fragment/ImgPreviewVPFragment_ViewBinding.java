/*
 * Binds the two views of the image preview fragment from its inflated layout into the fragment's
 * fields and clears them again on unbind. The constructor resolves each id against the root view,
 * and unbind may run only once per binding.
 */
package com.example.farmingmasterymaster.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.LoadingProgressBar;
import com.example.farmingmasterymaster.widget.PreviewImageView;

public class ImgPreviewVPFragment_ViewBinding implements Unbinder {
  private ImgPreviewVPFragment target;

  @UiThread
  public ImgPreviewVPFragment_ViewBinding(ImgPreviewVPFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a PreviewImageView;
    // the quoted field name goes into that error message.
    target.mSquareVpImgPreviewIvPhoto = Utils.findRequiredViewAsType(source, R.id.squareVp_imgPreview_iv_photo, "field 'mSquareVpImgPreviewIvPhoto'", PreviewImageView.class);
    target.mSquareVpImgPreviewBarLoading = Utils.findRequiredViewAsType(source, R.id.squareVp_imgPreview_bar_loading, "field 'mSquareVpImgPreviewBarLoading'", LoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgPreviewVPFragment target = this.target;
    // target is set to null just below, so a second unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSquareVpImgPreviewIvPhoto = null;
    target.mSquareVpImgPreviewBarLoading = null;
  }
}
