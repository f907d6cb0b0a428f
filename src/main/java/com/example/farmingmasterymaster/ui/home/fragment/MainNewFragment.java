/*
 * Runs the home screen. It gets a fix from a Baidu-based location service and uses the province,
 * city and district to ask the presenter for local prices. Those prices fill a four-column grid
 * next to a fixed grid of eight shortcut tiles, a banner and six tabbed child fragments. The
 * presenter answers through the MainFragmentView callbacks, which fill adapters, show dialogs or
 * open other activities. The fields provice, city, region, data and postNewData are shared by the
 * location listener, the lifecycle hooks and the EventBus subscribers, so prices are fetched once
 * per location run and reused when the fragment returns. initData sends the one-off requests, and
 * onResume asks for coupons each time.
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
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BasePopupWindow;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CouponBean;
import com.example.farmingmasterymaster.bean.EnterOffInfoBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.MainBannerBean;
import com.example.farmingmasterymaster.bean.MainForumBean;
import com.example.farmingmasterymaster.bean.MainModulBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.bean.NoticeMainBean;
import com.example.farmingmasterymaster.bean.QuoteTypeBean;
import com.example.farmingmasterymaster.bean.UpDateAppBean;
import com.example.farmingmasterymaster.event.LocationRefreshEvent;
import com.example.farmingmasterymaster.event.PostPriceEvent;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.helper.IListener;
import com.example.farmingmasterymaster.helper.ListenerManager;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.ChoiceQuoteTypeDialog;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.dialog.CouponDialog;
import com.example.farmingmasterymaster.ui.dialog.OfferNoticeDialog;
import com.example.farmingmasterymaster.ui.dialog.UpdateAppDialog;
import com.example.farmingmasterymaster.ui.home.adapter.MainBannerAdapter;
import com.example.farmingmasterymaster.ui.home.adapter.MainForumAdapter;
import com.example.farmingmasterymaster.ui.home.adapter.ViewPagerFragmentAdapter;
import com.example.farmingmasterymaster.ui.home.iview.MainFragmentView;
import com.example.farmingmasterymaster.ui.home.presenter.MainFragmentPresenter;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.activity.ChartActivity;
import com.example.farmingmasterymaster.ui.main.activity.CirclePostActivity;
import com.example.farmingmasterymaster.ui.main.activity.ForumDetailActivity;
import com.example.farmingmasterymaster.ui.main.activity.InterpersonalCircleActivity;
import com.example.farmingmasterymaster.ui.main.activity.LocationForProvinceActivity;
import com.example.farmingmasterymaster.ui.main.activity.NewestOfferActivity;
import com.example.farmingmasterymaster.ui.main.activity.SearchHistoryActivity;
import com.example.farmingmasterymaster.ui.main.fragmentnew.MainAllFragment;
import com.example.farmingmasterymaster.ui.main.fragmentnew.MainCircleFragment;
import com.example.farmingmasterymaster.ui.main.fragmentnew.MainNewsFragment;
import com.example.farmingmasterymaster.ui.main.fragmentnew.MainQAFragment;
import com.example.farmingmasterymaster.ui.main.fragmentnew.MainQoitePriceFragment;
import com.example.farmingmasterymaster.ui.main.fragmentnew.MainSupplyFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.AddOfferNewsActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AddPriceNearActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AskAndQuestionNewActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ChartNewsActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.CircleActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewsActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.NewsDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostForumActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostSellOrBuyActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ShareNewActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.SupplyAndDemandNewActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;
import com.example.farmingmasterymaster.ui.mycenternew.activity.ServiceListActivity;
import com.example.farmingmasterymaster.ui.popup.MainListPopUp;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LocationUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.UpdataAPP;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.BorderItemDecoration;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.example.farmingmasterymaster.widget.NestedViewPager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.core.LoadService;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Also implements IListener and is registered with ListenerManager in initView; both
 * notifyAllActivity callbacks are left empty.
 */
