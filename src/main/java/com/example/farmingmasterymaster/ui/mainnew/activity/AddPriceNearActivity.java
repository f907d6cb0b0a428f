/*
 * Shows a paged list of price posts for the province the device is in, and opens a post's detail
 * page when a row is tapped. startLocation runs when the view is set up. The first location fix
 * that carries a province is stored in sheng and triggers a presenter request for page pageNum,
 * with 10 items per page. The presenter answers through postPriceListResultSuccess or
 * postPriceListResultError. Success fills or extends the adapter and decides loadMore from
 * current_page against last_page. The load-more gesture then asks for the next page only while a
 * province is known and loadMore is true; otherwise it restarts location.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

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
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.mainnew.iview.AddPriceNearView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.AddPriceNearPresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AddPriceNearActivity extends MvpActivity<AddPriceNearView,AddPriceNearPresenter> implements AddPriceNearView, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_near_price)
    TitleBar tbNearPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private BaseQuickAdapter priceAdapter;
    private LoadService loadSir;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Set to false when the server's current page equals its last page, or when a page comes back
     * empty. Load-more and refresh set it back to true before retrying.
     */
    private boolean loadMore = true;
    /**
     * Province name from the first usable location fix. While it is empty, onLoadMore and
     * onRefresh restart location instead of requesting prices.
     */
    private String sheng = null;
    /**
     * Lets only one location fix issue a request. The listener clears it when it uses a fix, and
     * the gesture handlers set it again when the province is still unknown.
     */
    private boolean showLocation = true;
    /**
     * Replaced with a new service each time startLocation runs; onDestroy unregisters and stops
     * the one held here.
     */
    private LocationService mLocationService;


    @Override
    protected void initView() {
        // initRecylerView must run before initListener, which sets the click listener on
        // priceAdapter. initLoadSir must run before any presenter callback, because those
        // callbacks call loadSir.
        initSmartRefresh();
        initLoadSir();
        initRecylerView();
        initListener();
        // Location is started whether or not GPS is on; the dialog only prompts the user to enable
        // it.
        startLocation();
        boolean gpsEnable = AppUtil.isGPSEnable(this);
        if(gpsEnable == false){
            showCommonDialog();
        }
    }

    private void initListener() {
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MainNewsPriceBean.DataBean dataBean = (MainNewsPriceBean.DataBean) adapter.getData().get(position);
                Intent intent1 = new Intent(getActivity(), ForumNewDetailOfPriceActivity.class);
                // The post id is passed to the detail screen as a string extra under "id".
                intent1.putExtra("id",String.valueOf(dataBean.getId()));
                startActivity(intent1);
            }
        });
    }

    private void initSmartRefresh() {
        // With pull-to-refresh turned off, the load-more gesture is what drives requests after the
        // first location-triggered one.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(this);
    }

    private void showCommonDialog() {
        new CommonDialog.Builder(this).setContent("gps未开启会影响您的正常使用")
                .setSure("去开启gps")
                .setTitle("GPS未开启")
                .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The settings screen is launched with FLAG_ACTIVITY_NEW_TASK; dismissing
                        // the dialog first keeps it from staying over the activity on return.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).show();
    }

    private void initLoadSir() {
        // Registering llContent lets showSuccess and showCallback swap what that layout displays,
        // such as the empty state.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
    }

    private void initRecylerView() {
        priceAdapter = new BaseQuickAdapter<MainNewsPriceBean.DataBean, BaseViewHolder>(R.layout.item_news_price) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MainNewsPriceBean.DataBean dataBean) {
                setDataForItamLayout(baseViewHolder,dataBean);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb), 10, 4));
        recyclerView.setAdapter(priceAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_price_near;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_near_price;
    }

    @Override
    protected AddPriceNearPresenter createPresenter() {
        return new AddPriceNearPresenter(this,this);
    }

    @Override
    public void postPriceListResultSuccess(MainNewsPriceBean bean) {
        // Both indicators are finished first, so the spinner stops even when the response carries
        // no rows.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        // For example, current_page 3 and last_page 3 give loadMore false, while 2 and 5 give
        // true. If current_page is past last_page, loadMore keeps its previous value.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
            if (Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                loadMore = true;
            }
        }
        if(EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() >0){
            // Page 1 replaces the adapter's list; any later page is appended to it.
            if(pageNum == 1){
                priceAdapter.setNewData(bean.getData());
            }else{
                priceAdapter.addData(bean.getData());
            }
        }else{
            // An empty first page shows the empty-state view. An empty later page leaves the rows
            // already shown and stops further loads.
            if(pageNum == 1){
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }



    @Override
    public void postPriceListResultError(BaseBean bean) {
        clearRefrshAndLoadMore();
        // Steps the page number back so it matches the last page that loaded; for example, a
        // failed page 3 leaves pageNum at 2. Page 1 is never taken below 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Without a province, location is restarted with showLocation set, so the next usable fix
        // issues the request. The spinner is closed right away instead of waiting.
        if(EmptyUtils.isEmpty(sheng)){
            loadMore = true;
            showLocation = true;
            startLocation();
            clearRefrshAndLoadMore();
            return;
        }
        if(loadMore){
            nextPage();
            // Asks for 10 items of page pageNum for the stored province, sending the saved token.
            mPresenter.getMainPrice(pageNum,10,sheng, SpUtils.getToken());
        }else{
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page number is reset before the province check, so a later fix also requests from
        // the reset page.
        pageNumClear();
        if(EmptyUtils.isEmpty(sheng)){
            loadMore = true;
            showLocation = true;
            startLocation();
            clearRefrshAndLoadMore();
            return;
        }
        loadMore = true;
        mPresenter.getMainPrice(pageNum,10,sheng,SpUtils.getToken());
    }
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes of type server error, offline failure or criteria exception are ignored, and a later
            // fix is awaited.
            if(location!=null&&location.getLocType()!=BDLocation.TypeServerError&&location.getLocType()!=BDLocation.TypeOffLineLocationFail&&location.getLocType()!=BDLocation.TypeCriteriaException){
                // Fixes keep arriving because the scan span is 1000 ms, so showLocation makes only
                // the first fix with a province trigger a request. That request uses whatever
                // pageNum currently holds.
                if(EmptyUtils.isNotEmpty(location.getProvince()) && showLocation){
                    showLocation = false;
                    sheng = location.getProvince();
                    mPresenter.getMainPrice(pageNum,10,location.getProvince(),SpUtils.getToken());
                }
            }
        }
    };

    private void setDataForItamLayout(BaseViewHolder baseViewHolder, MainNewsPriceBean.DataBean dataBean) {
        CircleImageView iv_avaral = baseViewHolder.getView(R.id.iv_avaral);
        if(EmptyUtils.isNotEmpty(dataBean)){
            baseViewHolder.setText(R.id.tv_title,EmptyUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());
            if(EmptyUtils.isNotEmpty(dataBean.getPic())){
                Glide.with(getActivity()).load(dataBean.getPic()).into(iv_avaral);
            }else{
                // Clearing the image stops a recycled row from showing the previous item's
                // picture.
                Glide.with(getActivity()).clear(iv_avaral);
            }
            baseViewHolder.setText(R.id.tv_name,EmptyUtils.isEmpty(dataBean.getUname()) ? "" : dataBean.getUname());
            // A missing reply count is shown as "0" with the same suffix.
            baseViewHolder.setText(R.id.tv_reply_num,EmptyUtils.isEmpty(dataBean.getReply()) ? "0回帖": dataBean.getReply() +"回帖");
            baseViewHolder.setText(R.id.tv_time,EmptyUtils.isEmpty(dataBean.getAddtime()) ? "" : dataBean.getAddtime());
        }
    }

    public void clearRefrshAndLoadMore() {
        // Does nothing when the layout field is not bound.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    private void startLocation() {
        mLocationService = new LocationService(this);
        mLocationService.registerListener(mListener);
        LocationClientOption mOption = mLocationService.getOption();
        // A 1000 ms scan span makes the service report fixes repeatedly, not just once.
        mOption.setScanSpan(1000);
        mOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        if (null != mLocationService) {
            // An already running service is asked for one more fix; otherwise it is started.
            if(mLocationService.isStart()){
                mLocationService.requestLocation();
            }else{
                mLocationService.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and stopping here means no more fixes reach the listener, or the
        // presenter, after the activity is gone.
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
        super.onDestroy();
    }

}
