/*
 * Wires AnswerActivity's view fields to views in a layout and later releases them. Constructing a
 * binding looks up seven views by id, each of which must exist with the expected type, and stores
 * them in the activity's package-visible fields. Calling unbind clears those fields and the stored
 * target, so a binding can be released only once.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  /**
   * Uses the activity's window decor view as the root to search, so the content view must already
   * be set when this constructor runs.
   */
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has another type,
    // so layout ids and these fields must stay in step.
    target.tbAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tb_answer_title, "field 'tbAnswerTitle'", TitleBar.class);
    target.tvSymptomDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_symptom_desc_title, "field 'tvSymptomDescTitle'", TextView.class);
    target.tvMedicationSitationTitle = Utils.findRequiredViewAsType(source, R.id.tv_medication_sitation_title, "field 'tvMedicationSitationTitle'", TextView.class);
    target.rlvIamges = Utils.findRequiredViewAsType(source, R.id.rlv_iamges, "field 'rlvIamges'", RecyclerView.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", ClearEditText.class);
    target.etUserMedicine = Utils.findRequiredViewAsType(source, R.id.et_user_medicine, "field 'etUserMedicine'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    // Clearing the target before the fields makes a second unbind call fail with
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAnswerTitle = null;
    target.tvSymptomDescTitle = null;
    target.tvMedicationSitationTitle = null;
    target.rlvIamges = null;
    target.btnSumbit = null;
    target.etDesc = null;
    target.etUserMedicine = null;
  }
}
