/*
 * Binds the title bar and WebView of DescAboutAppActivity by their layout ids and releases them on
 * unbind. The one-argument constructor searches the window's decor view. Lookups throw when a view
 * is missing or has the wrong type.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class DescAboutAppActivity_ViewBinding implements Unbinder {
  private DescAboutAppActivity target;

  public DescAboutAppActivity_ViewBinding(DescAboutAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DescAboutAppActivity_ViewBinding(DescAboutAppActivity target, View source) {
    this.target = target;

    target.tbDescTitle = Utils.findRequiredViewAsType(source, R.id.tb_desc_title, "field 'tbDescTitle'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    DescAboutAppActivity target = this.target;
    // Clearing target first is what makes a second unbind throw. After this, webView in the
    // activity is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbDescTitle = null;
    target.webView = null;
  }
}
