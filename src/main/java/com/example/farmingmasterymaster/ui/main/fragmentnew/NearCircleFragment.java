/*
 * Shows a paged, pull-to-refresh list of nearby circle posts for the city taken from a device
 * location fix. initView asks for permissions and starts locating, wraps the content in LoadSir
 * and builds the adapter. The location listener stores province, city and district, then sends the
 * first page request once, guarded by postNewData. After that, refresh, load-more and onStart
 * request pages through the presenter with the stored city. The presenter answers through the
 * postCircle… callbacks, which stop the refresh animations, update loadMore and replace or append
 * rows. A like click keeps the row's bean in likeBeans under its position so the success callback
 * can find that row and toggle it.
 */
package com.example.farmingmasterymaster.ui.main.fragmentnew;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleNearBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.main.activity.CircleDetailActivity;
import com.example.farmingmasterymaster.ui.main.iview.NearCircleView;
import com.example.farmingmasterymaster.ui.main.presenter.NearCirclePresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives presenter results through the NearCircleView callbacks and refresh or load-more
 * gestures through OnRefreshLoadMoreListener; pageNum, nextPage and pageNumClear come from
 * MvpLazyFragment.
 */
public class NearCircleFragment extends MvpLazyFragment<NearCircleView, NearCirclePresenter> implements NearCircleView, OnRefreshLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Declared with a raw type; its items are CircleNearBean.DataBean and are cast at each use.
     */
    private BaseQuickAdapter circleAdapter;
    //点赞请求对应的条目
    private final SparseArray<CircleNearBean.DataBean> likeBeans = new SparseArray<>();
    /**
     * Set only by mListener from a successful fix. onStart, onRefresh and onLoadMore read city
     * (onStart also reads provice) to choose between requesting a page and locating again.
     */
    private String provice;
    private String city;
    private String region;
    private LocationService mLocationService;
    /**
     * One-shot flag: while true, the next fix with a city sends a page request and then clears the
     * flag, so later fixes don't request again. onStart sets it back to true when no city is known
     * yet.
     */
    private boolean postNewData = true;
    /**
     * Wraps llContent; showSuccess reveals the list and EmptyCallback replaces it when page 1
     * comes back empty.
     */
    private LoadService loadSir;

    public static NearCircleFragment newInstance() {
        return new NearCircleFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_circle;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        location();
        initLoadSir();
        iniRecylerView();
        initListener();
    }

    /**
     * Asks for storage, fine and coarse location and phone-state permissions. Locating starts only
     * when all of them are granted; otherwise a toast lists the denied ones. The GPS check below
     * does not depend on the permission result and shows the settings dialog whenever GPS is off.
     */
    private void location() {
        PermissionX.init(getActivity())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                        .READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            startLocation();
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
        if (!AppUtil.isGPSEnable(getContext())) {
            showCommonDialog();
        }
    }

    /**
     * The reload listener is empty, so tapping a LoadSir state view such as the empty page does
     * nothing here.
     */
    private void initLoadSir() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
    }

    /**
     * When isLazyLoad() is true, each start reloads from the first page. With a known province and
     * city it requests directly. Otherwise it sets postNewData again and locates, so that
     * mListener sends the request once a fix arrives.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isLazyLoad()) {
            if (EmptyUtils.isNotEmpty(provice) && EmptyUtils.isNotEmpty(city)) {
                pageNumClear();
                loadMore = true;
                mPresenter.getCircleListOfNear(pageNum, city, SpUtils.getToken());
            } else {
                postNewData = true;
                pageNumClear();
                loadMore = true;
                location();
            }
        }
    }

    /**
     * A row click opens CircleDetailActivity with the post id as a string. Child clicks split into
     * liking and opening the detail page.
     */
    private void initListener() {
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CircleNearBean.DataBean dataBean = (CircleNearBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                intent.putExtra("id", String.valueOf(dataBean.getId()));
                startActivity(intent);
            }
        });
        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleNearBean.DataBean dataBean = (CircleNearBean.DataBean) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.tv_main_item_noimage_like:
                        ToastUtils.showCenterToast("点赞");
                        // position is passed through so that postCircleLikeSuccess can find the
                        // bean stored under it and update that row.
                        likeBeans.put(position, dataBean);
                        mPresenter.setCircleLike(dataBean.getId(), position);
                        break;
                    // Report and share both fall through to the same branch and open the detail
                    // page rather than acting in place.
                    case R.id.tv_main_item_noimage_report:
                    case R.id.tv_main_item_noimage_share:
                        Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Each row is drawn by setDataForItemLayout. Only ids registered with addChildClickViewIds
     * reach onItemChildClick, so a new clickable child must be added there as well.
     */
    private void iniRecylerView() {
        circleAdapter = new BaseQuickAdapter<CircleNearBean.DataBean, BaseViewHolder>(R.layout.main_item_circle_large_nineimage) {
            @Override
            protected void convert(BaseViewHolder holder, CircleNearBean.DataBean data) {
                setDataForItemLayout(holder, data);

            }
        };
        circleAdapter.addChildClickViewIds(R.id.tv_main_item_noimage_report,
                R.id.tv_main_item_noimage_share, R.id.tv_main_item_noimage_like);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(circleAdapter);
    }

    @Override
    protected NearCirclePresenter createPresent() {
        // The fragment itself is passed as the view, so presenter results come back to the
        // postCircle… methods below.
        return new NearCirclePresenter(this, this);
    }

    /**
     * Updates the row in place instead of reloading the page. Example: is_zan 1 and zan "5" become
     * is_zan 0 and zan "4". zan must be a decimal integer string, or Integer.valueOf throws
     * NumberFormatException. The row is found through the bean stored for position at click time.
     */
    @Override
    public void postCircleLikeSuccess(Object object, int position) {
        if (EmptyUtils.isNotEmpty(circleAdapter)) {
            // Removing the entry after reading it keeps likeBeans from holding beans for likes
            // that have already been answered.
            CircleNearBean.DataBean likedBean = likeBeans.get(position);
            likeBeans.remove(position);
            // indexOf compares by equals. If the list was replaced since the click, for example by
            // a refresh, and no row equals the stored bean, index is -1 and nothing is updated.
            int index = circleAdapter.getData().indexOf(likedBean);
            CircleNearBean.DataBean dataBean = index < 0 ? null : (CircleNearBean.DataBean) circleAdapter.getData().get(index);
            if (EmptyUtils.isNotEmpty(dataBean) && EmptyUtils.isNotEmpty(dataBean.getIs_zan())) {
                if (dataBean.getIs_zan() == 1) {
                    ToastUtils.showCenterToast("取消点赞成功");
                    dataBean.setZan(String.valueOf(Integer.valueOf(dataBean.getZan()) - 1));
                    dataBean.setIs_zan(0);
                } else {
                    ToastUtils.showCenterToast("点赞成功");
                    dataBean.setZan(String.valueOf(Integer.valueOf(dataBean.getZan()) + 1));
                    dataBean.setIs_zan(1);
                }
                // Redraws all rows, so setDataForItemLayout shows the new count and picks the
                // selected or plain like icon.
                circleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void postCircleShareSuccess(Object object, int position) {

    }

    /**
     * Always stops the refresh and load-more animations and shows content before looking at the
     * result.
     */
    @Override
    public void postCircleListOfNearResultSuccess(CircleNearBean circleNearBean) {
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(circleNearBean) && EmptyUtils.isNotEmpty(circleNearBean.getCurrent_page()) &&
                EmptyUtils.isNotEmpty(circleNearBean.getLast_page())) {
            // Example: current_page 3 with last_page 3 stops paging; current 2 with last 3 allows
            // it. A current page greater than the last page leaves loadMore unchanged.
            if (Integer.valueOf(circleNearBean.getCurrent_page()).intValue() == Integer.valueOf(circleNearBean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(circleNearBean.getCurrent_page()) < Integer.valueOf(circleNearBean.getLast_page())) {
                loadMore = true;
            }
        }
        // Page 1 replaces the rows and later pages append. An empty page shows the empty view only
        // on page 1 and ends paging in either case.
        if (EmptyUtils.isNotEmpty(circleNearBean) && EmptyUtils.isNotEmpty(circleNearBean.getData()) && circleNearBean.getData().size() > 0) {
            if (pageNum == 1) {
                circleAdapter.setNewData(circleNearBean.getData());
            } else {
                circleAdapter.addData(circleNearBean.getData());
            }

        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    /**
     * Toggles the follow state of the row at position: "0" becomes "1" and "1" becomes "0", an
     * empty value becomes "1", and any other value is left alone. position must be inside the
     * current data, or get throws IndexOutOfBoundsException.
     */
    @Override
    public void postForumAttentionSuccess(int position) {
        ToastUtils.showToast("关注成功");
        if (EmptyUtils.isNotEmpty(circleAdapter)) {
            if (EmptyUtils.isNotEmpty(circleAdapter.getData()) && circleAdapter.getData().size() > 0) {
                CircleNearBean.DataBean dataBean = (CircleNearBean.DataBean) circleAdapter.getData().get(position);
                if (EmptyUtils.isNotEmpty(dataBean.getIs_look())) {
                    switch (dataBean.getIs_look()) {
                        case "0":
                            dataBean.setIs_look("1");
                            break;
                        case "1":
                            dataBean.setIs_look("0");
                            break;
                    }
                } else {
                    dataBean.setIs_look("1");
                }
                circleAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Only shows the server message. The pending entry in likeBeans is not removed here.
     */
    @Override
    public void postCircleLikeError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showCenterToast(baseBean.getMsg());
        }
    }

    /**
     * Stops the animations and steps pageNum back when it is above 1. For example, a failed page 3
     * leaves pageNum at 2, while page 1 stays 1.
     */
    @Override
    public void postCircleListOfNearResultError(BaseBean msg) {
        clearRefreshAndLoadMoreState();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postCircleShareError(BaseBean msg) {

    }

    @Override
    public void postForumAttentionError(BaseBean baseBean) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Binds one row. Views are recycled, so each bind sets the visibility and text it depends on.
     * When there is no avatar URL, Glide clears the image view so a recycled picture does not
     * stay.
     */
    private void setDataForItemLayout(BaseViewHolder holder, CircleNearBean.DataBean data) {
        CircleImageView avatar = holder.getView(R.id.iv_main_item_noimage_avaral);
        NineGridView rlvNine = holder.getView(R.id.rlv_image);
        TextView likeTv = holder.getView(R.id.tv_main_item_noimage_like);
        TextView sharetTv = holder.getView(R.id.tv_main_item_noimage_share);
        TextView attentionTv = holder.getView(R.id.tv_attention);
        // Reset to visible before the is_look switch so a recycled row that was hidden for "1"
        // shows again for "0".
        holder.setVisible(R.id.tv_attention, true);
        if (EmptyUtils.isNotEmpty(data)) {
            if (EmptyUtils.isNotEmpty(data.getPic())) {
                GlideApp.with(getActivity()).load(data.getPic()).into(avatar);
            } else {
                GlideApp.with(getActivity()).clear(avatar);
            }
            if (EmptyUtils.isNotEmpty(data.getIs_look())) {
                switch (data.getIs_look()) {
                    case "0":
                        holder.setVisible(R.id.tv_attention, true);
                        holder.setText(R.id.tv_attention, "+关注");
                        break;
                    case "1":
                        holder.setGone(R.id.tv_attention, true);
                        holder.setText(R.id.tv_attention, "已关注");
                        break;
                }
            }
            // Type 1 hides the role label, while 2 and 3 show their own label text. A null type
            // hides the label, and other values leave it as it was bound before.
            if (EmptyUtils.isNotEmpty(data.getType())) {
                switch (data.getType()) {
                    case 1:
                        holder.setGone(R.id.tv_main_item_noimage_position, true);

                        break;
                    case 2:
                        holder.setVisible(R.id.tv_main_item_noimage_position, true);
                        holder.setText(R.id.tv_main_item_noimage_position, "执业医师");
                        break;
                    case 3:
                        holder.setVisible(R.id.tv_main_item_noimage_position, true);
                        holder.setText(R.id.tv_main_item_noimage_position, "企业账号");
                        break;
                }
            } else {
                holder.setGone(R.id.tv_main_item_noimage_position, true);
            }

            holder.setText(R.id.tv_main_item_noimage_name, EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
            holder.setText(R.id.tv_main_item_noimage_content, EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            holder.setText(R.id.tv_main_item_noimage_share, EmptyUtils.isEmpty(data.getFen()) ? "" : String.valueOf(data.getFen()));
            holder.setText(R.id.tv_main_item_noimage_like, EmptyUtils.isEmpty(data.getZan()) ? "" : String.valueOf(data.getZan()));
            holder.setText(R.id.tv_main_item_noimage_time, EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());
            // The like icon follows is_zan: 1 selects it and any other non-null value shows the
            // plain icon.
            if (EmptyUtils.isNotEmpty(data.getIs_zan())) {
                if (data.getIs_zan() == 1) {
                    ViewUtils.setLeft(getActivity(), likeTv, R.mipmap.icon_like_selected);
                } else {
                    ViewUtils.setLeft(getActivity(), likeTv, R.mipmap.icon_like);
                }
            }

            List<ImageInfo> imageInfos = new ArrayList<>();
            // Each URL serves as both thumbnail and full image. A row with no pictures hides the
            // grid.
            if (EmptyUtils.isNotEmpty(data.getPics()) && data.getPics().size() > 0) {
                for (int i = 0; i < data.getPics().size(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(data.getPics().get(i));
                    info.setBigImageUrl(data.getPics().get(i));
                    imageInfos.add(info);
                }

                rlvNine.setAdapter(new NineGridViewClickAdapter(getActivity(), imageInfos) {
                    @Override
                    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfos) {
                        // Opens the preview with the row's whole picture list; the tapped index is
                        // not passed on.
                        ImagePreviewActivity.start(getActivity(), data.getPics());
                    }

                    @Override
                    protected ImageView generateImageView(Context context) {
                        ImageView iv = super.generateImageView(context);
                        // Center-crop makes each thumbnail fill its grid cell whatever the image's
                        // aspect ratio.
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return iv;
                    }
                });
            } else {
                rlvNine.setVisibility(View.GONE);
            }
        }
    }

    private void clearRefreshAndLoadMoreState() {

        // Guarded because unbind sets smartRefresh to null.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }

    }

    /**
     * True while more pages may exist. It turns false on the last page, on an empty page, or when
     * a result says so, and refresh and onStart set it back to true. While false, a load-more
     * gesture only ends its animation.
     */
    private boolean loadMore = true;


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Without a city, no page is requested and the gesture is simply finished.
        if (loadMore && EmptyUtils.isNotEmpty(city)) {
            nextPage();
            mPresenter.getCircleListOfNear(pageNum, city, SpUtils.getToken());
        } else {

            clearRefreshAndLoadMoreState();

        }
    }

    /**
     * Starts over from the first page. Without a city it locates again, and the listener then
     * requests a page only if postNewData is still true.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadMore = true;
        pageNumClear();
        if (EmptyUtils.isNotEmpty(city)) {
            mPresenter.getCircleListOfNear(pageNum, city, SpUtils.getToken());
        } else {
            location();
        }
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results and server, offline or criteria failures are dropped, so the stored
            // place and postNewData keep their previous values.
            if (location == null)
                return;
            // ignore failed location results
            if (location.getLocType() == BDLocation.TypeServerError
                    || location.getLocType() == BDLocation.TypeOffLineLocationFail
                    || location.getLocType() == BDLocation.TypeCriteriaException) {
                return;
            }
            provice = location.getProvince();
            city = location.getCity();
            region = location.getDistrict();
            LogUtils.e("dingwei" + city);
            if (EmptyUtils.isNotEmpty(location.getCity())) {
                if (postNewData) {
                    // Uses the current pageNum, which the callers reset before locating, and then
                    // clears postNewData so further fixes only update the stored place.
                    mPresenter.getCircleListOfNear(pageNum, location.getCity(), SpUtils.getToken());
                    postNewData = false;
                }
            }
        }
    };

    /**
     * The first call builds a LocationService and registers mListener on it; later calls reuse it.
     */
    private void startLocation() {
        if (mLocationService == null) {
            mLocationService = new LocationService(getContext());
            mLocationService.registerListener(mListener);
        }
        LocationClientOption mOption = mLocationService.getOption();
        // GPS-first priority is used when assisted GPS is on, network-first otherwise.
        if (AppUtil.isAGpsOpen(getContext())) {
            mOption.setPriority(LocationClientOption.GpsFirst);
        } else {
            mOption.setPriority(LocationClientOption.NetWorkFirst);
        }
        mOption.setScanSpan(100);
        mOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        if (mLocationService != null) {
            // An already running service is asked for a new fix; otherwise it is started, and
            // results arrive in mListener.
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The listener is unregistered before stopping, so no further fixes reach a destroyed
        // fragment; super.onDestroy runs last.
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
        super.onDestroy();
    }

    /**
     * Shows a dialog whose confirm button closes it and opens the system location-source settings,
     * started with FLAG_ACTIVITY_NEW_TASK.
     */
    private void showCommonDialog() {
        new CommonDialog.Builder(getActivity()).setContent("gps未开启会影响您的正常使用").setSure("去开启gps").setTitle("GPS未开启")
                .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {

                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    }
                }).show();
    }
}
