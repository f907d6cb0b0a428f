/*
 * Shows a paged, filterable list of supply and demand posts, with filters for region, variety,
 * supply type and the device's current location. One shared params map holds every filter plus the
 * page number. Each filter handler changes only its own keys, restarts paging and asks the
 * presenter for the list, so filters combine. The presenter answers through the
 * SupplyAndDemandView callbacks. List replies replace the adapter data on page 1 or append later
 * pages, and they set loadMore from current_page and last_page. Variety data is fetched at start
 * to build a two-level picker, and posting depends on the stored VIP type.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CityJsonBean;
import com.example.farmingmasterymaster.bean.ProvinceBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean;
import com.example.farmingmasterymaster.bean.TypesBean;
import com.example.farmingmasterymaster.bean.VarietyBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.dialog.SupplyTypeDialog;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.SupplyAndDemandView;
import com.example.farmingmasterymaster.ui.main.presenter.SupplyAndDemandPresenter;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;
import com.example.farmingmasterymaster.utils.CallKitUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.MyCityPicker;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, as the click listener for the filter tabs and the post button, and
 * as the refresh and load-more listener for the SmartRefreshLayout.
 */
public class SupplyAndDemandActivity extends MvpActivity<SupplyAndDemandView, SupplyAndDemandPresenter> implements SupplyAndDemandView, View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_supply_and_demand_title)
    TitleBar tbSupplyAndDemandTitle;
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.iv_supply_demand_post)
    ImageView ivSupplyDemandPost;
    @BindView(R.id.tv_filter_region)
    TextView tvFilterRegion;
    @BindView(R.id.tv_filter_type)
    TextView tvFilterType;
    @BindView(R.id.tv_fitler_supply)
    TextView tvFitlerSupply;
    @BindView(R.id.tv_filter_near)
    TextView tvFilterNear;
    @BindView(R.id.ll_filter)
    ConstraintLayout llFilter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;


    /**
     * Request parameters sent with every getSupplyList call; the keys used are sheng, city, qu,
     * f1, f2 and page, and their values persist between requests, so a new filter keeps the
     * earlier ones.
     */
    private Map<String, Object> params = new HashMap<>();
    private BaseQuickAdapter adapter;
    /**
     * Wraps llContent so the list area can switch to the empty or error callback page and back
     * through showSuccess.
     */
    private LoadService loadSir;
    //品种数据
    private OptionsPickerView pvOptions;
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    private OptionsPickerView pvCustomOptions;
    /**
     * True while the server reports more pages; onLoadMore fetches the next page only when it is
     * set, and every filter change or refresh sets it back to true.
     */
    private boolean loadMore = true;
    /**
     * Cleared by the first location fix that has a province, city and district, so only that fix
     * reloads the list.
     */
    private boolean isSecondLoad = true;//是否第二次加载

    /**
     * First-level picker items; options2VarityItems holds one list per entry here in the same
     * order, so picker index options1 maps to options2VarityItems.get(options1).
     */
    private List<VarietyBean> options1VarityItems = new ArrayList<>();
    private ArrayList<ArrayList<VarietyBean.DataBean>> options2VarityItems = new ArrayList<>();

    //定位
    private LocationService mLocationService;
    private String provice;
    private String city;
    private String region;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_and_demand;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_supply_and_demand_title;
    }

    @Override
    protected void initView() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // The adapter must exist before initListener runs, because the item click listener is
        // attached only when adapter is not empty.
        initRecylerView();
        initListener();

        // A stored province means the last saved area is used for the first request; otherwise the
        // list is requested only after a usable fix reaches mListener.
        if (EmptyUtils.isNotEmpty(SpUtils.getProvice())) {
            params.put("sheng", SpUtils.getProvice());
            params.put("city", SpUtils.getCity());
            params.put("qu", SpUtils.getRegion());
            params.put("page", String.valueOf(pageNum));
            mPresenter.getSupplyList(params);
        } else {
            startLocation();//触发定位监听
        }

    }

    private void initListener() {
        tvFilterRegion.setOnClickListener(this);
        tvFitlerSupply.setOnClickListener(this);
        tvFilterType.setOnClickListener(this);
        ivSupplyDemandPost.setOnClickListener(this);
        tvFilterNear.setOnClickListener(this);
        if (EmptyUtils.isNotEmpty(adapter)) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The cast relies on the adapter holding SupplyAndDemandBean.DataBean rows,
                    // and the id is passed to the detail screen as a string extra named id.
                    SupplyAndDemandBean.DataBean dataBean = (SupplyAndDemandBean.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(SupplyAndDemandActivity.this, SupplyAndDemandDetailActivity.class);
                    intent.putExtra("id", String.valueOf(dataBean.getId()));
                    startActivity(intent);
                }
            });
        }
    }


    @Override
    protected void onPause() {
        // Stopping and unregistering here keeps fixes from reaching the listener while the screen
        // is paused; startLocation builds a new service the next time one is needed.
        if (EmptyUtils.isNotEmpty(mLocationService)) {
            mLocationService.stop();
            mLocationService.unregisterListener(mListener); //注销掉监听
        }
        super.onPause();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //区域筛选
            case R.id.tv_filter_region:
                choiceViewState(true, false, false, false);
                showRegionDialog();
                break;
            //类型筛选
            case R.id.tv_filter_type:
                choiceViewState(false, true, false, false);
                // The picker exists once variety data has loaded; if it has not, the request
                // passes true so postVarietyResultSuccess builds the picker and shows it at once.
                if (EmptyUtils.isNotEmpty(pvCustomOptions)) {
                    pvCustomOptions.show();
                } else {
                    mPresenter.getVarietyList(true);//加载该接口显示弹窗
                }
                break;
            //供需筛选
            case R.id.tv_fitler_supply:
                choiceViewState(false, false, true, false);
                showSupplyTypeDialog();
                break;
            //离我最近
            case R.id.tv_filter_near:
                choiceViewState(false, false, false, true);
                // A new fix reloads the list only while isSecondLoad is still true, which holds
                // only until the first fix with a full address.
                startLocation();
                break;
            //发布供需
            case R.id.iv_supply_demand_post:
                // The stored VIP type decides the outcome: an empty or negative value does
                // nothing, 0 shows the purchase notice, and any positive value opens the post
                // screen.
                if (EmptyUtils.isEmpty(SpUtils.getVipType()) || SpUtils.getVipType() < 0) {
                    return;
                }
                if (SpUtils.getVipType() == 0) {
                    showNoticeDialog();
                    return;
                } else if (SpUtils.getVipType() > 0) {
                    startActivity(PostSupplyAndDemandActivity.class);
                } else {
                    return;
                }
                break;
        }
    }


    private void showNoticeDialog() {
        new CommonDialog.Builder(SupplyAndDemandActivity.this)
                .setContent("成为会员之后才能发布供求\n请去购买会员")
                .setSure("立即购买会员")
                .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {
                        // The dialog is dismissed before the VIP purchase screen opens.
                        dialog.dismiss();
                        startActivity(VipActivity.class);
                    }
                })
                .show();
    }


    //开启定位
    private void startLocation() {
        // 定位初始化
        if (EmptyUtils.isNotEmpty(mLocationService)) {
            // Any earlier service is stopped and its listener removed before a new one is created,
            // so two services never deliver fixes to mListener at once.
            mLocationService.stop();
            mLocationService.unregisterListener(mListener);
        }
        mLocationService = new LocationService(this);
        mLocationService.registerListener(mListener);
        LocationClientOption option = mLocationService.getOption();
        // These settings are made on the options object returned by getOption: a 1000 ms scan span
        // and the SignIn purpose, applied before the service starts.
        option.setScanSpan(1000);
        //定位一次
        option.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        if (EmptyUtils.isNotEmpty(mLocationService)) {
            // If the service is already running, a fresh fix is requested instead of starting it
            // again.
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }
    }


    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A fix is used unless it is null or reports a server error, an offline failure or a
            // criteria exception; partial addresses still update the province, city and region
            // fields.
            if (bdLocation != null && bdLocation.getLocType() != BDLocation.TypeServerError && bdLocation.getLocType() != BDLocation.TypeOffLineLocationFail && bdLocation.getLocType() != BDLocation.TypeCriteriaException) {
                provice = bdLocation.getProvince();
                city = bdLocation.getCity();
                region = bdLocation.getDistrict();
                // All three address parts must be non-empty to reload; f2 is set to "0" and paging
                // restarts, while any f1 already chosen stays in params.
                if (EmptyUtils.isNotEmpty(bdLocation.getProvince()) && EmptyUtils.isNotEmpty(bdLocation.getCity()) && EmptyUtils.isNotEmpty(bdLocation.getDistrict()) && isSecondLoad) {
                    isSecondLoad = false;
                    loadMore = true;
                    pageNumClear();
                    params.put("sheng", bdLocation.getProvince());
                    params.put("city", bdLocation.getCity());
                    params.put("qu", bdLocation.getDistrict());
                    params.put("f2", "0");
                    params.put("page", String.valueOf(pageNum));
                    mPresenter.getSupplyList(params);
                }
            }
        }
    };

    private void showVipNoticeDialog() {
        new CommonDialog.Builder(SupplyAndDemandActivity.this)
                .setContent("成为会员之后才能发布供求\n请去购买会员")
                .setSure("立即购买会员")
                .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {
                        startActivity(VipActivity.class);
                    }
                })
                .show();
    }

    //设置供求列表
    private void initRecylerView() {
        // Rows are typed as SupplyAndDemandBean.DataBean, which the item click handler relies on
        // when it casts adapter data.
        adapter = new BaseQuickAdapter<SupplyAndDemandBean.DataBean, BaseViewHolder>(R.layout.main_item_supply_and_demand) {

            @Override
            protected void convert(BaseViewHolder helper, SupplyAndDemandBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    //对列表项的数据进行处理
    private void setDataForItemLayout(BaseViewHolder helper, SupplyAndDemandBean.DataBean item) {
        RoundImageView imageView = (RoundImageView) helper.getView(R.id.iv_main_item_supply);
        TextView tvTag = (TextView) helper.getView(R.id.tv_main_item_supply_tag);
        if (EmptyUtils.isNotEmpty(item)) {
            // Without a picture, the pending Glide load is cleared and the drawable removed, so a
            // recycled row does not keep the previous item's image.
            if (EmptyUtils.isNotEmpty(item.getPics())) {
                Glide.with(this).load(item.getPics()).into(imageView);
            } else {
                Glide.with(this).clear(imageView);
                imageView.setImageDrawable(null);
            }

            helper.setText(R.id.tv_main_item_supply_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            // A missing price or count still shows the unit on its own; for example, a price of
            // 120 shows 120元/头 and an empty price shows 元/头.
            helper.setText(R.id.tv_main_item_supply_price, !EmptyUtils.isEmpty(item.getPrice()) ? item.getPrice() + "元/头" : "元/头");
            helper.setText(R.id.tv_main_item_supply_num, !EmptyUtils.isEmpty(item.getSum()) ? item.getSum() + "头" : "头");
            helper.setText(R.id.tv_main_item_supply_time, !EmptyUtils.isEmpty(item.getAddtime()) ? item.getAddtime() : "");
            // f2 codes map to tag text: 1 is 不限, 2 is 供应 and 3 is 求购; only 求购 puts the tag view in
            // its selected state.
            if (EmptyUtils.isNotEmpty(item.getF2())) {
                switch (item.getF2()) {
                    case 1:
                        helper.setText(R.id.tv_main_item_supply_tag, "不限");
                        tvTag.setSelected(false);
                        break;
                    case 2:
                        helper.setText(R.id.tv_main_item_supply_tag, "供应");
                        tvTag.setSelected(false);
                        break;
                    case 3:
                        helper.setText(R.id.tv_main_item_supply_tag, "求购");
                        tvTag.setSelected(true);
                        break;
                }
            }
        }


    }


    @Override
    protected void initData() {
        // Requests variety data with show set to false, so the picker is built in the background
        // and the type filter can open it at once.
        mPresenter.getVarietyList(false);
    }


    @Override
    protected SupplyAndDemandPresenter createPresenter() {
        return new SupplyAndDemandPresenter(this, this);
    }

    //供需选择的二级弹窗
    private void showSupplyTypeDialog() {
        new SupplyTypeDialog.Builder(this)
                .setOnSupplyTypeClickListener(new SupplyTypeDialog.OnSupplyTypeClickListener() {
                    @Override
                    public void onSupplyTypeCLick(String f2, Dialog dialog) {
                        // The f2 string chosen in the dialog replaces the supply type filter;
                        // paging restarts, so the reply replaces the list instead of appending.
                        dialog.dismiss();
                        loadMore = true;
                        pageNumClear();
                        params.put("page", String.valueOf(pageNum));
                        params.put("f2", f2);
                        mPresenter.getSupplyList(params);
                    }
                })
                .show();
    }

    //显示品种筛选项
    private void showVarietiesOfAnimalDialog() {
        pvOptions.show();
    }

    //显示地区选择筛选
    private void showRegionDialog() {
        MyCityPicker cityPicker = new MyCityPicker();
        cityPicker.initData(this);
        cityPicker.setListener(new MyCityPicker.OnCityPickerClickListener() {
            @Override
            public void onSelect(CityJsonBean itemA, CityJsonBean.CityBean itemB, CityJsonBean.CityBean.AreaBean itemC) {
                // The chosen province, city and area names become sheng, city and qu; the other
                // filters in params are kept.
                loadMore = true;
                pageNumClear();
                params.put("sheng", itemA.getName());
                params.put("city", itemB.getName());
                params.put("qu", itemC.getName());
                params.put("page", String.valueOf(pageNum));
                mPresenter.getSupplyList(params);
            }
        });
        // The keyboard is closed before the picker opens over the screen.
        CallKitUtils.closeKeyBoard(SupplyAndDemandActivity.this, null);
        cityPicker.show(3);
    }

    /**
     * Every call site passes exactly one true, so only the tapped filter tab shows as selected.
     */
    private void choiceViewState(boolean region, boolean type, boolean supply, boolean near) {
        tvFilterRegion.setSelected(region);
        tvFilterType.setSelected(type);
        tvFitlerSupply.setSelected(supply);
        tvFilterNear.setSelected(near);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Once the last page is reached, the load-more indicator is just stopped and no request is
        // made.
        if (loadMore) {
            // nextPage moves pageNum on before the request; if that page fails,
            // postMySupplyListError steps pageNum back so the next pull asks for the same page
            // again.
            nextPage();
            params.put("page", pageNum);
            mPresenter.getSupplyList(params);
        } else {
            clearRefreshAndLoadMoreState();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull to refresh restarts from the first page with the current filters and allows load
        // more again.
        loadMore = true;
        pageNumClear();
        params.put("page", pageNum);
        mPresenter.getSupplyList(params);
    }


    public void clearRefreshAndLoadMoreState() {
        // Both indicators are stopped because this runs after either a refresh reply or a
        // load-more reply.
        if (EmptyUtils.isNotEmpty(smartRefresh)) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    //供求列表数据
    @Override
    public void postMySupplyList(SupplyAndDemandBean bean) {
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        // current_page equal to last_page ends paging, a lower value keeps it on, and a higher
        // value leaves loadMore unchanged; for example, page 3 of 3 sets it false, so the next
        // pull up only stops the spinner.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
            if (Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                loadMore = true;
            }
        }

        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            // Page 1 replaces the adapter data and later pages append; an empty page 1 shows the
            // empty view, while an empty later page changes nothing.
            if (pageNum == 1) {
                adapter.setNewData(bean.getData());
            } else {
                adapter.addData(bean.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
        }
    }

    @Override
    public void postMySupplyListError(BaseBean bean) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(bean)) {
            // A 401 code clears stored user data and opens the login screen. Other errors step
            // pageNum back after a failed later page, or show the error view when page 1 failed,
            // and then toast the message. A null bean only stops the indicators.
            if (bean.getCode() != 401) {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(bean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }

    }

    @Override
    public void postTypesResultSuccess(List<TypesBean> list) {


    }

    @Override
    public void postTypesResultError(BaseBean baseBean) {

    }

    private void initCustomOptionPicker(boolean show) {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(SupplyAndDemandActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                pageNumClear();
                loadMore = true;
                // options1 and option2 index the two parallel lists; the id of the chosen
                // second-level item becomes f1, and the other filters stay.
                params.put("f1", options2VarityItems.get(options1).get(option2).getId());
                params.put("page", String.valueOf(pageNum));
                mPresenter.getSupplyList(params);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                tvTitle.setText("选择品种");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel selection to onOptionsSelect before
                        // the picker closes; the cancel icon only closes it.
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

        // The picker takes both lists as they are at this point, so they must already be filled,
        // as postVarietyResultSuccess does before calling this.
        pvCustomOptions.setPicker(options1VarityItems, options2VarityItems);
        if (show) {
            pvCustomOptions.show();
        }
    }


    //多级选项处理
    private void handlerVarietyData(List<VarietyBean> list) {
        // A null or empty list leaves options2VarityItems empty; otherwise each VarietyBean's data
        // is copied into its own list at the same index.
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                ArrayList<VarietyBean.DataBean> CityList = new ArrayList<>();
                for (int u = 0; u < list.get(i).getData().size(); u++) {
                    CityList.add(list.get(i).getData().get(u));
                }
                options2VarityItems.add(CityList);
            }
        }
    }

    //供求品种信息获取
    @Override
    public void postVarietyResultSuccess(List<VarietyBean> list, boolean show) {
        // Both lists are cleared first so a repeat request rebuilds them instead of adding
        // duplicates; the first level is filled, then the second, then the picker is rebuilt.
        options1VarityItems.clear();
        options2VarityItems.clear();
        options1VarityItems.addAll(list);//添加的是一级条目的数据源
        handlerVarietyData(list);
        initCustomOptionPicker(show);
    }

    @Override
    public void postVarietyResultError(BaseBean baseBean) {

    }


    @Override
    public void postAddressResultSuccess(List<RegionBean> list, boolean show) {

    }

    @Override
    public void postAddressResultError(BaseBean baseBean) {

    }
}
