/*
 * Collects identity-verification details for one of three verification types (personal, doctor and
 * company), uploads each chosen document image through the presenter, and submits the whole form.
 * The user first picks a type in AuthenticationTypeDialog. changeLayout stores that type in
 * vertifytype and switches which rows are visible. Tapping an image view asks for storage and
 * camera permissions and opens the gallery picker with a request code from 201 to 204.
 * onActivityResult then passes the picked file to the matching presenter upload. The success
 * callbacks keep the server's image value in the string fields and show a preview, and submit
 * validates with check, check1 or check2 before calling updateVertifyInfo.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CityJsonBean;
import com.example.farmingmasterymaster.bean.ImageBean;
import com.example.farmingmasterymaster.helper.GlideEngine;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.dialog.AuthenticationTypeDialog;
import com.example.farmingmasterymaster.ui.mycenter.iview.RealNameAuthenticationView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.RealNameAuthenticationPresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.CallKitUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.StringUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.example.farmingmasterymaster.widget.MyCityPicker;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Serves both as the view the presenter reports back to and as the one click handler for every
 * tappable view, so onClick dispatches on the view id.
 */
public class RealNameAuthenticationActivity extends MvpActivity<RealNameAuthenticationView, RealNameAuthenticationPresenter> implements RealNameAuthenticationView, View.OnClickListener {

