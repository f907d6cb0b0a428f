/*
 * Binds the title bar and the WebView of the description screen into
 * IntroductionToIntegralActivity fields, and nulls them again on unbind.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class IntroductionToIntegralActivity_ViewBinding implements Unbinder {
  private IntroductionToIntegralActivity target;

  @UiThread
  public IntroductionToIntegralActivity_ViewBinding(IntroductionToIntegralActivity target) {
    // The whole window is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionToIntegralActivity_ViewBinding(IntroductionToIntegralActivity target,
      View source) {
    this.target = target;

    target.tbIntroductionToIntegral = Utils.findRequiredViewAsType(source, R.id.tb_introductionToIntegral, "field 'tbIntroductionToIntegral'", TitleBar.class);
    // Throws, naming webContent, if the id is missing or the view found is not a WebView.
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionToIntegralActivity target = this.target;
    // After the first unbind the target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIntroductionToIntegral = null;
    target.webContent = null;
  }
}
