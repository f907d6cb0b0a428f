/*
 * Binds the ranking activity's four view fields by id to views found under a root view and clears
 * them again in unbind; each lookup throws if its view is missing or has another type.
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

public class KnowledgePersonRankingActivity_ViewBinding implements Unbinder {
  private KnowledgePersonRankingActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public KnowledgePersonRankingActivity_ViewBinding(KnowledgePersonRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgePersonRankingActivity_ViewBinding(KnowledgePersonRankingActivity target,
      View source) {
    this.target = target;

    target.tbKnowleadgePersonTitle = Utils.findRequiredViewAsType(source, R.id.tb_knowleadge_person_title, "field 'tbKnowleadgePersonTitle'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgePersonRankingActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, which is the case
    // clearRefreshAndLoadMoreState checks smartRefresh for.
    target.tbKnowleadgePersonTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.llContent = null;
  }
}
