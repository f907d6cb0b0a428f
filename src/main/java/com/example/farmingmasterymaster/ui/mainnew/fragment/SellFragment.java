/*
 * Shows a paged, two-column list of supply listings and lets the user narrow it by region,
 * category and type through three bottom pickers. All filters collect in the shared params map,
 * and each selection resets paging to the first page, re-enables load-more and asks the presenter
 * for the list again. Results return through postMySupplyList, which replaces the adapter data on
 * page one and appends on later pages. The three filter lists are first fetched in initData
 * without opening a picker; a tap on a filter whose list is still missing fetches it with
 * showDialog true, so its picker opens when the list arrives.
 */
package com.example.farmingmasterymaster.ui.mainnew.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean;
import com.example.farmingmasterymaster.bean.SupplyBuyingBean;
import com.example.farmingmasterymaster.bean.TitleBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.helper.MyItemDecoration;
import com.example.farmingmasterymaster.helper.RadiusBackgroundSpan;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostSellOrBuyActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.SupplyAndDemandNewDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.SupplyAndDemandNewView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.SupplyAndDemandNewPresenter;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.SizeUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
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

public class SellFragment extends MvpLazyFragment<SupplyAndDemandNewView, SupplyAndDemandNewPresenter> implements SupplyAndDemandNewView, View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_filter_region)
    TextView tvFilterRegion;
    @BindView(R.id.tv_filter_type)
    TextView tvFilterType;
    @BindView(R.id.tv_fitler_supply)
    TextView tvFitlerSupply;
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.iv_supply_demand_post)
    ImageView ivSupplyDemandPost;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_filter)
    ConstraintLayout llFilter;


    /**
     * Filter keys sheng, city and qu, plus f2 and f3, go with every list request. An entry stays
     * until it is overwritten, so filters combine across selections; only f3 is ever removed.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Cached filter lists, null until the presenter delivers a non-empty list. onClick checks them
     * to choose between showing a picker and fetching the list.
     */
    private List<TitleBean> typesData;
    private List<TitleBean> varietyData;
    private List<RegionBean> addressData;
    /**
     * Each picker is rebuilt on every successful fetch of its list and stays null until the first
     * one.
     */
    private OptionsPickerView pvCustomOptions, pvTypesOptions, pvVarietyOptions;
    /**
     * Names from the last region selection, copied into params under sheng, city and qu.
     */
    private String province, city, country;

    /**
     * City lists indexed by each province's position in addressData. options3Items holds district
     * lists indexed by province and then city, so all three lists line up for the three-level
     * picker.
     */
    private ArrayList<ArrayList<RegionBean.DataBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<RegionBean.DataBeanX.DataBean>>> options3Items = new ArrayList<>();

    private BaseQuickAdapter supplyAdapter;

    private boolean showLocation = false;
    /**
     * Whether the next load-more gesture requests another page. It is cleared on the last page or
     * an empty page and set again by refresh or a new filter.
     */
    private boolean loadMore = true;
    /**
     * Wraps llContent so the empty view can replace the list in postMySupplyList, and showSuccess
     * can bring the list back.
     */
    private LoadService loadSir;


    public static SellFragment newInstance() {
        return new SellFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sell;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // The fragment itself handles both pull-to-refresh and load-more, so each gesture runs
        // onRefresh or onLoadMore here.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Must run before initListener, which attaches an item click listener to supplyAdapter and
        // would fail on a null adapter.
        initRecylerView();
        initListener();
    }

    private void initRecylerView() {
        // Each row uses item_news_question_ask and is bound by setDataForItemLayout.
        supplyAdapter = new BaseQuickAdapter<SupplyAndDemandBean.DataBean, BaseViewHolder>(R.layout.item_news_question_ask) {
            @Override
            protected void convert(BaseViewHolder helper, SupplyAndDemandBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };

        // Two vertical columns in a staggered layout, so cards of different heights pack without
        // gaps.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //添加分割线
        recyclerView.addItemDecoration(new MyItemDecoration(getContext(), 10));

        recyclerView.setAdapter(supplyAdapter);


    }


    /**
     * Binds one listing to a recycled view holder; a null item leaves the views as they were.
     * Every view is written in both branches so nothing from the previously bound item stays on
     * screen.
     */
    private void setDataForItemLayout(BaseViewHolder helper, SupplyAndDemandBean.DataBean item) {
        ImageView supplyImage = helper.getView(R.id.iv_supply);
        CircleImageView circleImageView = helper.getView(R.id.iv_item_question_ask);

        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getPics())) {
                GlideApp.with(getContext())
                        .load(item.getPics())
                        .into(supplyImage);
            } else {
                // Clearing cancels any pending Glide load for this recycled view and drops the old
                // image before the drawable is nulled.
                GlideApp.with(getContext()).clear(supplyImage);
                supplyImage.setImageDrawable(null);
            }

            if (EmptyUtils.isNotEmpty(item.getUimg())) {
                GlideApp.with(getContext())
                        .load(item.getUimg())
                        .into(circleImageView);
            } else {
                GlideApp.with(getContext()).clear(circleImageView);
                circleImageView.setImageDrawable(null);
            }


            // A non-empty f3 becomes a badge before the title. Example: f3 of length 2 and title
            // "Corn" give a four-character text with the rounded-background span covering indices
            // 0 to 2.
            if (EmptyUtils.isNotEmpty(item.getF3())) {
                SpannableString string = new SpannableString(item.getF3() + item.getTitle());
                // The badge size is 15dp converted to pixels for the current screen density.
                string.setSpan(new RadiusBackgroundSpan(SizeUtils.dp2px(getContext(), 15.0f), 10, 10, Color.parseColor("#ffffff"), Color.parseColor("#6A98FF")), 0, item.getF3().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.tv_title, string);
            } else {
                helper.setText(R.id.tv_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            }
            helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getUname()) ? "" : item.getUname());
            helper.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            // An empty num still shows a count of zero; otherwise the raw num string is followed
            // by the same suffix.
            helper.setText(R.id.tv_item_reply, EmptyUtils.isEmpty(item.getNum()) ? "0回帖" : item.getNum() + "回帖");


        }


    }

    private void initListener() {
        tvFilterRegion.setOnClickListener(this);
        tvFilterType.setOnClickListener(this);
        tvFitlerSupply.setOnClickListener(this);
        ivSupplyDemandPost.setOnClickListener(this);

        supplyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data list. The listing id is passed
                // to the detail screen as a String extra under "id".
                SupplyAndDemandBean.DataBean dataBean = (SupplyAndDemandBean.DataBean) adapter.getData().get(position);

                Intent intent = new Intent(getActivity(), SupplyAndDemandNewDetailActivity.class);
                intent.putExtra("id", String.valueOf(dataBean.getId()));
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_filter_region:
                // Marks only the tapped filter label as selected and clears the other two.
                choiceViewState(true, false, false);
                // Opens the prebuilt picker when the region list is already loaded. Otherwise the
                // list is fetched with showDialog true, so the picker opens as soon as the list
                // arrives.
                if (EmptyUtils.isNotEmpty(addressData) && addressData.size() > 0) {
                    if (pvCustomOptions != null) {
                        pvCustomOptions.show();
                    }
                } else {
                    mPresenter.getAddressList(true);
                }
                break;
            case R.id.tv_filter_type:
                choiceViewState(false, true, false);
                // Same pattern as the region branch: the cached picker is shown, or the list is
                // fetched with showDialog true.
                if (EmptyUtils.isNotEmpty(varietyData) && varietyData.size() > 0) {
                    if (pvVarietyOptions != null) {
                        pvVarietyOptions.show();
                    }
                } else {
                    mPresenter.getVarietyList(SpUtils.getToken(), true);
                }
                break;
            case R.id.tv_fitler_supply:
                choiceViewState(false, false, true);
                // Also refetches when the list is cached but its picker is null, so a tap always
                // ends in a shown picker or a fetch.
                if (EmptyUtils.isNotEmpty(typesData) && typesData.size() > 0) {
                    if (pvTypesOptions != null) {
                        pvTypesOptions.show();
                    } else {
                        mPresenter.getTypes(SpUtils.getToken(), true);
                    }
                } else {
                    mPresenter.getTypes(SpUtils.getToken(), true);
                }
                break;

            case R.id.iv_supply_demand_post:
                // A missing or negative VIP type does nothing. Zero shows the membership notice,
                // and any positive value opens the posting screen.
                if (EmptyUtils.isNotEmpty(SpUtils.getVipType()) && SpUtils.getVipType() >= 0) {
                    if (SpUtils.getVipType() == 0) {
                        showNoticeDialog();
                    } else {
                        Intent intent = new Intent(getActivity(), PostSellOrBuyActivity.class);
                        // The type is sent as the String "2", not as an int extra.
                        intent.putExtra("type", String.valueOf(2));
                        startActivity(intent);
                    }
                }


                break;
        }
    }


    @Override
    protected void initData() {
        // The first page is loaded with the current params, which are empty on first load. The
        // three lists are requested with showDialog false, so their pickers are built without
        // opening.
        mPresenter.getSupplyList(params, pageNum);
        mPresenter.getAddressList(false);
        mPresenter.getTypes(SpUtils.getToken(), false);
        mPresenter.getVarietyList(SpUtils.getToken(), false);
    }

    @Override
    protected SupplyAndDemandNewPresenter createPresent() {
        return new SupplyAndDemandNewPresenter(SellFragment.this, this);
    }

    @Override
    public void postAddressResultSuccess(List<RegionBean> data, boolean showDialog) {
        // A null or empty list is ignored, so any earlier cache and picker stay in use.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            addressData = data;
            initAddressData(showDialog, data);
        }
    }

    @Override
    public void postAddressResultError(BaseBean baseBean) {

    }

    /**
     * Rebuilds the city and district lists from scratch for the three-level picker. Example: a
     * province with two cities, where the first has three districts and the second has none, adds
     * [c1, c2] to options2Items and [[d1, d2, d3], [placeholder]] to options3Items.
     */
    public void initAddressData(boolean showDialog, List<RegionBean> data) {
        // Without clearing, a second fetch would append a second copy of every province's entries.
        options2Items.clear();
        options3Items.clear();
        //省的遍历
        for (int i = 0; i < data.size(); i++) {
            ArrayList<RegionBean.DataBeanX> cityList = new ArrayList<>();
            ArrayList<ArrayList<RegionBean.DataBeanX.DataBean>> provinceAreaList = new ArrayList<>();


            //市的遍历
            for (int j = 0; j < data.get(i).getData().size(); j++) {
                cityList.add(data.get(i).getData().get(j));
                ArrayList<RegionBean.DataBeanX.DataBean> cityAreaList = new ArrayList<>();

                if (data.get(i).getData().get(j).getData() == null || data.get(i).getData().get(j).getData().size() == 0) {
                    // A city with no districts gets one empty placeholder, so every city has a
                    // third-level list and the picker's third index stays valid.
                    cityAreaList.add(new RegionBean.DataBeanX.DataBean());
                } else {
                    //区的遍历
                    cityAreaList.addAll(data.get(i).getData().get(j).getData());
                }


                provinceAreaList.add(cityAreaList);
            }


            options2Items.add(cityList);

            options3Items.add(provinceAreaList);
        }
        // Built only after both lists are complete, because setPicker reads them.
        initCustomOptionPicker(showDialog);


    }

    private void initCustomOptionPicker(boolean showDialog) {

        //条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                showLocation = false;
                // The three indices address the same positions in addressData, options2Items and
                // options3Items that the picker was filled from.
                province = addressData.get(options1).getName();
                city = options2Items.get(options1).get(option2).getName();
                country = options3Items.get(options1).get(option2).get(options3).getName();
                tvFilterRegion.setText(country);
                // Resetting to the first page makes postMySupplyList replace the list instead of
                // appending to it.
                pageNumClear();
                loadMore = true;
                params.put("sheng", province);
                params.put("city", city);
                params.put("qu", country);

                mPresenter.getSupplyList(params, pageNum);
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker send its current selection to
                                // onOptionsSelect before closing. Cancel only dismisses, so the
                                // filters stay unchanged.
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


        // Three columns: provinces, then the cities and districts for the highlighted province and
        // city.
        pvCustomOptions.setPicker(addressData, options2Items, options3Items);//三级选择器

        if (showDialog) {
            pvCustomOptions.show();
        }
    }


    /**
     * The confirm button dismisses the dialog and opens VipActivity.
     */
    private void showNoticeDialog() {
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

    private void choiceViewState(boolean isRegion, boolean isType, boolean isSupply) {
        tvFilterRegion.setSelected(isRegion);
        tvFilterType.setSelected(isType);
        tvFitlerSupply.setSelected(isSupply);
    }

    @Override
    public void postTypesResultSuccess(List<TitleBean> data, boolean showDialog) {
        // Same rule as for regions: an empty result keeps the previous list and picker.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            typesData = data;
            initCustomTypesPicker(showDialog, data);
        }
    }

    @Override
    public void postTypesResultError(BaseBean entity) {

    }

    @Override
    public void postVarietyResultSuccess(List<TitleBean> data, boolean showDialog) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            varietyData = data;
            initCustomVarietyPicker(showDialog, data);
        }
    }

    @Override
    public void postVarietyResultError(BaseBean entity) {

    }

    /**
     * Single-column category picker. A selection overwrites f2 with the chosen id, labels
     * tvFilterType with the chosen name and reloads from the first page.
     */
    private void initCustomVarietyPicker(boolean showDialog, List<TitleBean> data) {

        //条件选择器初始化，自定义布局
        pvVarietyOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                pageNumClear();
                loadMore = true;
                // f2 is always overwritten here and never removed, unlike f3 in the type picker.
                params.put("f2", data.get(options1).getId());
                tvFilterType.setText(EmptyUtils.isEmpty(data.get(options1).getName()) ? "" : data.get(options1).getName());


                mPresenter.getSupplyList(params, pageNum);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText("选择分类");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvVarietyOptions.returnData();
                                pvVarietyOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvVarietyOptions.dismiss();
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


        // Single-level picker, so only the first index of onOptionsSelect is used.
        pvVarietyOptions.setPicker(data);//一级选择器
        if (showDialog)

        {
            pvVarietyOptions.show();
        }
    }


    /**
     * Single-column type picker. It labels tvFitlerSupply and sets or removes f3 in params.
     */
    private void initCustomTypesPicker(boolean showDialog, List<TitleBean> data) {

        //条件选择器初始化，自定义布局
        pvTypesOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                pageNumClear();
                loadMore = true;
                // f3 is overwritten when the chosen entry has an id; otherwise the type filter is
                // removed from params.
                if (EmptyUtils.isNotEmpty(data.get(options1).getId())) {
                    params.put("f3", data.get(options1).getId());
                } else {
                    params.remove("f3");
                }

                tvFitlerSupply.setText(EmptyUtils.isEmpty(data.get(options1).getName()) ? "" : data.get(options1).getName());

                mPresenter.getSupplyList(params, pageNum);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        TextView tv_title = v.findViewById(R.id.tv_title);
                        tv_title.setText("选择类型");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadMore = true;
                                // returnData sends the highlighted entry to onOptionsSelect, which
                                // resets paging and reloads the list.
                                pvTypesOptions.returnData();
                                pvTypesOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTypesOptions.dismiss();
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


        pvTypesOptions.setPicker(data);//一级选择器
        if (showDialog)

        {
            pvTypesOptions.show();
        }
    }


    /**
     * When loadMore is false, no request is made and the load-more indicator is simply stopped.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (loadMore) {

            // nextPage advances pageNum before the request. If the request fails,
            // postMySupplyListError steps pageNum back.
            nextPage();
            mPresenter.getSupplyList(params, pageNum);
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Keeps every filter in params and only restarts paging from the first page.
        pageNumClear();
        loadMore = true;
        mPresenter.getSupplyList(params, pageNum);
    }

    @Override
    public void postBuyingListResultSuccess(SupplyBuyingBean data) {

    }

    @Override
    public void postBuyingListResultError(BaseBean entity) {

    }

    @Override
    public void postMySupplyList(SupplyAndDemandBean data) {
        // Both indicators stop whatever gesture started the request. showSuccess brings the list
        // back in case the empty view was showing.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();

        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getCurrent_page()) && EmptyUtils.isNotEmpty(data.getLast_page())) {
            // Both values are parsed with Integer.valueOf and must be integer strings. Example:
            // current "3" and last "3" stop load-more, while "2" and "3" allow it. If current is
            // above last, the flag stays as it was.
            if (Integer.valueOf(data.getCurrent_page()).intValue() == Integer.valueOf(data.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(data.getCurrent_page()) < Integer.valueOf(data.getLast_page())) {
                loadMore = true;
            }


        }

        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            // Page one replaces the adapter data, such as after a refresh or a new filter. Later
            // pages are appended.
            if (pageNum == 1) {
                supplyAdapter.setNewData(data.getData());

            } else {
                supplyAdapter.addData(data.getData());
            }
        } else {
            // An empty first page shows the empty view. An empty later page only turns off
            // load-more and keeps the rows already shown.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }

    }

    @Override
    public void postMySupplyListError(BaseBean entity) {
        clearRefrshAndLoadMore();
        // Stepping back lets the next load-more retry the failed page. Example: page 3 fails,
        // pageNum becomes 2, and the next gesture requests page 3 again. Page one is never
        // decremented.
        if (pageNum > 1) {
            pageNum--;
        }
    }


    /**
     * Stops both the refresh and load-more animations; it does nothing when the refresh layout is
     * not bound.
     */
    public void clearRefrshAndLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

}
