/*
 * Lets the user submit a price quote for one of four livestock categories, together with feed
 * prices, a region and a phone number. The screen first requests permissions, then starts
 * location, parses the bundled area.json into three aligned lists for a three-level region picker,
 * and asks the presenter for notices. A category tab sets `type`, shows the matching form and
 * highlights the tab. Submit validates only the form for the current `type` and sends it through
 * the matching presenter call. The region fields province, city and district are shared state.
 * They are written by the first usable location fix or by a picker selection, and are read by
 * every submit path.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.AreaBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CityJsonBean;
import com.example.farmingmasterymaster.bean.NoticeBean;
import com.example.farmingmasterymaster.event.PostPriceEvent;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.AddOfferView;
import com.example.farmingmasterymaster.ui.main.presenter.AddOfferPresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewHelper;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.example.farmingmasterymaster.widget.MyCityPicker;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Acts as the MVP view for AddOfferPresenter. It handles its own clicks through onClick, using the
 * view id to pick the branch.
 */
public class AddOfferActivity extends MvpActivity<AddOfferView, AddOfferPresenter> implements AddOfferView, View.OnClickListener {

    @BindView(R.id.tv_cow)
    TextView tvCow;
    @BindView(R.id.tv_calf)
    TextView tvCalf;
    @BindView(R.id.tv_sheep)
    TextView tvSheep;
    @BindView(R.id.tv_lamb)
    TextView tvLamb;
    @BindView(R.id.ll_cow)
    LinearLayout llCow;
    @BindView(R.id.ll_calf)
    LinearLayout llCalf;
    @BindView(R.id.ll_sheep)
    LinearLayout llSheep;
    @BindView(R.id.ll_lamp)
    LinearLayout llLamp;
    @BindView(R.id.et_goods_cow_price)
    ClearEditText etGoodsCowPrice;
    @BindView(R.id.et_normal_cow_price)
    ClearEditText etNormalCowPrice;
    @BindView(R.id.et_cow_corn_price)
    ClearEditText etCowCornPrice;
    @BindView(R.id.et_cow_soybean_price)
    ClearEditText etCowSoybeanPrice;
    @BindView(R.id.et_calf_price)
    ClearEditText etCalfPrice;
    @BindView(R.id.et_calf_corn_price)
    ClearEditText etCalfCornPrice;
    @BindView(R.id.et_good_sheep_price)
    ClearEditText etGoodSheepPrice;
    @BindView(R.id.et_normal_sheep_price)
    ClearEditText etNormalSheepPrice;
    @BindView(R.id.et_sheep_corn_price)
    ClearEditText etSheepCornPrice;
    @BindView(R.id.et_sheep_boybean_price)
    ClearEditText etSheepBoybeanPrice;
    @BindView(R.id.et_lamb_price)
    ClearEditText etLambPrice;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_calf_soybean_price)
    ClearEditText etCalfSoybeanPrice;
    @BindView(R.id.tv_add_offer_region)
    TextView tvAddOfferRegion;
    @BindView(R.id.et_lamb_soybean)
    ClearEditText etLambSoybean;
    @BindView(R.id.et_lamb_corn_price)
    ClearEditText etLambCornPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tb_add_offer_title)
    TitleBar tbAddOfferTitle;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    /**
     * Stays true until the region is filled, either by a location fix or by a picker selection.
     * Once it is false, later fixes from the periodic location scan are ignored, so a manual
     * choice is not overwritten.
     */
    private boolean showLocation = true;
    /**
     * Filled only by postAddressResultSuccess. The picker built below does not read it; the picker
     * reads jsonBean and the next two lists instead.
     */
    private List<AreaBean> options1Items = new ArrayList<>();
    /**
     * Index-aligned with jsonBean: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the districts of city j in that province.
     */
    private ArrayList<ArrayList<CityJsonBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityJsonBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();

    /**
     * Requests storage, location and phone-state permissions together. Location starts only if
     * every permission is granted and GPS is on. If GPS is off, a dialog sends the user to the
     * system settings. If anything is denied, nothing happens, and the region must then come from
     * the picker.
     */
    private void initLocation() {


        PermissionX.init(getActivity()).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {

                    if (AppUtil.isGPSEnable(getMyApplication())) {

                        startLocation();
                    } else {
                        showCommonDialog();
                    }

                }
            }
        });
    }


    /**
     * Shows a single sure action, which dismisses the dialog and opens the system location-source
     * settings screen.
     */
    private void showCommonDialog() {

        new CommonDialog.Builder(this).setContent("gps未开启会影响您的正常使用").setSure("去开启gps").setTitle("GPS未开启").setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                })
                .show();
    }

    /**
     * Selected category: 1 cow, 2 calf, 3 sheep, 4 lamb. On submit it picks the validator and the
     * presenter call, and the same numbers are passed to getAddOfferNotice.
     */
    private int type = 1;
    /**
     * Receives fixes from LocationService. Because startLocation sets a 1000 ms scan span, it can
     * fire repeatedly, but only the first accepted fix is used while showLocation is true.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes of other types, such as failures, are skipped entirely. This leaves the region
            // empty, so the form validators will still demand a selection.
            if (location != null) {
                LogUtils.e("获取经纬度" + location.getLongitude() + "未读" + location.getLatitude());
                // 只使用 GPS、网络和离线定位成功的结果
                if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation
                        || location.getLocType() == BDLocation.TypeOffLineLocation) {
                    // Only the first usable fix fills province, city and district.
                    if (showLocation) {
                        province = location.getProvince();
                        city = location.getCity();
                        district = location.getDistrict();
                        showLocation = false;
                        //定位到省市
                        tvAddOfferRegion.setText(province + "-" + city + "-" + district);


                    }


                }
            }
        }
    };
    /**
     * Region sent with every quote. Each check*Form method requires province to be non-empty
     * before submitting.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Provinces parsed from area.json. Its indices match options2Items and options3Items, and the
     * picker callback indexes all three with the same options1.
     */
    private ArrayList<CityJsonBean> jsonBean;


    /**
     * Order matters here: initAddressData must fill jsonBean and the option lists before
     * initCustomOptionPicker hands them to the picker. The screen then opens on the cow tab,
     * matching the default type of 1.
     */
    @Override
    protected void initView() {

        initLocation();
        initAddressData();
        setLayoutState(true, false, false, false);
        chageTextViewState(true, false, false, false);
        initListener();
        initLimit();

        // Shows the stored user name, or an empty string when none is saved.
        tvName.setText(EmptyUtils.isEmpty(SpUtils.getUserName()) ? "" : SpUtils.getUserName());

        initCustomOptionPicker();

    }


    /**
     * Passes every price field through ViewHelper.limitTwoDecimal. The phone field is not
     * included.
     */
    private void initLimit() {
        ViewHelper.limitTwoDecimal(etCalfCornPrice);
        ViewHelper.limitTwoDecimal(etCalfPrice);
        ViewHelper.limitTwoDecimal(etCalfSoybeanPrice);
        ViewHelper.limitTwoDecimal(etSheepCornPrice);
        ViewHelper.limitTwoDecimal(etSheepBoybeanPrice);
        ViewHelper.limitTwoDecimal(etGoodSheepPrice);
        ViewHelper.limitTwoDecimal(etNormalSheepPrice);
        ViewHelper.limitTwoDecimal(etCowCornPrice);
        ViewHelper.limitTwoDecimal(etCowSoybeanPrice);
        ViewHelper.limitTwoDecimal(etNormalCowPrice);
        ViewHelper.limitTwoDecimal(etGoodsCowPrice);

        ViewHelper.limitTwoDecimal(etLambPrice);
        ViewHelper.limitTwoDecimal(etLambCornPrice);
        ViewHelper.limitTwoDecimal(etLambSoybean);

    }

    /**
     * Registers the four category tabs, the submit button and the region label, all handled by
     * onClick.
     */
    private void initListener() {
        tvCow.setOnClickListener(this);
        tvCalf.setOnClickListener(this);
        tvLamb.setOnClickListener(this);
        tvSheep.setOnClickListener(this);
        btnSumbit.setOnClickListener(this);
        tvAddOfferRegion.setOnClickListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_offer;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_add_offer_title;
    }

    /**
     * Requests the general notice, then one limit notice per category, 1 to 4. onClick requests a
     * category again later only if its cached limit text is still empty.
     */
    @Override
    protected void initData() {
        mPresenter.getNotice();
        mPresenter.getAddOfferNotice(1);
        mPresenter.getAddOfferNotice(2);
        mPresenter.getAddOfferNotice(3);
        mPresenter.getAddOfferNotice(4);
    }


    /**
     * Builds the second and third picker columns from jsonBean. Example: a province with cities A
     * and B, where B has no areas, gives cityList [A, B] and provinceAreaList [A's areas, [empty
     * AreaBean]]. The placeholder keeps options3Items.get(i).get(j) non-empty, so the third column
     * always has an index 0 to select.
     */
    public void initAddressData() {


        String jsonData = MyCityPicker.JsonFileReader.getJson(this, "area.json");//获取json文件数据
        jsonBean = parseData(jsonData);//用Gson 转成实体


        //先清空非固定数据
        options2Items.clear();
        options3Items.clear();

        //遍历省份
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<CityJsonBean.CityBean> cityList = new ArrayList<>();    //该省的城市列表（第二级）
            ArrayList<ArrayList<CityJsonBean.CityBean.AreaBean>> provinceAreaList = new ArrayList<>();    //该省的所有地区列表（第三级）

            for (int j = 0; j < jsonBean.get(i).getCity().size(); j++) {
                cityList.add(jsonBean.get(i).getCity().get(j));

                ArrayList<CityJsonBean.CityBean.AreaBean> cityAreaList = new ArrayList<>();     //该城市的区域列表
                // Both a null and an empty area list get the one-element placeholder, rather than
                // an empty inner list.
                if (jsonBean.get(i).getCity().get(j).getArea() == null || jsonBean.get(i).getCity().get(j).getArea().size() == 0) {
                    cityAreaList.add(new CityJsonBean.CityBean.AreaBean());
                } else {
                    cityAreaList.addAll(jsonBean.get(i).getCity().get(j).getArea());
                }
                provinceAreaList.add(cityAreaList);//添加城市区域列表到省的区域列表
            }
            /*--------遍历完一个省--------*/
            options2Items.add(cityList); // 添加城市列表
            options3Items.add(provinceAreaList); //添加区域列表
        }
    }


    /**
     * Only delegates to the base class; the title bar's right button has no extra behaviour here.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Override
    protected AddOfferPresenter createPresenter() {
        return new AddOfferPresenter(this, this);
    }


    /**
     * Each tab branch sets type, shows one form and selects one tab, all with the same flag
     * pattern. It re-requests that category's limit notice only when the cached text is empty, for
     * example if the initData request failed or returned nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cow:
                type = 1;
                setLayoutState(true, false, false, false);
                chageTextViewState(true, false, false, false);
                if (EmptyUtils.isEmpty(limitCowNotice)) {
                    mPresenter.getAddOfferNotice(1);
                }

                break;
            case R.id.tv_calf:    //小牛
                type = 2;
                setLayoutState(false, true, false, false);
                chageTextViewState(false, true, false, false);
                if (EmptyUtils.isEmpty(limitCalfNotice)) {
                    mPresenter.getAddOfferNotice(2);
                }
                break;
            case R.id.tv_sheep:
                type = 3;
                setLayoutState(false, false, true, false);
                chageTextViewState(false, false, true, false);
                if (EmptyUtils.isEmpty(limitSleepNoitce)) {
                    mPresenter.getAddOfferNotice(3);
                }
                break;
            case R.id.tv_lamb:
                type = 4;
                setLayoutState(false, false, false, true);
                chageTextViewState(false, false, false, true);
                if (EmptyUtils.isEmpty(limitLampNotice)) {
                    mPresenter.getAddOfferNotice(4);
                }
                break;
            case R.id.btn_sumbit:


                // Submits only the form for the current type; the hidden forms' contents are
                // ignored. When a validator fails, it has already shown its toast, and nothing is
                // sent.
                switch (type) {
                    case 1:    //提交牛报价
                        if (checkCowForm()) {
                            // Field texts are sent as typed; the two-decimal limit is applied
                            // while typing, not here. Phone is sent even when empty, because
                            // checkCowForm does not check it.
                            mPresenter.postCowPrice(province, city, district, etGoodsCowPrice.getText().toString(), etNormalCowPrice.getText().toString(), etCowCornPrice.getText().toString(), etCowSoybeanPrice.getText().toString(), etPhone.getText().toString());
                        }

                        break;
                    case 2:
                        if (checkCalfForm()) {
                            mPresenter.postLittlePrice(province, city, district, etCalfPrice.getText().toString(), etCalfCornPrice.getText().toString(), etCalfSoybeanPrice.getText().toString(), etPhone.getText().toString());
                        }
                        break;
                    case 3:
                        if (checkSheepForm()) {
                            mPresenter.postSheepPrice(province, city, district, etGoodSheepPrice.getText().toString(), etNormalSheepPrice.getText().toString(), etSheepCornPrice.getText().toString(), etSheepBoybeanPrice.getText().toString(), etPhone.getText().toString());
                        }
                        break;
                    case 4:
                        if (checkLambForm()) {
                            //提交羊羔报价
                            mPresenter.postLambPrice(province, city, district, etLambPrice.getText().toString(), etLambCornPrice.getText().toString(), etLambSoybean.getText().toString(), etPhone.getText().toString());
                        }
                        break;
                }

                break;
            // Hides the keyboard before opening the picker. The null check covers the case where
            // initCustomOptionPicker has not yet assigned the picker.
            case R.id.tv_add_offer_region:
                //开启地址选择
                AppUtil.colsePhoneKeyboard(this);
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }

                break;
        }
    }

    /**
     * Rejects an empty region label with a toast; otherwise it returns true.
     */
    private boolean check5() {
        if (EmptyUtils.isEmpty(tvAddOfferRegion.getText().toString())) {
            ToastUtils.showCenterToast("请填写报价区域价格");
            return false;
        }
        return true;
    }

    /**
     * Checks region, lamb price, corn price and soybean-meal price in that order. It stops at the
     * first empty one with its own toast, so only one message shows per tap. The phone field is
     * not checked.
     */
    private boolean checkLambForm() {
        if (EmptyUtils.isEmpty(province)) {
            ToastUtils.showCenterToast("请选择报价的区域");
            return false;
        }
        if (EmptyUtils.isEmpty(etLambPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写羔羊的价格");
            return false;
        }
        if (EmptyUtils.isEmpty(etLambCornPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写玉米的价格");
            return false;
        }

        if (EmptyUtils.isEmpty(etLambSoybean.getText().toString())) {
            ToastUtils.showCenterToast("请填写豆粕的价格");
            return false;
        }
        return true;
    }

    /**
     * Same first-empty-field rule as the lamb form, over the region and the four sheep fields.
     */
    private boolean checkSheepForm() {
        if (EmptyUtils.isEmpty(province)) {
            ToastUtils.showCenterToast("请选择报价的区域");
            return false;
        }
        if (EmptyUtils.isEmpty(etGoodSheepPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写优质肥羊的价格");
            return false;
        }
        if (EmptyUtils.isEmpty(etNormalSheepPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写普通肥羊的价格");
            return false;
        }
        if (EmptyUtils.isEmpty(etSheepCornPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写玉米的价格");
            return false;
        }

        if (EmptyUtils.isEmpty(etSheepBoybeanPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写豆粕的价格");
            return false;
        }
        return true;
    }

    /**
     * Same first-empty-field rule, over the region and the three calf fields.
     */
    private boolean checkCalfForm() {
        if (EmptyUtils.isEmpty(province)) {
            ToastUtils.showCenterToast("请选择报价的区域");
            return false;
        }
        if (EmptyUtils.isEmpty(etCalfPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写犊牛的价格");
            return false;
        }
        if (EmptyUtils.isEmpty(etCalfCornPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写玉米的价格");
            return false;
        }

        if (EmptyUtils.isEmpty(etCalfSoybeanPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写豆粕的价格");
            return false;
        }
        return true;
    }

    /**
     * Same first-empty-field rule, over the region and the four cow fields. Example: if a region
     * is set but the normal cow price is blank, the second field check passes, the third fails,
     * and the user sees only the normal-cow toast.
     */
    private boolean checkCowForm() {

        if (EmptyUtils.isEmpty(province)) {
            ToastUtils.showCenterToast("请选择报价的区域");
            return false;
        }

        if (EmptyUtils.isEmpty(etGoodsCowPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写优质肥牛的价格");
            return false;
        }
        if (EmptyUtils.isEmpty(etNormalCowPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写普通肥牛的价格");
            return false;
        }
        if (EmptyUtils.isEmpty(etCowCornPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写玉米的价格");
            return false;
        }

        if (EmptyUtils.isEmpty(etCowSoybeanPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写豆粕的价格");
            return false;
        }
        return true;
    }


    /**
     * Selected state drives the tab appearance. Every call in this class passes exactly one true,
     * matching setLayoutState.
     */
    private void chageTextViewState(boolean cow, boolean calf, boolean sheep, boolean lamb) {
        tvCow.setSelected(cow);
        tvCalf.setSelected(calf);
        tvSheep.setSelected(sheep);
        tvLamb.setSelected(lamb);
    }

    //四个参数分别表示牛、小牛、羊、羊羔，true表示显示，false表示隐藏
    private void setLayoutState(boolean cow, boolean calf, boolean sheep, boolean lamb) {
        llCow.setVisibility(cow ? View.VISIBLE : View.GONE);
        llCalf.setVisibility(calf ? View.VISIBLE : View.GONE);
        llSheep.setVisibility(sheep ? View.VISIBLE : View.GONE);
        llLamp.setVisibility(lamb ? View.VISIBLE : View.GONE);
    }

    /**
     * The event is posted sticky, so a subscriber that registers after this screen finishes still
     * receives it.
     */
    @Override
    public void postCowPriceSuccess(int result) {
        EventBus.getDefault().postSticky(new PostPriceEvent("报价刷新", 1));
        ToastUtils.showCenterToast("报价成功");
        finish();
    }

    /**
     * A null bean is ignored. Code 401 clears saved preferences and opens the login screen. Any
     * other code shows the server message.
     */
    @Override
    public void postCowPriceError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() == 401) {
                //token过期
                SpUtils.clear();
                startActivity(LoginActivity.class);
            } else {

                ToastUtils.showCenterToast(baseBean.getMsg());
            }
        }

    }

    /**
     * Same outcome as the cow success path: a toast, the same sticky refresh event, then the
     * screen closes.
     */
    @Override
    public void postLambPriceSuccess(int result) {
        ToastUtils.showCenterToast("报价成功");
        EventBus.getDefault().postSticky(new PostPriceEvent("报价刷新", 1));

        finish();

    }

    /**
     * Same handling as postCowPriceError: 401 clears preferences and goes to login, and other
     * codes show the message.
     */
    @Override
    public void postLambPriceError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() == 401) {
                //token过期
                SpUtils.clear();
                startActivity(LoginActivity.class);
            } else {

                ToastUtils.showCenterToast(baseBean.getMsg());
            }
        }

    }


    /**
     * Results are appended, so repeated calls accumulate. When addAll is true and the list is
     * non-empty, the picker is rebuilt from jsonBean and the local option lists, replacing
     * pvCustomOptions.
     */
    @Override
    public void postAddressResultSuccess(List<AreaBean> result, boolean addAll) {


        options1Items.addAll(result);


        if (addAll && EmptyUtils.isNotEmpty(options1Items) && options1Items.size() > 0) {
            initCustomOptionPicker();

        }
    }

    @Override
    public void postAddressResultError(BaseBean bean) {

    }

    /**
     * Writes the same text into all eight top and bottom notice views, whichever tab is visible.
     * An empty result leaves the previous text in place.
     */
    @Override
    public void postAddOfferNoticeResultSuccess(String result) {
        if (EmptyUtils.isNotEmpty(result)) {
            tvNoticeCalfBottom.setText(result);
            tvNoticeCalfTop.setText(result);

            tvNoticeSleepBottom.setText(result);
            tvNoticeSleepTop.setText(result);

            tvNoticeCowTop.setText(result);
            tvNoticeCowBottom.setText(result);
            tvNoticeLambBottom.setText(result);
            tvNoticeLambTop.setText(result);
        }
    }

    @Override
    public void postAddOfferNoticeResultError(BaseBean baseBean) {

    }


    @BindView(R.id.tv_phone_title_notice)
    TextView tvPhoneTitleNotice;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_good_cow)
    TextView tvGoodCow;
    @BindView(R.id.tv_good_cow_tag)
    TextView tvGoodCowTag;
    @BindView(R.id.tv_normal_cow)
    TextView tvNormalCow;
    @BindView(R.id.tv_normal_cow_tag)
    TextView tvNormalCowTag;
    @BindView(R.id.tv_corn)
    TextView tvCorn;
    @BindView(R.id.tv_corn_tag)
    TextView tvCornTag;
    @BindView(R.id.tv_soybean)
    TextView tvSoybean;
    @BindView(R.id.tv_soybean_tag)
    TextView tvSoybeanTag;
    @BindView(R.id.tv_good_calf)
    TextView tvGoodCalf;
    @BindView(R.id.tv_good_calf_tag)
    TextView tvGoodCalfTag;
    @BindView(R.id.tv_calf_corn)
    TextView tvCalfCorn;
    @BindView(R.id.tv_calf_corn_tag)
    TextView tvCalfCornTag;
    @BindView(R.id.tv_calf_soybean)
    TextView tvCalfSoybean;
    @BindView(R.id.tv_calf_soybean_tag)
    TextView tvCalfSoybeanTag;
    @BindView(R.id.tv_good_sheep)
    TextView tvGoodSheep;
    @BindView(R.id.tv_good_sheep_tag)
    TextView tvGoodSheepTag;
    @BindView(R.id.tv_normal_sheep)
    TextView tvNormalSheep;
    @BindView(R.id.tv_normal_sheep_tag)
    TextView tvNormalSheepTag;
    @BindView(R.id.tv_sheep_corn)
    TextView tvSheepCorn;
    @BindView(R.id.tv_sheep_corn_tag)
    TextView tvSheepCornTag;
    @BindView(R.id.tv_sheep_soybean)
    TextView tvSheepSoybean;
    @BindView(R.id.tv_sheep_soybean_tag)
    TextView tvSheepSoybeanTag;
    @BindView(R.id.tv_good_lamb)
    TextView tvGoodLamb;
    @BindView(R.id.tv_good_lamb_tag)
    TextView tvGoodLambTag;
    @BindView(R.id.tv_lamb_corn)
    TextView tvLambCorn;
    @BindView(R.id.tv_lamb_corn_tag)
    TextView tvLambCornTag;

    @BindView(R.id.tv_lamb_soybean)
    TextView tvLambSoybean;
    @BindView(R.id.tv_lamb_soybean_tag)
    TextView tvLambSoybeanTag;

    @BindView(R.id.tv_add_offer_cow_notice)
    TextView tvAddOfferCowNotice;
    @BindView(R.id.tv_add_offer_calf_notice)
    TextView tvAddOfferCalfNotice;
    @BindView(R.id.tv_add_offer_sleep_notice)
    TextView tvAddOfferSleepNotice;
    @BindView(R.id.tv_add_offer_lamb_notice)
    TextView tvAddOfferLambNotice;
    /**
     * Per-category limit text cached from postAddOfferLimitNoticeSuccess. An empty value, or null
     * before any response, makes the matching tab click request it again.
     */
    private String limitCowNotice, limitCalfNotice, limitSleepNoitce, limitLampNotice;


    /**
     * Each type stores one response field in its cached limit string and shows another in its
     * notice label. Types 1 and 2 read beef_text and calf_text, type 3 reads mutton_text and
     * lamps_text, and type 4 reads fodder_text and fodders_text. Missing text becomes an empty
     * string.
     */
    @Override
    public void postAddOfferLimitNoticeSuccess(NoticeBean result, int type) {
        if (EmptyUtils.isNotEmpty(type)) {
            switch (type) {
                case 1:
                    limitCowNotice = EmptyUtils.isEmpty(result.getBeef_text()) ? "" : result.getBeef_text();

                    tvAddOfferCowNotice.setText(EmptyUtils.isEmpty(result.getCalf_text()) ? "" : result.getCalf_text());
                    break;
                case 2:
                    limitCalfNotice = EmptyUtils.isEmpty(result.getBeef_text()) ? "" : result.getBeef_text();
                    tvAddOfferCalfNotice.setText(EmptyUtils.isEmpty(result.getCalf_text()) ? "" : result.getCalf_text());
                    break;
                case 3:
                    limitSleepNoitce = EmptyUtils.isEmpty(result.getMutton_text()) ? "" : result.getMutton_text();
                    tvAddOfferSleepNotice.setText(EmptyUtils.isEmpty(result.getLamps_text()) ? "" : result.getLamps_text());

                    break;
                case 4:
                    limitLampNotice = EmptyUtils.isEmpty(result.getFodder_text()) ? "" : result.getFodder_text();
                    tvAddOfferLambNotice.setText(EmptyUtils.isEmpty(result.getFodders_text()) ? "" : result.getFodders_text());
                    break;
            }
        }
    }

    @Override
    public void postAddOfferLimitNoticeError(BaseBean baseBean) {

    }

    @BindView(R.id.tv_notice_calf_top)
    TextView tvNoticeCalfTop;
    @BindView(R.id.tv_notice_calf_bottom)
    TextView tvNoticeCalfBottom;
    @BindView(R.id.tv_notice_sleep_top)
    TextView tvNoticeSleepTop;
    @BindView(R.id.tv_notice_sleep_bottom)
    TextView tvNoticeSleepBottom;
    @BindView(R.id.tv_notice_cow_top)
    TextView tvNoticeCowTop;
    @BindView(R.id.tv_notice_cow_bottom)
    TextView tvNoticeCowBottom;
    @BindView(R.id.tv_notice_lamb_bottom)
    TextView tvNoticeLambBottom;
    @BindView(R.id.tv_notice_lamb_top)
    TextView tvNoticeLambTop;

    /**
     * Built in initCustomOptionPicker and possibly rebuilt from postAddressResultSuccess; onClick
     * shows it only when it is non-null.
     */
    private OptionsPickerView pvCustomOptions;


    /**
     * @描述：定制化普通选项   通过自定义布局实现自定义选项事件
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Cleared first, so a location fix arriving later does not overwrite the user's
                // choice.
                showLocation = false;


                province = jsonBean.get(options1).getName();


                //返回的分别是三个级别的选中位置
                city = options2Items.get(options1).get(options2).getName();


                district = options3Items.get(options1).get(options2).get(options3).getName();


                tvAddOfferRegion.setText(province + "-" + city + "-" + district);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });


                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .isDialog(false)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setContentTextSize(16)

                .setSelectOptions(3, 4)  //设置默认选中项
                .build();

        // The three lists passed here are the same ones onOptionsSelect indexes, so any change to
        // one must keep the others in step.
        pvCustomOptions.setPicker(jsonBean, options2Items, options3Items);

    }


    //----------------------------------------
    @Override
    protected void onPause() {
        super.onPause();

        if (mLocationService != null && mLocationService.isStart()) {
            mLocationService.unregisterListener(mListener); //注销监听
            mLocationService.stop(); //停止定位服务
        }
    }

    /**
     * Parses each array element separately with Gson. Any exception, including bad or null JSON,
     * stops the loop and returns the entries parsed so far. An empty result leaves the picker with
     * no provinces.
     */
    public ArrayList<CityJsonBean> parseData(String result) {
        ArrayList<CityJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    private LocationService mLocationService;

    /**
     * Creates a new LocationService on each call and registers the listener before starting, so
     * the first fix is not missed. The option is set to request an address, which fills the
     * province, city and district names the listener reads.
     */
    private void startLocation() {
        // -----------location config ------------

        mLocationService = new LocationService(this);
        //获取locationservice实例
        mLocationService.registerListener(mListener);
        //注册监听
        LocationClientOption mOption = mLocationService.getOption();
        mOption.setIsNeedAddress(true);
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        mOption.setPriority(LocationClientOption.NetWorkFirst);
        // Asks for a fix every 1000 ms. The listener applies only the first one it accepts, and
        // onPause stops the scan.
        mOption.setScanSpan(1000);
        if (mLocationService != null) {
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }
    }


}
