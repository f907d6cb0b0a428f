/*
 * Lists the user's saved items in pages, opens a forum detail when a row is tapped, and lets a
 * right-side swipe menu cancel a saved item. initView hooks up refresh, the LoadSir wrapper and
 * the SwipeRecyclerView with its menu creator and its listeners. initData asks
 * MyCollectionPresenter for page pageNum. List results arrive in postMyCollectionListSuccess or
 * postMyCollectionListError, which share pageNum and loadMore with onRefresh and onLoadMore. A
 * cancel stores the tapped item in pendingCancels under its position, and
 * postCancleCollectionSuccess uses that position to find and remove the same object.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.activity.ForumDetailActivity;
import com.example.farmingmasterymaster.ui.mycenter.adapter.CollectionAdapter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyCollectionView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MyCollectionPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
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

import java.util.HashMap;
import java.util.Map;

public class MyCollectionActivity extends MvpActivity<MyCollectionView, MyCollectionPresenter>
        implements MyCollectionView, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tb_my_collection_title)
    TitleBar tbMyCollectionTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private CollectionAdapter adapter;
    /**
     * Items waiting for a cancel reply, keyed by the adapter position that is sent to
     * cancleCollection and comes back on success. A second cancel from the same position before
     * the first reply replaces the stored item.
     */
    private final Map<Integer, MyCollectionBean.DataBean> pendingCancels = new HashMap<>();
    private boolean loadMore = true;
    private LoadService loadSir;

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);

        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        initRecylerView();

        initListener();

    }

    private void initListener() {
        // The listener is registered only if the adapter exists, which is why initView calls
        // initRecylerView first.
        if (adapter != null) {
            adapter.setOnItemClickListener(new CollectionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MyCollectionBean.DataBean itemBean, int position) {
                    if (EmptyUtils.isNotEmpty(itemBean)) {
                        Intent intent = new Intent(getActivity(), ForumDetailActivity.class);
                        // ForumDetailActivity receives the item's sid as a string extra named
                        // "id".
                        intent.putExtra("id", String.valueOf(itemBean.getSid()));
                        startActivity(intent);


                    }
                }
            });
        }

    }

    /**
     * 侧滑删除
     * 1. Item的高度，也就是你删除按钮的高度
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The button width is dp_60 converted to pixels, and the label breaks onto two lines.
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);
            SwipeMenuItem menuItem1 = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.color_ff6215)
                    .setText("取消\n收藏")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(menuItem1);
        }
    };

    private void initRecylerView() {
        adapter = new CollectionAdapter(this);
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb));
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Item的Menu点击。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Closes the swiped menu first, so the row slides back whether or not the request
            // succeeds.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // Only the right menu holds the cancel button, so taps on the left side are ignored.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                MyCollectionBean.DataBean itemData = adapter.getItemData(adapterPosition);
                // adapterPosition is passed through and comes back in postCancleCollectionSuccess
                // to remove the entry that was at it.
                pendingCancels.put(adapterPosition, itemData);
                // Sends the item's sid. The list itself does not change until the success
                // callback.
                mPresenter.cancleCollection(String.valueOf(itemData.getSid()), adapterPosition);
            }
        }
    };

    @Override
    protected void initData() {
        // pageNum is passed to the presenter as a string.
        mPresenter.getMyCollectionList(String.valueOf(pageNum));
    }

    @Override
    protected MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_my_collection_title;
    }

    @Override
    public void postMyCollectionListSuccess(MyCollectionBean myCollectionBean) {
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();

        //判断是否还有更多数据
        if (EmptyUtils.isNotEmpty(myCollectionBean) &&
                EmptyUtils.isNotEmpty(myCollectionBean.getCurrent_page())
                && EmptyUtils.isNotEmpty(myCollectionBean.getLast_page())) {
            // When the current page equals the last page, load-more stops; when it is lower,
            // load-more stays on. For example, page 2 of 3 leaves loadMore true and page 3 of 3
            // sets it false. If either field is empty, the flag keeps its earlier value.
            // Integer.valueOf throws on page text that is not a number.
            if (Integer.valueOf(myCollectionBean.getCurrent_page()).equals(Integer.valueOf(myCollectionBean.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(myCollectionBean.getCurrent_page()) < Integer.valueOf(myCollectionBean.getLast_page())) {
                loadMore = true;
            }
        }
        // Page 1 replaces the adapter contents through notifyDataSetChanged(list), and later pages
        // append through addData. Only an empty page 1 shows the empty page.
        if (EmptyUtils.isNotEmpty(myCollectionBean) && EmptyUtils.isNotEmpty(myCollectionBean.getData())
                && myCollectionBean.getData().size() > 0) {
            if (pageNum == 1) {
                adapter.notifyDataSetChanged(myCollectionBean.getData());
            } else {
                adapter.addData(myCollectionBean.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
        }
    }

    @Override
    public void postMyCollectionListError(BaseBean baseBean) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            //重新登录
            if (baseBean.getCode() == 401) {
                // A 401 clears every stored preference and opens login instead of showing the
                // error.
                SpUtils.clear();
                startActivity(LoginActivity.class);
            } else {
                // The error page replaces the content only on page 1, so a failed load-more keeps
                // the rows already shown.
                if (pageNum == 1) {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            }

        }
        // Undoes the step taken in onLoadMore, so the next attempt retries the same page. Page 1
        // is never decremented.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postCancleCollectionSuccess(int postion) {
        ToastUtils.showCenterToast("取消收藏成功");
        if (EmptyUtils.isNotEmpty(adapter)) {
            // Removes the entry captured when the menu was tapped, wherever it is now, then redraws
            // the whole list.
            MyCollectionBean.DataBean item = pendingCancels.remove(postion);
            // The match is by reference (==), so it finds the exact stored object even after
            // earlier removals have shifted it. If nothing was stored for postion, item is null
            // and only a null row could match.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItemData(i) == item) {
                    adapter.removeItem(i);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void postCancleCollectionError(BaseBean baseBean) {
        // Only shows a toast; the list stays as it was.
        ToastUtils.showCenterToast("取消收藏失败");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no pages left, the spinner is just closed. Otherwise nextPage runs before the
        // request, and the error handler decrements pageNum again.
        if (loadMore) {
            nextPage();
            mPresenter.getMyCollectionList(String.valueOf(pageNum));
        } else {
            clearRefreshAndLoadMoreState();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables load-more and clears the page counter before requesting, so the success
        // handler replaces the list.
        loadMore = true;
        pageNumClear();
        mPresenter.getMyCollectionList(String.valueOf(pageNum));
    }

    private void clearRefreshAndLoadMoreState() {
        // Does nothing when smartRefresh is null.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

}
