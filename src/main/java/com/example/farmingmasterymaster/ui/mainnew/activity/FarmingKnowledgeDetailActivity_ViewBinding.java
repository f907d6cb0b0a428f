/*
 * Wires the sixteen view fields of a FarmingKnowledgeDetailActivity to the views carrying matching
 * ids, and releases them again. The two-argument constructor does every lookup in one pass from a
 * given root view. The one-argument form roots that pass at the activity window. After unbind()
 * the target no longer holds these views, and the same binding object cannot be reused.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class FarmingKnowledgeDetailActivity_ViewBinding implements Unbinder {
  private FarmingKnowledgeDetailActivity target;

  /**
   * The decor view lets lookups reach any view in the layout the activity has already set, so this
   * form must run after the content view exists.
   */
  public FarmingKnowledgeDetailActivity_ViewBinding(FarmingKnowledgeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmingKnowledgeDetailActivity_ViewBinding(FarmingKnowledgeDetailActivity target,
      View source) {
    // The target is kept only so unbind() can clear the same fields later.
    this.target = target;

    // Lookups run top to bottom. The first missing or mistyped id throws, and every field below it
    // stays unset.
    target.tbKnowleadgeDetail = Utils.findRequiredViewAsType(source, R.id.tb_knowleadge_detail, "field 'tbKnowleadgeDetail'", TitleBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvAllControl = Utils.findRequiredViewAsType(source, R.id.tv_all_control, "field 'tvAllControl'", TextView.class);
    target.tvClinicalPerformance = Utils.findRequiredViewAsType(source, R.id.tv_clinical_performance, "field 'tvClinicalPerformance'", TextView.class);
    // Only the list view itself is bound here. No adapter or layout manager is attached by this
    // class.
    target.rlvClinicalPerformance = Utils.findRequiredViewAsType(source, R.id.rlv_clinical_performance, "field 'rlvClinicalPerformance'", RecyclerView.class);
    target.tvAnatomyPathology = Utils.findRequiredViewAsType(source, R.id.tv_anatomy_pathology, "field 'tvAnatomyPathology'", TextView.class);
    target.rlvAnatomyPathology = Utils.findRequiredViewAsType(source, R.id.rlv_anatomy_pathology, "field 'rlvAnatomyPathology'", RecyclerView.class);
    target.tvCaseReason = Utils.findRequiredViewAsType(source, R.id.tv_case_reason, "field 'tvCaseReason'", TextView.class);
    target.tvIllWinter = Utils.findRequiredViewAsType(source, R.id.tv_ill_winter, "field 'tvIllWinter'", TextView.class);
    // The seven numbered description fields map one-to-one onto the ids tv_desc1 through tv_desc7.
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
    target.tvDesc4 = Utils.findRequiredViewAsType(source, R.id.tv_desc4, "field 'tvDesc4'", TextView.class);
    target.tvDesc5 = Utils.findRequiredViewAsType(source, R.id.tv_desc5, "field 'tvDesc5'", TextView.class);
    target.tvDesc6 = Utils.findRequiredViewAsType(source, R.id.tv_desc6, "field 'tvDesc6'", TextView.class);
    target.tvDesc7 = Utils.findRequiredViewAsType(source, R.id.tv_desc7, "field 'tvDesc7'", TextView.class);
  }

  @Override
  public void unbind() {
    FarmingKnowledgeDetailActivity target = this.target;
    // A null target means unbind() already ran, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its view tree. These fields then no
    // longer keep those views reachable.
    target.tbKnowleadgeDetail = null;
    target.tvDesc = null;
    target.tvAllControl = null;
    target.tvClinicalPerformance = null;
    target.rlvClinicalPerformance = null;
    target.tvAnatomyPathology = null;
    target.rlvAnatomyPathology = null;
    target.tvCaseReason = null;
    target.tvIllWinter = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDesc3 = null;
    target.tvDesc4 = null;
    target.tvDesc5 = null;
    target.tvDesc6 = null;
    target.tvDesc7 = null;
  }
}
