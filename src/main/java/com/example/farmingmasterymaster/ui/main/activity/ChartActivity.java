/*
 * Drives a price-trend screen with three parts: a four-column grid of price types, a paged list of
 * the newest offers for a province, city and district, and a side drawer of provinces. initView
 * wires the adapters and listeners, then loads the area.json asset into three nested picker lists
 * and builds the region picker from them. initData starts the requests with the province, city and
 * district saved in SpUtils, or, when none is saved, with the first complete Baidu location fix.
 * The presenter reports back through the ChartView callbacks. The offer list's paging state
 * (pageNum, loadMore, type and the selected place) is shared by refresh, load-more, type clicks
 * and the picker, and each of these resets or advances it before it calls getoffer.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.example.farmingmasterymaster.bean.CityJsonBean;
import com.example.farmingmasterymaster.bean.LocationBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.bean.NewestOfferBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.ChartView;
import com.example.farmingmasterymaster.ui.main.presenter.ChartPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.BorderItemDecoration;
import com.example.farmingmasterymaster.widget.MyCityPicker;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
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

import org.json.JSONArray;

public class ChartActivity extends MvpActivity<ChartView, ChartPresenter> implements ChartView, OnRefreshLoadMoreListener {
    @BindView(R.id.tb_chart_title)
    TitleBar tbChartTitle;
    @BindView(R.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.rlv_price_list)
    RecyclerView rlvPriceList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_main_item_offer_name)
    TextView tvMainItemOfferName;
    @BindView(R.id.iv_main_item_tag_official)
    ImageView ivMainItemTagOfficial;
    @BindView(R.id.tv_main_item_offer_region)
    TextView tvMainItemOfferRegion;
    @BindView(R.id.tv_main_item_offer_time)
    TextView tvMainItemOfferTime;
    @BindView(R.id.tv_main_item_offer_price)
    TextView tvMainItemOfferPrice;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rlv_right)
    RecyclerView rlvRight;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    /**
     * Each adapter is created in initREcylerView, and initListener attaches its click handler, so
     * initREcylerView must run first or initListener would get a null adapter.
     */
    private BaseQuickAdapter chartTypeAdapter;
    private BaseQuickAdapter offerAdapter;
    private LoadService loadSir;
    private BaseQuickAdapter proviceAdapter;
    //数据set最大值点
    private float maxData = 0;
    /**
     * Price type sent with offer requests and to the detail screen. It is set from the first
     * item's status when types arrive, and from the clicked position plus one on a type click.
     */
    private String type;
    /**
     * Gates onLoadMore. It becomes false when the server reports the last page or returns an empty
     * page, and true again on refresh, on a type click or on a picker selection.
     */
    private boolean loadMore = true;
    private OptionsPickerView pvCustomOptions;
    /**
     * Provinces parsed from area.json; it is the first level of the picker, and its index matches
     * the first index of the two lists below.
     */
    private ArrayList<CityJsonBean> jsonBean;
    private List<CityJsonBean> options1Items = new ArrayList<>();
    /**
     * Cities of each province, indexed as [province], parallel to jsonBean.
     */
    private ArrayList<ArrayList<CityJsonBean.CityBean>> options2Items = new ArrayList<>();
    /**
     * Districts indexed as [province][city]. Each city has at least one entry, so any picker index
     * stays in range.
     */
    private ArrayList<ArrayList<ArrayList<CityJsonBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();
    /**
     * Emptied each time chart data arrives.
     */
    private List<ChartBean> line1 = new ArrayList<>();
    private List<LocationBean> data;
    private List<Entry> values1;
    private List<Entry> values2;
    /**
     * Place used for offer requests. It is set from SpUtils, from the location fix or from the
     * picker; a drawer click changes only province.
     */
    private String province;
    private String city;
    private String region;

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Content area switches between the loaded list and EmptyCallback. The reload listener is
        // empty, so tapping the empty state sends no request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        // Order matters: initAddressData fills jsonBean and the option lists before
        // initCustomOptionPicker passes them to setPicker, so swapping the two would hand the
        // picker a null province list.
        initREcylerView();
        initListener();
        initAddressData();
        initCustomOptionPicker();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The title bar's right button opens the province drawer.
        drawerLayout.openDrawer(llRight);
    }

    private void initREcylerView() {

        // Rows of the newest-offer list at the bottom.
        offerAdapter = new BaseQuickAdapter<NewestOfferBean.DataBean, BaseViewHolder>(R.layout.main_item_offer) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, NewestOfferBean.DataBean dataBean) {
                setDataForOfferItemLayout(baseViewHolder, dataBean);
            }

        };
        // Cells of the price-type grid; the selected flag on each MainPriceBean decides its
        // colours.
        chartTypeAdapter = new BaseQuickAdapter<MainPriceBean, BaseViewHolder>(R.layout.main_item_chart_type) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MainPriceBean mainPriceBean) {
                setDataForItemLayout(baseViewHolder, mainPriceBean);
            }
        };
        // Rows of the province drawer, filled by postRegionSuccess.
        proviceAdapter = new BaseQuickAdapter<LocationBean, BaseViewHolder>(R.layout.main_item_chart_location) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LocationBean locationBean) {
                setDataForLocationItemLayout(baseViewHolder, locationBean);
            }
        };
        //右侧省 地区
        rlvRight.setLayoutManager(new LinearLayoutManager(this));
        rlvRight.setAdapter(proviceAdapter);
        //底部 最新报价
        rlvPriceList.setLayoutManager(new LinearLayoutManager(this));
        rlvPriceList.setAdapter(offerAdapter);
        //顶部 功能列表
        rlvType.setLayoutManager(new GridLayoutManager(this, 4));
        rlvType.setAdapter(chartTypeAdapter);
        rlvType.addItemDecoration(new BorderItemDecoration(getResources().getColor(R.color.bg_white_color), 5, 0));
        rlvType.setAdapter(chartTypeAdapter);

    }

    /**
     * One-shot flag. The location client repeats fixes every 1000 ms, and this flag lets only the
     * first usable fix start the requests.
     */
    private boolean load = true;
    /**
     * Province used for chart requests on a type click. It comes only from SpUtils or the location
     * fix, so a drawer or picker choice does not change it.
     */
    private String sheng;

    /**
     * A null name is shown as an empty string rather than left unset on a reused row.
     */
    private void setDataForLocationItemLayout(BaseViewHolder baseViewHolder, LocationBean locationBean) {
        if (EmptyUtils.isNotEmpty(locationBean)) {
            baseViewHolder.setText(R.id.tv_item_location, EmptyUtils.isEmpty(locationBean.getName()) ? "" : locationBean.getName());
        }
    }

    /*------------------------定位相关专区---------------------------------*/
    private LocationService mLocationService;
    /**
     * A fix is used only when its type is not a server error, an offline failure or a criteria
     * exception, and only when province, city and district are all non-empty. The first such fix
     * stores the place and requests location price, chart data and offers, all with type "1".
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                // 获取定位类型、定位错误返回码，具体信息可参照类参考中 BDLocation 类中的说明
                int errorCode = bdLocation.getLocType();
                //离线定位结果，通过返回码判断此次定位结果
                if (errorCode != BDLocation.TypeServerError && errorCode != BDLocation.TypeOffLineLocationFail && errorCode != BDLocation.TypeCriteriaException) {
                    if (EmptyUtils.isNotEmpty(bdLocation.getProvince()) && EmptyUtils.isNotEmpty(bdLocation.getCity()) && EmptyUtils.isNotEmpty(bdLocation.getDistrict())) {
                        if (load) {
                            load = false;
                            sheng = bdLocation.getProvince();
                            province = bdLocation.getProvince();
                            city = bdLocation.getCity();
                            region = bdLocation.getDistrict();
                            mPresenter.getLocationPrice(bdLocation.getProvince(), bdLocation.getCity(), bdLocation.getDistrict());
                            mPresenter.getChartData(bdLocation.getProvince(), "1");
                            mPresenter.getoffer(String.valueOf(pageNum), "1", bdLocation.getProvince(), bdLocation.getCity(), bdLocation.getDistrict());
                        }
                    }
                }
            }
        }
    };

    /**
     * Creates the service and registers the listener only on the first call. initData and
     * postPriceSuccess can both call this when nothing is saved, and the isStart check makes a
     * second call request a fresh fix instead of starting the client again.
     */
    private void startLocation() {
        if (mLocationService == null) {
            mLocationService = new LocationService(this);
            mLocationService.registerListener(mListener);
        }
        LocationClientOption option = mLocationService.getOption();
        // 1000 ms between fixes, so the listener keeps receiving locations until onDestroy stops
        // the client.
        option.setScanSpan(1000);
        option.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        if (null != mLocationService) {
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();

            } else {
                mLocationService.start();

            }
        }
    }


    @Override
    protected void onDestroy() {
        // The listener is unregistered before stopping so that no further fix reaches this
        // activity after it is destroyed.
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
        super.onDestroy();
    }

    /**
     * The selected type gets white text on the highlighted shape; every other type gets grey text
     * on the plain shape. A null name shows as empty.
     */
    private void setDataForItemLayout(BaseViewHolder baseViewHolder, MainPriceBean mainPriceBean) {
        TextView tvType = baseViewHolder.getView(R.id.tv_main_item_chart_type);
        if (EmptyUtils.isNotEmpty(mainPriceBean)) {
            if (mainPriceBean.isSelected()) {
                tvType.setTextColor(getResources().getColor(R.color.bg_white_color));
                tvType.setBackground(getResources().getDrawable(R.drawable.shape_rect_radius12_ff6215));
            } else {
                tvType.setTextColor(getResources().getColor(R.color.color_666666));
                tvType.setBackground(getResources().getDrawable(R.drawable.shape_rect_radius12_f5f5f5));
            }
            baseViewHolder.setText(R.id.tv_main_item_chart_type, EmptyUtils.isEmpty(mainPriceBean.getName()) ? "" : mainPriceBean.getName());
        }
    }

    private void setDataForOfferItemLayout(BaseViewHolder baseViewHolder, NewestOfferBean.DataBean dataBean) {
        TextView tvPrice = baseViewHolder.getView(R.id.tv_main_item_offer_price);
        if (EmptyUtils.isNotEmpty(dataBean)) {
        }
    }


    private void initListener() {
        chartTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The adapter was declared with MainPriceBean items, so this cast matches its
                // data.
                List<MainPriceBean> data = (List<MainPriceBean>) baseQuickAdapter.getData();

                // Single selection: only the clicked index stays selected, and
                // notifyDataSetChanged redraws every cell so the old highlight clears.
                for (int j = 0; j < data.size(); j++) {
                    data.get(j).setSelected(j == i);
                }
                chartTypeAdapter.notifyDataSetChanged();
                // Position becomes the type, for example the third cell (i = 2) gives "3".
                type = String.valueOf(i + 1);
                if (EmptyUtils.isNotEmpty(sheng)) {
                    mPresenter.getChartData(sheng, String.valueOf(i + 1));
                }
                // Offers are reloaded only when province, city and district are all known. Paging
                // restarts first so that postOfferInfoSuccess replaces the list instead of
                // appending to it.
                if (EmptyUtils.isNotEmpty(sheng)) {
                    if (EmptyUtils.isNotEmpty(city)) {
                        if (EmptyUtils.isNotEmpty(region)) {
                            pageNumClear();
                            loadMore = true;
                            mPresenter.getoffer(String.valueOf(pageNum), String.valueOf(i + 1), province, city, region);

                        }
                    }
                }

            }
        });
        // A drawer pick changes province, the heading and the chart, which always uses type "1".
        // It does not reload offers, and city and region keep their earlier values.
        proviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                LocationBean locationBean = (LocationBean) baseQuickAdapter.getData().get(i);
                province = locationBean.getName();
                tvTitleTop.setText(locationBean.getName() + "走势图");
                mPresenter.getChartData(locationBean.getName(), String.valueOf(1));
                drawerLayout.closeDrawer(llRight);
            }
        });
        // The detail screen gets the offer id and the current type; while type is empty, a click
        // does nothing.
        offerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                NewestOfferBean.DataBean data = (NewestOfferBean.DataBean) baseQuickAdapter.getData().get(i);
                if (EmptyUtils.isNotEmpty(type)) {
                    Intent intent = new Intent(ChartActivity.this, NewestOfferDetailActivity.class);
                    intent.putExtra("id", data.getId());
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });
        // Tapping the region text opens the picker built in initCustomOptionPicker.
        tvMainItemOfferRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        //省市区
        mPresenter.getProviceInfo();
        // A saved province skips location and requests everything at once with type "1". Without
        // one, startLocation waits for a fix.
        if (EmptyUtils.isNotEmpty(SpUtils.getProvice())) {
            province = SpUtils.getProvice();
            city = SpUtils.getCity();
            region = SpUtils.getRegion();
            sheng = SpUtils.getProvice();
            mPresenter.getLocationPrice(SpUtils.getProvice(), SpUtils.getCity(), SpUtils.getRegion());
            mPresenter.getChartData(SpUtils.getProvice(), "1");
            mPresenter.getoffer(String.valueOf(pageNum), "1", SpUtils.getProvice(), SpUtils.getCity(), SpUtils.getRegion());
        } else {
            startLocation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_chart_title;
    }

    @Override
    protected ChartPresenter createPresenter() {
        return new ChartPresenter(this, this);
    }


    @Override
    public void postAddressResultSuccess(List<RegionBean> dataBeans, boolean noMore) {
    }

    @Override
    public void postAddressResultError(BaseBean baseBean) {
    }

    @Override
    public void postPriceSuccess(List<MainPriceBean> data) {
        // The first price type starts selected and supplies type, which refresh, load-more and the
        // detail screen depend on. Without a saved province, location is also started after types arrive.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            // Marks the first cell selected before the adapter gets the list, so the grid first
            // draws with it highlighted.
            data.get(0).setSelected(true);
            type = String.valueOf(data.get(0).getStatus());
            chartTypeAdapter.setNewData(data);
            if (EmptyUtils.isEmpty(SpUtils.getProvice())) {
                startLocation();
            }
        }
    }

    @Override
    public void postPriceError(BaseBean baseBean) {
    }

    @Override
    public void postRegionSuccess(List<LocationBean> data) {
        // Only entries with grade 1 reach the drawer; if none have it, the drawer keeps its
        // previous rows.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            List<LocationBean> provinceBeans = handlerLocationData(data);
            if (EmptyUtils.isNotEmpty(provinceBeans) && provinceBeans.size() > 0) {
                proviceAdapter.setNewData(provinceBeans);
            }
        }

    }

    @Override
    public void postRegionsError(BaseBean baseBean) {
    }

    @Override
    public void postChartDataSuccess(ChartBean bean) {
        // Clears the previous series and its maximum before new chart data is used.
        if (line1.size() > 0) {
            line1.clear();
        }
        if (EmptyUtils.isNotEmpty(maxData))
            maxData = 0f;
    }

    @Override
    public void postChartDataError(BaseBean baseBean) {
    }

    /**
     * Groups thousands and keeps at most two decimals, for example 12345.678 becomes "12,345.68".
     */
    private DecimalFormat mFormat = new DecimalFormat("#,###.##");

    private void initChart(List<ChartBean> data) {


        values1 = new ArrayList<>();
        values2 = new ArrayList<>();
        Drawable dot1 = ContextCompat.getDrawable(getActivity(), R.drawable.chart_thisyear_blue);
        Drawable dot2 = ContextCompat.getDrawable(getActivity(), R.drawable.chart_callserice_call_casecount);
        int color1 = Color.parseColor("#45A2FF");
        int color2 = Color.parseColor("#5fd1cc");
        String[] labels = new String[]{"2020", "2019"};
    }


    @Override
    public void postOfferInfoSuccess(NewestOfferBean data) {
        // Both indicators are stopped first, whichever of refresh or load-more made the request.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(data)) {
            // Compares page numbers. For example, page 3 of 3 turns loadMore off and page 2 of 3
            // turns it on; any other combination leaves it unchanged.
            if (EmptyUtils.isNotEmpty(data.getCurrent_page()) && EmptyUtils.isNotEmpty(data.getLast_page())) {
                if (Integer.valueOf(data.getCurrent_page()).equals(Integer.valueOf(data.getLast_page()))) {
                    loadMore = false;
                } else if (Integer.valueOf(data.getCurrent_page()) < Integer.valueOf(data.getLast_page())) {
                    loadMore = true;
                }
            }
        }
        // The first page replaces the list and later pages append. An empty page stops further
        // loading, and on the first page it also shows the empty state.
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            if (pageNum == 1) {
                offerAdapter.setNewData(data.getData());
            } else {
                offerAdapter.addData(data.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postOfferInfoError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // Code 401 clears everything in SpUtils, including the saved province, and opens the
            // login screen. Other codes show the server message, and on the first page the empty
            // state; a failed later page is requested again. A null baseBean only stops the
            // indicators.
            if (baseBean.getCode() != 401) {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(EmptyCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before checking the place, so the request asks for the next page with
        // the current type and selection. With the place incomplete, or loadMore off, it only
        // stops the indicators.
        if (loadMore) {
            nextPage();
            if (EmptyUtils.isNotEmpty(province) && EmptyUtils.isNotEmpty(city) && EmptyUtils.isNotEmpty(region)) {
                if (EmptyUtils.isNotEmpty(type)) {
                    mPresenter.getoffer(String.valueOf(pageNum), type, province, city, region);
                }
            } else {
                clearRefrshAndLoadMore();
            }
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts again from the first page with loadMore on, so a list that had reached its end
        // can be paged again.
        pageNumClear();
        loadMore = true;
        if (EmptyUtils.isNotEmpty(province) && EmptyUtils.isNotEmpty(city) && EmptyUtils.isNotEmpty(region)) {
            if (EmptyUtils.isNotEmpty(type)) {
                mPresenter.getoffer(String.valueOf(pageNum), type, province, city, region);
            }
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void postChartDataCityResultSuccess(ChartCityBean data) {

    }

    @Override
    public void postChartDataCityResultError(BaseBean baseBean) {

    }

    @Override
    public void postChartDataNationalResultSuccess(ChartNationalBean data) {

    }

    @Override
    public void postChartDataNationalResultError(BaseBean baseBean) {

    }

    /**
     * Keeps only entries whose grade is 1 and keeps them in their original order; it returns an
     * empty list when none match.
     */
    private List<LocationBean> handlerLocationData(List<LocationBean> data) {
        List<LocationBean> provinceBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getGrade() == 1) {
                provinceBeans.add(data.get(i));
            }
        }
        return provinceBeans;
    }

    /**
     * The null check covers calls made before the layout has been bound.
     */
    public void clearRefrshAndLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    /**
     * 选择地区弹框
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // The three indices point into jsonBean, options2Items[options1] and
        // options3Items[options1][options2]. A new place restarts paging, and offers are requested
        // only once a type is known.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = jsonBean.get(options1).getName();
                city = options2Items.get(options1).get(options2).getName();
                region = options3Items.get(options1).get(options2).get(options3).getName();
                pageNumClear();
                loadMore = true;
                if (EmptyUtils.isNotEmpty(type))
                    mPresenter.getoffer(String.valueOf(pageNum), type, province, city, region);
            }


        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The finish button calls returnData, which runs onOptionsSelect with the
                        // wheel positions, and then dismisses. The cancel icon dismisses without
                        // changing the place.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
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
                .setSelectOptions(3, 4)
                .build();

        // The lists are passed by reference, so their shape must stay parallel to jsonBean.
        pvCustomOptions.setPicker(jsonBean, options2Items, options3Items);//添加数据源

    }

    /**
     * 省市区数据处理
     */

    public void initAddressData() {
        /**
         * 添加省份数据
         */
        String jsonData = MyCityPicker.JsonFileReader.getJson(this, "area.json");//获取assets目录下的json文件数据


        // parseData never returns null, so an unreadable asset gives an empty picker rather than a
        // crash in the loops below.
        jsonBean = parseData(jsonData);//用Gson 转成实体


        /**
         * 添加城市数据
         */
        options2Items.clear();
        // Cleared before filling, so the lists stay parallel to the newly parsed jsonBean.
        options3Items.clear();
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<CityJsonBean.CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<CityJsonBean.CityBean.AreaBean>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // For each city, this adds the city to the second level and one district list to the
            // third level, which keeps the [province][city] indices aligned.
            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getCity().get(c));//添加城市
                ArrayList<CityJsonBean.CityBean.AreaBean> areaList = new ArrayList<>();//该城市的所有地区列表
                /*添加该省所有地区数据*/
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    // A city with a null or empty area list gets one blank AreaBean, so the third
                    // wheel always has an item to select at every city index.
                    areaList.add(new CityJsonBean.CityBean.AreaBean());
                } else {

                    areaList.addAll(jsonBean.get(i).getCity().get(c).getArea());
                }
                provinceAreaList.add(areaList);//添加该省所有地区数据
            }

            /*添加城市数据*/
            options2Items.add(cityList);

            /*添加地区数据*/
            options3Items.add(provinceAreaList);
        }
    }

    /**
     * 将assets中的JSON字符串转换成Java bean
     */
    public ArrayList<CityJsonBean> parseData(String result) {//Gson 解析
        // Any exception stops parsing and keeps the entries parsed so far. For example, bad JSON
        // gives an empty list, and a non-object element at index 5 keeps entries 0 to 4.
        ArrayList<CityJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object; the toString
                // call then throws, which the catch below absorbs.
                CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
