/*
 * Connects NoticeMessageActivity's title bar, list, refresh layout and content container to the
 * views of its layout, and later detaches them. Either constructor makes the binding once. unbind
 * can succeed only once, because it clears its own target before resetting the fields.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeMessageActivity_ViewBinding implements Unbinder {
  private NoticeMessageActivity target;

  /**
   * Uses the activity window's decor view as the root that is searched for every id.
   */
  public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeMessageActivity_ViewBinding(NoticeMessageActivity target, View source) {
    this.target = target;

    target.tbNoticeMessageTitle = Utils.findRequiredViewAsType(source, R.id.tb_notice_message_title, "field 'tbNoticeMessageTitle'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeMessageActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNoticeMessageTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
