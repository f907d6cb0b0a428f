/*
 * Shows a list of price offers filtered by a category tab and by the user's province, city and
 * district. initView reads the preselected tab index and the tab list from the intent, builds the
 * horizontal tab list and the vertical offer list, then attaches click listeners. initData takes
 * the region either from SpUtils or from a Baidu location fix, and both paths end in postData,
 * which asks the presenter for tabs and offers. Presenter callbacks fill the adapters and switch
 * the LoadSir layer over llContent between success, empty and error. The region fields and
 * selectposition are shared state that the tab click handler reads when it re-requests offers.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.bean.NewestOfferBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.NewestOfferView;
import com.example.farmingmasterymaster.ui.main.presenter.NewestOfferPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class NewestOfferActivity extends MvpActivity<NewestOfferView, NewestOfferPresenter> implements NewestOfferView, OnRefreshLoadMoreListener {

    @BindView(R.id.rlv_main_offer_title)
    RecyclerView rlvMainOfferTitle;
    @BindView(R.id.tv_main_item_offer_time)
    TextView tvMainItemOfferTime;
    @BindView(R.id.tv_main_item_offer_region)
    TextView tvMainItemOfferRegion;
    @BindView(R.id.tv_main_item_offer_price)
    TextView tvMainItemOfferPrice;
    @BindView(R.id.iv_main_item_tag_official)
    ImageView ivMainItemTagOfficial;
    @BindView(R.id.tv_main_item_offer_name)
    TextView tvMainItemOfferName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tb_newest_offer_title)
    TitleBar tbNewestOfferTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Zero-based index of the selected tab. Requests and the detail screen get it plus one as the
     * offer type, so index 0 becomes type "1".
     */
    private int selectposition;
    private BaseQuickAdapter titleAdpter;
    private List<MainPriceBean> data;
    private BaseQuickAdapter offerAdapter;
    private LoadService loadSir;
    /**
     * Starts true and is cleared by the first location fix that has a province, city and district,
     * so the location listener calls postData only once per activity instance.
     */
    private boolean  load=true;
    /**
     * Read by onLoadMore, and set back to true on refresh and on a tab change.
     */
    private boolean loadMore=true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_newest_offer;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_newest_offer_title;
    }
    @Override
    protected void initView() {
        // The "position" extra must be a decimal string, because Integer.valueOf throws
        // NumberFormatException on anything else.
        if(EmptyUtils.isNotEmpty(getIntent())&&getIntent().hasExtra("position")){

            selectposition=Integer.valueOf(getIntent().getStringExtra("position"));
        }
        if (getIntent()!=null&&getIntent().hasExtra("data")){
            data = (List<MainPriceBean>) getIntent().getSerializableExtra("data");
        }
        // LoadSir wraps llContent so that the success, empty and error layouts replace it in
        // place.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // The adapters are built before initListener runs, because initListener only attaches
        // click listeners to adapters that already exist.
        initRecylerView();
        initListener();
    }

    @Override
    protected void onStop() {
        // Stopping and unregistering here keeps location callbacks from reaching the listener
        // while the screen is not visible; startLocation builds a new service each time it runs.
        if (mLocationService != null) {
            mLocationService.stop();
            mLocationService.unregisterListener(mListener);
        }
        super.onStop();
    }

    private void initListener() {
        if(titleAdpter!=null){
            titleAdpter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The loop marks only the clicked tab as selected, and notifyDataSetChanged
                    // then lets setDataForTitleItemLayout recolor every tab.
                    List<MainPriceBean> data = adapter.getData();
                    selectposition=position;
                    for (int i = 0; i <data.size() ; i++) {
                        data.get(i).setSelected(i==position);
                    }
                    titleAdpter.notifyDataSetChanged();
                    loadMore=true;
                    pageNumClear();
                    // A request goes out only once the region is known, from SpUtils or from a
                    // location fix; with no region, a click only moves the highlight.
                    if(EmptyUtils.isNotEmpty(provice)&&EmptyUtils.isNotEmpty(city)&&EmptyUtils.isNotEmpty(region)&&EmptyUtils.isNotEmpty(position)){
                        // The type is the tab index plus one, so tapping the third tab (position
                        // 2) requests type "3".
                        mPresenter.getoffer(null,null, String.valueOf(position+1),provice,city,region);
                    }
                }
            });
        }
        if(EmptyUtils.isNotEmpty(offerAdapter)){
            offerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The offer adapter holds NewestOfferBean.DataBean items, which
                    // postOfferInfoSuccess sets.
                    NewestOfferBean.DataBean newestOfferBean = (NewestOfferBean.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(NewestOfferActivity.this, NewestOfferDetailActivity.class);
                    intent.putExtra("id",newestOfferBean.getId());
                    // Passes the type of the currently selected tab rather than anything on the
                    // item, so it follows the last tab the user tapped.
                    intent.putExtra("type",String.valueOf(selectposition+1));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The purpose and a scan span of 10 are set on the option before start; if the service is
     * already running, requestLocation asks for a fresh fix instead of starting it again.
     */
    private void startLocation() {
        mLocationService = new LocationService(this);
        mLocationService.registerListener(mListener);
        LocationClientOption mOption = mLocationService.getOption();
        mOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        mOption.setScanSpan(10);
        if (null != mLocationService) {
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }
    }
    private LocationService mLocationService;
    private String provice,city,region;
    /**
     * Accepts a fix unless its type is a server error, an offline failure or a criteria exception.
     * The region fields are updated on every accepted fix, so later tab clicks use the newest
     * region.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && (location.getLocType() != BDLocation.TypeServerError) &&
                    (location.getLocType() != BDLocation.TypeOffLineLocationFail) &&
                    (location.getLocType() != BDLocation.TypeCriteriaException)) {//判断定位成功
                LogUtils.e("定位");
                provice=location.getProvince();
                city=location.getCity();
                region=location.getDistrict();
                // Posts only when all three parts are present; a fix without a district still
                // updates the fields but waits for a fuller one before posting.
                if(EmptyUtils.isNotEmpty(location.getProvince())&&EmptyUtils.isNotEmpty(location.getCity())&&EmptyUtils.isNotEmpty(location.getDistrict())&&load){
                    load=false;
                    postData(location.getProvince(),location.getCity(),location.getDistrict());
                }

            }
        }
    };
    private void initRecylerView() {
        // Tab items and offer items are bound by the two helper methods below; the tab list
        // scrolls horizontally and the offer list vertically.
        titleAdpter = new BaseQuickAdapter<MainPriceBean, BaseViewHolder>(R.layout.main_item_offer_title){
            @Override
            protected void convert(BaseViewHolder helper, MainPriceBean item) {
                setDataForTitleItemLayout(helper,item);
            }

        };
        offerAdapter = new BaseQuickAdapter<NewestOfferBean.DataBean, BaseViewHolder>(R.layout.main_item_offer){
            @Override
            protected void convert(BaseViewHolder helper, NewestOfferBean.DataBean item) {
                setDataForOfferItemLayout(helper,item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(offerAdapter);
        rlvMainOfferTitle.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rlvMainOfferTitle.setAdapter(titleAdpter);
        // Marks the tab chosen by the intent index, so selectposition must be below data.size(),
        // or get throws IndexOutOfBoundsException.
        if(EmptyUtils.isNotEmpty(data)&&data.size()>0){
            if(EmptyUtils.isNotEmpty(selectposition)){
                data.get(selectposition).setSelected(true);
            }else{
                data.get(0).setSelected(true);
            }
            titleAdpter.setNewData(data);
        }
    }

    private void setDataForOfferItemLayout(BaseViewHolder helper, NewestOfferBean.DataBean item) {
        TextView view = helper.getView(R.id.tv_main_item_offer_price);
        if(EmptyUtils.isNotEmpty(item)){
            // An empty price still shows the unit suffix on its own: price "2.5" shows "2.5元/斤",
            // and an empty price shows "元/斤".
            helper.setText(R.id.tv_main_item_offer_price,(EmptyUtils.isEmpty(item.getPrice())?"元/斤":item.getPrice()+"元/斤"));
            helper.setText(R.id.tv_main_item_offer_time,EmptyUtils.isEmpty(item.getAddtime())?"":item.getAddtime());
            helper.setText(R.id.tv_main_item_offer_region,EmptyUtils.isEmpty(item.getQu())?"":item.getQu());
            // The official tag shows only when is_guan equals 1. Any other value, or an empty one,
            // hides it, which also clears the tag on recycled rows.
            if(EmptyUtils.isNotEmpty(item.getIs_guan())){
                if(item.getIs_guan()==1){
                    helper.setVisible(R.id.iv_main_item_tag_official,true);
                }else{
                    helper.setVisible(R.id.iv_main_item_tag_official,false);
                }
            }else{
                helper.setVisible(R.id.iv_main_item_tag_official,false);
            }

        }
    }

    private void setDataForTitleItemLayout(BaseViewHolder helper, MainPriceBean item) {

        TextView view = helper.getView(R.id.tv_main_item_offer_title);
        if(EmptyUtils.isNotEmpty(item)){
            // Selected tabs use color_ff6215 and the rest color_666666; both branches set a color,
            // so recycled views never keep an old one.
            if(EmptyUtils.isNotEmpty(item.isSelected())) {
                if (item.isSelected()) {
                    view.setTextColor(getResources().getColor(R.color.color_ff6215));
                } else {
                    view.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }
            helper.setText(R.id.tv_main_item_offer_title,EmptyUtils.isEmpty(item.getName())?"":item.getName());
        }
    }

    @Override
    protected void initData() {
        // When SpUtils holds a saved region, the request goes out at once and no location is
        // started; otherwise a location fix supplies the region.
        if(EmptyUtils.isNotEmpty(selectposition)){
            if(EmptyUtils.isNotEmpty(SpUtils.getProvice())){
                provice=SpUtils.getProvice();
                city=SpUtils.getCity();
                region=SpUtils.getRegion();
                postData(SpUtils.getProvice(),SpUtils.getCity(),SpUtils.getRegion());
            }else{
                startLocation();
            }
        }else{
            startLocation();
        }
    }

    /**
     * Both requests use the same region. The offer type is selectposition plus one, or "1" in the
     * else branch.
     */
    private void postData(String provice,String city,String region) {
        mPresenter.getTopTitle(provice,city,region);
        if(EmptyUtils.isNotEmpty(selectposition)){
            mPresenter.getoffer(null,null, String.valueOf(selectposition+1),provice,city,region);
        }else{
            mPresenter.getoffer(null,null, String.valueOf(1),provice,city,region);
        }

    }

    @Override
    protected NewestOfferPresenter createPresenter() {
        return new NewestOfferPresenter(this,this);
    }
    @Override
    public void postOfferInfoSuccess(NewestOfferBean offerBean) {
        // The spinners are stopped first so they end whether or not any data came back.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if(EmptyUtils.isNotEmpty(offerBean)&&offerBean.getData()!=null&&(offerBean.getData().size()>0)){

            // setNewData replaces the list shown with this response's items.
            offerAdapter.setNewData(offerBean.getData());
        }else{
            // An empty result shows the empty layout only on the first page; on later pages the
            // current list stays.
            if(pageNum==1){
                loadSir.showCallback(EmptyCallback.class);
            }
        }
    }


    /**
     * Ends both the refresh and the load-more animations, and does nothing when smartRefresh is
     * not bound.
     */
    public void clearRefrshAndLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void postOfferInfoError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        if(EmptyUtils.isNotEmpty(baseBean)){
            // Code 401 clears the saved preferences and opens LoginActivity. Any other code shows
            // the error layout and the server message, and a null baseBean only stops the
            // spinners.
            if(baseBean.getCode()!=401){

                loadSir.showCallback(ErrorCallback.class);
                ToastUtils.showCenterToast(baseBean.getMsg());

            }else{
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postOfferTopTitleSuccess(List<MainPriceBean> mainPriceBeans) {
        // Uses the same selection marking as initRecylerView but applies it to the server's tab
        // list, which replaces any tabs from the intent; selectposition must be within its size.
        if(EmptyUtils.isNotEmpty(mainPriceBeans)&&mainPriceBeans.size()>0){
            if(EmptyUtils.isNotEmpty(selectposition)){
                mainPriceBeans.get(selectposition).setSelected(true);
            }else{
                mainPriceBeans.get(0).setSelected(true);
            }
            titleAdpter.setNewData(mainPriceBeans);
        }
    }

    /**
     * If the tabs fail to load, the current tab list stays as it is.
     */
    @Override
    public void postOfferTopTitleError(BaseBean baseBean) {
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When loadMore is false, the load-more animation is simply ended so it does not keep
        // spinning.
        if(loadMore){
            nextPage();
        }else{
            clearRefrshAndLoadMore();
        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables load more and calls pageNumClear; this method sends no request itself.
        loadMore=true;
        pageNumClear();
    }
}