    @BindView(R.id.tb_real_name_authentication)
    TitleBar tbRealNameAuthentication;
    @BindView(R.id.tv_add_offer_region)
    TextView tvAddOfferRegion;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_name_card)
    ClearEditText etNameCard;
    @BindView(R.id.tv_company_name_title)
    TextView tvCompanyNameTitle;
    @BindView(R.id.et_company_name_card)
    ClearEditText etCompanyNameCard;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_id_card_title)
    TextView tvIdCardTitle;
    @BindView(R.id.et_id_card)
    ClearEditText etIdCard;
    @BindView(R.id.iv_idcards_front)
    ImageView ivIdcardsFront;
    @BindView(R.id.iv_idcards_back)
    ImageView ivIdcardsBack;
    @BindView(R.id.ll_business_license)
    LinearLayout llBusinessLicense;
    @BindView(R.id.tv_doctor_license)
    TextView tvDoctorLicense;
    @BindView(R.id.iv_doctor_license)
    ImageView ivDoctorLicense;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    @BindView(R.id.rl_bank_content)
    RelativeLayout rlBankContent;
    @BindView(R.id.rl_company_content)
    RelativeLayout rlCompanyContent;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.et_region)
    ClearEditText  etRegion;
    @BindView(R.id.ll_region)
    RelativeLayout llRegion;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_loation_name_title)
    TextView       tvLoationNameTitle;
    @BindView(R.id.et_location_name)
    ClearEditText  etLocationName;
    @BindView(R.id.tv_business_license_tag)
    TextView       tvBusinessLicenseTag;
    /**
     * Chosen verification type, 1 to 3 when set through changeLayout. It stays at the int default
     * 0 until the dialog reports a choice, and the submit branch treats 0 as not chosen.
     */
    private int    vertifytype;
    /**
     * These four hold the image values returned by the upload success callbacks, not local file
     * paths. Each starts empty so the check methods can tell that the image has not been uploaded
     * yet.
     */
    private String idcardsfront = "";
    private String idcardsback = "";
    private String businessLicense = "";
    private String doctorLicense = "";
    /**
     * Set together from one city picker selection in showAddressDialog.
     */
    private String province;
    private String city;
    private String country;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_real_name_authentication;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initListener();
    }

    /**
     * Every tappable view is routed to onClick in this activity; the image views and the submit
     * button all share one listener.
     */
    private void initListener() {
        tvAddOfferRegion.setOnClickListener(this);
        ivIdcardsFront.setOnClickListener(this);
        ivIdcardsBack.setOnClickListener(this);
        ivBusinessLicense.setOnClickListener(this);
        ivDoctorLicense.setOnClickListener(this);
        btnSumbit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The four image views differ only in the request code they pass, and onActivityResult
        // uses that code to decide which upload to run. Each pick allows one image.
        switch (v.getId()) {
            case R.id.tv_add_offer_region:
                showPositionType();
                break;
            case R.id.iv_idcards_front:
                choiceImage(1, 201);
                break;
            case R.id.iv_idcards_back:
                choiceImage(1, 202);
                break;
            case R.id.iv_business_license:
                choiceImage(1, 203);
                break;
            case R.id.iv_doctor_license:
                choiceImage(1, 204);
                break;
            case R.id.btn_sumbit:
                // The second guard catches the default 0 left when no type has been picked,
                // whatever EmptyUtils makes of a primitive int.
                if (EmptyUtils.isEmpty(vertifytype)) {
                    ToastUtils.showCenterToast("请选择认证的类型");
                    return;
                }
                if (vertifytype <= 0) {
                    ToastUtils.showCenterToast("请选择认证的类型");
                    return;
                }
                // Each type sends a different subset of fields to updateVertifyInfo, with null for
                // fields it does not collect. Type 1 sends the region text and no licenses, type 2
                // sends both licenses and no location, and type 3 adds the company name, business
                // license and location text. The last argument repeats the type.
                switch (vertifytype) {
                    case 1: // 个人认证
                        if (check()) {
                            mPresenter.updateVertifyInfo(etNameCard.getText().toString(), null, etPhone.getText().toString(), etIdCard.getText().toString(), idcardsfront, idcardsback, null, null, etRegion.getText().toString(), 1);
                        }
                        break;
                    case 2: // 医生认证
                        if (check1()) {
                            // businessLicense is sent here although check1 does not require it, so
                            // it may still be the empty string.
                            mPresenter.updateVertifyInfo(etNameCard.getText().toString(), null, etPhone.getText().toString(), etIdCard.getText().toString(), idcardsfront, idcardsback, doctorLicense, businessLicense, null, 2);
                        }
                        break;
                    case 3: // 企业认证
                        if (check2()) {
                            mPresenter.updateVertifyInfo(etNameCard.getText().toString(), etCompanyNameCard.getText().toString(), etPhone.getText().toString(), etIdCard.getText().toString(), idcardsfront, idcardsback, null, businessLicense, etLocationName.getText().toString(), 3);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Shows a three-level province, city and area picker. The chosen names go into the fields and
     * also into tvRegion, joined with no separator; for example, names A, B and C display as ABC.
     */
    private void showAddressDialog() {
        MyCityPicker cityPicker = new MyCityPicker();
        cityPicker.initData(this);
        cityPicker.setListener(new MyCityPicker.OnCityPickerClickListener() {
            @Override
            public void onSelect(CityJsonBean provinceBean, CityJsonBean.CityBean cityBean, CityJsonBean.CityBean.AreaBean areaBean) {
                province = provinceBean.getName();
                city = cityBean.getName();
                country = areaBean.getName();
                tvRegion.setText(provinceBean.getName() + cityBean.getName() + areaBean.getName());
            }
        });
        CallKitUtils.closeKeyBoard(this, null);
        cityPicker.show(3);
    }

    /**
     * Validation for type 2. It checks name, phone presence and format, ID number presence and
     * format, and both ID images in the same order as check, then requires the doctor license in
     * place of the region. It stops at the first failed rule and shows only that toast.
     */
    private boolean check1() {
        if (EmptyUtils.isEmpty(vertifytype)) {
            ToastUtils.showCenterToast("请选择认证的类型");
            return false;
        }
        if (EmptyUtils.isEmpty(etNameCard.getText().toString())) {
            ToastUtils.showCenterToast("姓名不能为空请填写姓名");
            return false;
        }
        if (EmptyUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showCenterToast("电话号码不能为空请填写电话号码");
            return false;
        }
        if (!AppUtil.isMobile(etPhone.getText().toString())) {
            ToastUtils.showCenterToast("请填写正确的电话号码");
            return false;
        }
        if (EmptyUtils.isEmpty(etIdCard.getText().toString())) {
            ToastUtils.showCenterToast("请填写身份证号码");
            return false;
        }
        if (!AppUtil.checkIdNum(etIdCard.getText().toString())) {
            ToastUtils.showCenterToast("请填写正确的身份证号码");
            return false;
        }
        if (EmptyUtils.isEmpty(idcardsfront)) {
            ToastUtils.showCenterToast("请上传身份证正面图片");
            return false;
        }
        if (EmptyUtils.isEmpty(idcardsback)) {
            ToastUtils.showCenterToast("请上传身份证背面图片");
            return false;
        }
        if (EmptyUtils.isEmpty(doctorLicense)) {
            ToastUtils.showCenterToast("请上传您的从医资格证件");
            return false;
        }
        return true;
    }

    /**
     * Validation for type 3. It checks the company name first, then name, phone, ID number
     * presence and format, both ID images, the business license and the location text. It returns
     * false at the first failure after showing its toast.
     */
    private boolean check2() {
        if (EmptyUtils.isEmpty(vertifytype)) {
            ToastUtils.showCenterToast("请选择认证的类型");
            return false;
        }
        if (StringUtils.isEmpty(etCompanyNameCard.getText().toString())) {
            ToastUtils.showCenterToast("请填写公司名称");
            return false;
        }
        if (EmptyUtils.isEmpty(etNameCard.getText().toString())) {
            ToastUtils.showCenterToast("姓名不能为空请填写姓名");
            return false;
        }
        if (EmptyUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showCenterToast("电话号码不能为空请填写电话号码");
            return false;
        }
        if (EmptyUtils.isEmpty(etIdCard.getText().toString())) {
            ToastUtils.showCenterToast("请填写身份证号码");
            return false;
        }
        if (!AppUtil.checkIdNum(etIdCard.getText().toString())) {
            ToastUtils.showCenterToast("请填写正确的身份证号码");
            return false;
        }
        if (EmptyUtils.isEmpty(idcardsfront)) {
            ToastUtils.showCenterToast("请上传身份证正面图片");
            return false;
        }
        if (EmptyUtils.isEmpty(idcardsback)) {
            ToastUtils.showCenterToast("请上传身份证背面图片");
            return false;
        }
        if (EmptyUtils.isEmpty(businessLicense)) {
            ToastUtils.showCenterToast("请上传公司的营业执照");
            return false;
        }
        if (EmptyUtils.isEmpty(etLocationName.getText().toString())) {
            ToastUtils.showCenterToast("请输入你的位置");
            return false;
        }
        return true;
    }

    /**
     * Resets every uploaded image value to empty, clears each image view's background resource and
     * empties the phone field. Because the check methods test these strings, a later submit
     * requires the needed images to be uploaded again. It is called only from changeLayout for
     * type 1.
     */
    private void clear() {
        idcardsback = "";
        idcardsfront = "";
        doctorLicense = "";
        businessLicense = "";
        ivIdcardsFront.setBackgroundResource(0);
        ivIdcardsBack.setBackgroundResource(0);
        ivDoctorLicense.setBackgroundResource(0);
        ivBusinessLicense.setBackgroundResource(0);
        etPhone.setText("");
    }

    /**
     * Validation for type 1. It checks name, phone presence and format, ID number presence and
     * format, both ID images and then the etRegion text. It returns false at the first failure, so
     * the user sees one message at a time.
     */
    private boolean check() {
        if (EmptyUtils.isEmpty(vertifytype)) {
            ToastUtils.showCenterToast("请选择认证的类型");
            return false;
        }
        if (EmptyUtils.isEmpty(etNameCard.getText().toString())) {
            ToastUtils.showCenterToast("姓名不能为空请填写姓名");
            return false;
        }
        if (EmptyUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showCenterToast("电话号码不能为空请填写电话号码");
            return false;
        }
        if (!AppUtil.isMobile(etPhone.getText().toString())) {
            ToastUtils.showCenterToast("请填写正确的电话号码");
            return false;
        }
        if (EmptyUtils.isEmpty(etIdCard.getText().toString())) {
            ToastUtils.showCenterToast("请填写身份证号码");
            return false;
        }
        if (!AppUtil.checkIdNum(etIdCard.getText().toString())) {
            ToastUtils.showCenterToast("请填写正确的身份证号码");
            return false;
        }
        if (EmptyUtils.isEmpty(idcardsfront)) {
            ToastUtils.showCenterToast("请上传身份证正面图片");
            return false;
        }
        if (EmptyUtils.isEmpty(idcardsback)) {
            ToastUtils.showCenterToast("请上传身份证背面图片");
            return false;
        }
        if (EmptyUtils.isEmpty(etRegion.getText().toString())) {
            ToastUtils.showCenterToast("请输入你的位置");
            return false;
        }
        return true;
    }

    /**
     * The dialog reports both a display label and a numeric type. The label is written to
     * tvAddOfferRegion, the type drives changeLayout, and the dialog is dismissed from inside the
     * callback.
     */
    private void showPositionType() {
        AuthenticationTypeDialog.Builder builder = new AuthenticationTypeDialog.Builder(RealNameAuthenticationActivity.this);
        builder.setOnSelectClickListener(new AuthenticationTypeDialog.OnSelectClickListener() {
            @Override
            public void onSelectClick(String content, int type, Dialog dialog) {
                dialog.dismiss();
                // A null or empty label is shown as blank text instead of being passed through.
                tvAddOfferRegion.setText(EmptyUtils.isEmpty(content) ? "" : content);
                changeLayout(type);
            }
        }).show();
    }

    /**
     * The type is stored before the rows change, so a later submit validates the type now on
     * screen. Only type 1 calls clear, so uploads made under type 2 or 3 carry over when switching
     * between those two. A value outside 1 to 3 is stored but leaves the layout unchanged.
     */
    private void changeLayout(int type) {
        vertifytype = type;
        switch (type) {
            case 1: // 个人认证
                clear();
                setLayoutGone(false, false);
                break;
            case 2: //医生认证
                setLayoutGone(true, true);
                break;
            case 3: // 企业认证
                setLayoutGone(true, false);
                break;
        }
    }

    /**
     * The three callers give: (false,false)
     * type 1 hides both licenses and the company and location rows and shows the region row;
     * (true,true) type 2 shows both licenses and the license tag; (true,false) type 3 shows the
     * business license, company name and location and hides the tag.
     */
    private void setLayoutGone(boolean showBusinessLicense, boolean showDoctorLicense) {
        if (showBusinessLicense) {
            llBusinessLicense.setVisibility(View.VISIBLE);
            ivBusinessLicense.setVisibility(View.VISIBLE);
        } else {
            llBusinessLicense.setVisibility(View.GONE);
            ivBusinessLicense.setVisibility(View.GONE);
        }
        if (showDoctorLicense) {
            tvDoctorLicense.setVisibility(View.VISIBLE);
            ivDoctorLicense.setVisibility(View.VISIBLE);
        } else {
            tvDoctorLicense.setVisibility(View.GONE);
            ivDoctorLicense.setVisibility(View.GONE);
        }
        // The company name and location rows are visible only for the business-license-only
        // combination, which is type 3.
        if (showBusinessLicense && !showDoctorLicense) {
            tvBusinessLicenseTag.setVisibility(View.GONE);
            rlLocation.setVisibility(View.VISIBLE);
            rlCompanyContent.setVisibility(View.VISIBLE);
        } else {
            rlLocation.setVisibility(View.GONE);
            rlCompanyContent.setVisibility(View.GONE);
        }
        // tvBusinessLicenseTag changes only in the type 2 and type 3 combinations; for type 1 it
        // keeps whatever visibility it last had.
        if (showBusinessLicense && showDoctorLicense) {
            tvBusinessLicenseTag.setVisibility(View.VISIBLE);
        }
        if (!showBusinessLicense && !showDoctorLicense) {
            llRegion.setVisibility(View.VISIBLE);
        } else {
            llRegion.setVisibility(View.GONE);
        }
    }

    /**
     * Requests both storage permissions and the camera permission together and opens the picker
     * only when all three are granted. Any denial shows a toast listing deniedList and the picker
     * does not open. size is the maximum number of images the picker allows.
     */
    public void choiceImage(final int size, final int requestCode) {
        PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    jumpToChoiceImagePage(size, requestCode);
                } else {
                    ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                }
            }
        });
    }

    /**
     * requestCode is passed through unchanged so onActivityResult can tell which of the four
     * images was being picked.
     */
    private void jumpToChoiceImagePage(int size, int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(size)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case follows the same pattern. On RESULT_OK it takes the picker's result list, and
        // if the first item has a path it uploads that item's real path. Cancelled picks and
        // unknown request codes do nothing. Only the upload starts here; the stored value and
        // preview change later in the matching success callback.
        switch (requestCode) {
            case 201: //上传身份证正面
                if (resultCode == RESULT_OK) {
                    data.getExtras();
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (EmptyUtils.isNotEmpty(selectList) && EmptyUtils.isNotEmpty(selectList.get(0).getPath())) {
                        // The second argument tells postUpIdCardSuccess which side was uploaded: 1
                        // for the front, and 2 for the back in the next case.
                        mPresenter.updateIdCards(selectList.get(0).getRealPath(), 1);
                    }
                }
                break;
            case 202: // 上传身份证反面
                if (resultCode == RESULT_OK) {
                    data.getExtras();
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (EmptyUtils.isNotEmpty(selectList) && EmptyUtils.isNotEmpty(selectList.get(0).getPath())) {
                        mPresenter.updateIdCards(selectList.get(0).getRealPath(), 2);
                    }
                }
                break;
            case 203: // 企业营业执照
                if (resultCode == RESULT_OK) {
                    data.getExtras();
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (EmptyUtils.isNotEmpty(selectList) && EmptyUtils.isNotEmpty(selectList.get(0).getPath())) {
                        // The business license upload takes no side flag because it has a separate
                        // success callback.
                        mPresenter.updateBusinessLicense(selectList.get(0).getRealPath());
                    }
                }
                break;
            case 204: // 医生认证 从业资格证
                if (resultCode == RESULT_OK) {
                    data.getExtras();
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (EmptyUtils.isNotEmpty(selectList) && EmptyUtils.isNotEmpty(selectList.get(0).getPath())) {
                        // The result arrives in postUpdateDoctorLicenseSuccess, which fills
                        // doctorLicense for check1.
                        mPresenter.updateDoctorLicense(selectList.get(0).getRealPath());
                    }
                }
                break;

        }
    }

    @Override
    protected RealNameAuthenticationPresenter createPresenter() {
        // The same activity object fills both constructor arguments.
        return new RealNameAuthenticationPresenter(RealNameAuthenticationActivity.this, this);
    }

    /**
     * Keeps bean.getImage() as the value submitted later and loads bean.getPath() into the
     * preview. A null bean or an empty image leaves the earlier value and preview in place. Any
     * type other than 1 is treated as the back side.
     */
    @Override
    public void postUpIdCardSuccess(ImageBean bean, int type) {
        if (!EmptyUtils.isNotEmpty(bean)) {
            return;
        }
        if (EmptyUtils.isNotEmpty(bean.getImage())) {
            if (type == 1) {
                idcardsfront = bean.getImage();
                Glide.with(this).load(bean.getPath()).into(ivIdcardsFront);
            } else {
                idcardsback = bean.getImage();
                Glide.with(this).load(bean.getPath()).into(ivIdcardsBack);
            }
        }

    }

    @Override
    public void postUpIdCardError(BaseBean bean) {

    }

    /**
     * Handled like the ID card callback, storing into doctorLicense, which check1 requires for
     * type 2.
     */
    @Override
    public void postUpdateDoctorLicenseSuccess(ImageBean bean) {
        if (!EmptyUtils.isNotEmpty(bean)) {
            return;
        }
        if (EmptyUtils.isNotEmpty(bean.getImage())) {
            doctorLicense = bean.getImage();
            Glide.with(this).load(bean.getPath()).into(ivDoctorLicense);
        }
    }

    @Override
    public void postUpdateDoctorLicenseError(BaseBean bean) {

    }

    /**
     * Handled like the ID card callback, storing into businessLicense, which check2 requires for
     * type 3 and type 2 also sends.
     */
    @Override
    public void postUpdateBusinessLicenseSuccess(ImageBean bean) {
        if (!EmptyUtils.isNotEmpty(bean)) {
            return;
        }
        if (EmptyUtils.isNotEmpty(bean.getImage())) {
            businessLicense = bean.getImage();
            Glide.with(this).load(bean.getPath()).into(ivBusinessLicense);
        }

    }

    @Override
    public void postUpdateBusinessLicenseError(BaseBean bean) {

    }

    /**
     * Finishing after startActivity removes this form from the back stack, so pressing back from
     * the result screen does not return to the submitted form.
     */
    @Override
    public void postUpdateVertifyInfoSuccess() {
        // 跳转到结果页面
        startActivity(RealNameAuthenticationResultActivity.class);
        finish();
    }

    @Override
    public void postUpdateVertifyInfoError(BaseBean bean) {

    }

    /**
     * Enables or disables every input and tap target together, including the type selector, the
     * image views, the region row and the submit button. It also switches the submit button
     * between its two labels according to isOpen.
     */
    private void changeEditState(boolean isOpen) {
        etNameCard.setEnabled(isOpen);
        etPhone.setEnabled(isOpen);
        etCompanyNameCard.setEnabled(isOpen);
        etIdCard.setEnabled(isOpen);
        etLocationName.setEnabled(isOpen);
        tvAddOfferRegion.setClickable(isOpen);
        ivIdcardsFront.setClickable(isOpen);
        ivIdcardsBack.setClickable(isOpen);
        ivBusinessLicense.setClickable(isOpen);
        ivDoctorLicense.setClickable(isOpen);
        btnSumbit.setClickable(isOpen);
        etRegion.setEnabled(isOpen);
        llRegion.setClickable(isOpen);
        if (!isOpen) {
            btnSumbit.setText("正在审核中");
        } else {
            btnSumbit.setText("提交");
        }
    }

}
