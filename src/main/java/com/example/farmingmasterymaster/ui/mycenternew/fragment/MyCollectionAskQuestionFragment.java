/*
 * Shows the user's collected question-and-answer posts as a paged list with pull-to-refresh, where
 * each row can be swiped to reveal a cancel button. Requests go through the presenter with the
 * inherited pageNum and a page size of 10. postListSuccess and postListError receive the results,
 * replace or append rows, and update the loadMore flag that onLoadMore checks before it asks for
 * more. A cancel tap stores the tapped entry in pendingCancels under its position and asks the
 * presenter to cancel it. The success callback takes that entry back out and removes it from the
 * adapter. Tapping a row opens one of two detail screens, chosen from the entry's status and
 * price.
 */
package com.example.farmingmasterymaster.ui.mycenternew.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionEassyBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventRewardDetailActivity;
import com.example.farmingmasterymaster.ui.mycenternew.adapter.MyEssayAdapter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.MyCollectionAskQuestionView;
import com.example.farmingmasterymaster.ui.mycenternew.presenter.MyCollectionAskQuestionPresenter;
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

public class MyCollectionAskQuestionFragment extends MvpLazyFragment<MyCollectionAskQuestionView, MyCollectionAskQuestionPresenter>
    implements MyCollectionAskQuestionView, OnRefreshLoadMoreListener {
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
    private MyEssayAdapter contentAdapter;
    /**
     * Maps the adapter position at the time of a cancel tap to the entry shown there. The success
     * callback only gets the position back, so it uses this map to remove the right entry even if
     * rows have shifted since. A second tap on the same position before the reply arrives
     * overwrites the earlier entry.
     */
    private final Map<Integer, MyCollectionEassyBean.DataBean> pendingCancels = new HashMap<>();

    public static MyCollectionAskQuestionFragment newInstance() {
        return new MyCollectionAskQuestionFragment();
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
        // contentAdapter, which is only created in initRecylerView.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MyCollectionEassyBean.DataBean myCollectionEassyBean = (MyCollectionEassyBean.DataBean) adapter.getData().get(position);
                // Rows whose status is empty, or any value other than 1 or 2, do nothing when
                // tapped.
                if (EmptyUtils.isNotEmpty(myCollectionEassyBean.getStatus())) {
                    switch (myCollectionEassyBean.getStatus()) {
                        // Status 1 always opens the reward detail screen, passing sid as a string
                        // extra named id.
                        case 1:
                            Intent intent = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                            intent.putExtra("id", String.valueOf(myCollectionEassyBean.getSid()));
                            startActivity(intent);
                            break;
                        case 2:
                            // For status 2 the price picks the screen. A price above 0, such as 5,
                            // opens the reward detail, and 0 or less opens the plain detail. An
                            // empty price falls back to the reward detail.
                            if (EmptyUtils.isNotEmpty(myCollectionEassyBean.getPrice())) {
                                if (Double.valueOf(myCollectionEassyBean.getPrice()) > 0) {
                                    Intent intent1 = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                                    intent1.putExtra("id", String.valueOf(myCollectionEassyBean.getSid()));
                                    startActivity(intent1);
                                } else {
                                    Intent intent1 = new Intent(getActivity(), QAIllnessEventDetailActivity.class);
                                    intent1.putExtra("id", String.valueOf(myCollectionEassyBean.getSid()));
                                    startActivity(intent1);
                                }
                            } else {
                                Intent intent1 = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                                intent1.putExtra("id", String.valueOf(myCollectionEassyBean.getSid()));
                                startActivity(intent1);
                            }

                            break;


                    }

                }
            }
        });
    }

    private void initRecylerView() {
        // Starts empty; postListSuccess fills it with setNewData or addData.
        contentAdapter = new MyEssayAdapter(new ArrayList<MyCollectionEassyBean.DataBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        // The menu listener and menu creator are instance fields initialised at construction, so
        // they already exist when this runs.
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setAdapter(contentAdapter);
    }

    @Override
    protected void initData() {
        // First request on lazy load. pageNum comes from the base class, and every request in this
        // class asks for 10 rows.
        mPresenter.getListData(pageNum, 10);

    }

    @Override
    protected MyCollectionAskQuestionPresenter createPresent() {
        return new MyCollectionAskQuestionPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collection_ask_question;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void postListSuccess(MyCollectionEassyBean myCollectionEassyBean) {
        // Finishes both the refresh and the load-more indicators, whichever gesture started the
        // request.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        // Paging state comes from comparing current_page with total. A current_page of 3 with
        // total 3 ends paging, and 2 with total 3 keeps it on. A current_page above total leaves
        // loadMore unchanged.
        if (EmptyUtils.isNotEmpty(myCollectionEassyBean) && EmptyUtils.isNotEmpty(myCollectionEassyBean.getCurrent_page())
                && EmptyUtils.isNotEmpty(myCollectionEassyBean.getTotal())) {
            if (Integer.valueOf(myCollectionEassyBean.getCurrent_page()).equals(Integer.valueOf(myCollectionEassyBean.getTotal()))) {
                loadMore = false;
            } else if (Integer.valueOf(myCollectionEassyBean.getCurrent_page()) < Integer.valueOf(myCollectionEassyBean.getTotal())) {
                loadMore = true;

            }
        }
        // When rows come back, page 1 replaces the list, so a pull-to-refresh drops the old rows,
        // and later pages append. With no rows, page 1 shows the empty view over the success state
        // set above, and paging stops on any page.
        if (EmptyUtils.isNotEmpty(myCollectionEassyBean) && EmptyUtils.isNotEmpty(myCollectionEassyBean.getData()) && myCollectionEassyBean.getData().size() > 0) {
            if (pageNum == 1) {
                contentAdapter.setNewData(myCollectionEassyBean.getData());
            } else {
                contentAdapter.addData(myCollectionEassyBean.getData());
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
    public void postCollcetionResultsuccess(int position) {
        // The row leaves the list only after the server call succeeds, located by the entry captured
        // when the menu was tapped.
        int index = contentAdapter.getData().indexOf(pendingCancels.remove(position));
        // If the entry from the tap is no longer listed, for example because a page-1 reload
        // replaced the list, indexOf returns -1 and nothing is removed, but the toast still shows.
        if (index >= 0) {
            contentAdapter.remove(index);
        }
        ToastUtils.showCenterToast("取消了收藏");

    }

    @Override
    public void postCollectionResultError(BaseBean baseBean) {
        // On failure the row stays in the list.
        ToastUtils.showCenterToast("取消收藏失败");
    }

    /**
     * Null-checked because unbind sets smartRefresh to null, so a call after unbinding does
     * nothing.
     */
    public void clearRefrshAndLoadMore() {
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
                MyCollectionEassyBean.DataBean myCollectionEassyBean = contentAdapter.getData().get(position);
                pendingCancels.put(position, myCollectionEassyBean);
                mPresenter.getQACollection(String.valueOf(myCollectionEassyBean.getSid()), position);


            }
        }
    };

}
