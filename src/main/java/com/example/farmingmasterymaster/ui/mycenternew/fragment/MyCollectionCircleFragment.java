/*
 * Shows the user's collected circle posts as a paged list with pull-to-refresh, where each row
 * carries an avatar, a role label, counts and a grid of images, and can be swiped to reveal a
 * cancel button. Rows are drawn by an inline adapter that sends each bound row to
 * setDataForItemLayout. Requests go through the presenter with the inherited pageNum and a page
 * size of 10. postListSuccess and postListError replace or append rows and keep the loadMore flag
 * that onLoadMore checks. A cancel tap parks the entry in pendingCancels under its position until
 * the presenter reports success, and only then is the row removed. Tapping any row opens the
 * circle detail screen.
 */
package com.example.farmingmasterymaster.ui.mycenternew.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionCircleBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.main.activity.CircleDetailActivity;
import com.example.farmingmasterymaster.ui.mycenternew.iview.MyCollectionCircleView;
import com.example.farmingmasterymaster.ui.mycenternew.presenter.MyCollectionCirclePresenter;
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
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionCircleFragment extends MvpLazyFragment<MyCollectionCircleView, MyCollectionCirclePresenter>
        implements MyCollectionCircleView, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Set in initView. postListSuccess shows the success state first and may then switch to
     * EmptyCallback when page 1 comes back empty.
     */
    private LoadService loadSir;
    /**
     * Becomes false once the last page has arrived or any page comes back without rows. onRefresh
     * sets it back to true.
     */
    private boolean loadMore = true;
    /**
     * Declared raw, so items read from it are cast to MyCollectionCircleBean.DataBean.
     */
    private BaseQuickAdapter circleAdapter;
    /**
     * Maps the adapter position at the time of a cancel tap to the entry shown there, because the
     * success callback only gets the position back. A second tap on the same position before the
     * reply arrives overwrites the earlier entry.
     */
    private final Map<Integer, MyCollectionCircleBean.DataBean> pendingCancels = new HashMap<>();

    public static MyCollectionCircleFragment newInstance() {
        return new MyCollectionCircleFragment();
    }

    @Override
    protected void initView() {
        // The reload handler is empty, so tapping the empty-state view starts no new request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // initRecylerView must run before initListener, because initListener attaches to
        // circleAdapter, which is only created in initRecylerView.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every row opens the circle detail screen with its sid as a string extra named
                // id. Unlike the question list, there is no status check here.
                MyCollectionCircleBean.DataBean dataBean = (MyCollectionCircleBean.DataBean) adapter.getData().get(position);

                Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                intent.putExtra("id", String.valueOf(dataBean.getSid()));
                startActivity(intent);
            }
        });
    }

    private void initRecylerView() {
        // Each row uses the main_item_circle_large_nineimage layout, and all of its filling is
        // left to setDataForItemLayout.
        circleAdapter = new BaseQuickAdapter<MyCollectionCircleBean.DataBean, BaseViewHolder>(R.layout.main_item_circle_large_nineimage) {
            @Override
            protected void convert(BaseViewHolder helper, MyCollectionCircleBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }


        };
        circleAdapter.addChildClickViewIds(
                R.id.tv_main_item_noimage_report, R.id.tv_main_item_noimage_share, R.id.tv_main_item_noimage_like);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The menu listener and menu creator are instance fields initialised at construction, so
        // they already exist when this runs.
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setAdapter(circleAdapter);
    }

    /**
     * Fills one recycled row. Every view that can differ between posts has to be set or cleared
     * here, or a recycled row keeps what the previous post showed. A null data leaves the row
     * untouched.
     */
    private void setDataForItemLayout(BaseViewHolder viewHolder, final MyCollectionCircleBean.DataBean data) {
        CircleImageView circleImageView = viewHolder.getView(R.id.iv_main_item_noimage_avaral);
        NineGridView nineGridView = viewHolder.getView(R.id.rlv_image);
        TextView tv_main_item_noimage_like = viewHolder.getView(R.id.tv_main_item_noimage_like);
        TextView tv_main_item_noimage_share = viewHolder.getView(R.id.tv_main_item_noimage_share);

        if (EmptyUtils.isNotEmpty(data)) {
            // Clearing the avatar when pic is empty stops a recycled row from showing the previous
            // poster's image.
            if (EmptyUtils.isNotEmpty(data.getPic())) {
                Glide.with(getActivity()).load(data.getPic()).into(circleImageView);
            } else {
                Glide.with(getActivity()).clear(circleImageView);
            }
            if (EmptyUtils.isNotEmpty(data.getType())) {
                // Type 1 hides the position label, 2 shows it with its text, and 3 sets its text
                // but keeps it gone. Any other value leaves the label as the recycled row had it,
                // while an empty type hides it.
                switch (data.getType()) {
                    case 1:
                        viewHolder.setGone(R.id.tv_main_item_noimage_position, true);
                        break;
                    case 2:
                        viewHolder.setVisible(R.id.tv_main_item_noimage_position, true);
                        viewHolder.setText(R.id.tv_main_item_noimage_position, "执业医师");

                        break;
                    case 3:
                        viewHolder.setGone(R.id.tv_main_item_noimage_position, true);
                        viewHolder.setText(R.id.tv_main_item_noimage_position, "企业账号");


                        break;


                }
            } else {
                viewHolder.setGone(R.id.tv_main_item_noimage_position, true);
            }

            // Empty fields show as blank text rather than keeping the recycled row's text. The
            // share text shows fen and the like text shows zan, both turned into strings.
            viewHolder.setText(R.id.tv_main_item_noimage_name, EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
            viewHolder.setText(R.id.tv_main_item_noimage_content, EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            viewHolder.setText(R.id.tv_main_item_noimage_share, EmptyUtils.isEmpty(data.getFen()) ? "" : String.valueOf(data.getFen()));
            viewHolder.setText(R.id.tv_main_item_noimage_like, EmptyUtils.isEmpty(data.getZan()) ? "" : String.valueOf(data.getZan()));
            viewHolder.setText(R.id.tv_main_item_noimage_time, EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());
            // zan also picks the like icon: exactly 1 gets the selected icon and any other value
            // the plain one. An empty zan leaves whatever icon the recycled row had.
            if (EmptyUtils.isNotEmpty(data.getZan())) {
                if (data.getZan() == 1) {
                    ViewUtils.setLeft(getActivity(), tv_main_item_noimage_like, R.mipmap.icon_like_selected);

                } else {
                    ViewUtils.setLeft(getActivity(), tv_main_item_noimage_like, R.mipmap.icon_like);

                }

            }

            // Each pic URL is used as both thumbnail and full image. A post without pictures gets
            // an empty grid.
            List<ImageInfo> imageList = new ArrayList<>();
            if (EmptyUtils.isNotEmpty(data.getPics()) && data.getPics().size() > 0) {
                for (int i = 0; i < data.getPics().size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(data.getPics().get(i));
                    imageInfo.setBigImageUrl(data.getPics().get(i));
                    imageList.add(imageInfo);
                }

                // Tapping any image opens the preview with the post's full pics list; the tapped
                // index is not passed on.
                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(getActivity(), imageList) {
                    @Override
                    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
                        ImagePreviewActivity.start(getActivity(), data.getPics());
                    }

                    protected ImageView generateImageView(Context context) {//重写以自定义ImageView
                        ImageView imageView = super.generateImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); //重新设置缩放类型
                        return imageView;
                    }
                };
                nineGridView.setAdapter(nineGridViewClickAdapter);

            } else {
                // An adapter is set even with no pictures, so the grid left over from a recycled
                // row is replaced.
                nineGridView.setAdapter(new NineGridViewClickAdapter(getActivity(), imageList));
            }

        }
    }

    @Override
    protected void initData() {
        // First request on lazy load. pageNum comes from the base class, and every request in this
        // class asks for 10 rows.
        mPresenter.getListData(pageNum, 10);

    }

    @Override
    protected MyCollectionCirclePresenter createPresent() {
        return new MyCollectionCirclePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collection_circle;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void postListSuccess(MyCollectionCircleBean myCollectionCircleBean) {
        // Finishes both the refresh and the load-more indicators, whichever gesture started the
        // request.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        // Paging state comes from comparing current_page with total. A current_page of 3 with
        // total 3 ends paging, and 2 with total 3 keeps it on. A current_page above total leaves
        // loadMore unchanged.
        if (EmptyUtils.isNotEmpty(myCollectionCircleBean) && EmptyUtils.isNotEmpty(myCollectionCircleBean.getCurrent_page())
                && EmptyUtils.isNotEmpty(myCollectionCircleBean.getTotal())) {
            if (Integer.valueOf(myCollectionCircleBean.getCurrent_page()).equals(Integer.valueOf(myCollectionCircleBean.getTotal()))) {
                loadMore = false;
            } else if (Integer.valueOf(myCollectionCircleBean.getCurrent_page()) < Integer.valueOf(myCollectionCircleBean.getTotal())) {
                loadMore = true;

            }
        }
        // When rows come back, page 1 replaces the list, so a pull-to-refresh drops the old rows,
        // and later pages append. With no rows, page 1 shows the empty view over the success state
        // set above, and paging stops on any page.
        if (EmptyUtils.isNotEmpty(myCollectionCircleBean) && EmptyUtils.isNotEmpty(myCollectionCircleBean.getData()) && myCollectionCircleBean.getData().size() > 0) {
            if (pageNum == 1) {
                circleAdapter.setNewData(myCollectionCircleBean.getData());
            } else {
                circleAdapter.addData(myCollectionCircleBean.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postListError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        // On failure pageNum drops by one but never below 1, loadMore keeps its value, and rows
        // already shown stay.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postCircleCollectionResultSuccess(int position) {
        // Runs only after the server confirms, removing the entry captured when the menu was
        // tapped, wherever it is now.
        int index = circleAdapter.getData().indexOf(pendingCancels.remove(position));
        // If the entry from the tap is no longer listed, for example because a page-1 reload
        // replaced the list, indexOf returns -1 and nothing is removed, but the toast still shows.
        if (index >= 0) {
            circleAdapter.remove(index);
        }
        ToastUtils.showCenterToast("取消了收藏");
    }

    @Override
    public void postCircleCollectionResultError(BaseBean baseBean) {
        // On failure the row stays in the list.
        ToastUtils.showCenterToast("取消收藏失败");
    }

    public void clearRefrshAndLoadMore() {
        // Null-checked because unbinding sets the bound views to null, so a call after that does
        // nothing.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When paging has ended, the indicator is still finished here; otherwise the load-more
        // footer would keep spinning.
        if (loadMore) {

            nextPage();
            mPresenter.getListData(pageNum, 10);
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // loadMore is reset so a list that had reached its end can page again after the refresh.
        pageNumClear();
        loadMore = true;

        mPresenter.getListData(pageNum, 10);

    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Builds one right-side button, dp_60 wide and as tall as the row. The same menu is
            // built for every row.
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);

            SwipeMenuItem cancelItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.color_ff6215)
                    .setText("取消\n收藏")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)

                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(cancelItem); // 添加一个按钮到右侧侧菜单。
        }
    };
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed first. Only the right-side menu cancels, and the tapped entry is
            // stored before the request so the reply can find it.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                MyCollectionCircleBean.DataBean dataBean = (MyCollectionCircleBean.DataBean) circleAdapter.getData().get(position);
                pendingCancels.put(position, dataBean);
                mPresenter.postCollectionCircle(String.valueOf(dataBean.getSid()), position);


            }
        }
    };

}
