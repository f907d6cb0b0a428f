/*
 * Shows a paged list of buying posts with region, variety and type filters, and opens detail,
 * image preview, membership or posting screens from it. initData asks the presenter for the three
 * filter lists without showing pickers, and for the first page of posts. The presenter answers
 * through the SupplyAndDemandNewView callbacks, which store each list and build its
 * OptionsPickerView. A picker selection writes keys into the shared params map, resets paging and
 * requests again, so every later page, refresh or load-more carries the same filters. The loadMore
 * flag is set from the page fields of each response and decides whether onLoadMore fetches; the
 * inherited pageNum is stepped back when a request fails past page 1.
 */
package com.example.farmingmasterymaster.ui.mainnew.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean;
import com.example.farmingmasterymaster.bean.SupplyBuyingBean;
import com.example.farmingmasterymaster.bean.TitleBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostSellOrBuyActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.SupplyAndDemandNewDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.SupplyAndDemandNewView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.SupplyAndDemandNewPresenter;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view and as the click and refresh listener for its own widgets.
 * postMySupplyList and the filter error callbacks have empty bodies, so a failed filter request
 * leaves that picker unbuilt, and the next tap on the filter asks for the list again.
 */
public class BuyingFragment extends MvpLazyFragment<SupplyAndDemandNewView, SupplyAndDemandNewPresenter> implements
        SupplyAndDemandNewView, View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_supply_demand_post)
    ImageView ivSupplyDemandPost;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_filter_region)
    TextView tvFilterRegion;
    @BindView(R.id.tv_filter_type)
    TextView tvFilterType;
    @BindView(R.id.tv_fitler_supply)
    TextView tvFitlerSupply;
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.ll_filter)
    ConstraintLayout llFilter;

    /**
     * Wraps llContent, so an empty first page can swap in EmptyCallback; each successful list
     * response switches back to the content with showSuccess.
     */
    private LoadService loadSir;
    /**
     * Raw-typed adapter whose rows are SupplyBuyingBean.DataBean; both click handlers cast items
     * back to that type, so only those beans may be put in it.
     */
    private BaseQuickAdapter bugingAdapter;


    /**
     * 参数集合
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * 是否加载更多
     */
    private boolean loadMore = true;

    //地址选择器回调数据
    private String province;
    /**
     * province, city and country hold the names from the last confirmed region selection and are
     * copied into params as sheng, city and qu.
     */
    private String city;
    private String country;


    private OptionsPickerView pvCustomOptions; //地址选择器
    /**
     * options2Items and options3Items run parallel to addressData: index i is a province, [i][j] a
     * city within it, and [i][j][k] a district of that city, which is the shape the three-level
     * picker expects.
     */
    private ArrayList<ArrayList<RegionBean.DataBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<RegionBean.DataBeanX.DataBean>>> options3Items = new ArrayList<>();
    /**
     * The province list from the last non-empty address response; the select callback reads names
     * from it by the picker's first index, so it must be the same list that setPicker received.
     */
    private List<RegionBean> addressData;

    private OptionsPickerView pvVarietyOptions; //品种选择器
    /**
     * While this is null or empty, tapping the type filter requests the variety list instead of
     * showing a picker.
     */
    private List<TitleBean> varietyData;

    private OptionsPickerView pvTypesOptions; //类型选择器
    /**
     * Same rule as varietyData, for the supply filter and its types picker.
     */
    private List<TitleBean> typesData;

    private boolean showLocation = false;

    public static BuyingFragment newInstance() {
        return new BuyingFragment();
    }

    @Override
    protected void initView() {
        // The reload callback has an empty body; fetching again happens only through onRefresh,
        // onLoadMore or a picker selection.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // initListener must run after initRecylerView because it attaches handlers to
        // bugingAdapter, which is null until the adapter is created there.
        initRecylerView();
        initListener();
    }
    /**
     * Each row is bound by setDataForItemLayout. Registering iv_nine_layout as a child click view
     * is what routes taps on it to the OnItemChildClickListener in initListener instead of the row
     * click.
     */
    private void initRecylerView() {
        (bugingAdapter = new BaseQuickAdapter<SupplyBuyingBean.DataBean, BaseViewHolder>(R.layout.item_buying) {
            @Override
            protected void convert(BaseViewHolder holder, SupplyBuyingBean.DataBean bean) {
                setDataForItemLayout(holder, bean);
            }
        }).addChildClickViewIds(R.id.iv_nine_layout);

        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(bugingAdapter);
    }

    /**
     * Binds one row. Empty text fields become blank strings, so a recycled row never keeps an
     * earlier row's text. A null bean skips all binding and leaves the recycled views as they
     * were.
     */
    private void setDataForItemLayout(BaseViewHolder holder, SupplyBuyingBean.DataBean bean) {
        BGANinePhotoLayout view = holder.getView(R.id.iv_nine_layout);
        RecyclerView imagesView=holder.getView(R.id.rlv_images);
        if (EmptyUtils.isNotEmpty(bean)) {
            holder.setText(R.id.tv_title, EmptyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
            // The f2 value is wrapped in hashes: f2 "apple" shows as "#apple#", and an empty f2
            // shows nothing.
            holder.setText(R.id.tv_type, EmptyUtils.isEmpty(bean.getF2()) ? "" : "#" + bean.getF2() + "#");
            holder.setText(R.id.tv_location, EmptyUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress());
            if (EmptyUtils.isNotEmpty(bean.getF3())) {
                holder.setVisible(R.id.tv_supply_type, true);
                holder.setText(R.id.tv_supply_type, bean.getF3());
            } else {
                // With no f3 the supply-type label is removed from the layout, not just hidden, so
                // it takes no space.
                holder.setGone(R.id.tv_supply_type, true);
            }
            // Rows with pictures show a nested three-column grid; rows without pictures set that
            // grid to GONE so a recycled row does not show the previous row's images.
            if (EmptyUtils.isNotEmpty(bean.getPics())&&bean.getPics().size()>0) {
                imagesView.setVisibility(View.VISIBLE);
                // The copy gives the nested adapter and the preview their own list instead of the
                // bean's.
                ArrayList<String> list=new ArrayList<>();
                list.addAll(bean.getPics());
                setDataForSubItemLayout(imagesView,list);
            }else {
                imagesView.setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_time, EmptyUtils.isEmpty(bean.getAddtime()) ? "" : bean.getAddtime());
        }
    }

    /**
     * Called on every bind, so each recycle of a row builds a new adapter and layout manager for
     * its image grid. Tapping image k opens ImagePreviewActivity with the whole list, starting at
     * k.
     */
    private void setDataForSubItemLayout(RecyclerView imagesView, List<String> data) {
        BaseQuickAdapter<String,BaseViewHolder> adapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_buging_image) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
               ImageView imageView= holder.getView(R.id.image);
                GlideApp.with(getContext()).load(s).into(imageView);
            }
        };

        imagesView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The spacing decoration is added only when none exists yet; without this check, repeated
        // binds would stack spacing on the same recycled RecyclerView.
        if (imagesView.getItemDecorationCount() == 0) {
            imagesView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(getContext(), 8.0f), false));
        }
        imagesView.setAdapter(adapter);
        adapter.setNewData(data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // data is the list captured when the row was bound, so the preview shows that
                // row's pictures even after other rows rebind.
                if (EmptyUtils.isNotEmpty(data)&&data.size()>0){
                    ImagePreviewActivity.start(getActivity(),data,position);
                }
            }
        });
    }

    /**
     * All three filter labels and the post button share onClick, which dispatches on the view id.
     */
    private void initListener() {
        tvFilterRegion.setOnClickListener(this);
        tvFilterType.setOnClickListener(this);
        tvFitlerSupply.setOnClickListener(this);
        ivSupplyDemandPost.setOnClickListener(this);
        bugingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the cast relies on the
                // adapter holding only DataBean rows.
                SupplyBuyingBean.DataBean bean = (SupplyBuyingBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    //九宫图
                    case R.id.iv_nine_layout:
                        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getPics())&&bean.getPics().size()>0) {
                          // The preview opens at the last picture, index size - 1; with three
                          // pictures it starts at index 2.
                          ImagePreviewActivity.start(getActivity(),bean.getPics(),bean.getPics().size()-1);
                        }
                        break;
                }
            }
        });
        bugingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SupplyBuyingBean.DataBean bean= (SupplyBuyingBean.DataBean) adapter.getData().get(position);
                Intent intent=new Intent(getActivity(), SupplyAndDemandNewDetailActivity.class);
                // The id is passed as a String through String.valueOf, so the detail screen reads
                // the "id" extra as a String.
                intent.putExtra("id",String.valueOf(bean.getId()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_supply_demand_post:
                // Posting depends on the stored VIP type. A value that EmptyUtils treats as empty,
                // or a negative value, does nothing. A value of 0 shows the membership dialog. Any
                // positive value opens PostSellOrBuyActivity with type "1".
                if (EmptyUtils.isNotEmpty(SpUtils.getVipType())) {
                    if (SpUtils.getVipType() >= 0) {
                        if (SpUtils.getVipType()==0){
                            showNoticeDialog();
                        }else {
                            Intent intent = new Intent(getActivity(), PostSellOrBuyActivity.class);
                            intent.putExtra("type", String.valueOf(1));
                            startActivity(intent);
                        }

                    }
                }
                break;
            case R.id.tv_filter_region:
                // Each filter case marks its own label selected and clears the other two before
                // the picker opens or its data is requested.
                choiceViewState(true, false, false);
                // If the address list has not loaded yet, this requests it with
                // visible=true, so the picker opens as soon as the response arrives.
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                } else {
                    mPresenter.getAddressList(true);
                }
                break;
            case R.id.tv_filter_type:
                choiceViewState(false, true, false);
                // postVarietyResultSuccess sets varietyData and builds its picker together, so
                // non-empty data means the picker exists. Otherwise the list is fetched with
                // visible=true, so the picker opens as soon as the list arrives.
                if (EmptyUtils.isNotEmpty(varietyData) && varietyData.size() > 0) {
                    if (pvVarietyOptions != null)
                        pvVarietyOptions.show();
                } else {
                    mPresenter.getVarietyList(SpUtils.getToken(), true);
                }
                break;
            case R.id.tv_fitler_supply:
                choiceViewState(false, false, true);
                // Same pattern as the variety filter, using typesData and pvTypesOptions.
                if (EmptyUtils.isNotEmpty(typesData) && typesData.size() > 0) {
                    if (pvTypesOptions != null)
                        pvTypesOptions.show();
                } else {
                    mPresenter.getTypes(SpUtils.getToken(), true);
                }
                break;

        }

    }

    @Override
    protected void initData() {
        // The three filter lists are fetched with visible=false, so their pickers are built in
        // advance without appearing. The first buying request uses the still-empty params map,
        // which means no filters.
        mPresenter.getAddressList(false);
        mPresenter.getVarietyList(SpUtils.getToken(), false);
        mPresenter.getTypes(SpUtils.getToken(), false);
        mPresenter.getBuyingList(params, pageNum, SpUtils.getToken());
    }

    @Override
    protected SupplyAndDemandNewPresenter createPresent() {
        return new SupplyAndDemandNewPresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buying;
    }

    @Override
    public void postMySupplyList(SupplyAndDemandBean supplyAndDemandBean) {

    }

    @Override
    public void postMySupplyListError(BaseBean baseBean) {

    }

    @Override
    public void postVarietyResultSuccess(List<TitleBean> beans, boolean visible) {
        // A null or empty list is ignored and any earlier data and picker stay. A non-empty list
        // replaces varietyData and rebuilds the picker, opening it only when visible is true.
        if (EmptyUtils.isNotEmpty(beans) && beans.size() > 0) {
            varietyData = beans;
            initCustomVarietyPicker(visible, beans);
        }
    }

    @Override
    public void postVarietyResultError(BaseBean baseBean) {

    }

    @Override
    public void postTypesResultSuccess(List<TitleBean> beans, boolean visible) {
        // Same rule as the variety callback: only a non-empty list replaces typesData and rebuilds
        // the types picker.
        if (EmptyUtils.isNotEmpty(beans) && beans.size() > 0) {
            typesData = beans;
            initCustomTypesPicker(visible, beans);
        }
    }

    @Override
    public void postTypesResultError(BaseBean baseBean) {

    }

    @Override
    public void postAddressResultSuccess(List<RegionBean> beans, boolean visible) {
        // addressData is assigned before initAddressData runs, because the picker built there is
        // given addressData as its first level.
        if (EmptyUtils.isNotEmpty(beans) && beans.size() > 0) {
            addressData = beans;
            initAddressData(visible, beans);
        }

    }

    @Override
    public void postAddressResultError(BaseBean baseBean) {

    }

    @Override
    public void postBuyingListResultSuccess(SupplyBuyingBean supplyBuyingBean) {
        // Both refresh and load-more indicators are stopped and the content is shown before the
        // body is inspected.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(supplyBuyingBean) && EmptyUtils.isNotEmpty(supplyBuyingBean.getCurrent_page())
                && EmptyUtils.isNotEmpty(supplyBuyingBean.getLast_page())) {
            // loadMore comes from the paging fields: current equal to last turns it off, current
            // below last turns it on, and current above last leaves it unchanged. For example,
            // current 2 and last 5 keep loading, while 5 and 5 stop. Integer.equals compares
            // values, whereas == on boxed Integers would compare references above the small-value
            // cache.
            if (Integer.valueOf(supplyBuyingBean.getCurrent_page()).equals(Integer.valueOf(supplyBuyingBean.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(supplyBuyingBean.getCurrent_page()) < Integer.valueOf(supplyBuyingBean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(supplyBuyingBean) && EmptyUtils.isNotEmpty(supplyBuyingBean.getData()) && supplyBuyingBean.getData().size() > 0) {
            // Only page 1 replaces the adapter's rows; any later page appends to them.
            if (pageNum == 1) {
                bugingAdapter.setNewData(supplyBuyingBean.getData());
            } else {
                bugingAdapter.addData(supplyBuyingBean.getData());
            }
        } else {
            // An empty response shows the empty view only on page 1. Any empty page stops further
            // load-more.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postBuyingListResultError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        // Steps pageNum back by one, never below 1, so the page counter is not left on a page
        // whose request failed.
        if (pageNum > 1) {
            pageNum--;
        }
    }
    /**
     * Clears and rebuilds the parallel city and district lists on every call, so a second response
     * does not append to the first, and then builds a new region picker.
     */
    public void initAddressData(boolean isShow, List<RegionBean> data) {
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < data.size(); i++) {
            ArrayList<RegionBean.DataBeanX> options2 = new ArrayList<>();
            ArrayList<ArrayList<RegionBean.DataBeanX.DataBean>> options3 = new ArrayList<>();
            for (int j = 0; j < data.get(i).getData().size(); j++) {
                options2.add(data.get(i).getData().get(j));
                //遍历市级
                ArrayList<RegionBean.DataBeanX.DataBean> cityAreaList = new ArrayList<>();
                // A city with null or no districts gets one blank DataBean, so every city has at
                // least one third-level entry for the picker and the [i][j][k] lookup. For
                // example, cities A (no districts) and B (two districts) give [[blank], [d1, d2]].
                if (data.get(i).getData().get(j).getData() == null || data.get(i).getData().get(j).getData().size() == 0) {
                    cityAreaList.add(new RegionBean.DataBeanX.DataBean());
                } else {
                    cityAreaList.addAll(data.get(i).getData().get(j).getData());
                }
                options3.add(cityAreaList);
            }
            options2Items.add(options2);
            options3Items.add(options3);
        }
        initCustomOptionPicker(isShow);


    }

    /**
     * 省市县三级联动
     */
    private void initCustomOptionPicker(boolean isShow) {//条件选择器初始化，自定义布局
        //条件选择器

        pvCustomOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                showLocation = false;

                // The three wheel indexes map back into addressData, options2Items and
                // options3Items. The names go into params as sheng, city and qu, but the label
                // shows only the district. Paging restarts with loading re-enabled before the
                // request.
                province = addressData.get(options1).getName();
                city = options2Items.get(options1).get(option2).getName();
                country = options3Items.get(options1).get(option2).get(options3).getName();

                tvFilterRegion.setText(country);

                params.put("sheng", province);
                params.put("city", city);
                params.put("qu", country);
                pageNumClear();
                loadMore = true;
                mPresenter.getBuyingList(params, pageNum, SpUtils.getToken());
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker pass its current wheel positions to
                        // onOptionsSelect. The cancel icon only dismisses, so cancelling applies
                        // no filter.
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

        // setPicker takes the whole RegionBean list as level one, so addressData must already hold
        // the list whose children filled options2Items and options3Items.
        pvCustomOptions.setPicker(addressData, options2Items, options3Items);
        if (isShow) {
            pvCustomOptions.show();
        }
    }
    private void showNoticeDialog() {
        // The sure button closes the dialog first and then starts VipActivity through the base
        // fragment's startActivity(Class) helper.
        new CommonDialog.Builder(getContext())
                .setContent("成为会员之后才能发布供求\n请去购买会员")
                .setSure("立即购买会员")
                .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {
                        dialog.dismiss();
                        startActivity(VipActivity.class);
                    }
                })
                .show();
    }
    /**
     * 选择筛选view展示
     */
    private void choiceViewState(boolean isRegion, boolean isType, boolean isSuppy) {
        // Each call from onClick passes exactly one true, so one filter label at a time shows as
        // selected.
        tvFilterRegion.setSelected(isRegion);
        tvFilterType.setSelected(isType);
        tvFitlerSupply.setSelected(isSuppy);

    }
    /**
     * 品种选择器的初始化
     */
    private void initCustomVarietyPicker(boolean isShow, List<TitleBean> data) {//条件选择器初始化，自定义布局

        //条件选择器
        pvVarietyOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            // data is the list the picker was built with, so options1 indexes it directly; option2
            // and options3 are not read by this single-level picker.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                pageNumClear();
                loadMore = true;
                // The variety picker sets the f2 filter and writes its label into tvFilterType.
                params.put("f2", data.get(options1).getId());
                tvFilterType.setText(data.get(options1).getName());
                mPresenter.getBuyingList(params, pageNum, SpUtils.getToken());
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择品种");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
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
        // Called on each non-empty variety response, so each call replaces the previous picker
        // instance and its captured data.
        pvVarietyOptions.setPicker(data);
        if (isShow) {
            pvVarietyOptions.show();
        }
    }

    /**
     * 类型选择器的初始化
     */
    private void initCustomTypesPicker(boolean isShow, List<TitleBean> data) {//条件选择器初始化，自定义布局

        //条件选择器
        pvTypesOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            // Like the variety callback, this reads only options1 from the list captured at build
            // time.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                pageNumClear();
                loadMore = true;
                // The type picker sets the f3 filter and writes its label into tvFitlerSupply. An
                // empty name shows as blank.
                params.put("f3", data.get(options1).getId());

                tvFitlerSupply.setText(EmptyUtils.isEmpty(data.get(options1).getName()) ? "" : data.get(options1).getName());
                mPresenter.getBuyingList(params, pageNum, SpUtils.getToken());


            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择类型");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
        // Rebuilt on every non-empty types response, which replaces the earlier picker and its
        // captured list.
        pvTypesOptions.setPicker(data);
        if (isShow) {
            pvTypesOptions.show();
        }
    }

    public void clearRefrshAndLoadMore() {
        // The null check covers callbacks that arrive after the views are unbound. Both indicators
        // are finished because a response does not record whether it came from refresh or
        // load-more.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When loadMore is off, the load-more indicator is stopped at once instead of requesting a
        // page past the last one.
        if (loadMore) {
            nextPage();
            mPresenter.getBuyingList(params, pageNum, SpUtils.getToken());
        } else {
            clearRefrshAndLoadMore();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The filters in params are kept; only paging and loadMore are reset, so a refresh reloads
        // page 1 of the current filtered list.
        pageNumClear();
        loadMore = true;
        mPresenter.getBuyingList(params, pageNum, SpUtils.getToken());
    }
}
