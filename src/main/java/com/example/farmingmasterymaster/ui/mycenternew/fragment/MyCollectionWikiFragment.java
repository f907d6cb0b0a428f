/*
 * Shows the user's collected wiki entries as a paged list with pull-to-refresh, load-more and a
 * right-side swipe action that cancels a collection. initData, onRefresh and onLoadMore ask the
 * presenter for pages of 10 at pageNum. postListSuccess replaces the rows for page 1 or appends
 * later pages, and updates loadMore from current_page and total. The cancel action stores the row
 * in pendingCancels under its position before sending the request, and postCollectionResultSuccess
 * uses that position to find and remove the row.
 */
package com.example.farmingmasterymaster.ui.mycenternew.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionWikiBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mainnew.activity.FarmingKnowledgeDetailActivity;
import com.example.farmingmasterymaster.ui.mycenternew.iview.MyCollectionWikiView;
import com.example.farmingmasterymaster.ui.mycenternew.presenter.MyCollectionWikiPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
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

public class MyCollectionWikiFragment extends MvpLazyFragment<MyCollectionWikiView, MyCollectionWikiPresenter> implements MyCollectionWikiView, OnRefreshLoadMoreListener {

    /**
     * Switches llContent between the list and the empty-state view. It is registered in initView,
     * so it is null before that runs.
     */
    private LoadService loadSir;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private BaseQuickAdapter contentAdapter;
    /**
     * Becomes false when the last page arrives or a page comes back empty, and onLoadMore then
     * only stops the spinner. onRefresh sets it back to true.
     */
    private boolean loadMore = true;
    /**
     * Holds the rows whose cancel request is still out, keyed by the adapter position they had
     * when the request was sent. A second cancel at the same position replaces the stored row.
     */
    private final Map<Integer, MyCollectionWikiBean.DataBean> pendingCancels = new HashMap<>();

    public static MyCollectionWikiFragment newInstance() {
        return new MyCollectionWikiFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collection_wiki;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The reload listener is empty, so tapping the empty-state view does not fetch again.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Must run before initListener, which attaches the row click listener to the
        // contentAdapter created here.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
               MyCollectionWikiBean.DataBean item= (MyCollectionWikiBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity() ,FarmingKnowledgeDetailActivity.class);
                intent.putExtra("id", String.valueOf(item.getSid()));
                startActivity(intent);
            }
        });
    }

    /**
     * Builds an adapter that inflates item_knowledge1 for each row and binds it through
     * setDataForItemLayout. It also registers iv_more and ll_title as child-click views.
     */
    private void initRecylerView() {

        //设置数据
        (contentAdapter = new BaseQuickAdapter<MyCollectionWikiBean.DataBean, BaseViewHolder>(R.layout.item_knowledge1) {
            @Override
            protected void convert(BaseViewHolder helper, MyCollectionWikiBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        }).addChildClickViewIds(R.id.iv_more, R.id.ll_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置菜单侧滑
        // 设置监听器。
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        // 菜单创建器。
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // SwipeRecyclerView accepts the menu click listener and the menu creator only before an
        // adapter is attached, so setAdapter stays last.
        recyclerView.setAdapter(contentAdapter);
    }


    /**
     * Gives every row one right-side item, dp_60 wide and as tall as the row, labelled to cancel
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
                MyCollectionWikiBean.DataBean item= (MyCollectionWikiBean.DataBean) contentAdapter.getData().get(adapterPosition);
                // adapterPosition is handed back in postCollectionResultSuccess, which removes the
                // entry that was at that position.
                pendingCancels.put(adapterPosition, item);
                mPresenter.getCollection(String.valueOf(item.getSid()), SpUtils.getToken(),adapterPosition);
            }
        }
    };

    private void setDataForItemLayout(BaseViewHolder helper, MyCollectionWikiBean.DataBean item) {
        if (EmptyUtils.isNotEmpty(item)){
             helper.setText(R.id.tv_title,EmptyUtils.isEmpty(item.getTitle())?"": item.getTitle());
        }
    }

    @Override
    protected void initData() {
        mPresenter.getListData(pageNum,10);
    }

    @Override
    protected MyCollectionWikiPresenter createPresent() {
        return new MyCollectionWikiPresenter(this, this);
    }

    @Override
    public void postListSuccess(MyCollectionWikiBean bean) {
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        // total is treated as the last page number. With current_page 2 and total 3, loadMore
        // stays true; with 3 and 3 it becomes false. A current_page above total leaves loadMore
        // unchanged.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getTotal())) {
            if (Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getTotal()))) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < (Integer.valueOf(bean.getTotal()))) {
                loadMore = true;
            }
        }


        // A non-empty page 1 replaces the list and later pages are appended. An empty result shows
        // EmptyCallback on page 1, and on any page it stops further load-more.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            if (pageNum == 1) {
                contentAdapter.setNewData(bean.getData());
            } else {
                contentAdapter.addData(bean.getData());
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
        // page again. Page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postCollectionResultSuccess(int position) {
        // Removing the key also clears the pending entry, and the row is searched by value because
        // earlier removals may have shifted it. For example, a row sent at position 2 sits at 1
        // once row 0 is gone. If there is no entry for the position, indexOf gets null and, with
        // no null rows, finds nothing.
        int index = contentAdapter.getData().indexOf(pendingCancels.remove(position));
        if (index >= 0) {
            contentAdapter.remove(index);
        }
        // The toast shows even when no row was found to remove.
        ToastUtils.showCenterToast("取消了收藏");
    }

    @Override
    public void postCollectionResultError(BaseBean badBean) {
        ToastUtils.showCenterToast("取消收藏失败");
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
        // Re-enables load-more, which an earlier last or empty page may have turned off, before
        // asking for the reset page.
        loadMore = true;
        mPresenter.getListData(pageNum, 10);
    }

    public void clearRefrshAndLoadMore() {
        // smartRefresh is null once the view binding has been unbound, and a late presenter answer
        // can still arrive here.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }


}
