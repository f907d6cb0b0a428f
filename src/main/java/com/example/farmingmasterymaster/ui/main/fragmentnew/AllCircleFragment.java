/*
 * Shows circle posts as a paged list and passes taps on them to a presenter. Page requests come
 * from initData, from onStart when lazy loading applies, from pull-to-refresh and from load-more,
 * and each sends the inherited pageNum. The presenter answers through the post* callbacks. These
 * stop the spinners, replace or append rows, and set loadMore from the page numbers in the reply.
 * Like and follow taps send requests tagged with the row position, and their success callbacks
 * flip the like or follow flag on that row's bean and redraw the list. initView must run before
 * any callback arrives, because it creates the adapter and the LoadService that the callbacks use.
 */
package com.example.farmingmasterymaster.ui.main.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.activity.CircleDetailActivity;
import com.example.farmingmasterymaster.ui.main.iview.AllCircleView;
import com.example.farmingmasterymaster.ui.main.presenter.AllCirclePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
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

public class AllCircleFragment extends MvpLazyFragment<AllCircleView, AllCirclePresenter> implements AllCircleView, OnRefreshLoadMoreListener {

    public static AllCircleFragment newInstance() {
        return new AllCircleFragment();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter is raw-typed, so every read from getData() is cast to CircleBean.DataBean.
     */
    private BaseQuickAdapter circleAdapter;
    //点赞请求对应的条目
    private final SparseArray<CircleBean.DataBean> likeBeans = new SparseArray<>();
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Decides whether onLoadMore may fetch another page. It is set from current_page and
     * last_page, cleared by an empty page, and set back to true by refresh and onStart.
     */
    private boolean loadMore = true;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Wraps llContent so it can be swapped for the empty or error view, and showSuccess swaps the
     * content back.
     */
    private LoadService loadSir;

    @Override
    protected void initView() {
        // initListener attaches listeners to the adapter that iniRecylerView creates, so it must
        // run after it.
        initLoadSir();
        iniRecylerView();
        initListener();
    }

    private void initLoadSir() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
    }

