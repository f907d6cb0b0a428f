/*
 * Shows a paged feed of posts in three tabs (followed users, the public square, and posts near the
 * device's city), all drawn by one shared adapter. initView builds the tabs, the load-state
 * wrapper, the refresh listener, the list and its click handlers, and initData asks for the first
 * followed page. Tab switches, pull-to-refresh and load-more call the presenter according to
 * selectType and the inherited page counter. The presenter's post...Success/Error callbacks then
 * update loadMore, replace or append rows, or show the empty or error view. The nearby tab needs
 * the city from the Baidu location listener; when no city is known yet, postNewData makes the next
 * location fix fetch the list.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.bean.CircleNearBean;
import com.example.farmingmasterymaster.bean.MyAttentionBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.InterpersonalCircleView;
import com.example.farmingmasterymaster.ui.main.presenter.InterpersonalCirclePresenter;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyAttentionActivity;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description 人际圈
 */
public class InterpersonalCircleActivity extends MvpActivity<InterpersonalCircleView, InterpersonalCirclePresenter> implements InterpersonalCircleView, OnRefreshLoadMoreListener {
    @BindView(R.id.tb_circle_title)
    TitleBar tbCircleTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    /**
     * Gates onLoadMore: set true on tab switch and refresh, set false when the server reports the
     * last page or a page comes back empty.
     */
    private boolean loadMore = true;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Raw-typed adapter shared by all three tabs; its items are always CircleBean.DataBean, so
     * nearby results are converted before they are added.
     */
    private BaseQuickAdapter circleAdapter;
    @BindView(R.id.iv_circle_post)
    ImageView ivCirclePost;
    /**
     * Order of these titles fixes tab positions 0, 1 and 2, which match the selectType values used
     * by refresh and load-more.
     */
    private List<String> titles = new ArrayList<>();
    private LoadService loadSir;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private static final int JUMP_TAG_DISPLAY_IMG = 0xa0;//启动图片预览
    private LocationService mLocationService;
    /**
     * Set when the nearby tab needs data but no city is known; the location listener uses it once
     * on the next fix with a city, then clears it.
     */
    private boolean postNewData = false;
    /**
     * 0 followed, 1 square, 2 nearby; chooses the request in onRefresh and onLoadMore and whether
     * rows show the follow button. Starts at 0 to match the followed list that initData loads.
     */
    private int selectType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interpersonal_circle;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_circle_title;
    }


    /**
     * With GPS off only the dialog is shown and location is not started, so city stays null until
     * the nearby tab or a refresh starts location with GPS on.
     */
    @Override
    protected void initView() {
        //开启定位服务[获取位置时用到]
        if (!AppUtil.isGPSEnable(this)) {
            //提示开启GPS
            showCommonDialog();
        } else {
            startLocation();
        }

        //设置动态
        titles.add("关注");
        titles.add("广场");
        titles.add("附近");
        // addTab selects the first tab added, but the tab listener is registered later in
        // initListener, so no onTabSelected fires here; initData makes the first request instead.
        for (String titleName : titles) {
            tab.addTab(tab.newTab().setText(titleName));
        }
        // The reload listener is empty, so tapping the empty or error view does nothing;
        // pull-to-refresh is the way to retry.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // initRecylerView must run first, because initListener registers its handlers on
        // circleAdapter, which is null before it is created.
        initRecylerView();
        initListener();
    }

    /**
     * The title bar's right action opens the followed-users screen.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        //跳转到我的关注
        startActivity(MyAttentionActivity.class);
    }

    private void initListener() {
        ivCirclePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发布动态
                startActivity(CirclePostActivity.class);
            }
        });

        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because every list passed to circleAdapter contains
                // CircleBean.DataBean items.
                CircleBean.DataBean dataBean = (CircleBean.DataBean) adapter.getData().get(position);
                //跳转到动态详情
                Intent intent = new Intent(InterpersonalCircleActivity.this, CircleDetailActivity.class);
                intent.putExtra("id", dataBean.getId());
                startActivity(intent);
            }
        });
        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleBean.DataBean dataBean = (CircleBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Sends the author's uid with the row position; postForumAttentionSuccess
                    // later flips is_look on the row at that same position.
                    case R.id.tv_attention:
                        //关注
                        mPresenter.attentionOrCancleAttention(String.valueOf(dataBean.getUid()), position);
                        break;
                    // Report and share both just open the detail screen for the post id.
                    case R.id.tv_main_item_noimage_report:
                    case R.id.tv_main_item_noimage_share:
                        //跳转到详情
                        Intent intent = new Intent(InterpersonalCircleActivity.this, CircleDetailActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                        break;
                    // The like count and icon change only when postCircleLikeSuccess runs, not at
                    // the time of the tap.
                    case R.id.tv_main_item_noimage_like:
                        //点赞
                        ToastUtils.showCenterToast("点赞");
                        mPresenter.setCircleLike(dataBean.getId(), position);
                        break;
                    default:
                        break;
                }

            }
        });
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resets to the first page and re-enables load-more, so the result of the request
                // below replaces the list instead of being appended to it.
                pageNumClear();
                loadMore = true;
                switch (tab.getPosition()) {
                    case 0:
                        //我的关注
                        selectType = 0;//标记为用户点击
                        mPresenter.getMyAttentionList(pageNum);
                        break;
                    case 1:
                        selectType = 1;//标记为用户点击，不再自动加载
                        mPresenter.getCircleList(String.valueOf(pageNum));
                        //加载全部数据
                        break;
                    case 2:
                        selectType = 2;
                        // Uses the city from the last location fix; without one, location is
                        // restarted and postNewData makes the listener issue this request when a
                        // city arrives.
                        if (EmptyUtils.isNotEmpty(city)) {
                            mPresenter.getCircleListOfNear(pageNum, city, SpUtils.getToken());
                        } else {
                            //重新定位
                            if (!AppUtil.isGPSEnable(getMyApplication())) {
                                //提示开启GPS
                                showCommonDialog();
                            } else {
                                postNewData = true;//定位成功后刷新
                                startLocation();
                            }

                        }
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecylerView() {
        // One item layout serves all three tabs; setDataForItemLayout hides or fills the parts
        // that differ.
        circleAdapter = new BaseQuickAdapter<CircleBean.DataBean, BaseViewHolder>(R.layout.main_item_circle_large_nineimage) {
            @Override
            protected void convert(BaseViewHolder helper, CircleBean.DataBean data) {
                setDataForItemLayout(helper, data);
            }
        };
        // Child views only report clicks to onItemChildClick once their ids are registered here.
        circleAdapter.addChildClickViewIds(R.id.tv_attention);//关注

        circleAdapter.addChildClickViewIds(R.id.tv_main_item_noimage_report, R.id.tv_main_item_noimage_share, R.id.tv_main_item_noimage_like);//举报
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(circleAdapter);
    }


    /**
     * 数据渲染
     *
     * @param helper
     * @param data
     */
    private void setDataForItemLayout(BaseViewHolder helper, final CircleBean.DataBean data) {
        CircleImageView ivAvaral = helper.getView(R.id.iv_main_item_noimage_avaral);//头像
        NineGridView rlvImage = helper.getView(R.id.rlv_image);//图片
        TextView tvLike = helper.getView(R.id.tv_main_item_noimage_like);
        TextView tvShare = helper.getView(R.id.tv_main_item_noimage_share);
        TextView tvAttention = helper.getView(R.id.tv_attention);
        if (EmptyUtils.isNotEmpty(selectType)) {
            // On the followed tab the follow button is hidden; on the other tabs it is shown
            // again, because the row views are reused.
            if (selectType == 0) {
                //我的关注是没有关注按钮的
                helper.setGone(R.id.tv_attention, true);
            } else {
                helper.setVisible(R.id.tv_attention, true);
            }
        }
        if (EmptyUtils.isNotEmpty(data)) {
            // Clearing the avatar when there is no picture keeps a reused row from showing the
            // previous user's image.
            if (EmptyUtils.isNotEmpty(data.getPic()))
                GlideApp.with(getActivity()).load(data.getPic()).into(ivAvaral);
            else
                GlideApp.with(getActivity()).clear(ivAvaral);
            // "0" shows +关注 and "1" shows 已关注; any other value leaves whatever text the reused
            // view already had.
            if (EmptyUtils.isNotEmpty(data.getIs_look())) {
                //是否关注 1-是 0-否
                switch (data.getIs_look()) {
                    case "0":
                        helper.setText(R.id.tv_attention, "+关注");
                        break;
                    case "1":
                        helper.setText(R.id.tv_attention, "已关注");
                        break;
                    default:
                        break;
                }
            }

            // Type 3 shows the enterprise badge, 2 the doctor badge, and 1 or a missing type hides
            // it; any other number leaves the badge unchanged.
            if (EmptyUtils.isNotEmpty(data.getType())) {
                //发布类型 1普通发布者 2执业医师 3企业用户
                switch (data.getType()) {
                    case 3:
                        helper.setVisible(R.id.tv_main_item_noimage_position, true);
                        helper.setText(R.id.tv_main_item_noimage_position, "企业账号");
                        break;
                    case 2:
                        helper.setVisible(R.id.tv_main_item_noimage_position, true);
                        helper.setText(R.id.tv_main_item_noimage_position, "执业医师");
                        break;
                    case 1:
                        helper.setGone(R.id.tv_main_item_noimage_position, true);
                        break;
                    default:
                        break;
                }
            } else {
                helper.setGone(R.id.tv_main_item_noimage_position, true);
            }


            // Empty or null fields are shown as blank text rather than left from a previous row.
            helper.setText(R.id.tv_main_item_noimage_name, EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
            helper.setText(R.id.tv_main_item_noimage_content, EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            helper.setText(R.id.tv_main_item_noimage_share, EmptyUtils.isEmpty(data.getFen()) ? "" : String.valueOf(data.getFen()));
            helper.setText(R.id.tv_main_item_noimage_like, EmptyUtils.isEmpty(data.getZan()) ? "" : String.valueOf(data.getZan()));
            helper.setText(R.id.tv_main_item_noimage_time, EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());
            // is_zan of 1 shows the selected like icon and any other value shows the plain one;
            // with no value the icon is left as it was.
            if (EmptyUtils.isNotEmpty(data.getIs_zan())) {
                //是否点赞 0未点赞 1已点赞
                if (data.getIs_zan() == 1) {
                    ViewUtils.setLeft(getActivity(), tvLike, R.mipmap.icon_like_selected);
                } else {
                    ViewUtils.setLeft(getActivity(), tvLike, R.mipmap.icon_like);

                }
            }

            /**
             * 调用第三方库，实现九宫格
             */
            final List<ImageInfo> imageInfo = new ArrayList<>();
            // Each URL serves as both the thumbnail and the large image. A tap on any cell opens
            // the preview with the whole picture list, not just the tapped index.
            if (EmptyUtils.isNotEmpty(data.getPics()) && data.getPics().size() > 0) {
                for (int i = 0; i < data.getPics().size(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(data.getPics().get(i));
                    info.setBigImageUrl(data.getPics().get(i));
                    imageInfo.add(info);
                }
                NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(getActivity(), imageInfo) {
                    @Override
                    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
                        //跳转到九宫格的详情
                        ImagePreviewActivity.start(InterpersonalCircleActivity.this.getActivity(), data.getPics());
                    }

                    @Override
                    protected ImageView generateImageView(Context context) {
                        ImageView iv = super.generateImageView(context);
                        // CENTER_CROP fills each grid cell while keeping the aspect ratio,
                        // trimming the overflow.
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);//保持图片的纵横比缩放图片以完全覆盖目标
                        return iv;
                    }
                };
                rlvImage.setAdapter(adapter);
            } else {
                // With no pictures an adapter over the empty list is still set, so a reused grid
                // drops the previous row's images.
                rlvImage.setAdapter(new NineGridViewClickAdapter(getActivity(), imageInfo));
            }
        }
    }

    @Override
    protected void initData() {
        // selectType already starts at 0, so this first request matches the followed tab that is
        // selected at start-up.
        mPresenter.getMyAttentionList(pageNum);//页面默认加载关注列表

    }

    @Override
    protected InterpersonalCirclePresenter createPresenter() {
        return new InterpersonalCirclePresenter(this, this);
    }

    /**
     * Ends the indicators, then sets paging from the response. For example, current_page 3 with
     * last_page 3 turns load-more off, and 2 with 5 turns it on; a current page past the last
     * leaves loadMore as it was.
     */
    @Override
    public void postCircleListSuccess(CircleBean circleBean) {
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(circleBean) && EmptyUtils.isNotEmpty(circleBean.getCurrent_page()) && EmptyUtils.isNotEmpty(circleBean.getLast_page())) {
            if (Integer.valueOf(circleBean.getCurrent_page()).equals(Integer.valueOf(circleBean.getLast_page()))) {
                //当前页数是最后一页的时候  不再上拉加载
                loadMore = false;
            } else if (Integer.valueOf(circleBean.getCurrent_page()) < Integer.valueOf(circleBean.getLast_page())) {
                //当前页比总页数小的时候  上拉加载
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(circleBean) && EmptyUtils.isNotEmpty(circleBean.getData()) && circleBean.getData().size() > 0) {
            // Page 1 replaces the adapter list and later pages append to it. An empty response
            // shows the empty view only on page 1 and always stops load-more.
            if (pageNum == 1) {
                //首次加载
                circleAdapter.setNewData(circleBean.getData());
            } else {
                //其他页
                circleAdapter.addData(circleBean.getData());
            }
        } else {
            //数据为空的时候
            if (pageNum == 1)
                loadSir.showCallback(EmptyCallback.class);
            loadMore = false;

        }
    }

    @Override
    public void postCircleListError(BaseBean baseBean) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // A 401 code clears all stored preferences and opens login. Any other code shows the
            // server message, and on the first page the error view; a failed later page is
            // requested again. A null result only stops the indicators.
            if (baseBean.getCode() != 401) {
                // For example, a failure on page 3 sets the counter back to 2, so the next
                // load-more's nextPage asks for page 3 again.
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }

    }

    /**
     * Flips the row's local like state from its old value instead of refetching: is_zan 1 with zan
     * "12" becomes 0 with "11", and is_zan 0 with "12" becomes 1 with "13". getZan must hold a
     * number for Integer.valueOf to parse.
     */
    @Override
    public void postCircleLikeSuccess(Object likeBean, int position) {
        if (EmptyUtils.isNotEmpty(circleAdapter)) {
            CircleBean.DataBean dataBean = (CircleBean.DataBean) circleAdapter.getData().get(position);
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
                // Redraws every row so the changed count and icon appear.
                circleAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * A failed like leaves the row as it is, with no message.
     */
    @Override
    public void postCircleLikeError(BaseBean baseBean) {

    }

    @Override
    public void postCircleShareSuccess(Object shareBean, int position) {

    }

    @Override
    public void postCircleShareError(BaseBean baseBean) {

    }

    /**
     * Same paging, replace/append and empty-view rules as postCircleListSuccess, for responses to
     * the followed-list request.
     */
    @Override
    public void postMyAttentionListSuccess(CircleBean circleBean) {
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(circleBean) && EmptyUtils.isNotEmpty(circleBean.getCurrent_page()) && EmptyUtils.isNotEmpty(circleBean.getLast_page())) {
            if (Integer.valueOf(circleBean.getCurrent_page()).equals(Integer.valueOf(circleBean.getLast_page()))) {
                //当前页数是最后一页的时候  不再上拉加载
                loadMore = false;
            } else if (Integer.valueOf(circleBean.getCurrent_page()) < Integer.valueOf(circleBean.getLast_page())) {
                //当前页比总页数小的时候  上拉加载
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(circleBean) && EmptyUtils.isNotEmpty(circleBean.getData()) && circleBean.getData().size() > 0) {
            if (pageNum == 1) {
                //首次加载
                circleAdapter.setNewData(circleBean.getData());
            } else {
                //其他页
                circleAdapter.addData(circleBean.getData());
            }
        } else {
            //数据为空的时候
            if (pageNum == 1)
                loadSir.showCallback(EmptyCallback.class);
            loadMore = false;

        }
    }
    
    /**
     * Builds square-style items that carry only the id, so every other field of such a row renders
     * blank.
     */
    private List<CircleBean.DataBean> resetCircleListOfAttention(List<MyAttentionBean.DataBean> newData) {
        //兼容广场的数据
        List<CircleBean.DataBean> dataBeanList = new ArrayList<>();
        for (int i = 0; i < newData.size(); i++) {
            CircleBean.DataBean dataBean = new CircleBean.DataBean();
            dataBean.setId(String.valueOf(newData.get(i).getId()));
            dataBeanList.add(dataBean);
        }
        return dataBeanList;
    }

    /**
     * Same rules as postCircleListError: a 401 clears stored preferences and opens login;
     * otherwise the page is stepped back or the error view is shown, and the message is toasted.
     */
    @Override
    public void postMyAttentionListError(BaseBean baseBean) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() != 401) {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    /**
     * Same paging and empty-view rules as the other list callbacks, but rows are first converted
     * into CircleBean.DataBean so the shared adapter and the click casts still work.
     */
    @Override
    public void postCircleListOfNearResultSuccess(CircleNearBean bean) {
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
            if (Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getLast_page()))) {
                //当前页数是最后一页的时候  不再上拉加载
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                //当前页比总页数小的时候  上拉加载
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            List<CircleBean.DataBean> newData = resetCircleListOfNear(bean.getData());
            if (pageNum == 1) {
                //首次加载
                circleAdapter.setNewData(newData);
            } else {
                //其他页
                circleAdapter.addData(newData);
            }
        } else {
            //数据为空的时候
            if (pageNum == 1)
                loadSir.showCallback(EmptyCallback.class);
            loadMore = false;

        }
    }

    /**
     * Copies the nearby fields into square items, turning numeric id, uid, zan and fen into
     * strings with String.valueOf. is_look and is_zan are not copied, so those row states are
     * whatever the new bean holds by default.
     */
    private List<CircleBean.DataBean> resetCircleListOfNear(List<CircleNearBean.DataBean> newData) {
        //兼容广场的数据
        List<CircleBean.DataBean> dataBeanList = new ArrayList<>();
        for (int i = 0; i < newData.size(); i++) {
            CircleBean.DataBean dataBean = new CircleBean.DataBean();
            dataBean.setId(String.valueOf(newData.get(i).getId()));
            dataBean.setTitle(newData.get(i).getTitle());
            dataBean.setPics(newData.get(i).getPics());
            dataBean.setAddtime(newData.get(i).getAddtime());
            dataBean.setUid(String.valueOf(newData.get(i).getUid()));
            dataBean.setZan(String.valueOf(newData.get(i).getZan()));
            dataBean.setFen(String.valueOf(newData.get(i).getFen()));
            dataBean.setName(newData.get(i).getName());
            dataBean.setPic(newData.get(i).getPic());
            dataBean.setType(newData.get(i).getType());
            dataBeanList.add(dataBean);
        }
        return dataBeanList;
    }

    /**
     * Unlike the other two list errors, there is no 401 branch here: every error steps back the
     * page or shows the error view, and then toasts the message.
     */
    @Override
    public void postCircleListOfNearResultError(BaseBean baseBean) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (pageNum > 1) {
                pageNum--;
            } else {
                loadSir.showCallback(ErrorCallback.class);
            }
            ToastUtils.showCenterToast(baseBean.getMsg());
        }
    }

    /**
     * Toggles the follow state of the row at the clicked position: "0" becomes "1", "1" becomes
     * "0", and a missing value is taken as "not followed" and becomes "1"; the list is then
     * redrawn.
     */
    @Override
    public void postForumAttentionSuccess(int position) {
        //关注成功
        if (EmptyUtils.isNotEmpty(circleAdapter) && EmptyUtils.isNotEmpty(circleAdapter.getData()) && circleAdapter.getData().size() > 0) {
            CircleBean.DataBean dataBean = (CircleBean.DataBean) circleAdapter.getData().get(position);
            if (EmptyUtils.isNotEmpty(dataBean.getIs_look())) {
                switch (dataBean.getIs_look()) {
                    case "0":
                        dataBean.setIs_look("1");
                        break;
                    case "1":
                        dataBean.setIs_look("0");
                        break;
                    default:
                        break;
                }
            } else {
                dataBean.setIs_look("1");
            }
            circleAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void postForumAttentionError(BaseBean baseBean) {

    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page counter is advanced before the request. In the nearby tab with no city, or for
        // an unknown type, no request is sent and only the indicator is stopped.
        if (loadMore) {
            //可以加载更多
            nextPage();
            //按当前选中的Tab加载下一页
            switch (selectType) {
                case 0:
                    mPresenter.getMyAttentionList(pageNum);
                    break;
                case 1:
                    mPresenter.getCircleList(String.valueOf(pageNum));
                    break;
                case 2:
                    if (EmptyUtils.isNotEmpty(city)) {
                        mPresenter.getCircleListOfNear(pageNum, city, SpUtils.getToken());
                    } else {
                        clearRefreshAndLoadMoreState();
                    }
                    break;
                default:
                    clearRefreshAndLoadMoreState();
                    break;
            }
        } else {
            //不能加载更多
            clearRefreshAndLoadMoreState();
        }

    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Mirrors tab selection: first page, load-more on, then the request for the current tab,
        // including the same location fallback for the nearby tab.
        loadMore = true;//重置状态
        pageNumClear();//page恢复到初值
        //判断当前选中哪个Tab
        if (EmptyUtils.isNotEmpty(selectType)) {
            switch (selectType) {
                case 0:
                    //我的关注
                    mPresenter.getMyAttentionList(pageNum);

                    break;
                case 1:
                    //广场
                    mPresenter.getCircleList(String.valueOf(pageNum));
                    break;
                case 2:
                    if (EmptyUtils.isNotEmpty(city)) {
                        mPresenter.getCircleListOfNear(pageNum, city, SpUtils.getToken());
                    } else {
                        //重新定位
                        if (!AppUtil.isGPSEnable(getMyApplication())) {
                            //提示开启GPS
                            showCommonDialog();
                        } else {
                            postNewData = true;
                            startLocation();
                        }

                    }
                    break;
                default:
                    break;
            }
        } else {
            mPresenter.getCircleList(String.valueOf(pageNum));
        }

    }

    /**
     * Stops both the load-more and the refresh indicators; the null check covers calls made when
     * the view is not bound.
     */
    private void clearRefreshAndLoadMoreState() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    /**
     * Public variant with the same effect, finishing the two indicators in the opposite order.
     */
    public void clearRefrshAndLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    /**
     * Written by the location listener; only city is read in this class, as the nearby list
     * filter.
     */
    private String provice;
    private String city;
    private String region;

    /**
     * 开启定位服务
     */
    private void startLocation() {
        // Each call creates a new LocationService and registers mListener on it. The address is
        // requested because the city comes from the address, and the options ask for network-first
        // positioning in battery-saving mode, repeating every 1000 ms until onDestroy stops it.
        mLocationService = new LocationService(this);
        mLocationService.registerListener(mListener);
        mLocationService.getOption().setIsNeedAddress(true);//需要地址信息
        LocationClientOption mOption = mLocationService.getOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式
        mOption.setPriority(LocationClientOption.NetWorkFirst);//设置定位优先级
        mOption.setScanSpan(1000);// 设置发起定位请求的间隔，int类型
        if (mLocationService != null) {
            // A service that is already running gets an immediate request; otherwise start begins
            // delivering fixes to the listener.
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }

    }


    /**
     * 定位监听
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        // Skips null results and the server-error, offline-failure and criteria-exception types.
        // Other results overwrite the stored place, and if a fetch is pending it asks for the
        // nearby list on the current page with the new city, only once.
        @Override
        public void onReceiveLocation(BDLocation location) {
            //排除定位失败的结果类型
            if (null != location
                    && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeOffLineLocationFail
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                /**
                 * 省
                 */
                provice = location.getProvince();
                /**
                 * 城市
                 */
                city = location.getCity();
                /**
                 * 地区
                 */
                region = location.getDistrict();
                if (EmptyUtils.isNotEmpty(location.getCity()) && postNewData) {
                    postNewData = false;
                    mPresenter.getCircleListOfNear(pageNum, location.getCity(), SpUtils.getToken());
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering the listener and stopping the service before super ends the repeated
        // fixes, which would otherwise keep calling back into this activity.
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
        super.onDestroy();
    }

    /**
     * 打开GPS
     */
    private void showCommonDialog() {
        // The sure button closes the dialog and opens the system location settings. Location is
        // not started again on return; the nearby tab or a refresh has to trigger it.
        CommonDialog.Builder mBuilder = new CommonDialog.Builder(this);
        mBuilder.setContent("gps未开启会影响您的正常使用").setSure("去开启gps").setTitle("GPS未开启").setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
            @Override
            public void onCommonSureClick(Dialog dialog) {
                dialog.dismiss();
                //跳转到设置界面
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }).show();
    }
}
