/*
 * Connects a RealNameAuthenticationActivity to the views in its layout. The constructors look up
 * 26 views under a root view by resource id, check each against its expected widget class and
 * store it in the matching field of the activity. unbind later sets those same fields to null and
 * drops the activity reference. A binding object therefore serves exactly one bind followed by at
 * most one unbind, and unbind must only run after a constructor has finished.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; its null state afterwards is how a
   * repeated unbind is detected.
   */
  private RealNameAuthenticationActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; the content layout must already be set on the window, otherwise every required lookup
   * below fails.
   */
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredViewAsType call throws IllegalStateException if the id is absent under
   * source or the view is not of the given class, with the quoted field description in the
   * message. The layout must therefore contain every id listed here. Fields are assigned in order,
   * so an exception partway leaves earlier fields set and later ones still null.
   */
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    target.tbRealNameAuthentication = Utils.findRequiredViewAsType(source, R.id.tb_real_name_authentication, "field 'tbRealNameAuthentication'", TitleBar.class);
    target.tvAddOfferRegion = Utils.findRequiredViewAsType(source, R.id.tv_add_offer_region, "field 'tvAddOfferRegion'", TextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    // This and the other five ClearEditText lookups require the layout to declare that widget at
    // these ids; a plain EditText at the same id would fail the type check.
    target.etNameCard = Utils.findRequiredViewAsType(source, R.id.et_name_card, "field 'etNameCard'", ClearEditText.class);
    target.rlBankContent = Utils.findRequiredViewAsType(source, R.id.rl_bank_content, "field 'rlBankContent'", RelativeLayout.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.tvIdCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_id_card_title, "field 'tvIdCardTitle'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", ClearEditText.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    target.llBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ll_business_license, "field 'llBusinessLicense'", LinearLayout.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.tvDoctorLicense = Utils.findRequiredViewAsType(source, R.id.tv_doctor_license, "field 'tvDoctorLicense'", TextView.class);
    target.ivDoctorLicense = Utils.findRequiredViewAsType(source, R.id.iv_doctor_license, "field 'ivDoctorLicense'", ImageView.class);
    target.ivIdcardsFront = Utils.findRequiredViewAsType(source, R.id.iv_idcards_front, "field 'ivIdcardsFront'", ImageView.class);
    target.ivIdcardsBack = Utils.findRequiredViewAsType(source, R.id.iv_idcards_back, "field 'ivIdcardsBack'", ImageView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    // llRegion is requested as a RelativeLayout despite its prefix; the class argument, not the
    // field name, decides what the layout must hold at ll_region.
    target.llRegion = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'llRegion'", RelativeLayout.class);
    target.tvCompanyNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_company_name_title, "field 'tvCompanyNameTitle'", TextView.class);
    target.etCompanyNameCard = Utils.findRequiredViewAsType(source, R.id.et_company_name_card, "field 'etCompanyNameCard'", ClearEditText.class);
    target.rlCompanyContent = Utils.findRequiredViewAsType(source, R.id.rl_company_content, "field 'rlCompanyContent'", RelativeLayout.class);
    target.tvLoationNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_loation_name_title, "field 'tvLoationNameTitle'", TextView.class);
    target.etLocationName = Utils.findRequiredViewAsType(source, R.id.et_location_name, "field 'etLocationName'", ClearEditText.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.tvBusinessLicenseTag = Utils.findRequiredViewAsType(source, R.id.tv_business_license_tag, "field 'tvBusinessLicenseTag'", TextView.class);
    target.etRegion = Utils.findRequiredViewAsType(source, R.id.et_region, "field 'etRegion'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    // Reads the reference into a local before clearing it, so the fields below can still be reset
    // after this.target is null; a second call finds null and throws instead of silently
    // succeeding.
    RealNameAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be released even if the activity object lives on;
    // any code reading these fields after this point gets null.
    target.tbRealNameAuthentication = null;
    target.tvAddOfferRegion = null;
    target.tvNameTitle = null;
    target.etNameCard = null;
    target.rlBankContent = null;
    target.tvPhoneTitle = null;
    target.etPhone = null;
    target.tvIdCardTitle = null;
    target.etIdCard = null;
    target.btnSumbit = null;
    target.llBusinessLicense = null;
    target.ivBusinessLicense = null;
    target.tvDoctorLicense = null;
    target.ivDoctorLicense = null;
    target.ivIdcardsFront = null;
    target.ivIdcardsBack = null;
    target.tvRegion = null;
    target.llRegion = null;
    target.tvCompanyNameTitle = null;
    target.etCompanyNameCard = null;
    target.rlCompanyContent = null;
    target.tvLoationNameTitle = null;
    target.etLocationName = null;
    target.rlLocation = null;
    target.tvBusinessLicenseTag = null;
    target.etRegion = null;
  }
}
