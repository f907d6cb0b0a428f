/*
 * Binds the four views that AttentionFragment marks with @BindView (tag grid, post list, refresh
 * layout and content container) by looking each id up in source and storing it on the fragment. A
 * missing id or a wrong view type makes findRequiredViewAsType fail with an error naming the
 * field.
 */
package com.example.farmingmasterymaster.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    target.rlvMainForumTag = Utils.findRequiredViewAsType(source, R.id.rlv_main_forum_tag, "field 'rlvMainForumTag'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // unbind works only once: target is cleared, so a second call throws, and the fragment fields
    // are nulled, so later callbacks see null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMainForumTag = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
