/*
 * Shows the user's coin balance and a paged list of coin records, under an income tab and an
 * expense tab. initView wires pull-to-refresh, the LoadSir wrapper around ll_content, the two tabs
 * and the list adapter. initData asks MyCoinPresenter for page pageNum with 10 rows and the stored
 * token. Results arrive in postCoinResultSuccess or postCoinResultError, which stop the refresh
 * spinners, update loadMore, and either replace the list on page 1 or append to it. Refresh,
 * load-more and tab selection all share pageNum and loadMore, so each one resets or advances them
 * before it sends a request.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CoinBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyCoinView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MyCoinPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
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
 * 我的牛币
 */
public class MyCoinActivity extends MvpActivity<MyCoinView, MyCoinPresenter>
        implements MyCoinView, TabLayout.OnTabSelectedListener, OnRefreshLoadMoreListener {
    @BindView(R.id.tb_my_coin)
    TitleBar tbMyCoin;
    @BindView(R.id.tab)
    TabLayout tab;
    /**
     * Tab labels in order: index 0 is income and index 1 is expense, the same positions
     * onTabSelected switches on.
     */
    private List<String> mTitles = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Raw-typed adapter whose rows are filled from CoinBean.DataBean by setDataForItemLayout.
     */
    private BaseQuickAdapter coinAdapter;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Switches ll_content between the real content (showSuccess) and the empty page
     * (EmptyCallback).
     */
    private LoadService loadSir;

    /**
     * Whether onLoadMore may request another page. It is set from each response's page block,
     * reset to true on refresh and on the income tab, and cleared when a response or the expense
     * tab brings no rows.
     */
    private boolean loadMore = true;
    @BindView(R.id.tv_total_coin)
    TextView tvTotalCoin;

    @Override
    protected void initView() {
        // The activity itself handles both pull-down refresh and pull-up load-more.
        smartRefresh.setOnRefreshLoadMoreListener(this);

        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });

        mTitles.add("牛币收入");
        mTitles.add("牛币支出");

        // The tabs are added before the listener is attached, so building them does not call
        // onTabSelected.
        for (String mtitle : mTitles) {
            tab.addTab(tab.newTab().setText(mtitle));
        }
        tab.addOnTabSelectedListener(this);

        initRecylerView();
    }


    private void initRecylerView() {
        // Each row uses item_coin, and convert passes the bound bean to setDataForItemLayout.
        coinAdapter = new BaseQuickAdapter<CoinBean.DataBean, BaseViewHolder>(R.layout.item_coin) {

            @Override
            protected void convert(BaseViewHolder helper, CoinBean.DataBean item) {
                setDataForItemLayout(helper, item);

            }
        };
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(coinAdapter);
    }

    /**
     * Fills one coin row. Types 1 to 8 pick the title; any other type leaves tv_title blank. A
     * null bean leaves the whole row untouched.
     */
    private void setDataForItemLayout(BaseViewHolder helper, CoinBean.DataBean dataBean) {
        if (EmptyUtils.isNotEmpty(dataBean)) {
            switch (dataBean.getType()) {
                case 1:
                    helper.setText(R.id.tv_title, "论坛分享获得");
                    break;
                case 2:
                    helper.setText(R.id.tv_title, "问答分享获得");
                    break;
                case 3:
                    helper.setText(R.id.tv_title, "报价分享获得");
                    break;
                case 4:
                    helper.setText(R.id.tv_title, "邀请好友获得");
                    break;
                case 5:
                    helper.setText(R.id.tv_title, "回答问题获得");
                    break;
                case 6:
                    helper.setText(R.id.tv_title, "创建百科奖励");
                    break;
                case 7:
                    helper.setText(R.id.tv_title, "认证医师奖励");
                    break;
                case 8:
                    helper.setText(R.id.tv_title, "采纳问答获得");
                    break;
                default:
                    helper.setText(R.id.tv_title, "");
                    break;

            }
            // An empty amount shows as "0牛币". Otherwise the suffix is appended to the raw value,
            // so a cow of 5 shows as "5牛币".
            helper.setText(R.id.tv_coin_num, EmptyUtils.isEmpty(dataBean.getCow()) ? "0牛币" : dataBean.getCow() +"牛币");
            helper.setText(R.id.tv_time, EmptyUtils.isEmpty(dataBean.getAddtime()) ? "" : dataBean.getAddtime());
        }

    }

    /**
     * Puts five empty-string rows into the adapter.
     */
    private void setMoniData() {
        List<String> moniData = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            moniData.add("");
        }
        coinAdapter.setNewData(moniData);
    }


    //点击说明
    @Override
    public void onRightClick(View view) {
        // Tapping the title bar's right action opens the coin rules page.
        super.onRightClick(view);
        startActivity(WalletCoinRulesDescActivity.class);
    }

    @Override
    protected void initData() {
        // Requests page pageNum, 10 rows per page, with the saved token.
        mPresenter.getMyCoin(pageNum,10, SpUtils.getToken());
    }

    @Override
    protected MyCoinPresenter createPresenter() {
        return new MyCoinPresenter(this, this);
    }

    @Override
    public void postCoinResultSuccess(CoinBean coinBean) {
        // Shows the total balance, or "00" when num is empty.
        tvTotalCoin.setText(EmptyUtils.isEmpty(coinBean.getNum())?"00":coinBean.getNum());
        // Stops both spinners and shows the content before the rows are checked, so an empty page
        // 1 further down can still switch to the empty page.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        //判断是否还有更多数据
        if (EmptyUtils.isNotEmpty(coinBean.getPage()) && EmptyUtils.isNotEmpty(coinBean.getPage().getLast_page())) {
            // "0" means more pages remain; "1" marks the last page. A missing page block turns
            // load-more off.
            switch (coinBean.getPage().getLast_page()) {
                case "0":
                    loadMore = true;
                    break;
                case "1":
                    loadMore = false;
                    break;
            }

        } else {
            loadMore = false;
        }
        // Page 1 replaces the list, so a refresh drops the old rows, and later pages append. An
        // empty page 1 shows the empty page, and any empty page turns load-more off, whatever
        // last_page said.
        if (EmptyUtils.isNotEmpty(coinBean) && EmptyUtils.isNotEmpty(coinBean.getData())
                && coinBean.getData().size() > 0) {
            if (pageNum == 1) {
                coinAdapter.setNewData(coinBean.getData());
            } else {
                coinAdapter.addData(coinBean.getData());
            }

        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postCoinResultError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        // A failed load-more steps pageNum back, so the next attempt asks for the same page. Page
        // 1 is never decremented. The list and the LoadSir state stay as they were.
        if (pageNum > 1) {
            pageNum--;
        }
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showCenterToast(baseBean.getMsg());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tabs) {
        // Position 0 restarts the income list from a cleared page counter and requests it.
        // Position 1 empties the list, shows the empty page and blocks load-more without sending
        // any request.
        int position = tabs.getPosition();
        switch (position) {
            case 0:
                pageNumClear();
                loadMore = true;
                initData();
                break;
            case 1:
                coinAdapter.setNewData(new ArrayList<>());
                loadSir.showCallback(EmptyCallback.class);
                loadMore = false;
                break;

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no pages left, the load-more spinner is simply closed. Otherwise nextPage runs
        // before the request, and postCoinResultError decrements pageNum if the request fails.
        if (loadMore) {
            nextPage();
            mPresenter.getMyCoin(pageNum,10, SpUtils.getToken());
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh re-enables load-more and clears the page counter, so the success path takes its
        // replace-the-list branch.
        loadMore = true;
        pageNumClear();
        mPresenter.getMyCoin(pageNum,10, SpUtils.getToken());
    }

    /**
     * Does nothing when smartRefresh is null.
     */
    public void clearRefrshAndLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MyCoinActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coin;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_my_coin;
    }
}
