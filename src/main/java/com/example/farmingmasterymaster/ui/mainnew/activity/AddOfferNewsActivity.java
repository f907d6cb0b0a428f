/*
 * Lets a logged-in user publish a price offer for cattle, sheep or feed in a chosen region. The
 * "type" intent extra fixes the mode: 0 shows three tabs that switch among the category forms, 1
 * shows the cattle form (with the tabs as well when the "all" extra is present), 2 shows sheep and
 * 3 shows feed. The region comes either from the first usable location fix or from a three-level
 * picker built from the presenter's address list. On submit the code checks the prices and the
 * region and sends them through the presenter; a success callback shows a toast and closes the
 * screen, and a failure callback shows the server message.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.dialogaction.OnScrollDialog;
import com.example.farmingmasterymaster.bean.AreaBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CityJsonBean;
import com.example.farmingmasterymaster.bean.NoticeBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.mainnew.iview.AddOfferNewsView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.AddOfferNewsPresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewHelper;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for AddOfferNewsPresenter: it forwards user actions to the presenter and takes
 * the results back through the AddOfferNewsView callbacks. It also handles clicks on the tabs, the
 * region field and the submit button, and receives scroll callbacks from OnScrollDialog.
 */
public class AddOfferNewsActivity extends MvpActivity<AddOfferNewsView, AddOfferNewsPresenter> implements AddOfferNewsView, View.OnClickListener, OnScrollDialog {
    /**
     * Province list returned by the last successful address request; it feeds the picker's first
     * level, and the picker's selection handler reads province names from it. It stays null until
     * a non-empty list arrives.
     */
    private List<RegionBean> addressData;
    /**
     * The region sent with every offer. Either the first accepted location fix or a picker
     * selection fills these three fields; the submit path refuses only when all three are empty.
     */
    private String province;
    private String city;
    private String country;
    /**
     * Category that handlerSelectData submits: 1 cattle, 2 sheep, 3 feed. Tab clicks set it, and
     * it starts at 1 so an untouched tabbed form submits cattle prices.
     */
    private int selecttype = 1;
    @BindView(R.id.tb_add_price_new)
    TitleBar tbAddPriceNew;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add_offer_region)
    TextView tvAddOfferRegion;
    @BindView(R.id.tv_cow)
    TextView tvCow;
    @BindView(R.id.tv_sleep)
    TextView tvSleep;
    @BindView(R.id.tv_feed)
    TextView tvFeed;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_notice_cow_top)
    TextView tvNoticeCowTop;
    @BindView(R.id.tv_notice_cow_bottom)
    TextView tvNoticeCowBottom;
    @BindView(R.id.tv_good_cow)
    TextView tvGoodCow;
    @BindView(R.id.et_goods_cow_price)
    ClearEditText etGoodsCowPrice;
    @BindView(R.id.tv_good_cow_tag)
    TextView tvGoodCowTag;
    @BindView(R.id.tv_normal_cow)
    TextView tvNormalCow;
    @BindView(R.id.et_normal_cow_price)
    ClearEditText etNormalCowPrice;
    @BindView(R.id.tv_normal_cow_tag)
    TextView tvNormalCowTag;
    @BindView(R.id.tv_corn)
    TextView tvCorn;
    @BindView(R.id.tv_corn_tag)
    TextView tvCornTag;
    @BindView(R.id.et_cow_corn_price)
    ClearEditText etCowCornPrice;
    @BindView(R.id.tv_soybean)
    TextView tvSoybean;
    @BindView(R.id.et_cow_soybean_price)
    EditText etCowSoybeanPrice;
    @BindView(R.id.ll_cow)
    LinearLayout llCow;
    @BindView(R.id.tv_add_offer_cow_notice)
    TextView tvAddOfferCowNotice;
    @BindView(R.id.tv_add_offer_cowdown_notice)
    TextView tvAddOfferCowdownNotice;
    @BindView(R.id.tv_good_sleep)
    TextView tvGoodSleep;
    @BindView(R.id.et_goods_sleep_price)
    ClearEditText etGoodsSleepPrice;
    @BindView(R.id.tv_good_sleep_tag)
    TextView tvGoodSleepTag;
    @BindView(R.id.tv_normal_sleep)
    TextView tvNormalSleep;
    @BindView(R.id.et_normal_sleep_price)
    ClearEditText etNormalSleepPrice;
    @BindView(R.id.tv_normal_sleep_tag)
    TextView tvNormalSleepTag;
    @BindView(R.id.tv_sleep_corn)
    TextView tvSleepCorn;
    @BindView(R.id.et_sleep_corn_price)
    ClearEditText etSleepCornPrice;
    @BindView(R.id.tv_sleep_soybean)
    TextView tvSleepSoybean;
    @BindView(R.id.et_sleep_soybean_price)
    EditText etSleepSoybeanPrice;
    @BindView(R.id.ll_sleep)
    LinearLayout llSleep;
    @BindView(R.id.tv_add_offer_sleep_notice)
    TextView tvAddOfferSleepNotice;
    @BindView(R.id.tv_add_offer_sleepdown_notice)
    TextView tvAddOfferSleepdownNotice;
    @BindView(R.id.tv_notice_sleep_top)
    TextView tvNoticeSleepTop;
    @BindView(R.id.tv_notice_sleep_bottom)
    TextView tvNoticeSleepBottom;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_notice_feed_top)
    TextView tvNoticeFeedTop;
    @BindView(R.id.tv_good_feed)
    TextView tvGoodFeed;
    @BindView(R.id.et_goods_feed_price)
    ClearEditText etGoodsFeedPrice;
    @BindView(R.id.tv_good_feed_tag)
    TextView tvGoodFeedTag;
    @BindView(R.id.tv_feed_corn)
    TextView tvFeedCorn;
    @BindView(R.id.et_feed_corn_price)
    ClearEditText etFeedCornPrice;
    @BindView(R.id.tv_feed_soybean)
    TextView tvFeedSoybean;
    @BindView(R.id.et_feed_soybean_price)
    EditText etFeedSoybeanPrice;
    @BindView(R.id.ll_feed)
    LinearLayout llFeed;
    @BindView(R.id.tv_add_offer_feedup_notice)
    TextView tvAddOfferFeedupNotice;
    @BindView(R.id.tv_notice_feed_bottom)
    TextView tvNoticeFeedBottom;
    @BindView(R.id.tv_feed_tag)
    TextView tvFeedTag;
    @BindView(R.id.tv_sleep_tag)
    TextView tvSleepTag;
    /**
     * Built again on each successful address response; it stays null until the first one arrives,
     * so a region click before then only requests data.
     */
    private OptionsPickerView pvCustomOptions;
    private ArrayList<CityJsonBean> jsonBean;
    /**
     * Mode read from the "type" extra. Without that extra it keeps the int default 0, which is the
     * tabbed mode.
     */
    private int type;
    /**
     * Guards the location listener: the first accepted fix clears it, and so does a picker
     * selection, so later periodic fixes never overwrite a region the user picked.
     */
    private boolean showLocation = true;

    @Override
    protected void initView() {
        // initIntent must run first because initLayoutStatus and the click handling depend on type
        // and all as it sets them. initLocation comes last because it opens the permission
        // request.
        initIntent();
        displayUserName();
        initLimit();
        initLayoutStatus();
        initListener();
        initLocation();
    }

    @Override
    public void onRightClick(View view) {
        // Opens the offer rules screen from the title bar's right button, after the base handling.
        super.onRightClick(view);
        startActivity(AddOfferRuleActivity.class);
    }

    @Override
    public boolean onTouchEvent(MotionEvent omotionEvent) {
        return super.onTouchEvent(omotionEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 展示用户名字
     */
    private void displayUserName() {
        // Falls back to an empty label when no user name is stored.
        tvName.setText(EmptyUtils.isEmpty(SpUtils.getUserName()) ? "" : SpUtils.getUserName());
    }

    /**
     * 初始化布局状态
     */
    private void initLayoutStatus() {
        // Maps the mode to visible sections: 0 shows tabs and cattle; 1 shows tabs and cattle with
        // "all", cattle alone without it; 2 shows sheep alone; 3 shows feed alone. Any other value
        // leaves the layout as inflated.
        if (EmptyUtils.isNotEmpty(type)) {
            switch (type) {
                case 0:
                    changeLayout(true, true, false, false);
                    break;
                case 1:
                    // In mode 1 the tabs appear but changeTitleStatus is not called here, so no
                    // tab is marked selected until one is tapped. Submission still defaults to
                    // cattle through selecttype.
                    if (EmptyUtils.isNotEmpty(all)) {
                        changeLayout(true, true, false, false);
                    } else {
                        changeLayout(false, true, false, false);
                    }
                    break;
                case 2:
                    changeLayout(false, false, true, false);
                    break;
                case 3:
                    changeLayout(false, false, false, true);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * 初始化的监听
     */
    private void initListener() {
        // Only these five views route clicks to onClick. The picker's own buttons get their
        // listeners in initCustomOptionPicker.
        tvCow.setOnClickListener(this);
        tvSleep.setOnClickListener(this);
        tvFeed.setOnClickListener(this);
        tvAddOfferRegion.setOnClickListener(this);
        btnSumbit.setOnClickListener(this);
    }

    /**
     * Non-null only when the intent carries "all". In mode 1 that enables tab-driven submission
     * through handlerSelectData.
     */
    private String all = null;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_offer_region:
                LogUtils.e("自定义控件是否为空" + EmptyUtils.isEmpty(pvCustomOptions));
                // When no region data is loaded yet, the request passes true so that
                // postAddressResultSuccess opens the picker as soon as the list arrives. With data
                // already loaded it reopens the picker built earlier.
                if (EmptyUtils.isNotEmpty(addressData) && addressData.size() > 0) {
                    if (pvCustomOptions != null) {
                        pvCustomOptions.show();
                    }

                } else {
                    //数据为空请求数据
                    mPresenter.getAddressList(true);
                }
                break;
            case R.id.tv_cow:
                // Each tab sets the category to submit, highlights itself and shows only its own
                // form below the tab row. For example, tapping sheep gives selecttype 2 with the
                // sheep section visible and the cattle and feed sections gone.
                selecttype = 1;
                changeTitleStatus(true, false, false);
                changeLayout(true, true, false, false);
                break;
            case R.id.tv_sleep:
                selecttype = 2;
                changeTitleStatus(false, true, false);
                changeLayout(true, false, true, false);
                break;
            case R.id.tv_feed:
                selecttype = 3;
                changeTitleStatus(false, false, true);
                changeLayout(true, false, false, true);
                break;
            case R.id.btn_sumbit:
                // In type 0 mode, and in type 1 with the "all" extra, submission follows the
                // selected tab. Otherwise it follows the fixed category.
                if (EmptyUtils.isNotEmpty(type)) {
                    switch (type) {
                        case 0:
                            handlerSelectData();
                            break;
                        case 1:
                            if (EmptyUtils.isNotEmpty(all)) {
                                handlerSelectData();
                            } else if (checkCow()) {
                                // In this fixed cattle mode the prices are checked before the
                                // region, while handlerSelectData checks the region first. With
                                // empty prices and no region, only the price toast appears here.
                                if (EmptyUtils.isEmpty(province) && EmptyUtils.isEmpty(city) && EmptyUtils.isEmpty(country)) {
                                    ToastUtils.showToast("请选择要发布价格的地区");
                                } else {
                                    // Category 1 with four raw price strings; empty fields go
                                    // through as empty strings. The stored token identifies the
                                    // user.
                                    mPresenter.addNewOfferOfBeef(1, province, city, country, etGoodsCowPrice.getText().toString(), etNormalCowPrice.getText().toString(), etCowCornPrice.getText().toString(), etCowSoybeanPrice.getText().toString(), SpUtils.getToken());
                                }
                            }
                            break;
                        case 2:
                            if (checkSleep()) {
                                if (EmptyUtils.isEmpty(province) && EmptyUtils.isEmpty(city) && EmptyUtils.isEmpty(country)) {
                                    ToastUtils.showToast("请选择要发布价格的地区");
                                } else {
                                    mPresenter.addNewOfferOfSheep(2, province, city, country, etGoodsSleepPrice.getText().toString(), etNormalSleepPrice.getText().toString(), etSleepCornPrice.getText().toString(), etSleepSoybeanPrice.getText().toString(), SpUtils.getToken());
                                }
                            }
                            break;
                        case 3:
                            if (checkFeed()) {
                                if (EmptyUtils.isEmpty(province) && EmptyUtils.isEmpty(city) && EmptyUtils.isEmpty(country)) {
                                    ToastUtils.showToast("请选择要发布价格的地区");
                                } else {
                                    // Feed sends three prices, not four, because its form has no
                                    // second price field.
                                    mPresenter.addNewOfferOfFeed(3, province, city, country, etGoodsFeedPrice.getText().toString(), etFeedCornPrice.getText().toString(), etFeedSoybeanPrice.getText().toString(), SpUtils.getToken());
                                }
                            }
                            break;
                        default:
                            break;

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理选择的类型
     */
    private void handlerSelectData() {
        // The region counts as missing only when province, city and district are all empty; any
        // single value lets submission go on.
        if (EmptyUtils.isEmpty(province) && EmptyUtils.isEmpty(city) && EmptyUtils.isEmpty(country)) {
            ToastUtils.showToast("请选择要发布价格的地区");
            return;
        }
        if (EmptyUtils.isNotEmpty(selecttype)) {
            switch (selecttype) {
                case 1:
                    // Each branch runs only the check for the selected category, so invalid values
                    // left in hidden forms do not block submission.
                    if (checkCow()) {
                        mPresenter.addNewOfferOfBeef(1, province, city, country, etGoodsCowPrice.getText().toString(), etNormalCowPrice.getText().toString(), etCowCornPrice.getText().toString(), etCowSoybeanPrice.getText().toString(), SpUtils.getToken());
                    }
                    break;
                case 2:
                    if (checkSleep()) {
                        mPresenter.addNewOfferOfSheep(2, province, city, country, etGoodsSleepPrice.getText().toString(), etNormalSleepPrice.getText().toString(), etSleepCornPrice.getText().toString(), etSleepSoybeanPrice.getText().toString(), SpUtils.getToken());
                    }
                    break;
                case 3:
                    if (checkFeed()) {
                        mPresenter.addNewOfferOfFeed(3, province, city, country, etGoodsFeedPrice.getText().toString(), etFeedCornPrice.getText().toString(), etFeedSoybeanPrice.getText().toString(), SpUtils.getToken());
                    }
                    break;
            }
        }
    }

    /**
     * 检查饲料数据
     */
    private boolean checkFeed() {
        // Passes when either the first feed price or the corn price is filled. The soybean field
        // takes no part, so a form with only soybean filled fails and shows the toast.
        if (EmptyUtils.isEmpty(etGoodsFeedPrice.getText().toString()) && EmptyUtils.isEmpty(etFeedCornPrice.getText().toString())) {
            ToastUtils.showToast("玉米和豆粕价格需要选择一个");
            return false;
        }
        return true;
    }

    /**
     * 检查羊数据
     */
    private boolean checkSleep() {
        // Needs at least one of the first three sheep prices. A form with only the soybean field
        // filled is rejected.
        if (EmptyUtils.isEmpty(etGoodsSleepPrice.getText().toString()) && EmptyUtils.isEmpty(etNormalSleepPrice.getText().toString())
                && EmptyUtils.isEmpty(etSleepCornPrice.getText().toString())) {
            ToastUtils.showToast("山羊,绵羊和羔羊价格需要选择一个");
            return false;
        }
        return true;
    }

    /**
     * 检查牛数据
     */
    private boolean checkCow() {
        // Same rule for cattle: one of the good, normal or corn prices must be non-empty, and
        // soybean alone does not pass.
        if (EmptyUtils.isEmpty(etGoodsCowPrice.getText().toString()) && EmptyUtils.isEmpty(etNormalCowPrice.getText().toString())
                && EmptyUtils.isEmpty(etCowCornPrice.getText().toString())) {
            ToastUtils.showToast("品种牛,土杂牛和犊牛价格需要选择一个");
            return false;
        }
        return true;
    }

    /***
     * 初始化限制
     */
    private void initLimit() {
        // Applies ViewHelper.limitTwoDecimal to the listed price inputs during setup, before the
        // user types anything. Inputs not listed here get no such call.
        ViewHelper.limitTwoDecimal(etGoodsFeedPrice);
        ViewHelper.limitTwoDecimal(etFeedCornPrice);

        ViewHelper.limitTwoDecimal(etGoodsSleepPrice);
        ViewHelper.limitTwoDecimal(etNormalSleepPrice);
        ViewHelper.limitTwoDecimal(etSleepCornPrice);

        ViewHelper.limitTwoDecimal(etGoodsCowPrice);
        ViewHelper.limitTwoDecimal(etNormalCowPrice);
        ViewHelper.limitTwoDecimal(etCowSoybeanPrice);

        ViewHelper.limitTwoDecimal(etCowCornPrice);
        ViewHelper.limitTwoDecimal(etGoodsCowPrice);


    }

    /**
     * Every caller passes true for exactly one tab, so at most one tab shows the selected state.
     */
    private void changeTitleStatus(boolean cow, boolean sleep, boolean feed) {
        tvCow.setSelected(cow);
        tvSleep.setSelected(sleep);
        tvFeed.setSelected(feed);
    }

    /**
     * @param top 顶部标签
     * @param cow 牛布局
     */
    private void changeLayout(boolean top, boolean cow, boolean sleep, boolean feed) {
        // GONE rather than INVISIBLE, so hidden sections take up no space. For example, mode 3
        // gives (false,false,false,true): only the feed section remains.
        llTitle.setVisibility(top ? View.VISIBLE : View.GONE);
        llCow.setVisibility(cow ? View.VISIBLE : View.GONE);
        llSleep.setVisibility(sleep ? View.VISIBLE : View.GONE);
        llFeed.setVisibility(feed ? View.VISIBLE : View.GONE);
    }


    /**
     * Reads the launch extras once. The "type" value must be a numeric string: Integer.valueOf
     * throws NumberFormatException for any other text, and for null.
     */
    private void initIntent() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("type")) {
                type = Integer.valueOf(getIntent().getStringExtra("type"));
            }
            if (getIntent().hasExtra("all")) {
                all = getIntent().getStringExtra("all");
            }
            // Mode 0 also marks the cattle tab as selected, to match the cattle form that
            // initLayoutStatus then shows.
            if (type == 0) {
                initGestureDetetor();
                changeTitleStatus(true, false, false);
                changeLayout(true, true, false, false);
            }
        }
    }

    @Override
    protected void initData() {
        // Passing false preloads the picker data without opening it. The three numbered requests
        // fetch the notices for categories 1, 2 and 3, which come back through
        // postNoticeInfoSuccess, and getNotice fills the shared top notice.
        mPresenter.getAddressList(false);
        mPresenter.getLimiteNotice(1);
        mPresenter.getLimiteNotice(2);
        mPresenter.getLimiteNotice(3);
        mPresenter.getNotice();
    }

    @Override
    protected AddOfferNewsPresenter createPresenter() {
        return new AddOfferNewsPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_offer_news;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_add_price_new;
    }


    private LocationService mLocationService;
    /**
     * Receives fixes from the location service. A null result changes nothing.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {

            } else {
                // Logs the coordinates of every fix, including those that are then ignored.
                LogUtils.e("获取经纬度" + location.getLongitude() + "未读" + location.getLatitude());
                // Results other than GPS, network or offline fixes are ignored, and the region
                // stays as it was. Results of those types fill the region only once.
                if (location.getLocType() != BDLocation.TypeGpsLocation && location.getLocType() != BDLocation.TypeNetWorkLocation
                        && location.getLocType() != BDLocation.TypeOffLineLocation) {

                } else {
                    // Writes the region only while showLocation is still true. The label uses the
                    // same "province-city-district" format as the picker.
                    if (showLocation) {
                        province = location.getProvince();
                        city = location.getCity();
                        country = location.getDistrict();
                        showLocation = false;
                        tvAddOfferRegion.setText(province + "-" + city + "-" + country);
                    }
                }
            }
        }

    };

    private void initLocation() {
        // Requests storage, location and phone-state permissions together. Location starts only
        // when all of them are granted; if any one is denied, nothing further happens and the
        // region must be picked by hand.
        PermissionX.init(getActivity()).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    // With GPS off, the code shows a dialog instead of starting location. A fix is
                    // then attempted only if this method runs again.
                    boolean gpsEnable = AppUtil.isGPSEnable(getMyApplication());
                    if (gpsEnable) {
                        startLocation();
                    } else {
                        showCommonDialog();
                    }

                }
            }
        });
    }

    private void showCommonDialog() {
        // The confirm button closes the dialog and opens the system location settings. Returning
        // from there does not restart the location request.
        new CommonDialog.Builder(this).setContent("gps未开启会影响您的正常使用").setSure("去开启gps").setTitle("GPS未开启").setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
            @Override
            public void onCommonSureClick(Dialog dialog) {
                dialog.dismiss();
                //打开系统设置
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }).show();
    }

    private void startLocation() {
        // The service is created only on this path, so onDestroy's null check decides whether
        // there is anything to stop.
        mLocationService = new LocationService(this);
        mLocationService.registerListener(mListener);
        LocationClientOption mOption = mLocationService.getOption();
        // Address output is turned on because the listener reads the province, city and district
        // from each fix; coordinates alone would leave the region empty.
        mOption.setIsNeedAddress(true);
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        mOption.setPriority(LocationClientOption.NetWorkFirst);
        // A 1000 ms scan span lets fixes keep arriving about once a second. The showLocation flag
        // keeps all but the first accepted one from changing the region.
        mOption.setScanSpan(1000);
        if (mLocationService != null) {
            // A service that is already running is asked for a fresh fix; otherwise it is started.
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }
    }


    @Override
    public void postAddressResultSuccess(List<RegionBean> regionBeans, boolean isPost) {
        // Empty or null lists are ignored, so earlier data and the picker built from it stay in
        // place.
        if (EmptyUtils.isNotEmpty(regionBeans) && regionBeans.size() > 0) {
            addressData = regionBeans;
            LogUtils.e("数据类型" + regionBeans.size() + "addressData是否为空" + EmptyUtils.isEmpty(addressData));
            initAddressData(isPost, regionBeans);
        }

    }


    @Override
    public void postAddressResultError(BaseBean error) {

    }

    @Override
    public void postAddOfferNoticeResultSuccess(String content) {
        // The same HTML notice fills the top notice of all three forms. The cattle and sheep
        // bottom notices are hidden, and the feed bottom notice is left as it is.
        tvNoticeFeedTop.setText(Html.fromHtml(content));
        tvNoticeCowTop.setText(Html.fromHtml(content));
        tvNoticeCowBottom.setVisibility(View.GONE);
        tvNoticeSleepTop.setText(Html.fromHtml(content));
        tvNoticeSleepBottom.setVisibility(View.GONE);

    }

    @Override
    public void postAddOfferNoticeResultError(BaseBean error) {

    }

    @Override
    public void postAddNewOfferBeefResultSuccess() {
        // Each successful publish closes the screen, so the form is never reused for a second
        // offer.
        ToastUtils.showToast("发布报价成功");
        finish();
    }

    @Override
    public void postAddNewOfferBeefResultError(BaseBean error) {
        // A null error shows nothing. Otherwise the server's message is appended to the failure
        // text.
        if (EmptyUtils.isNotEmpty(error)) {
            ToastUtils.showToast("发布报价失败" + error.getMsg());
        }
    }

    @Override
    public void postAddNewOfferSheepResultSuccess() {
        ToastUtils.showToast("发布报价成功");
        finish();
    }

    @Override
    public void postAddNewOfferSheepResultError(BaseBean error) {
        if (EmptyUtils.isNotEmpty(error)) {
            ToastUtils.showToast("发布报价失败" + error.getMsg());
        }
    }

    @Override
    public void postAddOfferFeedResultSuccess() {
        ToastUtils.showToast("发布报价成功");
        finish();
    }

    @Override
    public void postAddOfferFeedResultError(BaseBean error) {
        if (EmptyUtils.isNotEmpty(error)) {
            ToastUtils.showToast("发布报价失败" + error.getMsg());
        }
    }

    @Override
    public void postAddOfferLimitNoticeSuccess(String content, int type) {

    }

    @Override
    public void postAddOfferLimitNoticeError(BaseBean error) {

    }

    @Override
    public void postNoticeInfoSuccess(NoticeBean bean, int type) {
        // The type argument, not the field of the same name, picks which form's notice texts to
        // fill. Empty values become empty labels.
        if (EmptyUtils.isNotEmpty(type)) {
            switch (type) {
                case 1:
                    tvAddOfferCowNotice.setText(EmptyUtils.isEmpty(bean.getBeef_text()) ? "" : bean.getBeef_text());
                    tvAddOfferCowdownNotice.setText(EmptyUtils.isEmpty(bean.getCalf_text()) ? "" : bean.getCalf_text());
                    break;
                case 2:
                    tvAddOfferSleepNotice.setText(EmptyUtils.isEmpty(bean.getMutton_text()) ? "" : bean.getMutton_text());
                    tvAddOfferSleepdownNotice.setText(EmptyUtils.isEmpty(bean.getLamps_text()) ? "" : bean.getLamps_text());
                    break;
                case 3:
                    tvAddOfferFeedupNotice.setText(EmptyUtils.isEmpty(bean.getFodder_text()) ? "" : bean.getFodder_text());
                    break;
            }


        }
    }

    @Override
    public void postNoticeInfoError(BaseBean error) {

    }

    /**
     * Flattens the province→city→district tree into the picker's parallel lists. Index i of
     * options2Items holds the cities of addressData[i], and index [i][j] of options3Items holds
     * the districts of that city. For example, a province with city A (districts x, y) and city B
     * (no districts) gives [[A,B]] and [[[x,y],[placeholder]]].
     */
    public void initAddressData(boolean isPost, List<RegionBean> regionBeans) {
        // Clearing first keeps the lists aligned with the new province list when the address
        // request runs a second time.
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < regionBeans.size(); i++) {//遍历省份
            ArrayList<RegionBean.DataBeanX> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<RegionBean.DataBeanX.DataBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int j = 0; j < regionBeans.get(i).getData().size(); j++) {//遍历省份下面的所有城市
                cityList.add(regionBeans.get(i).getData().get(j));//添加城市
                ArrayList<RegionBean.DataBeanX.DataBean> city_AreaList = new ArrayList<>();//该城市的所有县区列表
                //如果无地区数据,建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (regionBeans.get(i).getData().get(j).getData() == null
                        || regionBeans.get(i).getData().get(j).getData().size() == 0) {
                    // An empty bean stands in for a city with no districts, so every city has at
                    // least one third-level entry and the picker's third index always points at an
                    // element.
                    city_AreaList.add(new RegionBean.DataBeanX.DataBean());
                } else {
                    city_AreaList.addAll(regionBeans.get(i).getData().get(j).getData());
                }

                province_AreaList.add(city_AreaList);//添加县区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // The picker is built after the lists are complete because setPicker reads all three
        // levels at once.
        initCustomOptionPicker(isPost);
    }


    private ArrayList<ArrayList<RegionBean.DataBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<RegionBean.DataBeanX.DataBean>>> options3Items = new ArrayList<>();
    private List<AreaBean> options1Items = new ArrayList<>();

    private void initCustomOptionPicker(boolean isPost) {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                showLocation = false;
                // The three indices match the list layout built in initAddressData, so the same
                // positions look up the province, city and district names.
                province = addressData.get(options1).getName();
                city = options2Items.get(options1).get(option2).getName();
                country = options3Items.get(options1).get(option2).get(options3).getName();

                tvAddOfferRegion.setText(province + "-" + city + "-" + country);
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the current wheel positions to onOptionsSelect
                                // before the picker closes. The cancel button below closes it
                                // without changing the region.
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
                .build();
        // The picker opens at once only when the user's region tap triggered the load; the preload
        // from initData just prepares it.
        pvCustomOptions.setPicker(addressData, options2Items, options3Items);
        if (isPost) {
            pvCustomOptions.show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields to this activity's inflated views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching the listener and stopping the service stops the periodic fixes from reaching a
        // destroyed activity. The service exists only if location was started.
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
        super.onDestroy();
    }


    @Override
    public void onScrollRight() {
        ToastUtils.showToast("向左滑");
    }

    @Override
    public void onScrollLeft() {
        ToastUtils.showToast("向右滑");
    }

    protected static final float FLIP_DISTANCE = 50;

    private void initGestureDetetor() {
    }


}
