/*
 * Shows a paged, pull-to-refresh list of forum posts filtered by a status and a type taken from
 * the launching intent, and opens the detail screen for a tapped post. initView reads the extras,
 * hooks up the refresh layout and a LoadSir status layer, then builds the adapter before attaching
 * its click listener. initData and the refresh and load-more handlers ask the presenter for a
 * page. Results come back through postForumListSuccess or posForumListError, which replace or
 * append items and update the loadMore flag. The inherited pageNum is moved by nextPage and
 * pageNumClear and decides whether a response replaces the list or extends it.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.ForumTagDetailView;
import com.example.farmingmasterymaster.ui.main.presenter.ForumTagDetailPresenter;
import com.example.farmingmasterymaster.ui.mainnew.adapter.ForumAdapter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 论坛标签列表页面
 */
public class ForumTagDetailActivity extends MvpActivity<ForumTagDetailView, ForumTagDetailPresenter> implements ForumTagDetailView, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_forum_tag_detail_title)
    TitleBar tbForumTagDetailTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Created in initRecylerView and null before that, which is why initListener checks it.
     */
    private ForumAdapter forumAdapter;
    /**
     * Starts true so the first load-more can fire. It becomes false when the current page equals
     * the last page or a page comes back empty, and a refresh sets it true again.
     */
    private boolean loadMore = true;
    /**
     * Wraps llContent and switches it between the loaded list, the empty layout and the error
     * layout.
     */
    private LoadService loadSir;
    /**
     * Type and status stay null when their extras are missing, and every request below is sent
     * only if both are non-empty.
     */
    private String type;//类型
    private String status;//状态

    @Override
    protected void initView() {
        // Each extra is optional; the title only changes the bar's text and plays no part in the
        // request.
        if (EmptyUtils.isNotEmpty(getIntent())) {
            if (getIntent().hasExtra("type")) {
                type = getIntent().getStringExtra("type");
            }
            if (getIntent().hasExtra("status")) {
                status = getIntent().getStringExtra("status");
            }
            if (getIntent().hasExtra("title")) {
                tbForumTagDetailTitle.setTitle(getIntent().getStringExtra("title"));
            }
        }
        smartRefresh.setOnRefreshLoadMoreListener(this);//设置刷新加载监听
        // The reload listener is empty, so tapping the empty or error layout sends no new request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // The recycler view must be set up first, because initListener attaches the click listener
        // only when the adapter already exists.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        if (forumAdapter != null) {
            forumAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The cast relies on the adapter holding only ForumBean.DataBean items;
                    // the id is passed on as a string extra.
                    ForumBean.DataBean dataBean = (ForumBean.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), ForumDetailActivity.class);
                    // The id is turned into a string, so ForumDetailActivity receives it as a
                    // String extra named "id".
                    intent.putExtra("id", String.valueOf(dataBean.getId()));
                    startActivity(intent);
                }
            });
        }
    }

    //论坛帖子
    private void initRecylerView() {
        // Starts with an empty list; responses later replace it with setList or extend it with
        // addData.
        forumAdapter = new ForumAdapter(new ArrayList<ForumBean.DataBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(forumAdapter);
    }

    @Override
    protected void initData() {
        // Without both filter values no request is sent, so the list stays empty.
        if (EmptyUtils.isNotEmpty(type) && EmptyUtils.isNotEmpty(status)) {
            mPresenter.getForumList(status, type, String.valueOf(pageNum));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_tag_detail;
    }

    @Override
    protected ForumTagDetailPresenter createPresenter() {
        return new ForumTagDetailPresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_forum_tag_detail_title;
    }

    @Override
    public void postForumListSuccess(ForumBean forumBean) {
        // The spinners are stopped and the content is shown before the result is inspected; the
        // empty case below may then switch the view to the empty layout.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        // For example, current_page 3 with last_page 3 sets loadMore to false, and 2 with 3 sets
        // it to true. If the current page exceeds the last page, the flag keeps its previous
        // value.
        if (EmptyUtils.isNotEmpty(forumBean) && EmptyUtils.isNotEmpty(forumBean.getCurrent_page()) && EmptyUtils.isNotEmpty(forumBean.getLast_page())) {
            if (Integer.valueOf(forumBean.getCurrent_page()).equals(Integer.valueOf(forumBean.getLast_page())))
                loadMore = false;
            else if (Integer.valueOf(forumBean.getCurrent_page()) < Integer.valueOf(forumBean.getLast_page())) {
                loadMore = true;
            }
        }
        // A null bean or missing or empty data shows the empty layout only on page 1. On later
        // pages the items already shown stay, and in every case further load-more is stopped.
        if (!EmptyUtils.isNotEmpty(forumBean) || !EmptyUtils.isNotEmpty(forumBean.getData()) || forumBean.getData().size() <= 0) {
            if (pageNum == 1)
                loadSir.showCallback(EmptyCallback.class);
            loadMore = false;
        } else if (pageNum == 1) {
            // Page 1 replaces the whole list, so after a refresh no stale items remain.
            forumAdapter.setList(forumBean.getData());
        } else {
            // Later pages are appended after the items already shown.
            forumAdapter.addData(forumBean.getData());
        }
    }

    @Override
    public void posForumListError(BaseBean response) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(response)) {
            // A 401 code clears stored preferences and opens login. Other codes toast the message,
            // and on the first page show the error layout; a failed later page is requested again.
            // A null response only stops the spinners.
            if (response.getCode() == 401) {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            } else {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(response.getMsg());
            }
        }
    }

    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With loadMore false the spinner is simply closed, so the footer loader does not stay
        // open. Otherwise pageNum is advanced before the request, so the response is treated as a
        // later page.
        if (loadMore) {
            nextPage();
            if (EmptyUtils.isNotEmpty(type) && EmptyUtils.isNotEmpty(status)) {
                mPresenter.getForumList(status, type, String.valueOf(pageNum));
            }
        } else {
            clearRefreshAndLoadMoreState();
        }
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the flag and pageNum makes the response count as page 1, so it replaces the
        // list and re-enables paging.
        loadMore = true;
        pageNumClear();
        if (EmptyUtils.isNotEmpty(type) && EmptyUtils.isNotEmpty(status)) {
            mPresenter.getForumList(status, type, String.valueOf(pageNum));
        } else {
            // No request is sent here, so the refresh spinner must be stopped now, because no
            // response will arrive to stop it.
            clearRefreshAndLoadMoreState();
        }
    }

    //关闭刷新加载状态
    private void clearRefreshAndLoadMoreState() {
        // The null check guards calls that arrive after the views have been unbound.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }
}
