/*
 * Paged list of livestock records with pull-to-refresh, load-more, a swipe-to-delete menu and a
 * load-state overlay. initView wraps the content in a LoadSir service, builds the adapter, then
 * attaches the item click and refresh listeners. initData, refresh, reload and load-more all call
 * the presenter with the inherited pageNum. Results come back through the post callbacks, which
 * stop the refresh animations, replace or append rows, and set loadMore from the server's current
 * and last page numbers. Tapping a row opens FileManagerDetailActivity with the record id.
 * Choosing the right-side delete item asks the presenter to delete that record and removes the row
 * on success.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.ArchivesManagerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.FileManagerView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.FileManagerPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.SizeUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FileManagerActivity extends MvpActivity<FileManagerView, FileManagerPresenter> implements FileManagerView, OnRefreshLoadMoreListener {


    @BindView(R.id.tb_file_manager_title)
    TitleBar tbFileManagerTitle;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;

    /**
     * Single adapter for all pages. Its data list is what item clicks and swipe deletes index by
     * adapter position.
     */
    private BaseQuickAdapter adapter;
    /**
     * Overlay over llContent that switches between the list, an empty state and an error state
     * with retry.
     */
    private LoadService loadSir;
    /**
     * Whether another page may be requested. It starts true, is set true again on refresh or
     * reload, and is cleared when the last page or an empty page arrives.
     */
    private boolean loadMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_manager;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_file_manager_title;
    }

    @Override
    protected void initView() {
        // A retry from the empty or error overlay restarts paging exactly as a pull-to-refresh
        // does.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMore = true;
                pageNumClear();
                mPresenter.getFileManagerList(String.valueOf(pageNum));
            }
        });
        // The adapter must exist before initListener attaches its click listener, hence this
        // order.
        initRecylerView();
        initListener();
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The position indexes the adapter's own data, so the record matches the tapped
                // row even after later pages were appended.
                ArchivesManagerBean.DataBean dataBean = (ArchivesManagerBean.DataBean) baseQuickAdapter.getData().get(position);
                Intent intent = new Intent(FileManagerActivity.this,FileManagerDetailActivity.class);
                // The id is sent as a string under the key id, which FileManagerDetailActivity
                // reads back in initView.
                intent.putExtra("id",String.valueOf(dataBean.getId()));
                startActivity(intent);
            }
        });
    }

    private void initRecylerView() {
        adapter = new BaseQuickAdapter<ArchivesManagerBean.DataBean, BaseViewHolder>(R.layout.center_item_file_manager) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ArchivesManagerBean.DataBean dataBean) {
                setDataForItemLayout(baseViewHolder,dataBean);
            }
        };
        // Row separator using the bg_ebebeb colour and two 10dp sizes converted to pixels for this
        // screen's density.
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb), SizeUtils.dp2px(this, 10f), SizeUtils.dp2px(this, 10f)));
        // The swipe menu creator and its click listener are field initializers, so both are
        // already set by the time initView reaches here.
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    private void setDataForItemLayout(BaseViewHolder baseViewHolder, ArchivesManagerBean.DataBean dataBean) {
        // Empty fields are written as empty strings rather than skipped, so a recycled row never
        // keeps text from the record it showed before. A types value of 1 gets the sheep labels;
        // any other non-empty value gets the cattle labels.
        if (EmptyUtils.isNotEmpty(dataBean)) {
            //设置档案title
            baseViewHolder.setText(R.id.tv_item_file_manager_title, EmptyUtils.isEmpty(dataBean.getTypes()) ? ""
                    : (dataBean.getTypes() == 1 ? "育肥羊档案" : "育肥牛档案"));
            // The add time is shown exactly as the server sent it, with no formatting.
            baseViewHolder.setText(R.id.tv_center_item_file_manager_time, EmptyUtils.isEmpty(dataBean.getAddtime()) ? ""
                    : dataBean.getAddtime());
            //设置品种
            baseViewHolder.setText(R.id.tv_item_file_manager_variety, EmptyUtils.isEmpty(dataBean.getTypes()) ? ""
                    : (dataBean.getTypes() == 1 ? "羊" : "牛"));
            //设置日龄
            baseViewHolder.setText(R.id.tv_item_file_manager_days, EmptyUtils.isEmpty(dataBean.getDay()) ? ""
                    : String.valueOf(dataBean.getDay()));
            // The count row is hidden only when types is present and not 1. For example, types 2
            // hides it, while types 1 or a missing types keeps it visible.
            if (EmptyUtils.isNotEmpty(dataBean.getTypes()) && dataBean.getTypes() != 1) {
                baseViewHolder.setGone(R.id.rl_num, true);
            } else {
                baseViewHolder.setVisible(R.id.rl_num, true);
            }
            //设置只数
            baseViewHolder.setText(R.id.tv_item_file_manager_numbs, EmptyUtils.isEmpty(dataBean.getSum()) ? ""
                    : dataBean.getSum());
        }
    }

    @Override
    protected void initData() {
        // The first request uses whatever value pageNum starts with in the base class.
        mPresenter.getFileManagerList(String.valueOf(pageNum));
    }

    @Override
    protected FileManagerPresenter createPresenter() {
        return new FileManagerPresenter(this,this);
    }

    @Override
    public void postFileManagerResultSuccess(ArchivesManagerBean archivesManagerBean) {
        // Both the refresh and the load-more animation are stopped, because this callback answers
        // either kind of request.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        //判断是否还能加载
        if (EmptyUtils.isNotEmpty(archivesManagerBean) && EmptyUtils.isNotEmpty(archivesManagerBean.getCurrent_page())
                && EmptyUtils.isNotEmpty(archivesManagerBean.getLast_page())) {
            // Equal page numbers mean nothing is left to load. For example, page 5 of 5 sets
            // loadMore false and page 2 of 5 sets it true. A current page above the last leaves
            // the flag unchanged.
            if (Integer.valueOf(archivesManagerBean.getCurrent_page()).intValue() == Integer.valueOf(archivesManagerBean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(archivesManagerBean.getCurrent_page()) < Integer.valueOf(archivesManagerBean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(archivesManagerBean) && EmptyUtils.isNotEmpty(archivesManagerBean.getData()) && archivesManagerBean.getData().size() > 0) {
            // The first page replaces the list so that a refresh drops stale rows; later pages are
            // appended.
            if (pageNum == 1) {
                adapter.setNewData(archivesManagerBean.getData());
            } else {
                adapter.addData(archivesManagerBean.getData());
            }
        } else {
            // An empty first page shows the empty state. An empty later page only stops further
            // loading and keeps the rows already shown.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postFileManagerResultError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // Code 401 clears stored preferences and opens the login screen. Any other code shows
            // a toast with the server message, and shows the error state only on the first page.
            if (baseBean.getCode() != 401) {
                if (pageNum == 1) {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
        // A failed later page is not counted as loaded, so the counter steps back by one; for
        // example, a pageNum of 3 becomes 2.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postDelRecordsResultSuccess(int position) {
        ToastUtils.showCenterToast("删除档案成功");
        if (adapter != null) {
            adapter.remove(position);
        }
    }

    @Override
    public void postDelRecordsResultError(BaseBean baseBean) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When no pages remain, no request is sent, but the load-more animation still has to be
        // finished.
        if (loadMore) {
            nextPage();
            mPresenter.getFileManagerList(String.valueOf(pageNum));
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadMore = true;
        pageNumClear();
        mPresenter.getFileManagerList(String.valueOf(pageNum));
    }

    public void clearRefrshAndLoadMore() {
        // Guarded because unbinding the views sets smartRefresh to null.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The dp_60 dimension is read already converted to pixels.
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);

            SwipeMenuItem menuItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.color_ff6215)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only a right-side menu is filled, so every row offers a single delete item.
            rightMenu.addMenuItem(menuItem);
        }
    };
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before the request, so the row slides back whether or not the
            // delete succeeds.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();

            menuBridge.getPosition();

            // Only right-menu clicks delete. The record id and its adapter position are both
            // passed to the presenter, and postDelRecordsResultSuccess removes rows by position.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {//右侧侧滑菜单点击
                if (adapter != null) {
                    ArchivesManagerBean.DataBean dataBean = (ArchivesManagerBean.DataBean) adapter.getData().get(adapterPosition);
                    mPresenter.delRecords(String.valueOf(dataBean.getId()), adapterPosition);
                }
            }
        }
    };
}
