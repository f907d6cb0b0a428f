/*
 * Binds the title bar and the web view of AddOfferRuleActivity by id under a source view, which
 * defaults to the window's decor view, and nulls both fields on unbind.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class AddOfferRuleActivity_ViewBinding implements Unbinder {
  private AddOfferRuleActivity target;

  public AddOfferRuleActivity_ViewBinding(AddOfferRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOfferRuleActivity_ViewBinding(AddOfferRuleActivity target, View source) {
    this.target = target;

    // Either lookup throws if its view is missing or has another type.
    target.tbRulesDesc = Utils.findRequiredViewAsType(source, R.id.tb_rules_desc, "field 'tbRulesDesc'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AddOfferRuleActivity target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbRulesDesc = null;
    target.webView = null;
  }
}
