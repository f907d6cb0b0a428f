/*
 * Shows a paged feed of circle posts with like, share, report and image preview, fed by
 * MainCirclePresenter. initView wires the refresh layout, the LoadSir state view, the list and the
 * listeners in that order. initData, a visibility change or a load-more gesture then asks the
 * presenter for a page. The postCircleList callbacks replace or append rows depending on pageNum,
 * and they set loadMore from the server's paging fields. Likes are sent with the row position and
 * the bean is parked in likeBeans until postCircleLikeSuccess flips the count and icon. A 401 from
 * either request clears stored preferences and opens login.
 */
package com.example.farmingmasterymaster.ui.main.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.home.activity.ImgPreviewActivity;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.activity.CircleDetailActivity;
import com.example.farmingmasterymaster.ui.main.activity.CirclePostActivity;
import com.example.farmingmasterymaster.ui.main.adapter.CircleAdapter;
import com.example.farmingmasterymaster.ui.main.iview.MainCircleView;
import com.example.farmingmasterymaster.ui.main.presenter.MainCirclePresenter;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MainCircleFragment extends MvpLazyFragment<MainCircleView, MainCirclePresenter> implements MainCircleView, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    //加载框架布局
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    //加载缺省框架
    private LoadService loadSir;
    //是否加载更多
    private boolean loadMore = true;
    //圈子列表adapter
    private BaseQuickAdapter circleAdapter;
    //点赞请求对应的条目
    private final SparseArray<CircleBean.DataBean> likeBeans = new SparseArray<>();
    @BindView(R.id.iv_post)
    ImageView ivPost;

    public static MainCircleFragment newInstance() {
        return new MainCircleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_circle;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * The order matters: initListener attaches listeners to circleAdapter and ivPost, so the
     * adapter must already be created by initRecylerView.
     */
    @Override
    protected void initView() {
        initSmartRefresh();
        initLoadSir();
        initRecylerView();
        initListener();
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initSmartRefresh() {
        // Pull-to-refresh is switched off and only load-more stays active, and its callback is
        // this fragment's onLoadMore.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(this);
    }

    /**
     * 初始化加载框架
     */
    private void initLoadSir() {
        // Registering wraps llContent, so showSuccess and showCallback later swap the list area
        // for the content, empty or error view.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
    }

    /**
     * 初始化RecylerView
     */
    private void initRecylerView() {
        //设置适配器数据
        circleAdapter = new CircleAdapter(new ArrayList<>(), getContext());
        (circleAdapter = new BaseQuickAdapter<CircleBean.DataBean, BaseViewHolder>(R.layout.main_item_circle_large_nineimage) {
            // convert runs for every bound row and leaves all filling to setDataForItemLayout, so
            // a recycled row is rewritten from its own bean.
            @Override
            protected void convert(BaseViewHolder helper, CircleBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        }).addChildClickViewIds(R.id.tv_main_item_noimage_report, R.id.tv_main_item_noimage_share, R.id.tv_main_item_noimage_like);
        // From here circleAdapter holds the anonymous adapter, whose report, share and like ids
        // are routed to onItemChildClick.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(circleAdapter);
    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
        //条目点击
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The post id is passed to the detail screen under the key "id".
                CircleBean.DataBean dataBean = (CircleBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                intent.putExtra("id", dataBean.getId());
                startActivity(intent);
            }
        });

        ivPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CirclePostActivity.class);
            }
        });
        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleBean.DataBean dataBean = (CircleBean.DataBean) adapter.getData().get(position);
                // Report and share both open the same detail screen as a row tap; only like sends
                // a request.
                switch (view.getId()) {
                    case R.id.tv_main_item_noimage_report:
                    case R.id.tv_main_item_noimage_share:
                        Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                        intent.putExtra("id", dataBean.getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_main_item_noimage_like:
                        ToastUtils.showCenterToast("点赞");
                        // This only sends the request. The count and icon change in
                        // postCircleLikeSuccess, which finds the liked row again through the bean
                        // stored under this position.
                        likeBeans.put(position, dataBean);
                        mPresenter.setCircleLike(dataBean.getId(), position);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load passes the current pageNum as a string, the form getCircleList takes.
        mPresenter.getCircleList(String.valueOf(pageNum));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible while isLazyLoad() is true, paging is reset with
        // pageNumClear and the feed is requested again.
        if (isVisibleToUser && isLazyLoad()) {
            pageNumClear();
            mPresenter.getCircleList(String.valueOf(pageNum));
        }
    }

    @Override
    protected MainCirclePresenter createPresent() {
        return new MainCirclePresenter(this, this);
    }

    /**
     * 给item布局设置数据
     */
    private void setDataForItemLayout(BaseViewHolder helper, CircleBean.DataBean circleListBean) {
        CircleImageView ivAvaral = helper.getView(R.id.iv_main_item_noimage_avaral);
        NineGridView ninegrid = helper.getView(R.id.rlv_image);
        TextView pointLikeTextView = helper.getView(R.id.tv_main_item_noimage_like);
        TextView shareTextView = helper.getView(R.id.tv_main_item_noimage_share);
        // The follow button is hidden on every row of this feed.
        helper.setGone(R.id.tv_attention, true);
        // With a null bean the row keeps its previous views, apart from the hidden follow button.
        if (EmptyUtils.isNotEmpty(circleListBean)) {
            // Clearing the image when there is no avatar keeps a recycled row from showing the
            // previous post's picture.
            if (EmptyUtils.isNotEmpty(circleListBean.getPic())) {
                Glide.with(getActivity()).load(circleListBean.getPic())
                        .into(ivAvaral);
            } else {
                Glide.with(getActivity()).clear(ivAvaral);
            }


            if (EmptyUtils.isNotEmpty(circleListBean.getType())) {
                // Only type 2 leaves the position label visible with its text; types 1 and 3 hide
                // it, and any other value leaves the label as the recycled row had it.
                switch (circleListBean.getType()) {
                    case 1:
                        helper.setGone(R.id.tv_main_item_noimage_position, true);
                        break;
                    case 2:
                        helper.setVisible(R.id.tv_main_item_noimage_position, true);
                        helper.setText(R.id.tv_main_item_noimage_position, "执业医师");
                        break;
                    case 3:
                        helper.setGone(R.id.tv_main_item_noimage_position, true);
                        helper.setText(R.id.tv_main_item_noimage_position, "企业账号");
                        break;
                }
            } else {
                // With no type the label is hidden. In the lines below, a missing name, content,
                // count or time shows as empty text rather than 0.
                helper.setGone(R.id.tv_main_item_noimage_position, true);
            }

            //名称
            helper.setText(R.id.tv_main_item_noimage_name, EmptyUtils.isEmpty(circleListBean.getName()) ? "" : circleListBean.getName());
            //内容
            helper.setText(R.id.tv_main_item_noimage_content, EmptyUtils.isEmpty(circleListBean.getTitle()) ? "" : circleListBean.getTitle());
            //分享数
            helper.setText(R.id.tv_main_item_noimage_share, EmptyUtils.isEmpty(circleListBean.getFen()) ? "" : String.valueOf(circleListBean.getFen()));
            //点赞数
            helper.setText(R.id.tv_main_item_noimage_like, EmptyUtils.isEmpty(circleListBean.getZan()) ? "" : String.valueOf(circleListBean.getZan()));
            //时间
            helper.setText(R.id.tv_main_item_noimage_time, EmptyUtils.isEmpty(circleListBean.getAddtime()) ? "" : circleListBean.getAddtime());

            // The like icon follows is_zan: 1 shows the selected icon and any other value the
            // plain one. With no value the icon is left as it was.
            if (EmptyUtils.isNotEmpty(circleListBean.getIs_zan())) {
                if (circleListBean.getIs_zan() == 1) {
                    //已点赞
                    ViewUtils.setLeft(getActivity(), pointLikeTextView, R.mipmap.icon_like_selected);
                } else {
                    //未点赞
                    ViewUtils.setLeft(getActivity(), pointLikeTextView, R.mipmap.icon_like);
                }
            }

            // Each picture URL is used for both the thumbnail and the full image. With no pictures
            // the grid is hidden, so a recycled row does not keep old images.
            List<ImageInfo> imageInfo = new ArrayList<>();
            if (EmptyUtils.isNotEmpty(circleListBean.getPics()) && circleListBean.getPics().size() > 0) {
                ninegrid.setVisibility(View.VISIBLE);
                for (int i = 0; i < circleListBean.getPics().size(); i++) {
                    ImageInfo image = new ImageInfo();
                    //缩略图
                    image.setThumbnailUrl(circleListBean.getPics().get(i));
                    //原图
                    image.setBigImageUrl(circleListBean.getPics().get(i));
                    imageInfo.add(image);
                }
                ninegrid.setAdapter(new NineGridViewClickAdapter(getActivity(), imageInfo) {
                    @Override
                    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> list) {
                        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("jumpDataPosition", index);//传递索引  点图片 能跳转到对应那一张图片
                        bundle.putInt("jumpDataListPosition", list.size());//传递数据源数量
                        bundle.putParcelableArrayList("jumpDataModels", (ArrayList) list);  //传递实体
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    protected ImageView generateImageView(Context context) {
                        // Center crop fills each grid cell whatever the picture's aspect ratio.
                        ImageView imageView = super.generateImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }
                });
            } else {
                ninegrid.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With loadMore false no request is sent and only the spinner stops, so the list stays at
        // its last page.
        if (loadMore) {
            nextPage();
            mPresenter.getCircleList(String.valueOf(pageNum));
        } else {
            clearRefrshAndLoadMore();
        }
    }

    /**
     * 关闭刷新与加载更多
     */
    public void clearRefrshAndLoadMore() {
        // The view fields are nulled by the binding's unbind, so a response that arrives after the
        // view is gone skips this.
        if (null != smartRefresh) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }


    @Override
    public void postCircleListSuccess(CircleBean circleBean) {
        // The spinner stops and the content view is shown first; an empty first page then switches
        // to the empty view below.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(circleBean)) {
            if (EmptyUtils.isNotEmpty(circleBean.getCurrent_page())
                    && EmptyUtils.isNotEmpty(circleBean.getLast_page())) {
                // For example, current_page "3" with last_page "3" stops further loading, and "2"
                // with "5" allows it. If current exceeds last, neither branch runs and loadMore
                // keeps its previous value.
                if (Integer.valueOf(circleBean.getCurrent_page()).equals(Integer.valueOf(circleBean.getLast_page()))) {
                    loadMore = false;
                } else if (Integer.valueOf(circleBean.getCurrent_page()) < Integer.valueOf(circleBean.getLast_page())) {
                    loadMore = true;
                }
            }
        }
        if (EmptyUtils.isNotEmpty(circleBean)
                && EmptyUtils.isNotEmpty(circleBean.getData())
                && circleBean.getData().size() > 0) {
            // Page 1 replaces the rows and later pages append to them.
            if (pageNum == 1) {
                circleAdapter.setNewData(circleBean.getData());
            } else {
                circleAdapter.addData(circleBean.getData());
            }
        } else {
            // An empty later page keeps the rows already shown and only stops pagination.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postCircleListError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // A 401 code clears the stored preferences and opens login. Any other code shows the
            // server message, plus the error view on the first page; a failed later page is
            // stepped back so it is requested again. A null bean only stops the spinner.
            if (baseBean.getCode() != 401) {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                //退出登录
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postCircleLikeSuccess(Object object, int position) {
        // The position comes back with the response and picks the bean saved when it was tapped;
        // the entry is removed once answered.
        if (EmptyUtils.isNotEmpty(circleAdapter)) {
            CircleBean.DataBean likedBean = likeBeans.get(position);
            likeBeans.remove(position);
            // If indexOf finds no match, index is -1 and nothing is changed.
            int index = circleAdapter.getData().indexOf(likedBean);
            CircleBean.DataBean itemBean = index < 0 ? null : (CircleBean.DataBean) circleAdapter.getData().get(index);
            if (EmptyUtils.isNotEmpty(itemBean)) {
                if (EmptyUtils.isNotEmpty(itemBean.getIs_zan())) {
                    // The toggle is computed locally from the old state: zan "12" with is_zan 1
                    // becomes "11" and 0, and a second successful like turns it back into "12" and
                    // 1.
                    if (itemBean.getIs_zan() == 1) {
                        ToastUtils.showCenterToast("取消点赞成功");
                        itemBean.setZan(Integer.valueOf(itemBean.getZan()) - 1 + "");
                        itemBean.setIs_zan(0);
                    } else {
                        ToastUtils.showCenterToast("点赞成功");
                        itemBean.setZan(Integer.valueOf(itemBean.getZan()) + 1 + "");
                        itemBean.setIs_zan(1);
                    }
                    // Rebinding every row reapplies the count and icon through
                    // setDataForItemLayout.
                    circleAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void postCircleLikeError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // The 401 handling is the same as for the list error, without touching paging or the
            // state view.
            if (baseBean.getCode() != 401) {
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                //退出登录
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postForumAttentionSuccess(int position) {

    }

    @Override
    public void postForumAttentionError(BaseBean baseBean) {

    }
}
