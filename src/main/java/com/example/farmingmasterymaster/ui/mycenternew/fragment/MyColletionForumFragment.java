/*
 * Lists the user's collected forum posts in pages of 10, with pull-to-refresh, load-more and a
 * right-side swipe action that cancels a collection. initData, onRefresh and onLoadMore call
 * getListData, and postListSuccess replaces page 1 or appends later pages while updating loadMore.
 * A row's type decides where a tap goes (ForumNewDetailActivity for 1,
 * ForumNewDetailOfPriceActivity for 5) and which presenter call cancels it. The two cancel calls
 * answer through different callbacks that both end in removeCollected, which finds the row through
 * pendingCancels.
 */
package com.example.farmingmasterymaster.ui.mycenternew.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionForumBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailOfPriceActivity;
import com.example.farmingmasterymaster.ui.mycenternew.adapter.MyCollectionForumAdapter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.MyColletionForumView;
import com.example.farmingmasterymaster.ui.mycenternew.presenter.MyColletionForumPresenter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyColletionForumFragment extends MvpLazyFragment<MyColletionForumView, MyColletionForumPresenter> implements MyColletionForumView, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Shows either the list or the empty-state view over llContent. It is null until initView
     * registers it.
     */
    private LoadService loadSir;
    private MyCollectionForumAdapter allAdapter;
    /**
     * Holds the rows with a cancel request in flight, keyed by their adapter position at send
     * time. removeCollected takes entries back out.
     */
    private final Map<Integer, MyCollectionForumBean.DataBean> pendingCancels = new HashMap<>();
    /**
     * Cleared when the last page or an empty page arrives, so onLoadMore then only stops the
     * spinner. onRefresh sets it again.
     */
    private boolean loadMore = true;

    public static MyColletionForumFragment newInstance() {
        return new MyColletionForumFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_colletion_forum;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(this);
        // initRecylerView creates allAdapter, so it has to run before initListener uses it.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MyCollectionForumBean.DataBean item = (MyCollectionForumBean.DataBean) adapter.getData().get(position);
                // A missing type, or any type other than 1 and 5, ignores the tap.
                if (EmptyUtils.isNotEmpty(item.getType())) {
                    switch (item.getType()) {
                        case 1: {
                            Intent intent = new Intent(getActivity(), ForumNewDetailActivity.class);
                            // Both detail screens take the sid as a string under the extra key id.
                            intent.putExtra("id", String.valueOf(item.getSid()));
                            startActivity(intent);
                            break;
                        }
                        case 5: {
                            Intent intent = new Intent(getActivity(), ForumNewDetailOfPriceActivity.class);
                            intent.putExtra("id", String.valueOf(item.getSid()));
                            startActivity(intent);
                            break;
                        }

                    }
                }

            }
        });
    }

    private void initRecylerView() {
        allAdapter = new MyCollectionForumAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DefaultItemDecoration dividerItem = new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.bg_ebebeb));
        recyclerView.addItemDecoration(dividerItem);

        // 设置监听器。
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        // 菜单创建器。
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // This comes after the menu listener and the menu creator are set, because
        // SwipeRecyclerView accepts those only before an adapter is attached.
        recyclerView.setAdapter(allAdapter);

    }

    /**
     * Every row gets one right-side item, dp_60 wide and as tall as the row, labelled to cancel
     * the collection. The left menu stays empty.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);

            rightMenu.addMenuItem(new SwipeMenuItem(getActivity())
                    .setBackground(R.color.color_ff6215)
                    .setText("取消\n收藏")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

        }
    };
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {

                // allAdapter is typed, so no cast is needed. The row is still checked for null
                // before it is used.
                MyCollectionForumBean.DataBean item = allAdapter.getData().get(adapterPosition);
                // Type 1 cancels through the forum call and type 5 through the offer call. Both
                // pass adapterPosition so the success callback can remove the entry that was at it.
                // Other types send nothing.
                if (EmptyUtils.isNotEmpty(item) && EmptyUtils.isNotEmpty(item.getType())) {
                    pendingCancels.put(adapterPosition, item);
                    switch (item.getType()) {
                        case 1: {
                            mPresenter.collectionOrCancleCollectionForum(String.valueOf(item.getSid()), adapterPosition);
                        }
                        break;
                        case 5: {
                            mPresenter.getOfferCollection(String.valueOf(item.getSid()), adapterPosition);
                        }
                        break;
                    }
                }
            }
        }
    };

    @Override
    protected void initData() {
        mPresenter.getListData(pageNum, 10);
    }

    @Override
    protected MyColletionForumPresenter createPresent() {
        return new MyColletionForumPresenter(this, this);
    }


    @Override
    public void postListSuccess(MyCollectionForumBean bean) {
        // Both spinners stop here because one callback answers the first load, a refresh and a
        // load-more.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        // total acts as the last page number. With current_page 4 and total 5, loadMore stays
        // true; with 5 and 5 it is cleared. A current_page above total leaves loadMore as it was.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getTotal())) {
            if (Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getTotal()))) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < (Integer.valueOf(bean.getTotal()))) {
                loadMore = true;
            }
        }


        // Page 1 replaces the rows and later pages are appended. An empty result shows
        // EmptyCallback on page 1, and on any page it stops load-more.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            if (pageNum == 1) {
                allAdapter.setNewData(bean.getData());
            } else {
                allAdapter.addData(bean.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postListError(BaseBean badBean) {
        clearRefrshAndLoadMore();
        // After a failed later page, pageNum steps back by one so the next load-more asks for that
        // page again. Page 1 stays as it is.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postForumCollectionSuccess(int position) {
        removeCollected(position);
    }

    @Override
    public void postForumCollectionError(BaseBean badBean) {
        ToastUtils.showCenterToast("取消收藏失败");
    }

    @Override
    public void postColletionResultSuccess(int position) {
        // This is the answer to the type 5 cancel call. Type 1 answers through
        // postForumCollectionSuccess, and both end in removeCollected.
        removeCollected(position);
    }

    @Override
    public void postCollectionResultError() {
        ToastUtils.showCenterToast("取消收藏失败");
    }

    /**
     * Removes the row that was at this position when the cancel request was sent.
     */
    private void removeCollected(int position) {
        // Removing the key clears the pending entry, and indexOf finds the row where it is now.
        // For example, a row sent at 3 is found at 2 if row 0 was removed in the meantime. With no
        // entry or no adapter the index is -1 and nothing is removed, but the toast still shows.
        int index = allAdapter == null ? -1 : allAdapter.getData().indexOf(pendingCancels.remove(position));
        if (index >= 0) allAdapter.remove(index);
        ToastUtils.showCenterToast("取消了收藏");
    }

    public void clearRefrshAndLoadMore() {
        // unbind nulls smartRefresh, and a late presenter answer can still call this method.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (loadMore) {
            nextPage();
            mPresenter.getListData(pageNum, 10);
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNumClear();
        // Re-enables load-more before asking again from the reset page.
        loadMore = true;
        mPresenter.getListData(pageNum, 10);
    }

}
