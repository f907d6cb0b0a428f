/*
 * Shows a paged list of forum entries with pull-to-refresh, load-more and a swipe-out delete item,
 * and opens a detail screen when a row is tapped. initView sets up the LoadSir status layer, the
 * refresh listener, the adapter and the swipe menu. initData, refresh, reload and load-more each
 * request a page through the presenter using the inherited pageNum. The presenter answers through
 * the view callbacks, which stop the indicators, update loadMore and either replace or append
 * adapter rows. pageNum and loadMore are the paging state that these requests and callbacks share.
 */
package com.example.farmingmasterymaster.ui.mycenter.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyForumBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailActivity;
import com.example.farmingmasterymaster.ui.mycenter.adapter.MyForumAdapter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyPostFragmentView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MyPostFragmentPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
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

/**
 * Acts as its own view and refresh listener, and createPresent passes this fragment to the
 * presenter as both constructor arguments.
 */
@SuppressWarnings("ALL")
public class MyPostFragment extends MvpLazyFragment<MyPostFragmentView, MyPostFragmentPresenter> implements MyPostFragmentView, OnRefreshLoadMoreListener {

    /**
     * These three views are assigned by MyPostFragment_ViewBinding and set back to null by its
     * unbind, which is why later view access is null-checked.
     */
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Wraps llContent: showSuccess reveals the list, and showCallback swaps in the empty or error
     * layout.
     */
    private LoadService loadSir;

    private MyForumAdapter adapter;
    /**
     * Whether another page may be fetched. It starts true and turns false when the current page
     * equals the last page or when a page returns no rows. Refresh, reload, or a current page
     * below the last set it true again.
     */
    private boolean loadMore = true;

    public static MyPostFragment newInstance() {
        return new MyPostFragment();
    }

    @Override
    protected void initView() {
        // Reloading from the empty or error layout restarts paging exactly as a pull-to-refresh
        // does.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMore=true;
                pageNumClear();
                mPresenter.getMyForumList(String.valueOf(1), String.valueOf(pageNum));
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(this);
        adapter = new MyForumAdapter(getContext());
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The menu listener and creator are registered before setAdapter, because the
        // SwipeRecyclerView library rejects a menu creator once an adapter is set.
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener); //菜单点击监听
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator); //菜单创建
        recyclerView.setAdapter(adapter);
        initListener();
    }

    private void initListener() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new MyForumAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int itemType, RecyclerView.ViewHolder viewHolder, int position, MyForumBean.DataBean entity) {
                    Intent intent = new Intent(getActivity(), ForumNewDetailActivity.class);
                    intent.putExtra("id", String.valueOf(entity.getId()));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void initData() {


        // First request. The success handler treats pageNum 1 as a fresh list to replace and any
        // other value as a page to append.
        mPresenter.getMyForumList(String.valueOf(1), String.valueOf(pageNum));
    }

    @Override
    protected MyPostFragmentPresenter createPresent() {
        return new MyPostFragmentPresenter(this, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_post;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void postMyForumListSuccess(MyForumBean info) {
        // Both indicators are finished before any branching, so neither spinner keeps running
        // whatever the response holds.
        clearRefreshAndLoadMoreState();
        // The content view is shown first and is replaced by the empty layout below only when page
        // 1 has no rows.
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(info)){
            if (EmptyUtils.isNotEmpty(info.getCurrent_page()) && EmptyUtils.isNotEmpty(info.getLast_page())) {
                // Integer.equals compares values, not references. Example: current_page 3 and
                // last_page 3 stop paging, 2 and 5 keep it on, and 6 and 5 leave loadMore
                // unchanged.
                if (Integer.valueOf(info.getCurrent_page()).equals(Integer.valueOf(info.getLast_page()))){
                    loadMore=false;
                }else if (Integer.valueOf(info.getCurrent_page())<Integer.valueOf(info.getLast_page())){
                    loadMore=true;
                }
            }
        }
        if (EmptyUtils.isNotEmpty(info)&&EmptyUtils.isNotEmpty(info.getData())&&info.getData().size()>0){
            // Page 1 replaces the adapter's rows, so a refresh drops stale entries, while later
            // pages are appended.
            if (pageNum==1){
                adapter.notifyDataSetChanged(info.getData());
            }else {
                adapter.addData(info.getData());
            }
        }else {
            // This branch covers a null bean or empty data. Page 1 shows the empty layout, a later
            // page keeps the rows already loaded, and in both cases paging stops.
            if (pageNum==1){
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore=false;
        }

    }

    @Override
    public void postMyForumListError(BaseBean errorInfo) {
        clearRefreshAndLoadMoreState();
        // A null error bean only stops the indicators and shows nothing.
        if (EmptyUtils.isNotEmpty(errorInfo)){
            // A 401 clears stored preferences and opens login instead of showing the error view. A
            // failed later page keeps the loaded rows and steps pageNum back.
            if (errorInfo.getCode()==401){
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }else {
                // Stepping back undoes the nextPage call from onLoadMore, so the next load-more
                // asks for the failed page again.
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    // A page-1 failure swaps in the error layout, whose reload restarts from the
                    // first page.
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(errorInfo.getMsg());
            }
        }
    }

    @Override
    public void postDelMyForumResultSuccess(int position) {
        if (adapter != null) {
            adapter.removeData(position);
        }
        ToastUtils.showCenterToast("我的帖子删除成功");
    }

    @Override
    public void postDelMyForumResultError(BaseBean errorInfo) {

    }

    @Override
    public void postDelMyForumDraftResultSuccess(int position) {

    }

    @Override
    public void postDelMyForumDraftResultError(BaseBean errorInfo) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
            // With no more pages the request is skipped and only the load-more indicator is
            // finished.
            if (loadMore){
                nextPage();
                mPresenter.getMyForumList(String.valueOf(1), String.valueOf(pageNum));
            }else {
                clearRefreshAndLoadMoreState();
            }
        }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh re-enables paging before resetting the page, so a list that had reached its last
        // page can page again.
        loadMore=true;
        pageNumClear();
        mPresenter.getMyForumList(String.valueOf(1), String.valueOf(pageNum));
    }

    private void clearRefreshAndLoadMoreState() {
        // A response can arrive after unbind has set smartRefresh to null, and this check skips
        // the calls in that case.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    /**
     * 创建菜单：
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Builds one right-side item as wide as R.dimen.dp_60 and as tall as the row. The left
            // menu gets no items, so only the right side has a menu.
            int roundWidth = getResources().getDimensionPixelOffset(R.dimen.dp_60);
            SwipeMenuItem rightItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.color_ff6215)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(roundWidth)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(rightItem);
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge bridge, int position) {
            // The menu is closed first so the row slides back even when no delete follows.
            bridge.closeMenu();
            int direction = bridge.getDirection();// 左侧还是右侧菜单。
            int adapterPosition = bridge.getPosition(); // RecyclerView的Item的position。
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // Only the right menu deletes. The entry id and the clicked position go to
                // delForum, and postDelMyForumResultSuccess later removes the row at the position
                // it receives.
                if (adapter != null && EmptyUtils.isNotEmpty(adapter.getItemData(position))) {
                    MyForumBean.DataBean dataBean = adapter.getItemData(position);
                    if (EmptyUtils.isNotEmpty(dataBean)) {
                        mPresenter.delForum(String.valueOf(dataBean.getId()), position);
                    }
                }
            }
        }
    };


}
