/*
 * Shows a paged list of one user's question-and-answer posts inside a lazy-loading MVP fragment,
 * and opens a detail screen when an entry is tapped. initView reads the user id from the arguments
 * and builds the load-state wrapper, the list and the click handler. initData then asks the
 * presenter for the current page, and each load-more gesture asks for the next one. The presenter
 * answers through the two UserInfoQAView callbacks, which merge the page into the adapter and
 * decide whether more pages may be requested. The inherited page counter pageNum is shared by the
 * requests and the callbacks.
 */
package com.example.farmingmasterymaster.ui.mycenternew.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.main.adapter.Ask1Adapter;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventRewardDetailActivity;
import com.example.farmingmasterymaster.ui.mycenternew.iview.UserInfoQAView;
import com.example.farmingmasterymaster.ui.mycenternew.presenter.UserInfoQAPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

public class UserInfoQAFragment extends MvpLazyFragment<UserInfoQAView, UserInfoQAPresenter> implements UserInfoQAView, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Ask1Adapter contentAdapter;
    /**
     * Starts true so the first load-more gesture sends a request; the success callback then sets
     * it from the page numbers and from whether the response had data.
     */
    private boolean loadMore = true;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private LoadService loadSir;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Stays null when the fragment has no arguments, as with newInstance, and then neither
     * initData nor onLoadMore sends a request.
     */
    private String uid;
    public static UserInfoQAFragment newInstance() {
        return new UserInfoQAFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info_q_a;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            uid = getArguments().getString("id");
        }
        // Pull-to-refresh is turned off, so only the load-more gesture drives paging.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(this);
        initLoadSir();
        // Must run before initListener, which attaches its click handler to the adapter created
        // here.
        initRecylerView();
        initListener();
    }
    private void initLoadSir() {
        // Wraps llContent so its area can switch between the list and the EmptyCallback view; the
        // success callback switches back to the list.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
    }

    private void initListener() {
        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's data list, so the cast relies on the adapter
                // holding AskAndAnswerBean.DataBean items.
                AskAndAnswerBean.DataBean dataBean = (AskAndAnswerBean.DataBean) baseQuickAdapter.getData().get(i);
                if (EmptyUtils.isNotEmpty(dataBean.getStatus())) {
                    // Status 1 always opens the reward detail. Status 2 opens the reward detail
                    // only when price is above 0, and the plain detail otherwise. Any other status
                    // does nothing. For example, status 2 with price 0 opens
                    // QAIllnessEventDetailActivity, with the id passed as a string extra under
                    // "id".
                    switch (dataBean.getStatus()) {
                        case 1:
                            Intent intent = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                            intent.putExtra("id", String.valueOf(dataBean.getId()));
                            startActivity(intent);
                            break;
                        case 2:
                            if (EmptyUtils.isNotEmpty(dataBean.getPrice()) && dataBean.getPrice() > 0) {//悬赏
                                intent = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                                intent.putExtra("id", String.valueOf(dataBean.getId()));
                                startActivity(intent);
                            } else {//无悬赏
                                intent = new Intent(getActivity(), QAIllnessEventDetailActivity.class);
                                intent.putExtra("id", String.valueOf(dataBean.getId()));
                                startActivity(intent);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecylerView() {
        contentAdapter = new Ask1Adapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setAdapter(contentAdapter);
    }

    @Override
    protected void initData() {
        // The first request uses pageNum as it stands; the success callback treats pageNum 1 as a
        // fresh list.
        if (EmptyUtils.isNotEmpty(uid)) {
            mPresenter.getUserInfoQA(uid, pageNum);
        }
    }

    @Override
    protected UserInfoQAPresenter createPresent() {
        // The fragment is passed for both constructor arguments.
        return new UserInfoQAPresenter(this, this);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When loadMore is false or no uid is set, the loader is only stopped so it does not keep
        // spinning.
        if (loadMore && EmptyUtils.isNotEmpty(uid)) {
            // nextPage runs before the request so the presenter receives the updated page number.
            nextPage();
            mPresenter.getUserInfoQA(uid, pageNum);
        } else {//无更多数据
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void postAskAnswerListError(BaseBean errorBean) {
        clearRefrshAndLoadMore();
        // Steps the page back after a failed load-more, so the next attempt asks for the same page
        // again; page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postAskAnswerListSuccess(AskAndAnswerBean bean) {
        clearRefrshAndLoadMore();
        // Restores the list in case an earlier empty first page switched the area to
        // EmptyCallback.
        loadSir.showSuccess();
        //是否加载更多
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
            if (Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getLast_page()))) {//当前页是最后一页，不在加载更多
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {//当前页小于最后一页，加载更多
                loadMore = true;
            }
        }
        //是否有数据
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            // Page 1 replaces the adapter contents and later pages append. For example, a second
            // page of 10 items after a first page of 10 gives 20 rows.
            if (pageNum == 1) {
                contentAdapter.setNewData(bean.getData());
            } else {
                contentAdapter.addData(bean.getData());
            }
        } else {//无数据
            // An empty later page keeps the rows already shown and only stops further paging; an
            // empty first page shows the empty view.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }
    /**
     * 结束刷新
     */
    public void clearRefrshAndLoadMore() {
        // The bound views are set to null on unbind, so this guard keeps a late response from
        // touching a cleared view.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
}