    private void initListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A plain row tap opens the detail screen and passes only the post id.
                CircleBean.DataBean circleItem = (CircleBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                intent.putExtra("id", circleItem.getId());
                startActivity(intent);
            }
        });
        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleBean.DataBean circleItem = (CircleBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_main_item_noimage_like:
                        //  点赞
                        ToastUtils.showCenterToast("点赞");
                        // The position is passed along so the success callback can find the bean
                        // stored under it.
                        likeBeans.put(position, circleItem);
                        mPresenter.setCircleLike(circleItem.getId(), position);
                        break;
                    case R.id.tv_main_item_noimage_share:
                    // Share and report both fall through to the same detail screen as a row tap.
                    case R.id.tv_main_item_noimage_report:
                        //  分享
                        Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                        intent.putExtra("id", circleItem.getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_attention:
                        //  关注按钮点击
                        mPresenter.attentionOrCancleAttention(String.valueOf(circleItem.getUid()), position);
                        break;
                }
            }
        });
    }

    private void iniRecylerView() {
        circleAdapter = new BaseQuickAdapter<CircleBean.DataBean, BaseViewHolder>(R.layout.main_item_circle_large_nineimage) {
            @Override
            protected void convert(BaseViewHolder helper, CircleBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        // Only views registered here fire onItemChildClick, so each id must match a case in the
        // switch in initListener.
        circleAdapter.addChildClickViewIds(R.id.tv_attention);
        circleAdapter.addChildClickViewIds(R.id.tv_main_item_noimage_report, R.id.tv_main_item_noimage_share, R.id.tv_main_item_noimage_like);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(circleAdapter);
    }

    @Override
    protected void initData() {
        // Requests whatever page pageNum currently holds.
        mPresenter.getCircleList(String.valueOf(pageNum));
    }

    @Override
    public void onStart() {
        super.onStart();
        // When lazy loading applies, each start reloads from page one. Page one replaces the rows,
        // so rows from later pages are dropped.
        if (isLazyLoad()) {
            pageNumClear();
            loadMore = true;
            //  获取数据
            mPresenter.getCircleList(String.valueOf(pageNum));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_circle;
    }

    @Override
    protected AllCirclePresenter createPresent() {
        return new AllCirclePresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void postCircleListSuccess(CircleBean circleBean) {
        //  清除刷新加载状态
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        //  设置给RecyclerView
        if (EmptyUtils.isNotEmpty(circleBean) && EmptyUtils.isNotEmpty(circleBean.getCurrent_page())
                && EmptyUtils.isNotEmpty(circleBean.getLast_page())) {
            // Both values are parsed as integers. For example, current_page "2" and last_page "5"
            // set loadMore to true, while "5" and "5" set it to false. If current exceeds last,
            // loadMore keeps its old value.
            if (Integer.valueOf(circleBean.getCurrent_page()).intValue() == Integer.valueOf(circleBean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(circleBean.getCurrent_page()) < Integer.valueOf(circleBean.getLast_page())) {
                loadMore = true;
            }
        }

        if (EmptyUtils.isNotEmpty(circleBean) && EmptyUtils.isNotEmpty(circleBean.getData())
                && circleBean.getData().size() > 0) {
            // Page one replaces the adapter's rows, which is how a refresh discards the old list.
            // Later pages append to it.
            if (pageNum == 1) {
                circleAdapter.setNewData(circleBean.getData());
            } else {
                circleAdapter.addData(circleBean.getData());
            }
        } else {
            // An empty reply ends paging. Only an empty first page shows the empty view, so an
            // empty later page leaves the loaded rows on screen.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postCircleListError(BaseBean baseBean) {
        //  清除刷新加载状态
        clearRefreshAndLoadMoreState();

        if (EmptyUtils.isNotEmpty(baseBean)) {
            // A 401 clears all stored preferences and opens login. Other codes show the server
            // message, and on the first page the error view; a failed later page keeps the loaded
            // rows and is requested again. A null bean only stops the spinners.
            if (baseBean.getCode() == 401) {
                //  清除信息
                SpUtils.clear();
                startActivity(LoginActivity.class);
            } else {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            }
        }
    }

    @Override
    public void postCircleLikeSuccess(Object obj, int postition) {
        // The liked item is looked up by the bean stored at click time, so a refresh between click
        // and reply cannot update another row.
        if (EmptyUtils.isNotEmpty(circleAdapter)) {
            // The entry is removed once answered. A position with no entry gives null, so index
            // becomes -1 unless the list holds a null row, and the reply then changes nothing.
            CircleBean.DataBean likedBean = likeBeans.get(postition);
            likeBeans.remove(postition);
            int index = circleAdapter.getData().indexOf(likedBean);
            CircleBean.DataBean dataBean = index < 0 ? null : (CircleBean.DataBean) circleAdapter.getData().get(index);
            if (EmptyUtils.isNotEmpty(dataBean) && EmptyUtils.isNotEmpty(dataBean.getIs_zan())) {
                // For example, zan "12" with is_zan 1 becomes "11" with is_zan 0, and zan "12"
                // with is_zan 0 becomes "13" with is_zan 1. zan is parsed as an integer.
                if (dataBean.getIs_zan() == 1) {
                    ToastUtils.showCenterToast("取消点赞成功");
                    dataBean.setZan(String.valueOf(Integer.valueOf(dataBean.getZan()) - 1));
                    dataBean.setIs_zan(0);
                } else {
                    ToastUtils.showCenterToast("点赞成功");
                    dataBean.setZan(String.valueOf(Integer.valueOf(dataBean.getZan()) + 1));
                    dataBean.setIs_zan(1);
                }
                // Rebinds every row, so setDataForItemLayout redraws the count and the like icon.
                circleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void postCircleLikeError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // Handles 401 as the list error does. Other errors only show the message, and the
            // row's like state stays as it was.
            if (baseBean.getCode() == 401) {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            } else {
                ToastUtils.showCenterToast(baseBean.getMsg());
            }
        }
    }

    @Override
    public void postCircleShareSuccess(Object obj, int position) {

    }

    @Override
    public void postCircleShareError(BaseBean baseBean) {

    }

    @Override
    public void postForumAttentionSuccess(int position) {
        //  关注成功
        ToastUtils.showToast("关注成功");
        //  更新Data
        if (EmptyUtils.isNotEmpty(circleAdapter) && EmptyUtils.isNotEmpty(circleAdapter.getData())
                && circleAdapter.getData().size() > 0) {
            // Unlike a like, the row is read straight from the reply's position, so the list must
            // not have been reordered or replaced since the tap.
            CircleBean.DataBean dataBean = (CircleBean.DataBean) circleAdapter.getData().get(position);
            if (EmptyUtils.isNotEmpty(dataBean.getIs_look())) {
                // Toggles between "0" and "1", and a missing flag becomes "1". Any other value is
                // left as it is, but the list is still redrawn.
                switch (dataBean.getIs_look()) {
                    case "0": {
                        //  未关注
                        dataBean.setIs_look("1");
                        break;
                    }
                    case "1": {
                        //  已关注
                        dataBean.setIs_look("0");
                        break;
                    }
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
     * Called from convert for each row shown. Rows are recycled, so the avatar and the image grid
     * are reset even when the post has neither.
     */
    private void setDataForItemLayout(BaseViewHolder helper, final CircleBean.DataBean data) {
        CircleImageView headImageView = helper.getView(R.id.iv_main_item_noimage_avaral);
        NineGridView nineGridView = helper.getView(R.id.rlv_image);
        TextView tvLikeNo = helper.getView(R.id.tv_main_item_noimage_like);
        TextView tvShareNo = helper.getView(R.id.tv_main_item_noimage_share);
        TextView tvAttentionNo = helper.getView(R.id.tv_attention);
        if (EmptyUtils.isNotEmpty(data)) {
            //  图片
            if (EmptyUtils.isNotEmpty(data.getPic())) {
                GlideApp.with(getActivity()).load(data.getPic()).into(headImageView);
            } else {
                // Clearing stops a recycled row from showing the avatar of the post it held
                // before.
                GlideApp.with(getActivity()).clear(headImageView);
            }
            //  关注按钮显示
            if (EmptyUtils.isNotEmpty(data.getIs_look())) {
                // An unfollowed author shows the follow button. A followed author hides it, and
                // the "已关注" text is set on the hidden view.
                switch (data.getIs_look()) {
                    case "0": {
                        helper.setVisible(R.id.tv_attention, true);
                        helper.setText(R.id.tv_attention, "+关注");
                        break;
                    }
                    case "1": {
                        helper.setGone(R.id.tv_attention, true);
                        helper.setText(R.id.tv_attention, "已关注");
                        break;
                    }
                }
            }
            //  设置数据
            if (EmptyUtils.isNotEmpty(data.getType())) {
                // Type 1, or a missing type, hides the position label. Types 2 and 3 show a fixed
                // label text.
                switch (data.getType()) {
                    case 1: {
                        helper.setGone(R.id.tv_main_item_noimage_position, true);
                        break;
                    }
                    case 2: {
                        helper.setVisible(R.id.tv_main_item_noimage_position, true);
                        helper.setText(R.id.tv_main_item_noimage_position, "执业医师");
                        break;
                    }
                    case 3: {
                        helper.setVisible(R.id.tv_main_item_noimage_position, true);
                        helper.setText(R.id.tv_main_item_noimage_position, "企业账号");
                        break;
                    }
                }
            } else {
                helper.setGone(R.id.tv_main_item_noimage_position, true);
            }
            // Missing text fields are shown as empty strings.
            helper.setText(R.id.tv_main_item_noimage_name, EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
            helper.setText(R.id.tv_main_item_noimage_content, EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            helper.setText(R.id.tv_main_item_noimage_share, EmptyUtils.isEmpty(data.getFen()) ? "" : String.valueOf(data.getFen()));
            helper.setText(R.id.tv_main_item_noimage_like, EmptyUtils.isEmpty(data.getZan()) ? "" : String.valueOf(data.getZan()));
            helper.setText(R.id.tv_main_item_noimage_time, EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());

            if (EmptyUtils.isNotEmpty(data.getIs_zan())) {
                if (data.getIs_zan() == 1) {
                    //  已点赞
                    ViewUtils.setLeft(getActivity(), tvLikeNo, R.mipmap.icon_like_selected);
                } else {
                    //  未点赞
                    ViewUtils.setLeft(getActivity(), tvLikeNo, R.mipmap.icon_like);
                }
            }

            List<ImageInfo> imgs = new ArrayList<>();
            //  设置图片
            if (EmptyUtils.isNotEmpty(data.getPics()) && data.getPics().size() > 0) {
                // Each URL serves as both the thumbnail and the full image.
                for (int i = 0; i < data.getPics().size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(data.getPics().get(i));
                    imageInfo.setBigImageUrl(data.getPics().get(i));
                    imgs.add(imageInfo);
                }
                nineGridView.setAdapter(new NineGridViewClickAdapter(getActivity(), imgs) {
                    @Override
                    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
                        // Any tapped image opens the preview with the whole pics list. The tapped
                        // index is not passed on.
                        ImagePreviewActivity.start(getActivity(), data.getPics());
                    }

                    @Override
                    protected ImageView generateImageView(Context context) {
                        ImageView imageView = super.generateImageView(context);
                        // Makes each grid image fill its cell, cropping whatever overflows.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }
                });
            } else {
                // An adapter over an empty list replaces the one from the previously bound post,
                // so its images do not carry over.
                nineGridView.setAdapter(new NineGridViewClickAdapter(getActivity(), imgs));
            }
        }
    }

    /**
     * 清除RecyclerView 刷新状态和加载状态
     */
    private void clearRefreshAndLoadMoreState() {
        // The view binding sets smartRefresh to null on unbind, so a presenter reply that arrives
        // after the view is gone skips this step.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no pages left the request is skipped, but the load-more spinner still has to be
        // stopped.
        if (loadMore) {
            // Advances the page counter before the request. A failed later page steps it back in
            // postCircleListError.
            nextPage();
            mPresenter.getCircleList(String.valueOf(pageNum));
        } else {
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //  重置跟踪器为true
        loadMore = true;
        // Going back to page one makes postCircleListSuccess replace the rows instead of appending
        // to them.
        pageNumClear();
        mPresenter.getCircleList(String.valueOf(pageNum));
    }
}