public class MainNewFragment extends MvpLazyFragment<MainFragmentView, MainFragmentPresenter> implements MainFragmentView,
        OnRefreshLoadMoreListener, IListener {
    @BindView(R.id.tb_main_title)
    TitleBar tbMainTitle;
    @BindView(R.id.et_main_search)
    ClearEditText etMainSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rlv_main_price)
    RecyclerView rlvMainPrice;
    @BindView(R.id.rlv_main_modul)
    RecyclerView rlvMainModul;
    @BindView(R.id.iv_post)
    ImageView ivPost;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tabs)
    TabLayout tabs;
    /**
     * Gate that lets the location listener request prices only once per location run. It is
     * cleared just before the request, and onStart, onRefresh and the PostPriceEvent handler set
     * it back to true before restarting location.
     */
    private boolean postNewData = true;
    /**
     * Last resolved address parts. The location listener writes them, and so does a district-level
     * LocationRefreshEvent; onStart reuses them only when all three are non-empty.
     */
    private String provice;
    private String city;
    private String region;
    @BindView(R.id.view_pager)
    NestedViewPager viewPager;

    /**
     * Read by onLoadMore; onRefresh sets it back to true.
     */
    private boolean loadMore = true;
    private LoadService loadSir;

    /**
     * Titles and fragments are paired by index. A new tab needs an entry in both lists at the same
     * position in initTabLayout.
     */
    private List<String> titles = new ArrayList<>();
    private List<MvpLazyFragment> fragmentList = new ArrayList<>();
    /**
     * The child pages are created together with this fragment and added to fragmentList in tab
     * order by initTabLayout.
     */
    MainNewsFragment mainNewsFragment = MainNewsFragment.newInstance();
    MainAllFragment mainAllFragment = MainAllFragment.newInstance();
    MainCircleFragment mainCircleFragment = MainCircleFragment.newInstance();
    MainQAFragment mainQAFragment = MainQAFragment.newInstance();
    MainSupplyFragment mainSupplyFragment = MainSupplyFragment.newInstance();
    MainQoitePriceFragment mainQoitePriceFragment = MainQoitePriceFragment.newInstance();


    /**
     * Both grid adapters are built in initRecylerView. initListener attaches click handlers only
     * to adapters that already exist, so it must run afterwards.
     */
    private BaseQuickAdapter priceAdapter;
    private BaseQuickAdapter modulAdapter;
    /**
     * Latest non-empty price list. It is passed on to the chart and offer screens, and its
     * emptiness decides whether a location fix triggers a price fetch.
     */
    private List<MainPriceBean> data;
    private MainForumAdapter forumAdapter;
    /**
     * Optional host callback; it is used only by banner type "8".
     */
    private swithPageListener swithPageListener;
    /**
     * startLocation creates a new instance on every call. It is stopped in onPause, and also
     * before the offer screen opens from the points dialog.
     */
    private LocationService mLocationService;
    private LocationManager mLocationManager;


    public MainNewFragment() {
    }

    public static MainNewFragment newInstance() {
        return new MainNewFragment();
    }

    /**
     * Receives each fix from the location service. While a fix is processed, the left title shows
     * the placeholder text. A fix whose type is server error, offline failure or criteria
     * exception leaves the placeholder in place and changes no fields.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            LogUtils.e("获取经纬度" + bdLocation.getLongitude() + "未读" + bdLocation.getLatitude());
            if (EmptyUtils.isNotEmpty(tbMainTitle)) {
                tbMainTitle.setLeftTitle("定位中.......");
            }
            // 排除定位失败的结果类型
            if (null != bdLocation && bdLocation.getLocType() != BDLocation.TypeServerError && bdLocation.getLocType() != BDLocation.TypeOffLineLocationFail && bdLocation.getLocType() != BDLocation.TypeCriteriaException) {
                if (EmptyUtils.isNotEmpty(bdLocation.getDistrict()) && EmptyUtils.isNotEmpty(tbMainTitle)) {
                    tbMainTitle.setLeftTitle(bdLocation.getDistrict());
                }
                // The fields are overwritten even when some parts are empty, which is why onStart
                // checks all three before reusing them.
                provice = bdLocation.getProvince();
                city = bdLocation.getCity();
                region = bdLocation.getDistrict();
                // The data test reduces to "null or empty". Example: a first fix with province,
                // city and district set and data null sends one request and clears postNewData.
                // Later fixes skip the request until something reopens the gate.
                if (EmptyUtils.isNotEmpty(bdLocation.getProvince()) && EmptyUtils.isNotEmpty(bdLocation.getCity()) &&
                        EmptyUtils.isNotEmpty(bdLocation.getDistrict()) && postNewData &&
                        (EmptyUtils.isEmpty(data) || EmptyUtils.isNotEmpty(data) && data.size() <= 0)) {
                    postNewData = false;
                    mPresenter.getLocationPrice(bdLocation.getProvince(), bdLocation.getCity(), bdLocation.getDistrict());
                }
            } else if (EmptyUtils.isNotEmpty(tbMainTitle)) {
                tbMainTitle.setLeftTitle("定位中.......");
            }
        }
    };

    /**
     * Keeps only a non-empty list. If this is called before the view is built, initRecylerView
     * shows these prices at once.
     */
    public void setPriceData(List<MainPriceBean> data) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            this.data = data;
        }
    }

    /**
     * The order matters. Location starts before the tabs and grids are built, and initRecylerView
     * must come before initListener because the latter skips null adapters. Refresh and load-more
     * gestures are both disabled here.
     */
    @Override
    protected void initView() {
        ListenerManager.getInstance().registerListtener(this);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
        startLocation();
        // Only warns the user; location has already been started whether GPS is on or off.
        if (AppUtil.isGPSEnable(getContext())) {
        } else {
            showCommonDialog();
        }
        initTabLayout();
        initBanner();
        initRecylerView();
        initListener();
    }

    private void initTabLayout() {
        fragmentList.add(mainNewsFragment);
        fragmentList.add(mainAllFragment);
        fragmentList.add(mainCircleFragment);
        fragmentList.add(mainQAFragment);
        fragmentList.add(mainSupplyFragment);
        fragmentList.add(mainQoitePriceFragment);
        titles.add("资讯");
        titles.add("综合");
        titles.add("养殖圈");
        titles.add("问答");
        titles.add("供求");
        titles.add("报价");
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList, titles);
        for (String key : titles) {
            TabLayout.Tab tab = tabs.newTab();
            tab.setText(key);
            tabs.addTab(tab);
        }
        // setupWithViewPager runs before the adapter is set. When setAdapter is called, TabLayout
        // rebuilds its tabs from the adapter's page titles, replacing the ones added in the loop
        // above.
        tabs.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
    }

    /**
     * Offers to open the system location-source settings. NEW_TASK is added because the activity
     * is started on the Context rather than through the fragment.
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
                        getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }).show();
    }

    /**
     * A getter with a side effect: each call made while isFragmentVisible is true runs
     * initLocation, which asks for the permission batch again.
     */
    @Override
    public boolean getUserVisibleHint() {
        if (this.isFragmentVisible()) {
            initLocation();
        }
        return super.getUserVisibleHint();
    }

    /**
     * Requests storage, phone-state, and fine and coarse location permissions in one batch; any
     * denial shows a toast listing the denied ones. With all granted, it checks fine location
     * again before calling addGpsStatusListener, because that call requires it. The GPS status
     * listener only logs start and stop events.
     */
    private void initLocation() {
        PermissionX.init(getActivity()).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            mLocationManager = ((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE));
                            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            mLocationManager.addGpsStatusListener(new GpsStatus.Listener() {
                                @Override
                                public void onGpsStatusChanged(int event) {
                                    if (event == GpsStatus.GPS_EVENT_STARTED) {
                                        LogUtils.e("GPS开始");
                                    } else if (event == GpsStatus.GPS_EVENT_STOPPED) {
                                        LogUtils.e("GPS停止");

                                    }
                                }
                            });
                            // Only when GPS is off does it register with LocationUtils. Its
                            // callbacks only log, so nothing from this path reaches the price
                            // logic.
                            if (!AppUtil.isGPSEnable(getContext())) {
                                LocationUtils.register(1, 1, new LocationUtils.OnLocationChangeListener() {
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
     * Builds a fresh service, attaches mListener, and asks for address output, battery-saving
     * mode, network-first priority and a 1000 scan span. It then starts the service, or requests a
     * new fix if it is already running.
     */
    private void startLocation() {
        mLocationService = new LocationService(getContext());
        mLocationService.registerListener(mListener);
        LocationClientOption mOption = mLocationService.getOption();
        mOption.setIsNeedAddress(true);//设置是否返回地址信息
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        mOption.setPriority(LocationClientOption.NetWorkFirst);
        mOption.setScanSpan(1000);
        if (mLocationService != null) {
            if (mLocationService.isStart()) {
                //定位中，重新请求定位
                mLocationService.requestLocation();
            } else {
                //没有定位,开启定位
                mLocationService.start();
            }
        }
    }

    /**
     * Detaches and stops location on every pause. onStart begins a new run only if the stored
     * address is incomplete.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
    }

    /**
     * Wires the search box, the title bar (left opens region choice, right opens search), the grid
     * item taps and the post button.
     */
    private void initListener() {
        etMainSearch.setOnClickListener(v -> startActivity(SearchHistoryActivity.class));
        if (null != forumAdapter) {
            forumAdapter.setOnItemClickListener((adapter, view, position) -> {
                MainForumBean.DataBean dataBean = (MainForumBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ForumDetailActivity.class);
                intent.putExtra("id", String.valueOf(dataBean.getId()));
                startActivity(intent);
            });
        }
        tbMainTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                startActivity(LocationForProvinceActivity.class);
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                startActivity(SearchHistoryActivity.class);
            }
        });
        if (null != priceAdapter) {
            // Opens the chart with the tapped item's status as the type extra. When prices are
            // held, the whole list goes along as a parcelable extra; the cast requires data to be
            // an ArrayList of Parcelable items.
            priceAdapter.setOnItemClickListener((adapter, view, position) -> {
                MainPriceBean mainPriceBean = (MainPriceBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ChartNewsActivity.class);
                intent.putExtra("type", String.valueOf(mainPriceBean.getStatus()));
                if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) data);
                }
                startActivity(intent);
            });

        }
        if (null != modulAdapter) {
            modulAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The positions follow the order of tiles built in setMoniData. Reordering that
                // list changes which screen each tile opens, and positions outside 0 to 7 do
                // nothing.
                switch (position) {
                    case 0:
                        //报价
                        showChoiceTypesDialog();
                        break;
                    case 1:
                        //走势图
                        startActivity(ChartNewsActivity.class);
                        break;
                    case 2:
                        //我要赚钱
                        startActivity(ShareNewActivity.class);
                        break;
                    case 3:
                        //供求
                        startActivity(SupplyAndDemandNewActivity.class);
                        break;
                    case 4:
                        //论坛
                        startActivity(ForumNewsActivity.class);
                        break;
                    case 5:
                        //圈子
                        startActivity(CircleActivity.class);
                        break;
                    case 6:
                        //附近报价
                        startActivity(AddPriceNearActivity.class);
                        break;
                    case 7:
                        //问答
                        startActivity(AskAndQuestionNewActivity.class);
                        break;
                    default:
                }
            });

        }
        // The post button opens a popup menu above itself through negative offsets; its item
        // positions 0 to 4 map to the cases below. Each choice dismisses the popup before
        // navigating.
        ivPost.setOnClickListener(v -> {
            new MainListPopUp.Builder(getActivity())
                    .setOnClickItemListener(new MainListPopUp.OnClickItemListener() {
                        @Override
                        public void onClickItem(BasePopupWindow basePopupWindow, int position) {
                            basePopupWindow.dismiss();
                            switch (position) {
                                case 0:
                                    //发圈子
                                    startActivity(CirclePostActivity.class);
                                    break;
                                case 1:
                                    //发帖子
                                    startActivity(PostForumActivity.class);
                                    break;
                                case 2:
                                    // 发问答
                                    Intent intent2 = new Intent(getContext(), AskAndQuestionNewActivity.class);
                                    intent2.putExtra("tag", "show");
                                    startActivity(intent2);
                                    break;
                                // Posting supply and demand depends on the stored VIP type. 0
                                // shows the membership prompt, a positive value opens the post
                                // screen with type "2", and a missing or negative value does
                                // nothing.
                                case 3:
                                    //发供求
                                    if (EmptyUtils.isNotEmpty(SpUtils.getVipType()) && SpUtils.getVipType() >= 0) {
                                        if (SpUtils.getVipType() == 0) {
                                            showNoticeVipDialog();

                                        } else {
                                            Intent intent = new Intent(getActivity(), PostSellOrBuyActivity.class);
                                            intent.putExtra("type", String.valueOf(2));
                                            startActivity(intent);
                                        }
                                    }
                                    break;
                                case 4:
                                    //我要报价
                                    Intent intent = new Intent(getActivity(), AddOfferNewsActivity.class);
                                    intent.putExtra("type", String.valueOf(0));
                                    startActivity(intent);
                                    break;
                                default:
                            }
                        }
                    })
                    .setYOffset(-(ivPost.getHeight() + 900))
                    .setXOffset(-90)
                    .showAsDropDown(ivPost);
        });
    }

    /**
     * Lets the user pick a quote type and opens the offer form with it. A null bean or type only
     * closes the dialog.
     */
    private void showChoiceTypesDialog() {
        new ChoiceQuoteTypeDialog.Builder(getActivity()).setOnChoiceTypeClickListener(new ChoiceQuoteTypeDialog.OnChoiceTypeClickListener() {
            @Override
            public void OnClick(QuoteTypeBean bean, Dialog dialog) {
                dialog.dismiss();
                if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getType())) {
                    Intent intent = new Intent(getActivity(), AddOfferNewsActivity.class);
                    intent.putExtra("type", String.valueOf(bean.getType()));
                    startActivity(intent);
                }
            }
        }).show();
    }

    /**
     * Both grids use four columns, and the price grid gets bordered item decoration. Prices given
     * earlier through setPriceData appear at once, and the tile grid is filled from the fixed
     * local list.
     */
    private void initRecylerView() {
        priceAdapter = new BaseQuickAdapter<MainPriceBean, BaseViewHolder>(R.layout.mian_item_price) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, MainPriceBean bean) {
                setDataForPriceItemLayout(holder, bean);
            }
        };
        modulAdapter = new BaseQuickAdapter<MainModulBean, BaseViewHolder>(R.layout.main_item_modul) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, MainModulBean bean) {
                setDatForModulItemlayout(holder, bean);
            }
        };

        rlvMainPrice.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rlvMainPrice.addItemDecoration(new BorderItemDecoration(getResources().getColor(R.color.bg_white_color), 45, 10));
        rlvMainPrice.setAdapter(priceAdapter);

        rlvMainModul.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rlvMainModul.setAdapter(modulAdapter);

        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            priceAdapter.setNewData(data);
        }

        setMoniData();
    }

    /**
     * Binds one shortcut tile. Glide loads the image from the bean's resource, and a null name
     * becomes an empty label.
     */
    private void setDatForModulItemlayout(BaseViewHolder holder, MainModulBean bean) {
        ImageView ivModul = holder.getView(R.id.iv_item_main_modul);
        if (EmptyUtils.isNotEmpty(bean)) {
            if (EmptyUtils.isNotEmpty(bean.getResource())) {
                GlideApp.with(getActivity()).load(bean.getResource()).into(ivModul);
            }
            holder.setText(R.id.tv_item_main_modul, EmptyUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        }
    }

    /**
     * Builds the eight fixed tiles. Their order defines the click positions handled in
     * initListener.
     */
    private void setMoniData() {
        List<MainModulBean> dataModul = new ArrayList<>();
        List<MainPriceBean> dataPrice = new ArrayList<>();
        dataModul.add(new MainModulBean(R.mipmap.icon_main_price, "报价"));
        dataModul.add(new MainModulBean(R.mipmap.icon_main_chat, "走势图"));
        dataModul.add(new MainModulBean(R.mipmap.icon_main_make_money, "我要赚钱"));
        dataModul.add(new MainModulBean(R.mipmap.icon_main_suppert, "供求"));
        dataModul.add(new MainModulBean(R.mipmap.icon_main_forum, "论坛"));
        dataModul.add(new MainModulBean(R.mipmap.icon_circle, "圈子"));
        dataModul.add(new MainModulBean(R.mipmap.icon_main_nearby, "附近报价"));
        dataModul.add(new MainModulBean(R.mipmap.icon_main_answer, "问答"));
        modulAdapter.setNewData(dataModul);
    }

    /**
     * Binds one price cell. Positions 3 and 7, the last column of the first two rows, are rounded
     * to whole numbers with HALF_UP; other positions get two decimals. For example, "12.345" shows
     * as "12" at position 3 and as "12.35" at position 1. Prices must be numeric strings, since
     * the BigDecimal constructor throws NumberFormatException otherwise.
     */
    private void setDataForPriceItemLayout(BaseViewHolder holder, MainPriceBean bean) {
        int position = holder.getAdapterPosition();
        if (position == 3 || position == 7) {
            holder.setText(R.id.tv_main_item_price, EmptyUtils.isEmpty(bean.getPrice()) ? "0" : new BigDecimal(bean.getPrice()).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            if (EmptyUtils.isNotEmpty(bean.getPrice())) {
                // An exact "0" is shown as it is, without being scaled to two decimals. An empty
                // price at these positions sets no text.
                if (bean.getPrice().equals("0")) {
                    holder.setText(R.id.tv_main_item_price, "0");
                } else {
                    holder.setText(R.id.tv_main_item_price, EmptyUtils.isEmpty(bean.getPrice()) ? "0" : new BigDecimal(bean.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                }
            }
        }
        TextView textView = holder.getView(R.id.tv_main_item_price);
        // Colour and icon come from the type. Type 1 gets color_ff1515 with the up icon. Type 2
        // gets color_10e07c with the down icon, or plain color_454545 when the price is "0". Type
        // 3 gets color_fea406 with no icon. Other types leave the view as it was, and clearing the
        // drawables removes icons left from a recycled cell.
        if (EmptyUtils.isNotEmpty(bean)) {
            if (EmptyUtils.isNotEmpty(bean.getPrice()) && EmptyUtils.isNotEmpty(bean.getType())) {
                switch (bean.getType()) {
                    case 1:
                        textView.setTextColor(getResources().getColor(R.color.color_ff1515));
                        ViewUtils.setRight(getActivity(), textView, R.mipmap.icon_up_bold);
                        break;
                    case 2:
                        if (EmptyUtils.isNotEmpty(bean.getPrice())) {
                            if (bean.getPrice().equals("0")) {
                                textView.setTextColor(getResources().getColor(R.color.color_454545));
                                textView.setCompoundDrawables(null, null, null, null);
                            } else {
                                textView.setTextColor(getResources().getColor(R.color.color_10e07c));
                                ViewUtils.setRight(getActivity(), textView, R.mipmap.icon_down_bold);
                            }

                        } else {
                            textView.setTextColor(getResources().getColor(R.color.color_454545));
                            textView.setCompoundDrawables(null, null, null, null);
                        }
                        break;
                    case 3:
                        textView.setTextColor(getResources().getColor(R.color.color_fea406));
                        textView.setCompoundDrawables(null, null, null, null);
                        break;
                    default:
                }
            }
            holder.setText(R.id.tv_main_item_name, EmptyUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        }
    }

    private void initBanner() {
        banner.setIndicator(new CircleIndicator(getContext()));
    }

    /**
     * One-off requests, each answered through its own view callback below; the banner is requested
     * with "1".
     */
    @Override
    protected void initData() {
        mPresenter.getBanner(String.valueOf(1));
        mPresenter.getNotices();
        mPresenter.getUserLoginNumber();
        mPresenter.getUpdateApp();
    }

    /**
     * After lazy loading, coming back either fetches prices again for the stored address or, if
     * any part is missing, reopens the gate and starts location again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isLazyLoad()) {
            if (EmptyUtils.isNotEmpty(provice) && EmptyUtils.isNotEmpty(city) && EmptyUtils.isNotEmpty(region)) {
                mPresenter.getLocationPrice(provice, city, region);

            } else {
                postNewData = true;
                startLocation();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_main;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_main_title;
    }

    @Override
    protected MainFragmentPresenter createPresent() {
        return new MainFragmentPresenter(this, this);
    }

    /**
     * Handles a region the user picked. Types 1 and 2 fetch prices for the province, or the
     * province and city, pass null for the rest and leave the stored fields unchanged. Type 3 also
     * stores all three parts, so onStart reuses that district. Other types do nothing, and an
     * empty location label becomes "".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrshLocation(LocationRefreshEvent event) {
        if (EmptyUtils.isNotEmpty(event) && EmptyUtils.isNotEmpty(event.getType())) {
            switch (event.getType()) {
                case 1:
                    //省
                    tbMainTitle.setLeftTitle(EmptyUtils.isEmpty(event.getLocation()) ? "" : event.getLocation());
                    mPresenter.getLocationPrice(event.getProvice(), null, null);
                    break;
                case 2:
                    //市
                    tbMainTitle.setLeftTitle(EmptyUtils.isEmpty(event.getLocation()) ? "" : event.getLocation());
                    mPresenter.getLocationPrice(event.getProvice(), event.getCity(), null);
                    break;
                case 3:
                    //区
                    tbMainTitle.setLeftTitle(EmptyUtils.isEmpty(event.getLocation()) ? "" : event.getLocation());
                    provice = event.getProvice();
                    city = event.getCity();
                    region = event.getRegion();
                    mPresenter.getLocationPrice(provice, city, region);
                    break;
            }
        }
    }

    @Override
    public void MainBannerBeanError(BaseBean bean) {

    }

    /**
     * The banner adapter is built only for a non-empty list, so an empty reply keeps the previous
     * one. Clicks route by the banner's string type. "3" needs a sid to open the news detail, "8"
     * asks the host to switch to page 1 if a listener is set, and unknown types are ignored.
     */
    @Override
    public void postBannerSuccess(List<MainBannerBean> data) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            MainBannerAdapter bannerAdapter = new MainBannerAdapter(data, getActivity());
            bannerAdapter.setOnBannerListener(new OnBannerListener<MainBannerBean>() {
                @Override
                public void OnBannerClick(MainBannerBean mainBannerBean, int position) {
                    if (EmptyUtils.isNotEmpty(mainBannerBean) && EmptyUtils.isNotEmpty(mainBannerBean.getType())) {
                        switch (mainBannerBean.getType()) {
                            case "2":
                                //我要赚钱
                                startActivity(ShareNewActivity.class);
                                break;
                            case "3":
                                //资讯详情
                                if (EmptyUtils.isNotEmpty(mainBannerBean.getSid())) {
                                    Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                                    intent.putExtra("id", String.valueOf(mainBannerBean.getSid()));
                                    startActivity(intent);
                                }
                                break;
                            case "4":
                                //问答
                                startActivity(AskAndQuestionNewActivity.class);
                                break;
                            case "5":
                                //论坛
                                startActivity(ForumNewsActivity.class);
                                break;
                            case "6":
                                //供求
                                startActivity(SupplyAndDemandNewActivity.class);
                                break;
                            case "7":
                                //会员
                                startActivity(VipActivity.class);
                                break;
                            case "8":
                                if (null != swithPageListener) {
                                    swithPageListener.swith(1);
                                }
                                break;
                            case "9":
                                //走势图
                                startActivity(ChartNewsActivity.class);
                                break;
                            case "10":
                                //服务列表
                                startActivity(ServiceListActivity.class);
                                break;
                            case "11":
                                startActivity(InterpersonalCircleActivity.class);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            banner.setAdapter(bannerAdapter);
        }
    }

    @Override
    public void posForumListError(BaseBean bean) {
    }

    @Override
    public void postForumListSuccess(ForumBean bean) {
    }

    /**
     * Coupons are requested on every resume, so the coupon dialog appears again each time the
     * server returns a non-empty list.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getCouponList();
    }

    /**
     * An empty reply keeps the previous prices. A non-empty list replaces both the cached data and
     * the grid contents.
     */
    @Override
    public void postPriceSuccess(List<MainPriceBean> data) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            this.data = data;
            priceAdapter.setNewData(data);
        }
    }

    @Override
    public void postPriceError(BaseBean bean) {
    }

    @Override
    public void postNoticeSuccess(NoticeMainBean bean) {
    }

    /**
     * Code 401 clears stored preferences and opens login; any other error shows its message as a
     * centred toast.
     */
    @Override
    public void postNoticeError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            if (bean.getCode() != 401) {
                ToastUtils.showCenterToast(bean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void notifyAllActivity(String key) {
    }

    @Override
    public void notifyAllActivity(String key, String key2, String key3) {
    }

    /**
     * When the bean's type is 1, each request type from 1 to 3 shows the points confirmation with
     * bean.getJf(); any other bean type shows the insufficient-points dialog. bean must not be
     * null here.
     */
    @Override
    public void getStoreInfoSuccess(EnterOffInfoBean bean, int type, int position) {
        if (EmptyUtils.isNotEmpty(type)) {
            if (EmptyUtils.isNotEmpty(bean.getType()) && bean.getType() == 1) {
                switch (type) {
                    case 1:
                        //报价
                        showNoticeDialog(String.valueOf(bean.getJf()), type, position);
                        break;
                    case 2:
                        //走势图
                        showNoticeDialog(String.valueOf(bean.getJf()), type, position);
                        break;
                    case 3:
                        showNoticeDialog(String.valueOf(bean.getJf()), type, position);
                        break;
                    default:
                }
            } else {
                showNoticeDialog();
            }
        }
    }

    /**
     * Every error shows the same insufficient-points notice; the bean's message is not used.
     */
    @Override
    public void getStoreInfoError(BaseBean bean) {
        new OfferNoticeDialog.Builder(getContext()).setContent("积分不足无法跳转到相关页面").setOnOfferNoticeClickListener(new OfferNoticeDialog.OnOfferNoticeClickListener() {
            @Override
            public void onSureClickListener(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void getCouponListResultSuccess(List<CouponBean> data) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            showCouponDialog(data);
        }
    }

    @Override
    public void getCouponListResultError(BaseBean bean) {

    }

    /**
     * "Claim all" dismisses the dialog and sends every coupon id in one request. A single coupon
     * sends just its id.
     */
    private void showCouponDialog(List<CouponBean> data) {
        new CouponDialog.Builder(getActivity()).setData(data).setOnDialogListener(new CouponDialog.OnDialogListener() {
            @Override
            public void getAllCoupon(Dialog dialog) {
                dialog.dismiss();
                if (data.size() == 1) {
                    mPresenter.getCoupon(String.valueOf(data.get(0).getId()));
                } else {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < data.size(); i++) {
                        // The ids are joined with commas and no trailing comma, so ids 5, 8 and 9
                        // become "5,8,9".
                        if (i < data.size() - 1) {
                            buffer.append(data.get(i).getId() + ",");
                        } else {
                            buffer.append(data.get(i).getId());
                        }
                    }
                    mPresenter.getCoupon(buffer.toString());
                }
            }
        }).show();
    }

    @Override
    public void postGetCouponResultSuccess() {
        ToastUtils.showToast("获取优惠券成功");

    }

    @Override
    public void postGetCouponResultError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    /**
     * Compares the installed version code with lv parsed as an integer. Installed 10 with lv "12"
     * shows the dialog, and lv "10" does not. tan null or 0 passes false, any other value passes
     * true. lv must be numeric, or Integer.valueOf throws NumberFormatException.
     */
    @Override
    public void postUpdateAppResultSuccess(UpDateAppBean data) {
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getLv())) {
            int versionCode = AppUtil.getVersionCode(getActivity());
            int latestVersionCode = Integer.valueOf(data.getLv());
            if (versionCode < latestVersionCode) {
                showUpdateAppDialog(EmptyUtils.isEmpty(data.getTan()) ? false : data.getTan() == 0 ? false : true,
                        data.getUrl());
            }
        }
    }

    @Override
    public void postUpdateAppResultError(BaseBean bean) {

    }

    private void showNoticeVipDialog() {
        new CommonDialog.Builder(getContext())
                .setContent("成为会员之后才能发布供求\n请去购买会员")
                .setSure("立即购买会员")
                .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {
                        dialog.dismiss();
                        startActivity(VipActivity.class);
                    }
                }).show();
    }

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
     * Asks the user to confirm spending the given points. On confirm, type 1 opens the
     * newest-offer screen with the tapped position and the cached prices, and type 2 opens the
     * chart. Type 3 first stops location if it is running, then opens the offer screen with no
     * extras.
     */
    private void showNoticeDialog(String point, int type, int position) {
        new OfferNoticeDialog.Builder(getContext()).setContent("查看报价将会消耗" + point + "积分\n是否继续查看").setOnOfferNoticeClickListener(new OfferNoticeDialog.OnOfferNoticeClickListener() {
            @Override
            public void onSureClickListener(Dialog dialog) {
                dialog.dismiss();
                if (EmptyUtils.isNotEmpty(type)) {
                    switch (type) {
                        case 1:
                            //报价
                            Intent intent = new Intent(getActivity(), NewestOfferActivity.class);
                            intent.putExtra("position", String.valueOf(position));
                            if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
                                // The cast requires the held list's runtime type to be
                                // Serializable.
                                intent.putExtra("data", (Serializable) data);
                            }
                            startActivity(intent);
                            break;
                        case 2:
                            //走势图
                            startActivity(ChartActivity.class);
                            break;
                        case 3:
                            if (null != mLocationService) {
                                if (mLocationService.isStart()) {
                                    mLocationService.unregisterListener(mListener);
                                    mLocationService.stop();
                                }
                            }
                            startActivity(NewestOfferActivity.class);
                            break;
                        default:
                    }
                }
            }
        }).show();
    }

    /**
     * Moves to the next page while loadMore is true; otherwise it only ends the refresh and
     * load-more animations.
     */
    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        //上拉加载更多
        if (loadMore) {
            nextPage();
        } else {
            clearRefreshAndLoadMore();
        }
    }

    /**
     * Resets paging, reloads the banner and notices, and reopens the gate before restarting
     * location. data is not cleared here, so the next good fix fetches prices only if no prices
     * are held.
     */
    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        loadMore = true;
        pageNumClear();
        mPresenter.getBanner(String.valueOf(1));
        mPresenter.getNotices();
        postNewData = true;
        startLocation();
    }

    /**
     * The null check covers calls made while the refresh layout is not bound.
     */
    public void clearRefreshAndLoadMore() {
        if (null != smartRefresh) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    /**
     * Implemented by the host to switch its own page; banner type "8" calls it with 1.
     */
    public interface swithPageListener {
        void swith(int position);
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered when it
     * registers. It drops the cached prices and reopens the gate, so the next good location fix
     * fetches prices again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void rerefreshPostPrice(PostPriceEvent event) {
        if (EmptyUtils.isNotEmpty(event)) {
            LogUtils.e(event.getContent());
            postNewData = true;
            data = null;
            startLocation();
        }
    }

    public void setSwithPageListener(MainNewFragment.swithPageListener swithPageListener) {
        this.swithPageListener = swithPageListener;
    }

    /**
     * Tapping update asks for storage write permission through RxPermissions, and the download
     * starts only if it is granted; cancel does nothing. The dialog can be cancelled only when
     * update is true.
     */
    private void showUpdateAppDialog(boolean update, String url) {
        new UpdateAppDialog.Builder(mActivity, update).setOnUpdateAppClickListener(new UpdateAppDialog.OnUpdateAppClickListener() {
            @Override
            public void onUpdateClick(Dialog dialog) {
                RxPermissions permissions = new RxPermissions(getActivity());
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                //获得权限
                                new UpdataAPP(getActivity()).updateAPP(url);

                            } else {
                                ToastUtils.showToast("您拒绝了权限,该功能不可用");
                            }
                        });
            }

            @Override
            public void onCancle(Dialog dialog) {

            }
        }).show().setCancelable(update);
    }
}
