/*
 * Connects WikiRulesActivity's title bar and web view fields to views found under a root view, and
 * later clears them. The constructor looks up both ids and casts them to their types; unbind may
 * run only once after that.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the title bar and WebView of WikiRulesActivity. Both ids must be present in the bound
 * layout.
 */
public class WikiRulesActivity_ViewBinding implements Unbinder {
  private WikiRulesActivity target;

  public WikiRulesActivity_ViewBinding(WikiRulesActivity target) {
    // The one-argument form uses the window's decor view as the root, so the whole screen is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public WikiRulesActivity_ViewBinding(WikiRulesActivity target, View source) {
    this.target = target;

    target.tbWikiRules = Utils.findRequiredViewAsType(source, R.id.tb_wiki_rules, "field 'tbWikiRules'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WikiRulesActivity target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbWikiRules = null;
    target.webView = null;
  }
}
