/*
 * Home tab of the app: it shows a banner, a flipping notice strip, a fixed grid of eight feature
 * shortcuts, a four-column grid of local prices and a forum list inside a pull-to-refresh layout.
 * Prices depend on location: startLocation registers mListener with a LocationService, and a fix
 * that carries province, city and district, while postNewData is true and no prices are held,
 * triggers one getLocationPrice request. Presenter results come back through the MainFragmentView
 * callbacks, which fill the adapters and the shared data list. Tapping a price or some shortcuts
 * first asks the presenter for points info, then shows a confirmation dialog before navigating.
 * EventBus events for a picked region or a posted price make it request prices again.
 */
package com.example.farmingmasterymaster.ui.home.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CouponBean;
import com.example.farmingmasterymaster.bean.EnterOffInfoBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.MainBannerBean;
import com.example.farmingmasterymaster.bean.MainModulBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.bean.NoticeMainBean;
import com.example.farmingmasterymaster.bean.UpDateAppBean;
import com.example.farmingmasterymaster.event.LocationRefreshEvent;
import com.example.farmingmasterymaster.event.PostPriceEvent;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.dialog.OfferNoticeDialog;
import com.example.farmingmasterymaster.ui.home.adapter.MainBannerAdapter;
import com.example.farmingmasterymaster.ui.home.iview.MainFragmentView;
import com.example.farmingmasterymaster.ui.home.presenter.MainFragmentPresenter;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.activity.AddOfferActivity;
import com.example.farmingmasterymaster.ui.main.activity.AskAndAnswerActivity;
import com.example.farmingmasterymaster.ui.main.activity.ChartActivity;
import com.example.farmingmasterymaster.ui.main.activity.ForumActivity;
import com.example.farmingmasterymaster.ui.main.activity.ForumDetailActivity;
import com.example.farmingmasterymaster.ui.main.activity.InterpersonalCircleActivity;
import com.example.farmingmasterymaster.ui.main.activity.LocationForProvinceActivity;
import com.example.farmingmasterymaster.ui.main.activity.NewestOfferActivity;
import com.example.farmingmasterymaster.ui.main.activity.NoticeDetailActivity;
import com.example.farmingmasterymaster.ui.main.activity.SearchHistoryActivity;
import com.example.farmingmasterymaster.ui.main.activity.SignActivity;
import com.example.farmingmasterymaster.ui.main.activity.SupplyAndDemandActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ShareNewActivity;
import com.example.farmingmasterymaster.ui.mainnew.adapter.ForumAdapter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LocationUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.BorderItemDecoration;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the view the presenter reports to and as the refresh and load-more listener of
 * smartRefresh, so network results and pull gestures all land on this one instance.
 */
