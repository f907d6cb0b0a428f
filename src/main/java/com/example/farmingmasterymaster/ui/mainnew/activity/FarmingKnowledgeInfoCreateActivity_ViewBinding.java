/*
 * Connects the twenty-four view fields of a FarmingKnowledgeInfoCreateActivity to their layout
 * views, and clears them on unbind(). Most input fields are bound as ClearEditText. Two are plain
 * EditText and two are lists. One title bar and five TextViews make up the rest. Every lookup
 * happens in the constructor, so a layout missing any of these ids fails there. unbind() nulls
 * each field once and rejects any further call.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class FarmingKnowledgeInfoCreateActivity_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind() so the fields can be nulled on the same activity.
   */
  private FarmingKnowledgeInfoCreateActivity target;

  /**
   * Uses the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public FarmingKnowledgeInfoCreateActivity_ViewBinding(FarmingKnowledgeInfoCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmingKnowledgeInfoCreateActivity_ViewBinding(FarmingKnowledgeInfoCreateActivity target,
      View source) {
    // Stored before any lookup. If a later lookup throws, target is still set, but the fields
    // below the failing one stay unassigned.
    this.target = target;

    // The class passed to each lookup is the one the view is cast to. The matching field on the
    // activity must be declared as that class or a supertype of it.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    // ClearEditText is a project widget. Binding by that class requires the layout to use it for
    // this id, not a plain EditText.
    target.etWikipediaName = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_name, "field 'etWikipediaName'", ClearEditText.class);
    target.etWikipediaAlias = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_alias, "field 'etWikipediaAlias'", ClearEditText.class);
    target.etWikipediaCauseDisease = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_cause_disease, "field 'etWikipediaCauseDisease'", ClearEditText.class);
    // These two selection labels are plain TextViews, not inputs, unlike the fields around them.
    target.tvWikipediaCates = Utils.findRequiredViewAsType(source, R.id.tv_wikipedia_cates, "field 'tvWikipediaCates'", TextView.class);
    target.tvWikipediaClass = Utils.findRequiredViewAsType(source, R.id.tv_wikipedia_class, "field 'tvWikipediaClass'", TextView.class);
    target.etWikipediaIncubationPeriod = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_incubation_period, "field 'etWikipediaIncubationPeriod'", ClearEditText.class);
    target.etWikipediaWaySpread = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_way_spread, "field 'etWikipediaWaySpread'", ClearEditText.class);
    target.etWikipediaInfectious = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_infectious, "field 'etWikipediaInfectious'", ClearEditText.class);
    target.etWikipediaOnseStage = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_onse_stage, "field 'etWikipediaOnseStage'", ClearEditText.class);
    target.tvClinicalClinicalTitle = Utils.findRequiredViewAsType(source, R.id.tv_clinical_clinical_title, "field 'tvClinicalClinicalTitle'", TextView.class);
    // The two sections that pair a text box with a list use plain EditText rather than
    // ClearEditText.
    target.etWikipediaClinicalPerformance = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_clinical_performance, "field 'etWikipediaClinicalPerformance'", EditText.class);
    // Only the list view is bound; no adapter or layout manager is set here.
    target.rlvWikipediaClinicalPerformance = Utils.findRequiredViewAsType(source, R.id.rlv_wikipedia_clinical_performance, "field 'rlvWikipediaClinicalPerformance'", RecyclerView.class);
    target.tvClinicalCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_clinical_case_title, "field 'tvClinicalCaseTitle'", TextView.class);
    target.etWikipediaAnatomyPathology = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_anatomy_pathology, "field 'etWikipediaAnatomyPathology'", EditText.class);
    target.rlvWikipediaAnatomyPathology = Utils.findRequiredViewAsType(source, R.id.rlv_wikipedia_anatomy_pathology, "field 'rlvWikipediaAnatomyPathology'", RecyclerView.class);
    target.etWikipediaCaseReason = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_case_reason, "field 'etWikipediaCaseReason'", ClearEditText.class);
    target.etWikipediaIllWinter = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_ill_winter, "field 'etWikipediaIllWinter'", ClearEditText.class);
    target.etWikipediaConfirmationMethod = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_confirmation_method, "field 'etWikipediaConfirmationMethod'", ClearEditText.class);
    target.etWikipediaTreatmentPrograms = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_treatment_programs, "field 'etWikipediaTreatmentPrograms'", ClearEditText.class);
    target.etWikipediaImmunizationProgram = Utils.findRequiredViewAsType(source, R.id.et_wikipedia_immunization_program, "field 'etWikipediaImmunizationProgram'", ClearEditText.class);
    target.etComprehensiveControl = Utils.findRequiredViewAsType(source, R.id.et_comprehensive_control, "field 'etComprehensiveControl'", ClearEditText.class);
    // This field is bound as ClearEditText even though its name starts with tv. The id has a
    // capital P, and it must match the layout exactly.
    target.tvWikipediaPrecautions = Utils.findRequiredViewAsType(source, R.id.tv_wikipedia_Precautions, "field 'tvWikipediaPrecautions'", ClearEditText.class);
    // The submit control is a TextView, bound last, so it is assigned only if all lookups above
    // succeed.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FarmingKnowledgeInfoCreateActivity target = this.target;
    // A null target means the fields were already cleared, so the call throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls are written in the same order as the lookups. Every bound field is released, leaving
    // none pointing at the old views.
    target.tbTitle = null;
    target.etWikipediaName = null;
    target.etWikipediaAlias = null;
    target.etWikipediaCauseDisease = null;
    target.tvWikipediaCates = null;
    target.tvWikipediaClass = null;
    target.etWikipediaIncubationPeriod = null;
    target.etWikipediaWaySpread = null;
    target.etWikipediaInfectious = null;
    target.etWikipediaOnseStage = null;
    target.tvClinicalClinicalTitle = null;
    target.etWikipediaClinicalPerformance = null;
    target.rlvWikipediaClinicalPerformance = null;
    target.tvClinicalCaseTitle = null;
    target.etWikipediaAnatomyPathology = null;
    target.rlvWikipediaAnatomyPathology = null;
    target.etWikipediaCaseReason = null;
    target.etWikipediaIllWinter = null;
    target.etWikipediaConfirmationMethod = null;
    target.etWikipediaTreatmentPrograms = null;
    target.etWikipediaImmunizationProgram = null;
    target.etComprehensiveControl = null;
    target.tvWikipediaPrecautions = null;
    target.tvSubmit = null;
  }
}
