/*
 * Connects the four views of BelongsToRelationActivity's layout to that activity's fields and
 * disconnects them again. The constructor finds each id under a source view and assigns it. unbind
 * nulls those fields and the stored target. unbind may be called only once per instance.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BelongsToRelationActivity_ViewBinding implements Unbinder {
  private BelongsToRelationActivity target;

  public BelongsToRelationActivity_ViewBinding(BelongsToRelationActivity target) {
    // Uses the window's decor view as the search root, which works only after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BelongsToRelationActivity_ViewBinding(BelongsToRelationActivity target, View source) {
    this.target = target;

    // Each call throws if its id is absent or the found view has the wrong class, naming the field
    // in the message.
    target.tbBelongsToRelationTitle = Utils.findRequiredViewAsType(source, R.id.tb_belongs_to_relation_title, "field 'tbBelongsToRelationTitle'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BelongsToRelationActivity target = this.target;
    // A second call throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views. Later reads of these fields in the activity
    // get null.
    target.tbBelongsToRelationTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
