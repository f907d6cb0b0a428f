/*
 * Lists price posts for the province where the device is located, ten rows per page. On start it
 * builds the list and load-state views. It then either asks the user to enable GPS or starts Baidu
 * location. The first GPS, network or offline fix per location run saves province, city and
 * district and requests page 1 through the presenter. Load-more advances the base class's pageNum
 * and fetches the next page. The success callback replaces or appends rows and works out from
 * current_page and last_page whether more pages exist, while the error callback steps pageNum
 * back. With no province yet, refresh or load-more restarts location instead of fetching.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.mainnew.iview.NearOfferView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.NearOfferPresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class NearOfferActivity extends MvpActivity<NearOfferView, NearOfferPresenter> implements NearOfferView, OnRefreshLoadMoreListener {


    @BindView(R.id.tb_offer_price)
    TitleBar tbOfferPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Gates onLoadMore. It becomes false once the last page is reached or an empty page arrives.
     */
    private boolean loadMore = true;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private LoadService loadSir;
    /**
     * Created in initRecylerView; rows are replaced on page 1 and appended on later pages.
     */
    private BaseQuickAdapter priceAdapter;
    /**
     * One-shot gate so that only the first accepted fix of a location run triggers a request.
     * onLoadMore and onRefresh set it back to true before locating again.
     */
    private boolean showLocation = true;
    //定位服务
    private LocationService mLocationService;
    private String province;
    private String city;
    /**
     * Holds the district reported by the location fix.
     */
    private String country;
    //定位监听
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The null check here only protects the log line; the real filter follows.
            if (null != bdLocation) {
                LogUtils.e("获取经纬度" + bdLocation.getLongitude() + "未读" + bdLocation.getLatitude());
            }
            // Only GPS, network and offline fixes are accepted. The service keeps reporting every
            // 1000 ms, and later fixes are dropped while the gate is false.
            if (null != bdLocation
                    && (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                    || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                    || bdLocation.getLocType() == BDLocation.TypeOffLineLocation)
                    && showLocation) {
                // The gate is cleared before the request, so fixes arriving every second do not
                // send the same request again.
                showLocation = false;
                province = bdLocation.getProvince();
                city = bdLocation.getCity();
                country = bdLocation.getDistrict();
                // Requests page 1 with 10 rows for the fixed province, along with the stored
                // token.
                mPresenter.getMainPrice(1, 10, province, SpUtils.getToken());
            }
        }

    };

    @Override
    protected NearOfferPresenter createPresenter() {
        return new NearOfferPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_offer;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_offer_price;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The views are prepared before location starts, since a fix can call back into the
        // adapter and loadSir at any time after that.
        initSmartRefresh();
        initLoadSir();
        initRecylerView();
        // When GPS is off, only the dialog is shown. Location is tried again later from onLoadMore
        // or onRefresh while province is still empty.
        if (!AppUtil.isGPSEnable(NearOfferActivity.this)) {
            showCommonDialog();
        } else {
            startLocation();
        }

    }


    private void initRecylerView() {
        // Each row is a MainNewsPriceBean.DataBean shown with item_news_price and filled by
        // setDataForItamLayout.
        priceAdapter = new BaseQuickAdapter<MainNewsPriceBean.DataBean, BaseViewHolder>(R.layout.item_news_price) {

            @Override
            protected void convert(BaseViewHolder helper, MainNewsPriceBean.DataBean item) {

                setDataForItamLayout(helper, item);

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(priceAdapter);

    }

    @Override
    public void postPriceListResultSuccess(MainNewsPriceBean result) {

        // Ends any running refresh or load-more animation first, whatever the result.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(result) && EmptyUtils.isNotEmpty(result.getCurrent_page())
                && EmptyUtils.isNotEmpty(result.getLast_page())) {
            // The page fields are strings parsed with Integer.valueOf, which throws on non-numeric
            // text. For example, current "3" and last "3" give loadMore false, and "2" with "5"
            // gives true. A current page above the last page leaves loadMore unchanged.
            if (Integer.valueOf(result.getCurrent_page()).equals(Integer.valueOf(result.getLast_page()))) {
                loadMore = false;
            } else {
                if (Integer.valueOf(result.getCurrent_page()) < Integer.valueOf(result.getLast_page())) {
                    loadMore = true;
                }
            }
        }

        // With rows present, page 1 replaces the list and later pages append to it. An empty or
        // missing data list stops paging, and on page 1 it also swaps in the empty layout.
        if (EmptyUtils.isNotEmpty(result) && EmptyUtils.isNotEmpty(result.getData()) && result.getData().size() > 0) {
            if (pageNum == 1)
                priceAdapter.setNewData(result.getData());
            else
                priceAdapter.addData(result.getData());
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }


    }

    @Override
    public void postPriceListResultError(BaseBean result) {
        clearRefrshAndLoadMore();
        // nextPage ran before the request, so a failure rolls it back. For example, a failed page
        // 3 leaves pageNum at 2, and the next load-more asks for 3 again; page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    //初始化SmartRefreshLayout
    private void initSmartRefresh() {
        // Pull-to-refresh is switched off and only the load-more listener is attached, so this
        // layout triggers onLoadMore alone.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(this);

    }

    //初始化loadSir
    private void initLoadSir() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
    }

    private void showCommonDialog() {
        new CommonDialog.Builder(this).setContent("gps未开启会影响您的正常使用")
                .setSure("去开启gps")
                .setTitle("GPS未开启")
                .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {
                        dialog.dismiss();
                        // Opens the system location-source settings screen so the user can enable
                        // GPS.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // NEW_TASK lets the settings screen open as its own task.
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    }
                })
                .show();

    }

    //此方法用于给条目加载数据
    private void setDataForItamLayout(BaseViewHolder helper, MainNewsPriceBean.DataBean item) {
        // The avatar view is fetched once and used for either loading or clearing.
        CircleImageView ivAvaral = helper.getView(R.id.iv_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            helper.setText(R.id.tv_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            // With no picture, the Glide request is cleared, so a recycled row does not keep the
            // previous item's avatar.
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(getActivity())
                        .load(item.getPic())
                        .into(ivAvaral);
            } else {
                Glide.with(getActivity()).clear(ivAvaral);
            }
            helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getUname()) ? "" : item.getUname());
            // The reply count gets the suffix added. For example, "5" shows "5回帖", and an empty
            // value shows "0回帖".
            helper.setText(R.id.tv_reply_num, EmptyUtils.isEmpty(item.getReply()) ? "0回帖" : item.getReply() + "回帖");
            helper.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());

        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no province known yet there is nothing to page, so location is restarted instead,
        // subject to the same GPS check used at start.
        if (loadMore) {
            if (EmptyUtils.isNotEmpty(province)) {
                // Advances pageNum before the request; postPriceListResultError undoes this if the
                // call fails.
                nextPage();
                mPresenter.getMainPrice(pageNum, 10, province, SpUtils.getToken());
            } else {
                clearRefrshAndLoadMore();
                // Reopening the gate lets the next accepted fix send the first-page request.
                showLocation = true;
                if (!AppUtil.isGPSEnable(NearOfferActivity.this)) {
                    showCommonDialog();
                } else {
                    startLocation();
                }
            }
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so the request below asks for the first page and can page on from there.
        loadMore = true;
        pageNumClear();
        if (EmptyUtils.isNotEmpty(province)) {
            mPresenter.getMainPrice(pageNum, 10, province, SpUtils.getToken());
        } else {
            clearRefrshAndLoadMore();
            showLocation = true;
            if (!AppUtil.isGPSEnable(NearOfferActivity.this)) {
                showCommonDialog();
            } else {
                startLocation();
            }
        }
    }

    public void clearRefrshAndLoadMore() {
        // The null check keeps this harmless if it is called after the views are gone.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }


    //定位
    private void startLocation() {
        // Any previous service is stopped first, so the listener is never registered on two
        // clients at once.
        stopLocation();
        mLocationService = new LocationService(this);
        mLocationService.registerListener(mListener);
        LocationClientOption mOption = mLocationService.getOption();
        // Address details are required, because province, city and district are read from each
        // fix.
        mOption.setIsNeedAddress(true);
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        mOption.setPriority(LocationClientOption.NetWorkFirst);
        // With a 1000 ms span the client keeps reporting, which is why showLocation filters out
        // later fixes.
        mOption.setScanSpan(1000);//回调间隔（毫秒）
        if (null != mLocationService) {

            // A running client is asked for a fresh fix; otherwise the client is started.
            if (mLocationService.isStart())
                mLocationService.requestLocation();
            else
                mLocationService.start();
        }


    }

    private void stopLocation() {
        if (mLocationService != null) {
            // The listener is removed before stopping, and the field is then nulled so later calls
            // skip this block.
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
            mLocationService = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Location is stopped before the activity is torn down, so no fix reaches the presenter
        // afterwards.
        stopLocation();
        super.onDestroy();
    }

}
