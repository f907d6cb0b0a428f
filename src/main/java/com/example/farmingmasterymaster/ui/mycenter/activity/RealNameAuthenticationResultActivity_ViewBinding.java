/*
 * Connects a RealNameAuthenticationResultActivity to its layout. The constructors find 21 views by
 * id under a root view, check each against its widget class and store it in the matching annotated
 * field of the activity. unbind sets all of those fields to null again. One instance binds once
 * and can unbind once.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.hjq.bar.TitleBar;

public class RealNameAuthenticationResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the binding as already cleared.
   */
  private RealNameAuthenticationResultActivity target;

  public RealNameAuthenticationResultActivity_ViewBinding(
      RealNameAuthenticationResultActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of another class, makes findRequiredViewAsType throw
   * IllegalStateException naming the field. Every id below must therefore exist in the layout,
   * including rows such as ll_vertify_region that setDataForLayout later hides rather than
   * removes.
   */
  public RealNameAuthenticationResultActivity_ViewBinding(
      RealNameAuthenticationResultActivity target, View source) {
    this.target = target;

    // Several names and ids keep their own spellings, such as tvVetifyStateTag with
    // tv_vetify_state_tag. Each lookup uses its R.id constant, so renaming a field or id means
    // changing the activity's field, its annotation and this line together.
    target.tbRealNameResultTitle = Utils.findRequiredViewAsType(source, R.id.tb_real_name_result_title, "field 'tbRealNameResultTitle'", TitleBar.class);
    target.tvVetifyStateTag = Utils.findRequiredViewAsType(source, R.id.tv_vetify_state_tag, "field 'tvVetifyStateTag'", TextView.class);
    target.tvVertifyState = Utils.findRequiredViewAsType(source, R.id.tv_vertify_state, "field 'tvVertifyState'", TextView.class);
    target.tvVertifyAgain = Utils.findRequiredViewAsType(source, R.id.tv_vertify_again, "field 'tvVertifyAgain'", TextView.class);
    target.tvVertifyErrorReason = Utils.findRequiredViewAsType(source, R.id.tv_vertify_error_reason, "field 'tvVertifyErrorReason'", TextView.class);
    target.tvVertifyType = Utils.findRequiredViewAsType(source, R.id.tv_vertify_type, "field 'tvVertifyType'", TextView.class);
    target.tvVertifyCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_vertify_company_name, "field 'tvVertifyCompanyName'", TextView.class);
    target.llVertifyCompany = Utils.findRequiredViewAsType(source, R.id.ll_vertify_company, "field 'llVertifyCompany'", LinearLayout.class);
    target.tvVertifyName = Utils.findRequiredViewAsType(source, R.id.tv_vertify_name, "field 'tvVertifyName'", TextView.class);
    target.tvVertifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_vertify_phone, "field 'tvVertifyPhone'", TextView.class);
    target.tvVertifyIdcardsNum = Utils.findRequiredViewAsType(source, R.id.tv_vertify_idcards_num, "field 'tvVertifyIdcardsNum'", TextView.class);
    target.ivVertifyBusiness = Utils.findRequiredViewAsType(source, R.id.iv_vertify_business, "field 'ivVertifyBusiness'", ImageView.class);
    target.llVertifyBusiness = Utils.findRequiredViewAsType(source, R.id.ll_vertify_business, "field 'llVertifyBusiness'", LinearLayout.class);
    target.ivVertifyDoctor = Utils.findRequiredViewAsType(source, R.id.iv_vertify_doctor, "field 'ivVertifyDoctor'", ImageView.class);
    target.llVertifyDoctor = Utils.findRequiredViewAsType(source, R.id.ll_vertify_doctor, "field 'llVertifyDoctor'", LinearLayout.class);
    target.tvVertifyLocationFarm = Utils.findRequiredViewAsType(source, R.id.tv_vertify_location_farm, "field 'tvVertifyLocationFarm'", TextView.class);
    target.llVertifyLocationFarm = Utils.findRequiredViewAsType(source, R.id.ll_vertify_location_farm, "field 'llVertifyLocationFarm'", LinearLayout.class);
    target.tvVertifyRegion = Utils.findRequiredViewAsType(source, R.id.tv_vertify_region, "field 'tvVertifyRegion'", TextView.class);
    target.llVertifyRegion = Utils.findRequiredViewAsType(source, R.id.ll_vertify_region, "field 'llVertifyRegion'", LinearLayout.class);
    target.ivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    target.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the reference first means a repeated unbind throws
    // IllegalStateException instead of nulling the fields a second time.
    RealNameAuthenticationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, setDataForLayout or changeLayout would dereference null views, so
    // neither may run once the activity is unbound.
    target.tbRealNameResultTitle = null;
    target.tvVetifyStateTag = null;
    target.tvVertifyState = null;
    target.tvVertifyAgain = null;
    target.tvVertifyErrorReason = null;
    target.tvVertifyType = null;
    target.tvVertifyCompanyName = null;
    target.llVertifyCompany = null;
    target.tvVertifyName = null;
    target.tvVertifyPhone = null;
    target.tvVertifyIdcardsNum = null;
    target.ivVertifyBusiness = null;
    target.llVertifyBusiness = null;
    target.ivVertifyDoctor = null;
    target.llVertifyDoctor = null;
    target.tvVertifyLocationFarm = null;
    target.llVertifyLocationFarm = null;
    target.tvVertifyRegion = null;
    target.llVertifyRegion = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
  }
}
