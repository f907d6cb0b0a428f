/*
 * Connects the title bar, WebView, title and time fields of NoticeDetailActivity to their layout
 * ids under a root view, and nulls them again in unbind. An id missing from the layout makes
 * binding fail with an exception that names the field. Calling unbind a second time throws,
 * because target is cleared on the first call.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // The window's decor view is the search root, so the lookup covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    target.tbNoticeDetailTitle = Utils.findRequiredViewAsType(source, R.id.tb_notice_detail_title, "field 'tbNoticeDetailTitle'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNoticeDetailTitle = null;
    target.webView = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
