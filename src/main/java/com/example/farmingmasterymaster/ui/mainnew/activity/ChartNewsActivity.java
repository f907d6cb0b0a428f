/*
 * Shows a price screen for farm products: a grid of product categories, local and country average
 * prices styled by trend, a line chart, a paged list of the newest offers, a drawer of provinces
 * and a three-level region picker. At startup, initData either reuses the province, city and
 * district stored in SpUtils or starts a location service, whose listener acts once on the first
 * full fix. Each user action or fix sets the shared fields province, city, country, type and
 * chartType and asks ChartPresenter for data. Results come back through the ChartView post*
 * callbacks, which fill the adapters, labels and chart.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ChartBean;
import com.example.farmingmasterymaster.bean.ChartCityBean;
import com.example.farmingmasterymaster.bean.ChartNationalBean;
import com.example.farmingmasterymaster.bean.LocationBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.bean.NewestOfferBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.chart.LineChartInViewPager;
import com.example.farmingmasterymaster.helper.LineChartManager;
import com.example.farmingmasterymaster.helper.SDNormalDecoration;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.loadsir.NotingCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.main.activity.SignActivity;
import com.example.farmingmasterymaster.ui.main.iview.ChartView;
import com.example.farmingmasterymaster.ui.main.presenter.ChartPresenter;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.github.mikephil.charting.data.Entry;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the ChartView for its own ChartPresenter, created in createPresenter. It also listens
 * for refresh and load-more on the SmartRefreshLayout, and both of those hooks send no request.
 */
public class ChartNewsActivity extends MvpActivity<ChartView, ChartPresenter> implements ChartView, OnRefreshLoadMoreListener {

