/*
 * Connects the view fields of AskQuestionActivity to the views in its layout, and later releases
 * them. A constructor finds each field's view by resource id under a root view and casts it to the
 * field's declared type. It also keeps the activity, so that unbind can set each of those fields
 * back to null. unbind may run only once per binding, and the stored target records whether the
 * binding still holds.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class AskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private AskQuestionActivity target;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window content. The window must already hold the activity's layout, or the required lookups
   * throw.
   */
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent under source, or its view is not of the given
   * class, Utils throws an IllegalStateException that names the field from the quoted description.
   * So a layout change that drops or retypes one of these views fails here, at bind time, rather
   * than later as a null field.
   */
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target, View source) {
    this.target = target;

    target.tbAskQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tb_ask_question_title, "field 'tbAskQuestionTitle'", TitleBar.class);
    target.tvAddOfferRegion = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_region, "field 'tvAddOfferRegion'", TextView.class);
    target.tvMorbidityNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_morbidity_num_title, "field 'tvMorbidityNumTitle'", TextView.class);
    target.etMorbidityNum = Utils.findRequiredViewAsType(source, R.id.et_morbidity_num, "field 'etMorbidityNum'", ClearEditText.class);
    target.tvMorbidityNumTag = Utils.findRequiredViewAsType(source, R.id.tv_morbidity_num_tag, "field 'tvMorbidityNumTag'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'etTemperature'", ClearEditText.class);
    target.tvTemperatureTag = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tag, "field 'tvTemperatureTag'", TextView.class);
    target.tvSymptomDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_symptom_desc_title, "field 'tvSymptomDescTitle'", TextView.class);
    target.tvMedicationSitationTitle = Utils.findRequiredViewAsType(source, R.id.tv_medication_sitation_title, "field 'tvMedicationSitationTitle'", TextView.class);
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.tvPhoneTitleNotice = Utils.findRequiredViewAsType(source, R.id.tv_phone_title_notice, "field 'tvPhoneTitleNotice'", TextView.class);
    target.tvRewardCoinUnit = Utils.findRequiredViewAsType(source, R.id.tv_reward_coin_unit, "field 'tvRewardCoinUnit'", TextView.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    target.etDiseaseDesc = Utils.findRequiredViewAsType(source, R.id.et_disease_desc, "field 'etDiseaseDesc'", ClearEditText.class);
    target.etDiseaseMedication = Utils.findRequiredViewAsType(source, R.id.et_disease_medication, "field 'etDiseaseMedication'", ClearEditText.class);
    target.etQuestionPrice = Utils.findRequiredViewAsType(source, R.id.et_question_price, "field 'etQuestionPrice'", EditText.class);
    target.tvAddOfferLocation = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_location, "field 'tvAddOfferLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the member, so the nulling below still has
    // the activity to work on.
    AskQuestionActivity target = this.target;
    // A repeated unbind finds target already null and throws, instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the activity's old views be collected. Code that touches
    // these fields after unbind will see null.
    target.tbAskQuestionTitle = null;
    target.tvAddOfferRegion = null;
    target.tvMorbidityNumTitle = null;
    target.etMorbidityNum = null;
    target.tvMorbidityNumTag = null;
    target.tvTemperature = null;
    target.etTemperature = null;
    target.tvTemperatureTag = null;
    target.tvSymptomDescTitle = null;
    target.tvMedicationSitationTitle = null;
    target.rlvIamges = null;
    target.tvPhoneTitle = null;
    target.tvPhoneTitleNotice = null;
    target.tvRewardCoinUnit = null;
    target.btnSumbit = null;
    target.etDiseaseDesc = null;
    target.etDiseaseMedication = null;
    target.etQuestionPrice = null;
    target.tvAddOfferLocation = null;
  }
}