public class MainFragment extends MvpLazyFragment<MainFragmentView, MainFragmentPresenter>
        implements MainFragmentView, OnRefreshLoadMoreListener {

    /**
     * Last non-empty price list received. The location listener only requests prices while it is
     * null or empty, and the list is passed whole to NewestOfferActivity. A PostPriceEvent sets it
     * to null to allow a fresh request.
     */
    private List<MainPriceBean> data;
    /**
     * Both grid adapters are created in initRecylerView. initListener attaches click handlers only
     * to adapters that are already non-null, so initRecylerView must run before it.
     */
    private BaseQuickAdapter priceAdapter;
    private BaseQuickAdapter modulAdapter;
    private ForumAdapter forumAdapter;
    /**
     * Wraps llForumContent so the forum section can switch between its content, the EmptyCallback
     * page and the ErrorCallback page.
     */
    private LoadService loadSir;

    @BindView(R.id.et_main_search)
    ClearEditText etMainSearch;
    @BindView(R.id.rlv_main_price)
    RecyclerView rlvMainPrice;
    @BindView(R.id.rlv_main_modul)
    RecyclerView rlvMainModul;
    @BindView(R.id.rlv_main_forum)
    RecyclerView rlvMainForum;
    @BindView(R.id.iv_main_notice_more)
    ImageView ivMainNoticeMore;
    @BindView(R.id.iv_main_notice_tag)
    ImageView ivMainNoticeTag;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.view_flipper_notice)
    ViewFlipper viewFlipperNotice;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_forum_content)
    LinearLayout llForumContent;
    @BindView(R.id.tb_main_title)
    TitleBar tbMainTitle;

    /**
     * Replaced by a new instance on every startLocation call; onPause and the type 3 dialog branch
     * stop whichever instance the field holds at that moment.
     */
    private LocationService mLocationService;
    /**
     * Assigned only inside initLocation, after all requested permissions are granted.
     */
    private LocationManager mLocationManager;
    /**
     * Last address parts from an accepted fix; onStart reuses them for a direct price request when
     * all three are non-empty.
     */
    private String provice;
    private String city;
    private String region;
    /**
     * Gate for location-driven price requests. mListener closes it when it sends a request;
     * onStart (when no full address is known), onRefresh and PostPriceEvent open it again.
     */
    private boolean postNewData = true;
    /**
     * Whether onLoadMore fetches the next forum page; postForumListSuccess recomputes it from the
     * page numbers in each response.
     */
    private boolean loadMore = true;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Receives every fix from the location service. With the scan span set in startLocation this
     * can happen about once a second, which is why postNewData limits it to one price request per
     * opening of the gate.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        /**
         * 定位请求回调函数
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.e("获取经纬度" + location.getLongitude() + "未读" + location.getLatitude());
            if (EmptyUtils.isNotEmpty(tbMainTitle)) {
                tbMainTitle.setLeftTitle("定位中.......");
            }
            // Server errors, offline failures and criteria exceptions end here, so the title keeps
            // the placeholder text and no request is made.
            if (location == null || location.getLocType() == BDLocation.TypeServerError ||
                    location.getLocType() == BDLocation.TypeOffLineLocationFail ||
                    location.getLocType() == BDLocation.TypeCriteriaException) {
                return;
            }
            //直接请求
            if (EmptyUtils.isNotEmpty(location.getDistrict()) && EmptyUtils.isNotEmpty(tbMainTitle)) {
                tbMainTitle.setLeftTitle(location.getDistrict());
            }
            // Stored even when some parts are empty; onStart's all-non-empty check decides later
            // whether they can be reused.
            provice = location.getProvince();
            city = location.getCity();
            region = location.getDistrict();
            // All three address parts and an open gate are needed. For example, a fix with
            // province and city but no district only updates the stored fields and title.
            if (EmptyUtils.isNotEmpty(location.getProvince())
                    && EmptyUtils.isNotEmpty(location.getCity())
                    && EmptyUtils.isNotEmpty(location.getDistrict()) && postNewData) {
                // In effect the request goes out only when data is null or holds no items. The
                // gate is closed before calling the presenter so the next periodic fixes do not
                // send more requests.
                if (EmptyUtils.isEmpty(data) ||
                        (EmptyUtils.isNotEmpty(data) && data.size() <= 0)) {
                    postNewData = false;
                    mPresenter.getLocationPrice(location.getProvince(),
                            location.getCity(), location.getDistrict());
                }
            }
        }
    };

    /**
     * Accepts only non-empty lists, so null or empty input keeps the previous data. If it runs
     * before initRecylerView, that method shows the list in the price grid.
     */
    public void setPriceData(List<MainPriceBean> priceData) {
        if (EmptyUtils.isNotEmpty(priceData) && priceData.size() > 0) {
            data = priceData;
        }
    }

    /**
     * Sets up pull-to-refresh, starts locating and offers the GPS settings dialog when GPS is off.
     * The LoadSir reload listener is empty, so tapping the empty or error page does nothing.
     * initRecylerView runs before initListener so the adapters exist when their listeners are
     * attached.
     */
    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        startLocation();
        if (!AppUtil.isGPSEnable(getContext())) {
            showCommonDialog();
        }
        loadSir = LoadSir.getDefault().register(llForumContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        initBanner();
        initRecylerView();
        initListener();
    }

    /**
     * Dialog whose confirm button dismisses it and opens the system location settings screen.
     */
    private void showCommonDialog() {
        new CommonDialog.Builder(getContext())
                .setContent("gps未开启会影响您的正常使用")
                .setSure("去开启gps")
                .setTitle("GPS未开启")
                .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The intent is started through a Context rather than the fragment, so
                        // FLAG_ACTIVITY_NEW_TASK is added.
                        getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }).show();
    }

    /**
     * Asks PermissionX for storage, location and phone-state permissions. When all are granted, it
     * gets the LocationManager and logs GPS start and stop events; when GPS is off, it also
     * registers a LocationUtils listener whose three callbacks only log. If any permission is
     * denied, a toast lists the denied ones.
     */
    private void initLocation() {
        PermissionX.init(getActivity())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            mLocationManager = (LocationManager)
                                    getContext().getSystemService(Context.LOCATION_SERVICE);
                            // addGpsStatusListener needs fine location permission, so the method
                            // returns early if it is not held.
                            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            mLocationManager.addGpsStatusListener(new GpsStatus.Listener() {
                                @Override
                                public void onGpsStatusChanged(int event) {
                                    switch (event) {
                                        case GpsStatus.GPS_EVENT_STARTED:
                                            LogUtils.e("GPS开始");
                                            break;
                                        case GpsStatus.GPS_EVENT_STOPPED:
                                            LogUtils.e("GPS停止");
                                            break;
                                    }
                                }
                            });
                            //是否是关闭状态
                            boolean isGpsProvider = AppUtil.isGPSEnable(getContext());
                            // The LocationUtils registration happens only in the GPS-off case;
                            // with GPS on, nothing beyond the status logger is registered.
                            if (!isGpsProvider) {
                                LocationUtils.register(1L, 1L, new LocationUtils.OnLocationChangeListener() {
                                    @Override
                                    public void getLastKnownLocation(Location location) {
                                        LogUtils.e("定位1");
                                    }

                                    @Override
                                    public void onLocationChanged(Location location) {
                                        LogUtils.e("定位2");
                                    }

                                    @Override
                                    public void onStatusChanged(String provider, int status, Bundle extras) {
                                        LogUtils.e("定位3");
                                    }
                                });
                            }
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
    }

    /**
     * Builds a new LocationService, registers mListener and configures the shared option before
     * starting. If the service reports it is already started, it asks for a single new fix
     * instead.
     */
    private void startLocation() {

        // -----------location config ------------
        mLocationService = new LocationService(getContext());
        //注册监听
        mLocationService.registerListener(mListener);
        LocationClientOption option = mLocationService.getOption();
        // Without the address flag, the listener's getProvince, getCity and getDistrict would give
        // no address parts, and no price request would ever be sent.
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setPriority(LocationClientOption.NetWorkFirst);
        // A 1000 ms scan span asks for repeated fixes rather than a single one.
        option.setScanSpan(1000);
        //-----------end location config ------------------
        if (mLocationService != null) {
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }
    }

    /**
     * Leaving the screen unregisters the listener and stops the service, so fixes stop in the
     * background. onStart and onRefresh start locating again through startLocation.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
    }

    private void initListener() {
        etMainSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SearchHistoryActivity.class);
            }
        });
        if (forumAdapter != null) {
            forumAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter,
                                        View view, int position) {
                    // The cast holds because forumAdapter is filled only with ForumBean.DataBean
                    // lists in postForumListSuccess. The id is sent as a String extra.
                    ForumBean.DataBean item =
                            (ForumBean.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), ForumDetailActivity.class);
                    intent.putExtra("id", String.valueOf(item.getId()));
                    startActivity(intent);
                }
            });
        }
        tbMainTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // The left title shows the located or picked place name; tapping it opens the
                // province picker.
                startActivity(LocationForProvinceActivity.class);
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                startActivity(SignActivity.class);
            }
        });
        if (priceAdapter != null) {
            priceAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Type 1 marks a price-cell tap. The presenter passes type and position back
                    // to getStoreInfoSuccess, which shows the points dialog and then opens
                    // NewestOfferActivity at that position.
                    mPresenter.getEnterInfo(1, position);
                }
            });
        }
        if (modulAdapter != null) {
            modulAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                    // Positions follow the order of the list built in setMoniData, so reordering
                    // that list means changing these cases. Positions 1 and 6 go through the
                    // points check (types 2 and 3) instead of navigating directly.
                    switch (position) {
                        case 0:
                            //报价
                            startActivity(AddOfferActivity.class);
                            break;
                        case 1:
                            //走势图
                            mPresenter.getEnterInfo(2, -1);
                            break;
                        case 2:
                            //我要赚钱
                            startActivity(ShareNewActivity.class);
                            break;
                        case 3:
                            //供求
                            startActivity(SupplyAndDemandActivity.class);
                            break;
                        case 4:
                            //论坛
                            startActivity(ForumActivity.class);
                            break;
                        case 5:
                            //圈子
                            startActivity(InterpersonalCircleActivity.class);
                            break;
                        case 6:
                            //附近报价
                            mPresenter.getEnterInfo(3, -1);
                            break;
                        case 7:
                            //问答
                            startActivity(AskAndAnswerActivity.class);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Creates the three adapters and their layout managers. The price and shortcut grids both use
     * four columns, and the forum list starts with an empty ArrayList so later addData calls have
     * a list to append to.
     */
    private void initRecylerView() {
        priceAdapter = new BaseQuickAdapter<MainPriceBean, BaseViewHolder>(R.layout.mian_item_price) {
            @Override
            protected void convert(BaseViewHolder helper, MainPriceBean item) {
                setDataForPriceItemLayout(helper, item);
            }
        };
        modulAdapter = new BaseQuickAdapter<MainModulBean, BaseViewHolder>(R.layout.main_item_modul) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MainModulBean mainModulBean) {
                setDatForModulItemlayout(baseViewHolder, mainModulBean);
            }
        };
        forumAdapter = new ForumAdapter(new ArrayList<>());
        rlvMainPrice.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // White cell borders for the price grid, passed to the app's own decoration class.
        rlvMainPrice.addItemDecoration(new BorderItemDecoration(getResources()
                .getColor(R.color.bg_white_color),
                9, 9));
        rlvMainPrice.setAdapter(priceAdapter);

        rlvMainModul.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rlvMainModul.setAdapter(modulAdapter);
        rlvMainForum.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvMainForum.setAdapter(forumAdapter);

        // Shows a list handed in earlier through setPriceData; otherwise the grid stays empty
        // until postPriceSuccess.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            priceAdapter.setNewData(data);
        }
        setMoniData();
    }

    /**
     * 设置模块数据
     *
     * @param itemHolder
     * @param item
     */
    private void setDatForModulItemlayout(BaseViewHolder itemHolder, MainModulBean item) {
        ImageView imageView = itemHolder.getView(R.id.iv_item_main_modul);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getResource())) {
                Glide.with(getActivity()).load(item.getResource()).into(imageView);
            }
            itemHolder.setText(R.id.tv_item_main_modul,
                    EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        }
    }

    /**
     * Fixed list of eight shortcuts; the index of each entry is the position that initListener's
     * switch maps to a screen.
     */
    private void setMoniData() {
        List<MainModulBean> moduls = new ArrayList<>();
        List<MainModulBean> types = new ArrayList<MainModulBean>();
        moduls.add(new MainModulBean(R.mipmap.icon_modul_price, "报价"));
        moduls.add(new MainModulBean(R.mipmap.icon_modul_trend, "走势图"));
        moduls.add(new MainModulBean(R.mipmap.icon_modul_money, "我要赚钱"));
        moduls.add(new MainModulBean(R.mipmap.icon_modul_supply, "供求"));
        moduls.add(new MainModulBean(R.mipmap.icon_modul_forum, "论坛"));
        moduls.add(new MainModulBean(R.mipmap.icon_modul_circle, "圈子"));
        moduls.add(new MainModulBean(R.mipmap.icon_modul_price_near, "附近报价"));
        moduls.add(new MainModulBean(R.mipmap.icon_modul_askanswer, "问答"));
        modulAdapter.setNewData(moduls);
    }

    /**
     * Formats the price text by adapter position, then colours it by trend type. In the
     * four-column grid, positions 3 and 7 are the last cells of the first two rows and show whole
     * numbers: "12.5" rounds half-up to "13", and an empty price shows "0". Other cells show two
     * decimals, so "3.456" becomes "3.46", and an exact "0" stays "0". A price string that
     * BigDecimal cannot parse throws NumberFormatException.
     */
    private void setDataForPriceItemLayout(BaseViewHolder helper, MainPriceBean mainPrice) {
        int position = helper.getAdapterPosition();
        switch (position) {
            case 3:
            case 7:
                helper.setText(R.id.tv_main_item_price,
                        EmptyUtils.isEmpty(mainPrice.getPrice()) ? "0" :
                                new BigDecimal(mainPrice.getPrice()).setScale(0,
                                        BigDecimal.ROUND_HALF_UP).toString());
                break;
            default:
                if (EmptyUtils.isNotEmpty(mainPrice.getPrice())) {
                    if (mainPrice.getPrice().equals("0")) {
                        helper.setText(R.id.tv_main_item_price, "0");
                    } else {
                        helper.setText(R.id.tv_main_item_price,
                                EmptyUtils.isEmpty(mainPrice.getPrice()) ?
                                        "0" :
                                        new BigDecimal(mainPrice.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                    }
                }
                break;
        }

        // Trend styling: type 1 is red with an up arrow; type 2 is green with a down arrow unless
        // the price is "0", which shows grey with no icon; type 3 is grey with no icon. Other
        // types keep whatever styling the recycled view already had.
        TextView tv = helper.getView(R.id.tv_main_item_price);
        if (EmptyUtils.isNotEmpty(mainPrice)) {
            if (EmptyUtils.isNotEmpty(mainPrice.getPrice()) && EmptyUtils.isNotEmpty(mainPrice.getType())) {
                switch (mainPrice.getType()) {
                    case 1:
                        tv.setTextColor(getResources().getColor(R.color.color_ff1515));
                        ViewUtils.setRight(getActivity(), tv, R.mipmap.icon_up_bold);
                        break;
                    case 2:
                        if (EmptyUtils.isNotEmpty(mainPrice.getPrice())) {
                            if (mainPrice.getPrice().equals("0")) {
                                tv.setTextColor(getResources().getColor(R.color.color_666666));
                                tv.setCompoundDrawables(null, null, null, null);
                            } else {
                                tv.setTextColor(getResources().getColor(R.color.color_10e07c));
                                ViewUtils.setRight(getActivity(), tv, R.mipmap.icon_down_bold);
                            }
                        } else {
                            tv.setTextColor(getResources().getColor(R.color.color_666666));
                            tv.setCompoundDrawables(null, null, null, null);
                        }
                        break;
                    case 3:
                        tv.setTextColor(getResources().getColor(R.color.color_666666));
                        tv.setCompoundDrawables(null, null, null, null);
                        break;
                    default:
                        break;
                }
            }
            helper.setText(R.id.tv_main_item_name,
                    EmptyUtils.isEmpty(mainPrice.getName()) ? "" : mainPrice.getName());
        }
    }

    /**
     * Only the indicator is set here; the banner gets its adapter when postBannerSuccess receives
     * a non-empty list.
     */
    private void initBanner() {
        banner.setIndicator(new CircleIndicator(getContext()));
    }

    @Override
    protected void initData() {
        mPresenter.getBanner(String.valueOf(1));
        mPresenter.getNotices();
    }

    /**
     * When lazy loading applies and a full address is already stored, prices are requested
     * directly without the postNewData gate, so each return to the screen refreshes them.
     * Otherwise the gate is reopened and locating restarts, for example when province is known but
     * region is empty.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isLazyLoad()) {
            if (EmptyUtils.isNotEmpty(provice) && EmptyUtils.isNotEmpty(city)
                    && EmptyUtils.isNotEmpty(region)) {
                mPresenter.getLocationPrice(provice, city, region);
            } else {
                postNewData = true;
                startLocation();
            }
        }
    }

    @Override
    protected MainFragmentPresenter createPresent() {
        return new MainFragmentPresenter(this, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrshLocation(LocationRefreshEvent event) {
        if (EmptyUtils.isNotEmpty(event)) {
            if (EmptyUtils.isNotEmpty(event.getType())) {
                switch (event.getType()) {
                    case 1:
                        tbMainTitle.setLeftTitle(
                                EmptyUtils.isEmpty(event.getLocation()) ? "" : event.getLocation());
                        mPresenter.getLocationPrice(event.getProvice(), null, null);
                        break;
                    case 2:
                        tbMainTitle.setLeftTitle(
                                EmptyUtils.isEmpty(event.getLocation()) ? "" : event.getLocation());
                        mPresenter.getLocationPrice(event.getProvice(), event.getCity(), null);
                        break;
                    case 3:
                        tbMainTitle.setLeftTitle(
                                EmptyUtils.isEmpty(event.getLocation()) ? "" : event.getLocation());
                        mPresenter.getLocationPrice(event.getProvice(),
                                event.getCity(), event.getRegion());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Banner errors are ignored; the banner keeps what it showed before.
     */
    @Override
    public void MainBannerBeanError(BaseBean bean) {

    }

    @Override
    public void postBannerSuccess(List<MainBannerBean> bannerBeans) {
        // An empty or null banner list leaves the current banner adapter in place.
        if (EmptyUtils.isNotEmpty(bannerBeans) && bannerBeans.size() > 0) {
            banner.setAdapter(new MainBannerAdapter(bannerBeans, getActivity()));
        }
    }

    @Override
    public void postPriceSuccess(List<MainPriceBean> priceBeans) {
        // Empty results leave both data and the grid unchanged. Because data stays as it was, a
        // reopened gate with no prices yet still lets mListener retry.
        if (EmptyUtils.isNotEmpty(priceBeans) && priceBeans.size() > 0) {
            data = priceBeans;
            priceAdapter.setNewData(priceBeans);
        }
    }

    @Override
    public void postPriceError(BaseBean bean) {

    }

    @Override
    public void postNoticeSuccess(NoticeMainBean noticeBean) {
        // Rebuilds the flipper from scratch on each success so repeated refreshes do not stack old
        // notices. Each row's click handler captures its own itemData, and the flipper switches
        // rows every 5000 ms.
        if (EmptyUtils.isNotEmpty(noticeBean) && noticeBean.getData() != null && noticeBean.getData().size() > 0) {
            viewFlipperNotice.removeAllViews();
            for (int i = 0; i < noticeBean.getData().size(); i++) {
                View inflate = getLayoutInflater().inflate(R.layout.item_flipper, null);
                TextView textView = inflate.findViewById(R.id.tv_item_flipper);
                final NoticeMainBean.DataBean itemData = noticeBean.getData().get(i);
                textView.setText(EmptyUtils.isEmpty(noticeBean.getData().get(i).getTitle()) ? "" : noticeBean.getData().get(i).getTitle());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转
                        Intent intent = new Intent(getContext(), NoticeDetailActivity.class);
                        intent.putExtra("id", String.valueOf(itemData.getId()));
                        startActivity(intent);
                    }
                });
                viewFlipperNotice.addView(inflate);
            }
            viewFlipperNotice.setFlipInterval(5000);
            viewFlipperNotice.startFlipping();
        }
    }

    @Override
    public void postNoticeError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            if (bean.getCode() == 401) {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            } else {
                ToastUtils.showCenterToast(bean.getMsg());
            }
        }
    }

    @Override
    public void postForumListSuccess(ForumBean forumBean) {
        loadSir.showSuccess();
        clearRefreshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(forumBean) && EmptyUtils.isNotEmpty(forumBean.getCurrent_page()) &&
                EmptyUtils.isNotEmpty(forumBean.getLast_page())) {
            if (Integer.valueOf(forumBean.getCurrent_page()).intValue() == Integer.valueOf(forumBean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(forumBean.getCurrent_page()) < Integer.valueOf(forumBean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(forumBean) && EmptyUtils.isNotEmpty(forumBean.getData()) && forumBean.getData().size() > 0) {
            if (pageNum == 1) {
                forumAdapter.setNewData(forumBean.getData());
            } else {
                forumAdapter.addData(forumBean.getData());
            }
        } else {
            if (pageNum == 1)
                loadSir.showCallback(EmptyCallback.class);
            loadMore = false;
        }
    }

    @Override
    public void posForumListError(BaseBean bean) {
        clearRefreshAndLoadMore();
        if (EmptyUtils.isNotEmpty(bean)) {
            if (bean.getCode() == 401) {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            } else {
                loadSir.showCallback(ErrorCallback.class);
                ToastUtils.showCenterToast(bean.getMsg());
            }
        }
    }

    @Override
    public void getStoreInfoSuccess(EnterOffInfoBean enterOffInfoBean, int type, int position) {
        if (EmptyUtils.isNotEmpty(type)) {
            if (EmptyUtils.isNotEmpty(enterOffInfoBean.getType()) && enterOffInfoBean.getType() == 1) {
                switch (type) {
                    case 1:
                        showNoticeDialog(String.valueOf(enterOffInfoBean.getJf()), type, position);
                        break;
                    case 2:
                        showNoticeDialog(String.valueOf(enterOffInfoBean.getJf()), type, position);
                        break;
                    case 3:
                        showNoticeDialog(String.valueOf(enterOffInfoBean.getJf()), type, position);
                        break;
                    default:
                        break;
                }
            } else {
                showNoticeDialog();
            }
        }
    }

    @Override
    public void getStoreInfoError(BaseBean bean) {
        new OfferNoticeDialog.Builder(getContext())
                .setContent("积分不足无法跳转到相关页面")
                .setOnOfferNoticeClickListener(new OfferNoticeDialog.OnOfferNoticeClickListener() {
                    @Override
                    public void onSureClickListener(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void getCouponListResultSuccess(List<CouponBean> couponBeans) {

    }

    @Override
    public void getCouponListResultError(BaseBean bean) {

    }

    @Override
    public void postGetCouponResultSuccess() {

    }

    @Override
    public void postGetCouponResultError(BaseBean bean) {

    }

    @Override
    public void postUpdateAppResultSuccess(UpDateAppBean upDateAppBean) {

    }

    @Override
    public void postUpdateAppResultError(BaseBean bean) {

    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_main_title;
    }

    /**
     * Plain notice with one confirm button that only dismisses it; no navigation follows.
     */
    private void showNoticeDialog() {
        new CommonDialog.Builder(getContext())
                .setSure("确定")
                .setTitle("温馨提示")
                .setContent("积分不足")
                .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Confirm dialog showing the point cost; navigation happens only after the user confirms. Type
     * 1 opens NewestOfferActivity with the tapped position as a String and, when present, the
     * whole price list as a Serializable extra. Type 2 opens the chart screen. Type 3 stops
     * location updates, so no fixes arrive while the nearby-price screen is open, then opens
     * NewestOfferActivity without extras.
     */
    private void showNoticeDialog(String point, int type, int position) {
        new OfferNoticeDialog.Builder(getContext())
                .setContent("查看报价将会消耗" + point + "积分\n是否继续查看")
                .setOnOfferNoticeClickListener(new OfferNoticeDialog.OnOfferNoticeClickListener() {
                    @Override
                    public void onSureClickListener(Dialog dialog) {
                        dialog.dismiss();
                        if (EmptyUtils.isNotEmpty(type)) {
                            switch (type) {
                                case 1:
                                    Intent intent = new Intent(getActivity(), NewestOfferActivity.class);
                                    intent.putExtra("position", String.valueOf(position));
                                    if (EmptyUtils.isNotEmpty(data) && data.size() > 0)
                                        intent.putExtra("data", (Serializable) data);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    startActivity(ChartActivity.class);
                                    break;
                                case 3:
                                    if (mLocationService != null) {
                                        if (mLocationService.isStart()) {
                                            mLocationService.unregisterListener(mListener);
                                            mLocationService.stop();
                                        }
                                    }
                                    startActivity(NewestOfferActivity.class);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }).show();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (loadMore) {
            nextPage();
        } else {
            clearRefreshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadMore = true;
        pageNumClear();
        mPresenter.getBanner(String.valueOf(1));
        mPresenter.getNotices();
        postNewData = true;
        startLocation();
    }

    /**
     * The null check covers calls that arrive when smartRefresh is not bound.
     */
    public void clearRefreshAndLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered. Clearing data
     * together with opening the gate lets the next full fix request prices again even though a
     * list was shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void rerefreshPostPrice(PostPriceEvent event) {
        if (EmptyUtils.isNotEmpty(event)) {
            LogUtils.e(event.getContent());
            postNewData = true;
            startLocation();
            data = null;
        }
    }

}
