/*
 * Lists a user's circle posts, page by page, on one tab of the user detail page. initView reads
 * the user id and then sets up the load-more footer, the LoadSir state wrapper around llContent,
 * the adapter and the row click, in that order. initData asks UserInfoCirclePresenter for the
 * current page. Each success callback updates loadMore from the page numbers the server returns
 * and then replaces or extends the list. onLoadMore and the error callback move pageNum forward
 * and back.
 */
package com.example.farmingmasterymaster.ui.mycenternew.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.main.activity.CircleDetailActivity;
import com.example.farmingmasterymaster.ui.mycenternew.iview.UserInfoCircleView;
import com.example.farmingmasterymaster.ui.mycenternew.presenter.UserInfoCirclePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户详情内容：圈子
 */
public class UserInfoCircleFragment extends MvpLazyFragment<UserInfoCircleView, UserInfoCirclePresenter> implements UserInfoCircleView, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Raw-typed adapter holding CircleBean.DataBean rows. It is assigned in initRecylerView, so it
     * stays null until initView has run.
     */
    private BaseQuickAdapter circleAdapter;
    private LoadService loadSir;
    /**
     * Starts true, and is cleared when the server reports the last page or a page comes back
     * empty.
     */
    private boolean loadMore = true;
    /**
     * Comes only from the "id" argument. initData skips the request while it is empty.
     */
    private String uid;

    public static UserInfoCircleFragment newInstance() {
        return new UserInfoCircleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info_circle;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        if(getArguments()!=null){
            uid = getArguments().getString("id");
        }
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(this);
        // initListener must come after initRecylerView, because it attaches to circleAdapter,
        // which is assigned there.
        initLoadSir();
        initRecylerView();
        initListener();
    }

    private void initLoadSir() {
        //异常界面显示设置
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
    }

    /**
     * Each row is filled by setDataForItemLayout. The report, share and like views are registered
     * as child click targets, apart from the whole-row click set in initListener.
     */
    private void initRecylerView() {
        (circleAdapter = new BaseQuickAdapter<CircleBean.DataBean, BaseViewHolder>(R.layout.main_item_circle_large_nineimage) {
            @Override
            protected void convert(BaseViewHolder helper, CircleBean.DataBean data) {
                setDataForItemLayout(helper,data);
            }
        })
                .addChildClickViewIds(R.id.tv_main_item_noimage_report, R.id.tv_main_item_noimage_share, R.id.tv_main_item_noimage_like);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(circleAdapter);
    }

    private void initListener() {
        // The tapped bean is read from the adapter's own list, and its id goes unchanged into the
        // "id" extra.
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //点击item，跳转到话题详情
                CircleBean.DataBean dataBean = (CircleBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                intent.putExtra("id",dataBean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        if(EmptyUtils.isNotEmpty(uid)){
            mPresenter.getUserInfoCircle(uid,pageNum);
        }
    }

    @Override
    protected UserInfoCirclePresenter createPresent() {
        return new UserInfoCirclePresenter(this, this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When loadMore is false, no request is sent and the footer is only closed. Otherwise
        // nextPage runs first, so the request and the later success callback see the same pageNum.
        if (loadMore) {
            nextPage();
            mPresenter.getUserInfoCircle(uid,pageNum);
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void postCircleListSuccess(CircleBean circleBean) {
        // The footer is closed and the list view is shown before the body is examined. The empty
        // branch below can switch to the empty view again.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(circleBean)) {
            if (EmptyUtils.isNotEmpty(circleBean.getCurrent_page()) && EmptyUtils.isNotEmpty(circleBean.getLast_page())) {
                // Example: current_page 2 with last_page 5 keeps loadMore true, and 5 with 5 sets
                // it false. A current page above the last, such as 6 with 5, matches neither
                // branch and leaves loadMore as it was.
                if (Integer.valueOf(circleBean.getCurrent_page()).equals(Integer.valueOf(circleBean.getLast_page()))) {
                    loadMore = false;
                } else if (Integer.valueOf(circleBean.getCurrent_page()) < Integer.valueOf(circleBean.getLast_page())) {
                    loadMore = true;
                }
            }
        }
        if (EmptyUtils.isNotEmpty(circleBean) && EmptyUtils.isNotEmpty(circleBean.getData()) && circleBean.getData().size() > 0) {
            // Page 1 replaces the adapter's list, and any later page is appended to it.
            if (pageNum == 1) {
                circleAdapter.setNewData(circleBean.getData());
            } else {
                circleAdapter.addData(circleBean.getData());
            }
        } else {
            // An empty first page shows EmptyCallback, while an empty later page keeps the rows
            // already shown. Either way no further page is requested.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postCircleListError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        // Paired with the nextPage call made before the failed request. pageNum drops by one but
        // stays at least 1, and loadMore is left unchanged.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    public void clearRefrshAndLoadMore(){
        if(smartRefresh!=null){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    /**
     * Fills one row of a recycled holder. This is why the avatar is cleared and the grid gets a
     * fresh adapter when there is nothing to show; otherwise the row would keep what the holder
     * displayed before.
     */
    private void setDataForItemLayout(BaseViewHolder helper, CircleBean.DataBean data) {
        helper.setGone(R.id.tv_attention, true);
        CircleImageView iv_main_item_noimage_avaral = helper.getView(R.id.iv_main_item_noimage_avaral);
        NineGridView rlv_image = helper.getView(R.id.rlv_image);
        TextView tv_main_item_noimage_like = helper.getView(R.id.tv_main_item_noimage_like);
        TextView tv_main_item_noimage_share = helper.getView(R.id.tv_main_item_noimage_share);
        if (EmptyUtils.isNotEmpty(data)) {
            if (EmptyUtils.isNotEmpty(data.getPic())) {
                Glide.with(getActivity()).load(data.getPic()).into(iv_main_item_noimage_avaral);
            } else {
                Glide.with(getActivity()).clear(iv_main_item_noimage_avaral);
            }

            // 按用户类型显示身份标签
            if (EmptyUtils.isNotEmpty(data.getType())) {
                // Type 1 hides the position label. Types 2 and 3 show it with a fixed caption:
                // licensed physician and enterprise account.
                switch (data.getType()) {
                    case 1:
                        helper.setGone(R.id.tv_main_item_noimage_position, true);
                        break;
                    case 2:
                        helper.setVisible(R.id.tv_main_item_noimage_position, true);
                        helper.setText(R.id.tv_main_item_noimage_position, "执业医师");
                        break;
                    case 3:
                        helper.setVisible(R.id.tv_main_item_noimage_position, true);
                        helper.setText(R.id.tv_main_item_noimage_position, "企业账号");
                        break;
                }
            } else {
                helper.setGone(R.id.tv_main_item_noimage_position, true);
            }
            // Each text falls back to an empty string when its value is empty. The share and like
            // counts go through String.valueOf.
            helper.setText(R.id.tv_main_item_noimage_name, EmptyUtils.isEmpty(data.getName()) ? "" : data.getName()); //昵称
            helper.setText(R.id.tv_main_item_noimage_content, EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle()); //内容
            helper.setText(R.id.tv_main_item_noimage_share, EmptyUtils.isEmpty(data.getFen()) ? "" : String.valueOf(data.getFen())); //分享数
            helper.setText(R.id.tv_main_item_noimage_like, EmptyUtils.isEmpty(data.getZan()) ? "" : String.valueOf(data.getZan())); //点赞数
            helper.setText(R.id.tv_main_item_noimage_time, EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime()); //时间

            // is_zan equal to 1 puts the selected like icon to the left of the count, and any
            // other value puts the plain icon there.
            if (EmptyUtils.isNotEmpty(data.getIs_zan())) {
                if (data.getIs_zan() == 1) {
                    ViewUtils.setLeft(getActivity(), tv_main_item_noimage_like, R.mipmap.icon_like_selected);
                } else {
                    ViewUtils.setLeft(getActivity(), tv_main_item_noimage_like, R.mipmap.icon_like);
                }
            }

            List<ImageInfo> imageInfo = new ArrayList<>();
            if (EmptyUtils.isNotEmpty(data.getPics()) && data.getPics().size() > 0) {
                // Each picture URL serves as both thumbnail and full-size image.
                for (int i = 0; i < data.getPics().size(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(data.getPics().get(i));
                    info.setBigImageUrl(data.getPics().get(i));
                    imageInfo.add(info);
                }
                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(getActivity(), imageInfo) {
                    @Override
                    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
                        // A tap at any index opens the preview with the whole URL list; the index
                        // is not passed on.
                        ImagePreviewActivity.start(getActivity(), data.getPics());
                    }

                    @Override
                    protected ImageView generateImageView(Context context) {
                        ImageView imageView = super.generateImageView(context);
                        // Cells crop the image to fill the cell instead of fitting it inside.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }
                };
                rlv_image.setAdapter(nineGridViewClickAdapter);
            } else {
                // Rows without pictures still get an adapter built on the empty list, which
                // replaces the previous row's images.
                rlv_image.setAdapter(new NineGridViewClickAdapter(getActivity(), imageInfo));
            }
        }
    }
}
