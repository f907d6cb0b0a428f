/*
 * Shows a paged, pull-to-refresh list of MyForumBean rows in a MyForumAdapter, with
 * swipe-to-delete, backed by MyPostFragmentPresenter. initData, onStart, onRefresh and onLoadMore
 * send getMyForumList with the shared pageNum. postMyForumListSuccess and postMyForumListError
 * stop the indicators, update loadMore and switch the LoadSir layout. Tapping a row opens
 * PostForumActivity with the row id. The right swipe item sends delDraftForum with the row id and
 * position, and postDelMyForumDraftResultSuccess removes the row at the position it receives.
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
import com.example.farmingmasterymaster.ui.mainnew.activity.PostForumActivity;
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
 * class ：我的帖子草稿箱
 */
public class MyPostDraftFragment extends MvpLazyFragment<MyPostFragmentView, MyPostFragmentPresenter> implements MyPostFragmentView, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Created in initView. The click paths reach it only after a null check, but the list reply
     * handlers call it directly.
     */
    private MyForumAdapter adapter;
    /**
     * Decides whether onLoadMore may request another page. It is reset to true by onRefresh and
     * onStart and set to false by an empty reply or by reaching the last page.
     */
    private boolean loadMore = true;
    /**
     * Wraps llContent so the reply handlers can show the empty or error layout in its place; it is
     * set in initView.
     */
    private LoadService loadSir;
    public static MyPostDraftFragment newInstance() {
        return new MyPostDraftFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_post_draft;
    }

    @Override
    protected void initView() {
        // The reload listener is empty, so tapping the empty or error layout sends no request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //do nothing
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // The adapter is built before initListener, because the listener is attached only when the
        // adapter is not null.
        adapter = new MyForumAdapter(getContext());
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setAdapter(adapter);
        initListener();
    }

    private void initListener() {
        //RecyclerView的条目点击事件
        if (adapter != null) {
            // The adapter's own listener passes in the row bean, so the id is read from that bean
            // and not looked up by position.
            adapter.setOnItemClickListener(new MyForumAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int itemViewType, RecyclerView.ViewHolder holder, int position, MyForumBean.DataBean dataBean) {
                    //点击编辑草稿箱
                    Intent intent = new Intent(getContext(), PostForumActivity.class);
                    // PostForumActivity receives the row id as a string extra under "id".
                    intent.putExtra("id", String.valueOf(dataBean.getId()));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Every list request in this fragment passes the same fixed first argument, 2, together
        // with the current pageNum.
        mPresenter.getMyForumList(String.valueOf(2), String.valueOf(pageNum));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests page 1 again on each start when isLazyLoad() is true, so the drafts are reloaded
        // after returning from the editor.
        if (isLazyLoad()) {
            // This is the same reset as onRefresh, so the reply takes the page-1 branch and does
            // not append to the old rows.
            loadMore = true;
            pageNumClear();
            mPresenter.getMyForumList(String.valueOf(2), String.valueOf(pageNum));
        }
    }

    /**
     * desc: 清除加载状态
     **/
    private void clearRefreshAndLoadMoreState() {
        // The null check covers a reply that arrives after unbind has set smartRefresh to null.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected MyPostFragmentPresenter createPresent() {
        return new MyPostFragmentPresenter(this, this);
    }


    @Override
    public void postMyForumListError(BaseBean massage) {
        clearRefreshAndLoadMoreState();
        // Code 401 clears stored preferences and opens login. Other codes toast the message and
        // show the error layout on the first page; a failed later page keeps the loaded rows and
        // steps pageNum back. A null message only stops the indicators.
        if (EmptyUtils.isNotEmpty(massage)) {
            if (massage.getCode() != 401) {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(massage.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);

            }
        }
    }

    @Override
    public void postDelMyForumDraftResultSuccess(int position) {
        // The row is removed only when the adapter exists, but the success toast shows in either
        // case.
        if (adapter != null) {
            adapter.removeData(position);
        }
        ToastUtils.showCenterToast("删除草稿箱成功");
    }

    @Override
    public void postDelMyForumDraftResultError(BaseBean massage) {
        // A failed delete changes neither the indicators nor the layout. Code 401 clears stored
        // preferences and opens login; any other code toasts the message.
        if (EmptyUtils.isNotEmpty(massage)) {
            if (massage.getCode() != 401) {
                ToastUtils.showCenterToast(massage.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postDelMyForumResultSuccess(int position) {

    }

    @Override
    public void postDelMyForumResultError(BaseBean massage) {

    }

    @Override
    public void postMyForumListSuccess(MyForumBean result) {
        clearRefreshAndLoadMoreState();
        // Only showSuccess is guarded here; the empty-layout calls below assume initView has
        // already set loadSir.
        if (EmptyUtils.isNotEmpty(loadSir)) {
            loadSir.showSuccess();
        }
        if (EmptyUtils.isNotEmpty(result)) {
            // A current_page equal to last_page (4 and 4) ends paging, and a smaller one (1 of 4)
            // keeps it open. A larger current_page, or a missing value, leaves loadMore unchanged.
            if (EmptyUtils.isNotEmpty(result.getCurrent_page()) && EmptyUtils.isNotEmpty(result.getLast_page())) {
                if (Integer.valueOf(result.getCurrent_page()).equals(Integer.valueOf(result.getLast_page()))) {
                    loadMore = false;
                } else if (Integer.valueOf(result.getCurrent_page()) < Integer.valueOf(result.getLast_page())) {
                    loadMore = true;
                }
            }
            if (EmptyUtils.isNotEmpty(result.getData()) && result.getData().size() > 0) {

                // Page 1, reached on first load or after a refresh or onStart reset, passes its
                // rows to notifyDataSetChanged(list). Only pages after the first go through
                // addData.
                if (pageNum == 1) {
                    adapter.notifyDataSetChanged(result.getData());
                }else {
                    adapter.addData(result.getData());
                }
            } else {
                // An empty later page keeps the rows already shown and only ends paging. An empty
                // page 1 shows the empty layout instead.
                if (pageNum == 1) {
                    loadSir.showCallback(EmptyCallback.class);
                }
                loadMore = false;
            }
        } else {
            // A null reply is handled the same way as an empty page.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    /**
     * 创建侧滑菜单
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            // Every row gets one right-side delete item, dp_60 wide and as tall as the row; the
            // left menu stays empty.
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.color_ff6215)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    // 点击侧滑菜单
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu(); // 先关闭菜单
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            menuBridge.getPosition();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // Only right-side clicks act. The bean is fetched by position and checked before
                // its id is sent to delDraftForum together with that same position.
                if (adapter != null && EmptyUtils.isNotEmpty(adapter.getItemData(position))) {
                    MyForumBean.DataBean dataBean = adapter.getItemData(position);
                    if (EmptyUtils.isNotEmpty(dataBean)) {
                        mPresenter.delDraftForum(String.valueOf(dataBean.getId()), position);
                    }
                }
            }
        }
    };

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When paging has ended, only the footer indicator is stopped and no request is sent.
        if (loadMore) {
            nextPage();
            mPresenter.getMyForumList(String.valueOf(2), String.valueOf(pageNum));
        } else {
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting loadMore and pageNum first makes the reply replace the list rather than append
        // to it.
        loadMore = true;
        pageNumClear();
        mPresenter.getMyForumList(String.valueOf(2), String.valueOf(pageNum));
    }
}
