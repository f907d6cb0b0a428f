/*
 * Binds the WebView and the title bar of `AnalysisDescActivity` by id, and clears both on unbind.
 * A second unbind throws.
 */
package com.example.farmingmasterymaster.ui.analysis.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class AnalysisDescActivity_ViewBinding implements Unbinder
{
  private AnalysisDescActivity target;

  public AnalysisDescActivity_ViewBinding( AnalysisDescActivity target)
  {
    // The decor view covers the whole window, so the content view must already be set.
    this( target,  target.getWindow().getDecorView());
  }

  public AnalysisDescActivity_ViewBinding( AnalysisDescActivity target,  View source)
  {
    this.target = target;

    // Throws if `web_view` is absent or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tbAnalysisDesc = Utils.findRequiredViewAsType(source, R.id.tb_analysis_desc, "field 'tbAnalysisDesc'", TitleBar.class);
  }

  @Override
  public void unbind()
  {
    // Clearing the target first makes any repeated call fail with `IllegalStateException`.
    AnalysisDescActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
    target.tbAnalysisDesc = null;
  }
}
