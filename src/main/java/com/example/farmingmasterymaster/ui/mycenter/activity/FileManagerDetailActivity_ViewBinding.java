/*
 * Binds the WebView and title bar of FileManagerDetailActivity from its layout, searching the
 * window's decor view when no root is given. Both are cleared on unbind, which throws if it is
 * called a second time.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class FileManagerDetailActivity_ViewBinding implements Unbinder {
  private FileManagerDetailActivity target;

  public FileManagerDetailActivity_ViewBinding(FileManagerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileManagerDetailActivity_ViewBinding(FileManagerDetailActivity target, View source) {
    this.target = target;

    // A missing or mistyped view fails here with an exception naming the field, before initView
    // configures the WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tbFileManagerDetail = Utils.findRequiredViewAsType(source, R.id.tb_file_manager_detail, "field 'tbFileManagerDetail'", TitleBar.class);
  }

  @Override
  public void unbind() {
    FileManagerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tbFileManagerDetail = null;
  }
}