    @BindView(R.id.line_chart)
    LineChartInViewPager lineChart;
    @BindView(R.id.tb_chart_title)
    TitleBar tbChartTitle;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R.id.rlv_price_list)
    RecyclerView rlvPriceList;
    @BindView(R.id.rlv_right)
    RecyclerView rlvRight;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_location_price)
    TextView tvLocationPrice;
    @BindView(R.id.tv_all_country_price)
    TextView tvAllCountryPrice;
    @BindView(R.id.tv_forum_store)
    TextView tvForumStore;
    @BindView(R.id.tv_forum_vip)
    TextView tvForumVip;
    @BindView(R.id.ll_region)
    LinearLayout llRegion;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_location_unit)
    TextView tvLocationUnit;
    @BindView(R.id.tv_country_unit)
    TextView tvCountryUnit;
    @BindView(R.id.tv_main_item_offer_price)
    TextView tvMainItemOfferPrice;
    @BindView(R.id.tv_main_item_offer_name)
    TextView tvMainItemOfferName;
    @BindView(R.id.tv_main_item_offer_time)
    TextView tvMainItemOfferTime;
    @BindView(R.id.tv_main_item_offer_region)
    TextView tvMainItemOfferRegion;
    @BindView(R.id.iv_main_item_tag_official)
    ImageView ivMainItemTagOfficial;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_content_title)
    ConstraintLayout llContentTitle;
    @BindView(R.id.ll_notice_buy)
    LinearLayout llNoticeBuy;


    /**
     * Wraps llContent so the offer callbacks can swap it for the empty, error or nothing callback
     * views; showSuccess brings the list back.
     */
    private LoadService loadSir;
    private DecimalFormat mFormat;

    private float maxData = 0;
    private List<Entry> dottedLineData;
    /**
     * Category grid adapter of MainPriceBean items; their selected flags drive the highlighted
     * cell, and the tapped item's status becomes type.
     */
    private BaseQuickAdapter titleAdapter;
    private List<String> dataList;
    private List<MainPriceBean> data;
    /**
     * Holds the last chart response that carried series data; a response without series leaves it
     * unchanged.
     */
    private ChartBean charts;
    /**
     * Newest-offer list adapter; page 1 replaces its data and later pages append to it (see
     * postOfferInfoSuccess).
     */
    private BaseQuickAdapter offerAdapter;
    /**
     * Drawer list adapter of LocationBean entries, filled only with the grade-1 entries kept by
     * handlerLocationData.
     */
    private BaseQuickAdapter proviceAdapter;
    /**
     * Second and third picker columns, indexed in step with addressData: options2Items[i] holds
     * the cities of province i and options3Items[i][j] the districts of city j in province i.
     * initAddressData rebuilds both from scratch.
     */
    private ArrayList<ArrayList<RegionBean.DataBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<RegionBean.DataBeanX.DataBean>>> options3Items = new ArrayList<>();
    /**
     * First picker column; the region label also checks it to decide whether to ask for the
     * address list again.
     */
    private List<RegionBean> addressData;
    /**
     * Built by initCustomOptionPicker once address data arrives and null until then, which is why
     * the region click checks it before calling show.
     */
    private OptionsPickerView pvCustomOptions;
    private List<Entry> values1;
    private List<Entry> values2;
    /**
     * Current region. It is set from SpUtils, a location fix, a drawer tap, an offer tap or the
     * picker, and category taps read it when choosing what to reload.
     */
    private String province;
    private String city;
    private String country;
    private LocationService mLocationService;
    /**
     * Lets the location listener act only on the first fix that has province, city and district.
     * The service reports every second, so without this flag each report would send every request
     * again. The picker also clears it so that a later fix cannot replace a region the user chose.
     */
    private boolean showLocation = true;
    private boolean loadMore = true;
    /**
     * Status value of the selected category, sent as the type parameter of chart and offer
     * requests. It defaults to 1 and may be replaced by the "type" intent extra.
     */
    int type = 1;
    /**
     * With 1, category taps reload province chart data through getChartData; with 2, they reload
     * city chart data through getCityChart. Drawer taps and offer taps set it.
     */
    private int chartType = 1;

    /**
     * Location callback; it only takes effect when initData finds no stored province and calls
     * startLocation.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //根据BDLocation的locType值判断定位是否失败
            if (bdLocation != null) {
                //locType为167、67、62时表示定位失败
                if (bdLocation.getLocType() != BDLocation.TypeServerError && bdLocation.getLocType() != BDLocation.TypeOffLineLocationFail
                        && bdLocation.getLocType() != BDLocation.TypeCriteriaException) {
                    //只有省市区都能获取到时才使用定位数据
                    if (EmptyUtils.isNotEmpty(bdLocation.getProvince()) && EmptyUtils.isNotEmpty(bdLocation.getCity())
                            && EmptyUtils.isNotEmpty(bdLocation.getDistrict())) {
                        // Because the flag is cleared before the requests go out, later fixes from
                        // the repeating scan fall through and do nothing.
                        if (showLocation) {
                            showLocation = false;
                            province = bdLocation.getProvince();
                            //定位成功并且省市区都存在重新请求数据
                            province = bdLocation.getProvince();
                            city = bdLocation.getCity();
                            country = bdLocation.getDistrict();
                            // Local price request; postPriceSuccess receives its result and fills
                            // the category grid.
                            mPresenter.getLocationPrice(bdLocation.getProvince(), city, country);
                            if (EmptyUtils.isNotEmpty(type)) {
                                mPresenter.getChartData(bdLocation.getProvince(), String.valueOf(type));
                                // If the opener passed categories in the "data" extra, they are
                                // reused with the current type marked, so the grid does not wait
                                // for the network. Otherwise the local price request is sent for
                                // the same region.
                                if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
                                    if (titleAdapter != null) {
                                        List<MainPriceBean> mainPriceBeanList = handlerTitleData(data, type);
                                        titleAdapter.setNewData(mainPriceBeanList);
                                    }
                                } else {
                                    mPresenter.getLocationPrice(bdLocation.getProvince(), city, country);
                                }
                                // Asks for one offer page for the category with no region filter;
                                // pageNum is the inherited page counter.
                                mPresenter.getoffer(String.valueOf(pageNum), String.valueOf(type), null, null, null);

                            } else {
                                // Same sequence as the branch above, but fixed to category 1.
                                mPresenter.getChartData(bdLocation.getProvince(), "1");
                                if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
                                    List<MainPriceBean> mainPriceBeanList = handlerTitleData(data, 1);
                                    titleAdapter.setNewData(mainPriceBeanList);
                                } else {
                                    mPresenter.getLocationPrice(bdLocation.getProvince(), city, country);
                                }
                                mPresenter.getoffer(String.valueOf(pageNum), String.valueOf(1), null, null, null);

                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Reads the optional extras, sets up refresh and LoadSir, then builds the adapters before
     * adding listeners. initListener registers click handlers on those adapters, so the order
     * matters.
     */
    @Override
    protected void initView() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("type")) {
                // The extra arrives as a string, so "3" becomes type 3; a non-numeric string makes
                // Integer.valueOf throw NumberFormatException.
                type = Integer.valueOf(getIntent().getStringExtra("type"));
            }
            if (getIntent().hasExtra("data")) {
                // Category list handed over by the opener; the location and stored-region paths
                // reuse it so they can skip waiting for the price response.
                data = getIntent().getParcelableArrayListExtra("data");
            }
        }
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more is switched off, so the list does not page further from a scroll gesture.
        smartRefresh.setEnableLoadMore(false);
        // The reload listener has an empty body, so tapping an empty or error state starts no new
        // request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        mFormat = new DecimalFormat("#,###.##");
        ininRecylerView();
        initListener();
    }

    /**
     * Creates the three adapters, each handing row binding to a setDataFor… method, and attaches
     * each one with its layout manager.
     */
    private void ininRecylerView() {

        titleAdapter = new BaseQuickAdapter<MainPriceBean, BaseViewHolder>(R.layout.main_item_chart_type) {
            @Override
            protected void convert(BaseViewHolder helper, MainPriceBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        offerAdapter = new BaseQuickAdapter<NewestOfferBean.DataBean, BaseViewHolder>(R.layout.main_item_offer) {
            @Override
            protected void convert(BaseViewHolder helper, NewestOfferBean.DataBean item) {
                setDataForOfferItemLayout(helper, item);
            }
        };
        proviceAdapter = new BaseQuickAdapter<LocationBean, BaseViewHolder>(R.layout.main_item_chart_location) {
            @Override
            protected void convert(BaseViewHolder helper, LocationBean item) {
                setDataForLocationItemLayout(helper, item);
            }
        };
        rlvRight.setLayoutManager(new LinearLayoutManager(this));
        rlvRight.setAdapter(proviceAdapter);
        rlvPriceList.setLayoutManager(new LinearLayoutManager(this));
        rlvPriceList.setAdapter(offerAdapter);
        // Categories are laid out four per row; for example, eight categories fill two rows.
        rlvType.setLayoutManager(new GridLayoutManager(this,4));
        // Draws white spacing 10dp wide between cells, converted to pixels for the screen density.
        rlvType.addItemDecoration(new SDNormalDecoration(getResources().getColor(R.color.bg_white_color), AppUtil.dip2px(this,10)));
        rlvType.setAdapter(titleAdapter);
    }
    /**
     * Copies the bean's selected flag onto the TextView's selected state so the item layout can
     * highlight it; a null item is shown unselected.
     */
    private void setDataForItemLayout(BaseViewHolder helper, MainPriceBean item) {
        TextView tvName = helper.getView(R.id.tv_main_item_chart_type);
        if (EmptyUtils.isNotEmpty(item)) {
            if (item.isSelected()) {
                tvName.setSelected(true);
            } else {
                tvName.setSelected(false);
            }
            helper.setText(R.id.tv_main_item_chart_type, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        } else {
            tvName.setSelected(false);
        }
    }

    /**
     * Binds one offer row: the price with its unit, the change amount coloured and marked with an
     * arrow by change type, the time, the region at the offer's level, and an official tag.
     */
    private void setDataForOfferItemLayout(BaseViewHolder helper, NewestOfferBean.DataBean item) {
        TextView tvPrice = helper.getView(R.id.tv_main_item_offer_price);
        TextView tvName = helper.getView(R.id.tv_main_item_offer_name);
        if (EmptyUtils.isNotEmpty(item)) {
            // tvName shows the getPrices value and falls back to "0.00" when it is empty.
            tvName.setText(EmptyUtils.isEmpty(item.getPrices()) ? "0.00" : String.valueOf(item.getPrices()));
            if (EmptyUtils.isNotEmpty(item.getType())) {
                // Type 0 draws grey with no arrow, 1 draws red with an up arrow and 2 draws green
                // with a down arrow. Any other value leaves the colours a recycled row already
                // had.
                switch (item.getType()) {
                    case 0:
                        tvPrice.setTextColor(getResources().getColor(R.color.color_666666));
                        tvName.setTextColor(getResources().getColor(R.color.color_666666));
                        tvName.setCompoundDrawables(null, null, null, null);
                        break;
                    case 1:
                        tvPrice.setTextColor(getResources().getColor(R.color.color_ff1515));
                        tvName.setTextColor(getResources().getColor(R.color.color_ff1515));
                        ViewUtils.setRight(getActivity(), tvName, R.mipmap.icon_up_bold);
                        break;
                    case 2:
                        tvPrice.setTextColor(getResources().getColor(R.color.color_10e07c));
                        tvName.setTextColor(getResources().getColor(R.color.color_10e07c));
                        //降价
                        ViewUtils.setRight(getActivity(), tvName, R.mipmap.icon_down_bold);
                        break;
                }
            }
            // Appends the per-jin unit, so "12.5" shows as "12.5元/斤"; an empty price shows the
            // unit alone.
            helper.setText(R.id.tv_main_item_offer_price, EmptyUtils.isEmpty(item.getPrice()) ? "元/斤" : item.getPrice() + "元/斤");
            helper.setText(R.id.tv_main_item_offer_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            // Status 1 shows getSheng, 2 shows getCity and 3 shows getQu; any other status leaves
            // the text the recycled row had.
            if (EmptyUtils.isNotEmpty(item.getStatus())) {
                switch (item.getStatus()) {
                    case 1:
                        helper.setText(R.id.tv_main_item_offer_region, EmptyUtils.isEmpty(item.getSheng()) ? "" : item.getSheng());
                        break;
                    case 2:
                        helper.setText(R.id.tv_main_item_offer_region, EmptyUtils.isEmpty(item.getCity()) ? "" : item.getCity());
                        break;
                    case 3:
                        helper.setText(R.id.tv_main_item_offer_region, EmptyUtils.isEmpty(item.getQu()) ? "" : item.getQu());
                        break;
                }
            }
            // The official tag shows only when is_guan equals 1. A missing or different value
            // hides it, which also resets recycled rows.
            if (EmptyUtils.isNotEmpty(item.getIs_guan())) {
                if (item.getIs_guan() == 1) {
                    helper.setVisible(R.id.iv_main_item_tag_official, true);
                } else {
                    helper.setVisible(R.id.iv_main_item_tag_official, false);
                }
            } else {
                helper.setVisible(R.id.iv_main_item_tag_official, false);
            }
        }
    }

    /**
     * Wires the category grid, the country and region tabs, the region label, the drawer, the
     * offer list and the two footer buttons. It must run after ininRecylerView because it reads
     * all three adapters.
     */
    private void initListener() {
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Changes the adapter's own list in place: the tapped entry becomes the only
                // selected one, and its status is copied into type.
                List<MainPriceBean> mainPriceBeans = (List<MainPriceBean>) adapter.getData();
                type = mainPriceBeans.get(position).getStatus();
                for (int i = 0; i < mainPriceBeans.size(); i++) {
                    if (i == position) {
                        mainPriceBeans.get(i).setSelected(true);
                    } else {
                        mainPriceBeans.get(i).setSelected(false);
                    }
                }
                // Switches the unit labels to the new category before its data arrives.
                changeUnit(mainPriceBeans.get(position).getStatus());
                titleAdapter.notifyDataSetChanged();
                // Reloads from the last chart source. With 1, it loads the province chart plus
                // unfiltered offers; with 2, the city chart plus offers filtered by province.
                // Nothing is requested while the needed region is still empty.
                if (EmptyUtils.isNotEmpty(chartType)) {
                    switch (chartType) {
                        case 1:
                            if (EmptyUtils.isNotEmpty(province)) {
                                mPresenter.getChartData(province, String.valueOf(mainPriceBeans.get(position).getStatus()));
                                mPresenter.getoffer(String.valueOf(pageNum), String.valueOf(type), null, null, null);
                            }
                            break;
                        case 2:
                            if (EmptyUtils.isNotEmpty(city)) {
                                mPresenter.getCityChart(mainPriceBeans.get(position).getStatus(), city);
                                mPresenter.getoffer(String.valueOf(pageNum), String.valueOf(type), province, null, null);
                            }
                            break;
                    }
                }
            }
        });
        // Country tab: highlights itself and loads the national chart, which
        // postChartDataNationalResultSuccess receives.
        llCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llCountry.setBackgroundColor(getResources().getColor(R.color.color_fafafa));
                llRegion.setBackgroundColor(getResources().getColor(R.color.bg_white_color));
                if (EmptyUtils.isNotEmpty(type)) {
                    mPresenter.getNationalChart(type);
                }
            }
        });
        // Region tab only swaps the highlight back and sends no request.
        llRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llCountry.setBackgroundColor(getResources().getColor(R.color.bg_white_color));
                llRegion.setBackgroundColor(getResources().getColor(R.color.color_fafafa));
            }
        });
        // Opens the region picker when address data is cached and the picker exists. Otherwise it
        // asks for the list with true, so postAddressResultSuccess shows the picker once it is
        // built.
        tvMainItemOfferRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(addressData) && addressData.size() > 0) {
                    if (pvCustomOptions != null) {
                        pvCustomOptions.show();
                    }
                } else {
                    mPresenter.getAddressList(true);
                }

            }
        });
        // Drawer tap: takes the province name, resets paging and switches to province charts. It
        // then reloads offers filtered by that province and closes the drawer.
        proviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<LocationBean> locationBeans = (List<LocationBean>) adapter.getData();
                LocationBean locationBean = locationBeans.get(position);
                province = locationBean.getName();
                if (EmptyUtils.isNotEmpty(type)) {
                    pageNumClear();
                    chartType = 1;
                    mPresenter.getoffer(String.valueOf(pageNum), String.valueOf(type), province, null, null);
                } else {
                    pageNumClear();
                    chartType = 1;
                    mPresenter.getoffer(String.valueOf(pageNum), String.valueOf(1), province, null, null);
                }
                drawerLayout.closeDrawer(llRight);
            }
        });
        // Offer tap moves to the offer's region. A province-level offer (status 1) reloads offers
        // for that province; a city-level offer (status 2) relabels the local block and loads the
        // city chart. Other statuses do nothing.
        offerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<NewestOfferBean.DataBean> dataBeans = (List<NewestOfferBean.DataBean>) adapter.getData();
                NewestOfferBean.DataBean dataBean = dataBeans.get(position);
                if (EmptyUtils.isNotEmpty(dataBean.getStatus())) {
                    switch (dataBean.getStatus()) {
                        case 1:
                            pageNumClear();
                            chartType = 1;
                            mPresenter.getoffer(String.valueOf(pageNum), String.valueOf(type), dataBean.getSheng(), null, null);
                            break;
                        case 2:
                            // The label shows the chosen city followed by "本地报价", so the local
                            // price block names that city.
                            tvLocation.setText(dataBean.getCity() + "本地报价");
                            city = dataBean.getCity();
                            chartType = 2;
                            mPresenter.getCityChart(type, dataBean.getCity());
                            break;
                    }
                }

            }
        });
        // Footer buttons open the VIP screen and the sign screen through the base class's
        // startActivity(Class) helper.
        tvForumVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VipActivity.class);
            }
        });
        tvForumStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SignActivity.class);
            }
        });
    }

    /**
     * Sets the unit beside both average prices from the category status. Statuses 3 and 7 give
     * 元/只, 4 and 8 give 元/吨, and 0, 1, 5 and 6 give 元/斤. Any other value, such as 2, keeps the
     * current units.
     */
    private void changeUnit(int status) {
        switch (status) {
            case 0:
                tvLocationUnit.setText("元/斤");
                tvCountryUnit.setText("元/斤");
                break;
            case 1:
                tvLocationUnit.setText("元/斤");
                tvCountryUnit.setText("元/斤");
                break;
            case 3:
                tvLocationUnit.setText("元/只");
                tvCountryUnit.setText("元/只");
                break;
            case 4:
                tvLocationUnit.setText("元/吨");
                tvCountryUnit.setText("元/吨");
                break;
            case 5:
                tvLocationUnit.setText("元/斤");
                tvCountryUnit.setText("元/斤");
                break;
            case 6:
                tvLocationUnit.setText("元/斤");
                tvCountryUnit.setText("元/斤");
                break;
            case 7:
                tvLocationUnit.setText("元/只");
                tvCountryUnit.setText("元/只");
                break;
            case 8:
                tvLocationUnit.setText("元/吨");
                tvCountryUnit.setText("元/吨");
                break;
        }
    }

    /**
     * Warns when GPS is off, loads the province drawer, then either uses the stored region or
     * starts locating. The address list is always fetched without showing the picker (false), so
     * the picker is ready when the region label is tapped.
     */
    @Override
    protected void initData() {
        if (!AppUtil.isGPSEnable(this)) {
            showCommonDialog();
        }
        // Province list for the drawer, received in postRegionSuccess.
        mPresenter.getProviceInfo();
        //存储的地址不为空时直接请求数据，否则先进行定位
        if (EmptyUtils.isNotEmpty(SpUtils.getProvice())) {
            // The region fields take the stored values so that later category taps can request
            // province charts.
            province = SpUtils.getProvice();
            city = SpUtils.getCity();
            country = SpUtils.getRegion();
            province = SpUtils.getProvice();
            // First offer page for the current type, with no region filter.
            mPresenter.getoffer(String.valueOf(pageNum), String.valueOf(type), null, null, null);
            getTitleData();
        } else {
            // With no stored province, every request waits for the location listener's first full
            // fix.
            startLocation();
        }
        mPresenter.getAddressList(false);
    }

    /**
     * Requests province chart data for the stored province. It fills the category grid from the
     * intent's list, or asks for local prices when that list cannot be reused. Category 1 is used
     * when type is judged empty.
     */
    private void getTitleData() {
        if (EmptyUtils.isNotEmpty(type)) {
            mPresenter.getChartData(SpUtils.getProvice(), String.valueOf(type));
            // This path reuses the handed-over list only when it has at least two entries; a
            // single-entry list leads to getLocationPrice. The location path accepts a list of
            // one.
            if (EmptyUtils.isNotEmpty(data) && data.size() > 1) {
                if (EmptyUtils.isNotEmpty(titleAdapter)) {
                    List<MainPriceBean> mainPriceBeanList = handlerTitleData(data, type);
                    titleAdapter.setNewData(mainPriceBeanList);
                }
            } else {
                mPresenter.getLocationPrice(SpUtils.getProvice(), SpUtils.getCity(), SpUtils.getRegion());
            }
        } else {
            mPresenter.getChartData(SpUtils.getProvice(), "1");
            if (EmptyUtils.isNotEmpty(data) && data.size() > 1) {
                if (EmptyUtils.isNotEmpty(titleAdapter)) {
                    List<MainPriceBean> mainPriceBeanList = handlerTitleData(data, 1);
                    titleAdapter.setNewData(mainPriceBeanList);
                }
            } else {
                mPresenter.getLocationPrice(SpUtils.getProvice(), SpUtils.getCity(), SpUtils.getRegion());
            }
        }
    }

    @Override
    protected ChartPresenter createPresenter() {
        return new ChartPresenter(this, this);
    }

    /**
     * Fills the category grid from local price results, marking entries whose status equals type.
     * A null or empty list leaves the grid as it was.
     */
    @Override
    public void postPriceSuccess(List<MainPriceBean> data) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            if (EmptyUtils.isNotEmpty(type)) {
                List<MainPriceBean> mainPriceBeanList = handlerTitleData(data, type);
                titleAdapter.setNewData(mainPriceBeanList);
            } else {
                titleAdapter.setNewData(data);
            }
        }
    }

    /**
     * 将状态与type相同的项设为选中
     *
     * @param data
     * @param type
     * @return
     */
    private List<MainPriceBean> handlerTitleData(List<MainPriceBean> data, int type) {
        // Marks every entry whose status equals type and returns the same list object. It only
        // ever sets flags to true, so entries selected earlier stay selected. For example,
        // statuses [1, 3, 4] with type 3 select index 1.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getStatus() == type) {
                data.get(i).setSelected(true);
            }
        }
        return data;
    }

    /**
     * Shows only grade-1 locations in the drawer. If filtering leaves none, the drawer keeps its
     * previous contents.
     */
    @Override
    public void postRegionSuccess(List<LocationBean> data) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            List<LocationBean> locationBeans = handlerLocationData(data);
            if (EmptyUtils.isNotEmpty(locationBeans) && locationBeans.size() > 0) {
                proviceAdapter.setNewData(locationBeans);
            }
        }
    }

    /**
     * The title bar's right button opens the province drawer.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        drawerLayout.openDrawer(llRight);
    }

    /**
     * Writes qavgs into the country price label and avgs into the local one, styles both by trend,
     * then draws the chart from the first series.
     */
    @Override
    public void postChartDataSuccess(ChartBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            tvAllCountryPrice.setText(EmptyUtils.isEmpty(data.getQavgs()) ? "0.00" : String.valueOf(data.getQavgs()));
            tvLocationPrice.setText(EmptyUtils.isEmpty(data.getAvgs()) ? "0.00" : String.valueOf(data.getAvgs()));

            // add1 styles the local price. Value 1 gives red with an up arrow, and 3 gives orange
            // with no arrow. Value 2 gives green with a down arrow only when avgs is above zero;
            // otherwise the text is dark grey with no arrow. For example, add1 2 with avgs 5 is
            // green with a down arrow, but with avgs 0 it is dark grey.
            if (EmptyUtils.isNotEmpty(data.getAdd1())) {
                switch (data.getAdd1()) {

                    case 1:
                        //涨价
                        tvLocationPrice.setTextColor(getResources().getColor(R.color.color_ff1515));
                        ViewUtils.setRight(getActivity(), tvLocationPrice, R.mipmap.icon_up_bold);
                        break;
                    case 2:
                        if (EmptyUtils.isNotEmpty(data.getAvgs())){
                            if (data.getAvgs()>0){
                                tvLocationPrice.setTextColor(getResources().getColor(R.color.color_10e07c));
                                //降价
                                ViewUtils.setRight(getActivity(), tvLocationPrice, R.mipmap.icon_down_bold);
                            }else {
                                tvLocationPrice.setTextColor(getResources().getColor(R.color.color_454545));
                                tvLocationPrice.setCompoundDrawables(null, null, null, null);
                            }
                        }else {
                            tvLocationPrice.setTextColor(getResources().getColor(R.color.color_454545));
                            tvLocationPrice.setCompoundDrawables(null, null, null, null);
                        }

                        break;
                    case 3:
                        tvLocationPrice.setTextColor(getResources().getColor(R.color.color_fea406));
                        tvLocationPrice.setCompoundDrawables(null, null, null, null);
                        break;
                }
            }

            // The same rules apply to add2 and qavgs on the country price label.
            if (EmptyUtils.isNotEmpty(data.getAdd2())) {
                switch (data.getAdd2()) {

                    case 1:
                        //涨价
                        tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_ff1515));
                        ViewUtils.setRight(getActivity(), tvAllCountryPrice, R.mipmap.icon_up_bold);
                        break;
                    case 2:
                        if (EmptyUtils.isNotEmpty(data.getQavgs())){
                            if (data.getQavgs()>0){
                                tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_10e07c));
                                //降价
                                ViewUtils.setRight(getActivity(), tvAllCountryPrice, R.mipmap.icon_down_bold);
                            }else {
                                tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_454545));
                                tvAllCountryPrice.setCompoundDrawables(null, null, null, null);
                            }
                        }else {
                            tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_454545));
                            tvAllCountryPrice.setCompoundDrawables(null, null, null, null);
                        }

                        break;
                    case 3:
                        tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_fea406));
                        tvAllCountryPrice.setCompoundDrawables(null, null, null, null);
                        break;
                }
            }

        }
        // Only the first element of getData is plotted, and only when its list has points.
        dottedLineData = new ArrayList<>();
        dataList = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            charts = data;
            if (EmptyUtils.isNotEmpty(charts.getData().get(0).getList()) && charts.getData().get(0).getList().size() > 0) {//本地均价曲线
                show_line_chart_1(charts.getData().get(0).getList());
            }
        }

    }

    /**
     * 绘制全国的折线图
     *
     * @param charts
     */
    private void show_line_chart(List<ChartNationalBean.DataBean.ListBean> charts) {
        // Plots each entry at x = its index, with its value and its year as the bottom label;
        // three entries give x values 0, 1 and 2.
        LineChartManager lineChartManager = new LineChartManager(lineChart, getActivity());

        List<Float> xList = new ArrayList<>();
        List<Float> valueList = new ArrayList<>();
        List<String> bottomList = new ArrayList<>();
        for (int i = 0; i < charts.size(); i++) {
            xList.add((float) i);
            valueList.add(charts.get(i).getValue());
            bottomList.add(charts.get(i).getYear());
        }
        // All three plot methods use the same line colour and an empty label.
        lineChartManager.showLineChart(xList, valueList, bottomList, "", Color.parseColor("#FDA203"));
    }

    /**
     * 绘制城市的折线图
     *
     * @param charts
     */
    private void show_line_chart2(List<ChartCityBean.DataBean.ListBean> charts) {
        // City chart version of show_line_chart, reading ChartCityBean list items with the same
        // index-to-x mapping.
        LineChartManager lineChartManager = new LineChartManager(lineChart, getActivity());

        List<Float> xList = new ArrayList<>();
        List<Float> valueList = new ArrayList<>();
        List<String> bottomList = new ArrayList<>();
        for (int i = 0; i < charts.size(); i++) {
            xList.add((float) i);
            valueList.add(charts.get(i).getValue());
            bottomList.add(charts.get(i).getYear());
        }
        lineChartManager.showLineChart(xList, valueList, bottomList, "", Color.parseColor("#FDA203"));
    }

    /**
     * Local chart used by postChartDataSuccess, with the same mapping of index to x and year to
     * label.
     */
    private void show_line_chart_1(List<ChartBean.DataBean.ListBean> datas) {
        LineChartManager lineChartManager = new LineChartManager(lineChart, getActivity());

        List<Float> xList = new ArrayList<>();
        List<Float> valueList = new ArrayList<>();
        List<String> bottomList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            xList.add((float) i);
            valueList.add(datas.get(i).getValue());
            bottomList.add(datas.get(i).getYear());
        }
        lineChartManager.showLineChart(xList, valueList, bottomList, "", Color.parseColor("#FDA203"));
    }

    /**
     * Chart, region and price errors have empty handlers, so the screen keeps what it last showed.
     */
    @Override
    public void postChartDataError(BaseBean bean) {

    }

    @Override
    public void postRegionsError(BaseBean bean) {

    }

    @Override
    public void postPriceError(BaseBean bean) {

    }

    /**
     * Ends any refresh animation, restores the content views and updates the paging state. It then
     * replaces or appends offers depending on pageNum.
     */
    @Override
    public void postOfferInfoSuccess(NewestOfferBean data) {
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        llNoticeBuy.setVisibility(View.GONE);
        llContentTitle.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.VISIBLE);
        // Page fields are strings parsed as integers. Current "2" with last "2" sets loadMore
        // false; current "1" with last "3" sets it true. A non-numeric value would throw
        // NumberFormatException.
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getCurrent_page()) && EmptyUtils.isNotEmpty(data.getLast_page())) {
            if (Integer.valueOf(data.getCurrent_page()).intValue()==Integer.valueOf(data.getLast_page()).intValue()){
                loadMore = false;
            }else if (Integer.valueOf(data.getCurrent_page())<Integer.valueOf(data.getLast_page())){
                loadMore = true;
            }
        }
        // Page 1 replaces the list, so a new filter starts clean; higher pages append.
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            if (pageNum == 1) {
                offerAdapter.setNewData(data.getData());
            } else {
                offerAdapter.addData(data.getData());
            }
        } else {
            LogUtils.e("数据的长度" + (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) ? data.getData().size() : 0));
            // An empty first page shows the empty state over llContent; an empty later page only
            // stops paging.
            if (pageNum==1){
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    /**
     * Ends the refresh animation, then picks the error view by code. A null bean or a null code
     * leaves the views unchanged.
     */
    @Override
    public void postOfferInfoError(BaseBean bean) {
        clearRefrshAndLoadMore();
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCode())) {
            // Code 402 hides the list and its title, shows llNoticeBuy and applies the nothing
            // callback. Any other code keeps the list area visible and applies the error callback.
            if (bean.getCode() == 402) {
                llNoticeBuy.setVisibility(View.VISIBLE);
                llContentTitle.setVisibility(View.GONE);
                llContent.setVisibility(View.GONE);
                loadSir.showCallback(NotingCallback.class);
            } else {
                llNoticeBuy.setVisibility(View.GONE);
                llContentTitle.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.VISIBLE);
                loadSir.showCallback(ErrorCallback.class);
            }
        }
    }

    /**
     * Caches the address tree and rebuilds the picker. flag is true when the region label asked,
     * so the picker opens, and false from initData.
     */
    @Override
    public void postAddressResultSuccess(List<RegionBean> data, boolean flag) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            addressData = data;
            initAddressData(flag, data);
        }
    }

    @Override
    public void postAddressResultError(BaseBean bean) {

    }

    @Override
    public void postChartDataNationalResultError(BaseBean bean) {

    }

    /**
     * National chart result: updates only the country price and its add2 styling, then plots the
     * first series with show_line_chart.
     */
    @Override
    public void postChartDataNationalResultSuccess(ChartNationalBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            tvAllCountryPrice.setText(EmptyUtils.isEmpty(data.getQavgs()) ? "0.00" : String.valueOf(data.getQavgs()));
            if (EmptyUtils.isNotEmpty(data.getAdd2())) {
                switch (data.getAdd2()) {

                    case 1:
                        //涨价
                        tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_ff1515));
                        ViewUtils.setRight(getActivity(), tvAllCountryPrice, R.mipmap.icon_up_bold);
                        break;
                    case 2:
                        if (EmptyUtils.isNotEmpty(data.getQavgs())){
                            if (data.getQavgs()>0){
                                tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_10e07c));
                                //降价
                                ViewUtils.setRight(getActivity(), tvAllCountryPrice, R.mipmap.icon_down_bold);
                            }else {
                                tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_454545));
                                tvAllCountryPrice.setCompoundDrawables(null, null, null, null);
                            }
                        }else {
                            tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_454545));
                            tvAllCountryPrice.setCompoundDrawables(null, null, null, null);
                        }

                        break;
                    case 3:
                        tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_fea406));
                        tvAllCountryPrice.setCompoundDrawables(null, null, null, null);
                        break;
                }
            }

        }
        if (EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            if (EmptyUtils.isNotEmpty(data.getData().get(0).getList()) && data.getData().get(0).getList().size() > 0) {
                show_line_chart(data.getData().get(0).getList());
            }
        }
    }

    @Override
    public void postChartDataCityResultError(BaseBean bean) {

    }

    /**
     * City chart result: uses the same label and trend rules as postChartDataSuccess and plots
     * with show_line_chart2.
     */
    @Override
    public void postChartDataCityResultSuccess(ChartCityBean data) {

        if (EmptyUtils.isNotEmpty(data)) {
            tvAllCountryPrice.setText(EmptyUtils.isEmpty(data.getQavgs()) ? "0.00" : String.valueOf(data.getQavgs()));
            tvLocationPrice.setText(EmptyUtils.isEmpty(data.getAvgs()) ? "0.00" : String.valueOf(data.getAvgs()));

            if (EmptyUtils.isNotEmpty(data.getAdd1())) {
                switch (data.getAdd1()) {

                    case 1:
                        //涨价
                        tvLocationPrice.setTextColor(getResources().getColor(R.color.color_ff1515));
                        ViewUtils.setRight(getActivity(), tvLocationPrice, R.mipmap.icon_up_bold);
                        break;
                    case 2:
                        if (EmptyUtils.isNotEmpty(data.getAvgs())){
                            if (data.getAvgs()>0){
                                tvLocationPrice.setTextColor(getResources().getColor(R.color.color_10e07c));
                                //降价
                                ViewUtils.setRight(getActivity(), tvLocationPrice, R.mipmap.icon_down_bold);
                            }else {
                                tvLocationPrice.setTextColor(getResources().getColor(R.color.color_454545));
                                tvLocationPrice.setCompoundDrawables(null, null, null, null);
                            }
                        }else {
                            tvLocationPrice.setTextColor(getResources().getColor(R.color.color_454545));
                            tvLocationPrice.setCompoundDrawables(null, null, null, null);
                        }

                        break;
                    case 3:
                        tvLocationPrice.setTextColor(getResources().getColor(R.color.color_fea406));
                        tvLocationPrice.setCompoundDrawables(null, null, null, null);
                        break;
                }
            }

            if (EmptyUtils.isNotEmpty(data.getAdd2())) {
                switch (data.getAdd2()) {

                    case 1:
                        //涨价
                        tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_ff1515));
                        ViewUtils.setRight(getActivity(), tvAllCountryPrice, R.mipmap.icon_up_bold);
                        break;
                    case 2:
                        if (EmptyUtils.isNotEmpty(data.getQavgs())){
                            if (data.getQavgs()>0){
                                tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_10e07c));
                                //降价
                                ViewUtils.setRight(getActivity(), tvAllCountryPrice, R.mipmap.icon_down_bold);
                            }else {
                                tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_454545));
                                tvAllCountryPrice.setCompoundDrawables(null, null, null, null);
                            }
                        }else {
                            tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_454545));
                            tvAllCountryPrice.setCompoundDrawables(null, null, null, null);
                        }

                        break;
                    case 3:
                        tvAllCountryPrice.setTextColor(getResources().getColor(R.color.color_fea406));
                        tvAllCountryPrice.setCompoundDrawables(null, null, null, null);
                        break;
                }
            }

        }
        if (EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            if (EmptyUtils.isNotEmpty(data.getData().get(0).getList()) && data.getData().get(0).getList().size() > 0) {
                show_line_chart2(data.getData().get(0).getList());
            }
        }

    }

    /**
     * Keeps entries whose grade is 1, in their original order; grades [1, 2, 1] keep indexes 0 and
     * 2.
     */
    private List<LocationBean> handlerLocationData(List<LocationBean> data) {
        List<LocationBean> locations = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getGrade() == 1) {
                locations.add(data.get(i));
            }
        }
        return locations;
    }

    /**
     * Flattens the RegionBean tree into the picker's three index-matched lists, then builds the
     * picker.
     */
    public void initAddressData(boolean mShowPicker, List<RegionBean> addressList) {
        options2Items.clear();
        options3Items.clear();
        // For each province it builds one city list and one list of district lists in the same
        // order, so indexes line up with addressData.
        for (int i = 0; i < addressList.size(); i++) {
            ArrayList<RegionBean.DataBeanX> cityList = new ArrayList<>();
            ArrayList<ArrayList<RegionBean.DataBeanX.DataBean>> provinceAreaList = new ArrayList<>();
            for (int j = 0; j < addressList.get(i).getData().size(); j++) {
                cityList.add(addressList.get(i).getData().get(j));
                ArrayList<RegionBean.DataBeanX.DataBean> cityAreaList = new ArrayList<>();
                // A city with null or empty districts gets one blank DataBean, so the third column
                // always has an entry to index. For example, a province whose second city has no
                // districts gets district lists of sizes n and 1.
                if (addressList.get(i).getData().get(j).getData() == null || addressList.get(i).getData().get(j).getData().size() == 0) {
                    cityAreaList.add(new RegionBean.DataBeanX.DataBean());
                } else {
                    cityAreaList.addAll(addressList.get(i).getData().get(j).getData());
                }
                provinceAreaList.add(cityAreaList);
            }
            //添加市级集合
            options2Items.add(cityList);
            //添加区级集合
            options3Items.add(provinceAreaList);
        }
        //初始化选择器
        initCustomOptionPicker(mShowPicker);
    }

    /**
     * 初始化自定义选择器
     */
    private void initCustomOptionPicker(boolean mShowPicker) {

        //条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // The positions index the three matched lists: (2, 0, 1) takes province 2, its first
            // city and that city's second district.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                showLocation = false;
                // showLocation was cleared just above, so a late location fix cannot replace the
                // picked region.
                province = addressData.get(options1).getName();
                city = options2Items.get(options1).get(options2).getName();
                country = options3Items.get(options1).get(options2).get(options3).getName();
                tvMainItemOfferRegion.setText(province);
                // Only the province is displayed and used to filter offers; city and district are
                // stored for later category taps.
                mPresenter.getoffer(String.valueOf(pageNum), String.valueOf(type), province, null, null);

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's finish button commits the wheel positions through
                        // returnData, which calls onOptionsSelect, and then closes the picker. The
                        // cancel icon only closes it.
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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

        // The column lists must share indexes; addressData entries supply the names for the first
        // column.
        pvCustomOptions.setPicker(addressData, options2Items, options3Items);//设置选择器数据

        //如果mShowPicker为true 则直接显示选择器 否则不显示
        if (mShowPicker) {
            // Runs only when the region label asked for the address list.
            pvCustomOptions.show();
        }
    }


    /**
     * 开始定位
     */
    private void startLocation() {
        // Registers the listener before starting the service, so the first fix reaches it.
        mLocationService = new LocationService(this);
        //注册监听
        mLocationService.registerListener(mListener);
        // The scan span of 1000 ms makes the service report again and again, which is why the
        // listener checks showLocation.
        LocationClientOption option = mLocationService.getOption();
        //间隔一秒定位一次
        option.setScanSpan(1000);
        option.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        // Starts the service if it is idle; if it is already running, it asks for a fix instead.
        if (mLocationService != null) {
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }
    }

    /**
     * Confirming dismisses the dialog and opens the system location settings in a new task.
     */
    private void showCommonDialog() {
        new CommonDialog.Builder(this)
                .setContent("gps未开启会影响您的正常使用").setSure("去开启gps").setTitle("GPS未开启")
                .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }).show();
    }

    /**
     * A drawer row shows the location name, or stays blank when the name is empty.
     */
    private void setDataForLocationItemLayout(BaseViewHolder helper, LocationBean item) {
        if (EmptyUtils.isNotEmpty(item)) {
            helper.setText(R.id.tv_item_location, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        }
    }

    /**
     * Stops both the refresh and load-more animations; both offer callbacks call this first.
     */
    public void clearRefrshAndLoadMore() {
        if (smartRefresh!=null){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }

    }

    /**
     * Pull-to-refresh and load-more have empty handlers and send no request.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Unregisters the listener and stops the location service, if one was started, before the base
     * teardown, so no fix reaches a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
        super.onDestroy();
    }

    /**
     * Layout that the base class inflates for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart_news;
    }

    /**
     * Title bar id that the base class uses, which routes the right-button tap to onRightClick.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.tb_chart_title;
    }
}
