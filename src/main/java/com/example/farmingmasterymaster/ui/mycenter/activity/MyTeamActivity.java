/*
 * Shows the team linked to the stored token as a paged list under two tabs, registered count and
 * member count, loading pages through MyTeamPresenter and receiving them back in
 * postMyTeamResultSuccess or postMyTeamResultError. The tab, refresh and load-more handlers share
 * the list type, the page counter pageNum and the loadMore flag: each sets them and then calls
 * getMyTeam. The result callbacks read the same state to decide whether to replace or append rows
 * and whether another page may be fetched. The content area switches between the list and an empty
 * view through a LoadSir service wrapped around llContent.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyTeamBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyTeamView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MyTeamPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队
 */
public class MyTeamActivity extends MvpActivity<MyTeamView, MyTeamPresenter> implements MyTeamView, TabLayout.OnTabSelectedListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_my_team)
    TitleBar tbMyTeam;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private LoadService loadSir;
    /**
     * Raw-typed adapter whose rows are MyTeamBean.DataBean items; setNewData replaces its list and
     * addData appends to it.
     */
    private BaseQuickAdapter teamAdapter;

    /**
     * Tab titles in tab order; index 0 maps to type 1 and index 1 to type 2 in onTabSelected.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * List type sent to getMyTeam, 1 for the first tab and 2 for the second; refresh and load-more
     * reuse it so they stay on the selected tab.
     */
    private int type = 1;
    // 上拉加载更多
    private boolean loadMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_my_team;
    }

    @Override
    protected void initView() {
        // Pull-up loading starts disabled, so the layout only offers pull-down refresh at this
        // point.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        mTitles.add("注册人数");
        mTitles.add("会员人数");
        initLoadSir();
        // Tabs are added before the selection listener is attached: TabLayout selects the first
        // tab added, and attaching the listener afterwards keeps that from firing a request,
        // leaving the first load to initData.
        for (String mTitle : mTitles) {
            tab.addTab(tab.newTab().setText(mTitle));
        }
        tab.addOnTabSelectedListener(this);
        initRecylerView();
        initListener();
    }

    private void initLoadSir() {
        // Wrapping llContent lets showSuccess and showCallback swap what the content area
        // displays; the reload listener is empty, so tapping the empty view sends no new request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
    }


    private void initRecylerView() {
        teamAdapter=new BaseQuickAdapter<MyTeamBean.DataBean, BaseViewHolder>(R.layout.item_my_team) {
            @Override
            protected void convert(BaseViewHolder helper, MyTeamBean.DataBean item) {
                setDataForItemLayout(helper,item);
            }
        };
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(teamAdapter);
    }

    private void setDataForItemLayout(BaseViewHolder helper, MyTeamBean.DataBean item) {
        // The image view is looked up before the null check, but nothing is set on the row when
        // the item is empty.
        CircleImageView iv = helper.getView(R.id.iv_avaral);
        if (EmptyUtils.isEmpty(item)) return;
        // 头像
        if (EmptyUtils.isNotEmpty(item.getPic())) {
            Glide.with(this).load(item.getPic()).into(iv);
        } else {
            // Clearing the recycled view keeps it from showing another row's avatar when this item
            // has no picture.
            Glide.with(this).clear(iv);
        }
        // 姓名
        helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        // 时间
        helper.setText(R.id.tv_time,EmptyUtils.isEmpty(item.getAddtime())?"":item.getAddtime());
    }

    private void initListener() {

    }

    @Override
    protected void initData() {
        // The first load uses type 1, matching the first tab that TabLayout selects when it is
        // added.
        mPresenter.getMyTeam(1, pageNum, SpUtils.getToken());
    }

    @Override
    protected MyTeamPresenter createPresenter() {
        return new MyTeamPresenter(this, this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        switch (position) {
            // 点击注册人数
            case 0:
                // Switching tabs re-enables load-more and clears the page counter before
                // requesting the new type, so the response is handled as a fresh first page that
                // replaces the rows.
                loadMore = true;
                pageNumClear();
                type = 1;
                mPresenter.getMyTeam(1, pageNum, SpUtils.getToken());
                break;
            // 点击会员人数
            case 1:
                type = 2;
                loadMore = true;
                pageNumClear();
                mPresenter.getMyTeam(2, pageNum, SpUtils.getToken());
                break;

            default:break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }



    @Override
    public void postMyTeamResultSuccess(MyTeamBean model) {
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(model)&&EmptyUtils.isNotEmpty(model.getPage())&&EmptyUtils.isNotEmpty(model.getPage().getTotal())&&EmptyUtils.isNotEmpty(model.getPage().getTotal())) {
            // Page equal to total means the last page was reached; page below total means more
            // remain. For example, page 2 of 5 sets loadMore to true and page 5 of 5 sets it to
            // false; a page above the total leaves the flag unchanged.
            if (Integer.valueOf(model.getPage().getPage()).equals(model.getPage().getTotal())) {
                // 加载到最后一页
                loadMore = false;
            } else if (Integer.valueOf(model.getPage().getPage()) < Integer.valueOf(model.getPage().getTotal())) {
                // 不是最后一页了
                loadMore = true;
            }
        }else {
            // Without a model or page info, no further page is requested.
            loadMore = false;
        }

        if (EmptyUtils.isNotEmpty(model) && EmptyUtils.isNotEmpty(model.getData()) && model.getData().size() > 0) {
            // A first page replaces the rows, as after a refresh or tab switch; later pages append
            // to them.
            if (pageNum == 1) {
                teamAdapter.setNewData(model.getData());
            } else {
                teamAdapter.addData(model.getData());
            }
        } else {
            // An empty first page shows the empty view and drops rows left from the previous tab;
            // an empty later page keeps the rows already shown.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
                teamAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    @Override
    public void postMyTeamResultError(BaseBean model) {
        clearRefrshAndLoadMore();
        // Steps the counter back from the nextPage call in onLoadMore, so the next load-more asks
        // for the same page again; the counter is not lowered while it is 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (EmptyUtils.isEmpty(type)) return;
        // Once the last page is reached, no request is sent and only the load-more indicator is
        // stopped.
        if (loadMore) {
            nextPage();
            mPresenter.getMyTeam(type, pageNum, SpUtils.getToken());
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (EmptyUtils.isEmpty(type)) return;

        // Refresh keeps the current type and leaves loadMore as it is; the success callback
        // recomputes loadMore from the response.
        pageNumClear();
        mPresenter.getMyTeam(type, pageNum, SpUtils.getToken());
    }

    public void clearRefrshAndLoadMore() {
        // The null check guards against a callback arriving after the view binding has set
        // smartRefresh to null.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
}
