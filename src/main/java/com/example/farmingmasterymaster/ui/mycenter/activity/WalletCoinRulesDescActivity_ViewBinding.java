/*
 * Assigns WalletCoinRulesDescActivity's title bar and WebView fields from a root view. unbind()
 * nulls them and releases the activity, and throws if it is called twice.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class WalletCoinRulesDescActivity_ViewBinding implements Unbinder {
  private WalletCoinRulesDescActivity target;

  public WalletCoinRulesDescActivity_ViewBinding(WalletCoinRulesDescActivity target) {
    // Searches from the window's decor view, so the layout must already be set. A missing id or a
    // wrong view type throws with the quoted field name.
    this(target, target.getWindow().getDecorView());
  }

  public WalletCoinRulesDescActivity_ViewBinding(WalletCoinRulesDescActivity target, View source) {
    this.target = target;

    target.tbRulesDesc = Utils.findRequiredViewAsType(source, R.id.tb_rules_desc, "field 'tbRulesDesc'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WalletCoinRulesDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbRulesDesc = null;
    target.webView = null;
  }
}
