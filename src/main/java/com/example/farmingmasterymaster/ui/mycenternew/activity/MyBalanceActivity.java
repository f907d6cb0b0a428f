/*
 * Balance screen with two tabs, income and expenditure, each backed by its own RecyclerView and
 * adapter. Only the selected tab's list is visible. The type field chooses which presenter request
 * initData makes. Paging uses the inherited pageNum together with loadMore: tab switches and
 * pull-to-refresh call pageNumClear, and load-more calls nextPage only while loadMore is true.
 * Presenter callbacks stop the refresh animations, recompute loadMore from current_page and
 * last_page, and either replace or append list rows. Errors step pageNum back.
 */
package com.example.farmingmasterymaster.ui.mycenternew.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BalanceBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mycenternew.adapter.MyBalanceAdapter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.MyBalanceView;
import com.example.farmingmasterymaster.ui.mycenternew.presenter.MyBalancePresneter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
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

public class MyBalanceActivity extends MvpActivity<MyBalanceView, MyBalancePresneter> implements MyBalanceView, TabLayout.OnTabSelectedListener, OnRefreshLoadMoreListener {
    @BindView(R.id.tb_my_coin)
    TitleBar tbMyCoin;
    @BindView(R.id.tv_total_coin)
    TextView tvTotalCoin;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Wraps llContent so that a result can switch between the list content and the EmptyCallback
     * page.
     */
    private LoadService loadSir;
    private List<String> mTitles = new ArrayList<>();
    private MyBalanceAdapter coinAdapter;
    /**
     * Used for the expenditure list. Its rows are filled by setDataForItemLayout1, not by a
     * dedicated adapter class.
     */
    private BaseQuickAdapter coin1Adapter;
    //是否加载更多
    private boolean loadMore = true;
    //tab的栏目id：0 收入，1 支出
    private int type = 0;

    @Override
    protected int getTitleBarId() {
        return R.id.tb_my_coin;
    }

    @Override
    protected void initView() {
        // The total shown comes only from the "money" extra. Without it, the text keeps whatever
        // the layout provides.
        if (EmptyUtils.isNotEmpty(getIntent())) {
            if (getIntent().hasExtra("money")) {
                tvTotalCoin.setText(getIntent().getStringExtra("money"));
            }
        }
        tbMyCoin.setTitle("余额");

        smartRefresh.setOnRefreshLoadMoreListener(this);
        // The reload listener is empty, so tapping the empty page does not request again.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        mTitles.add("余额收入");
        mTitles.add("余额支出");
        for (String str : mTitles) {
            tab.addTab(tab.newTab().setText(str));
        }
        // Added after the tabs, so the automatic selection of the first tab during addTab reaches
        // no listener. The first load is left to initData.
        tab.addOnTabSelectedListener(this);
        initRecylerView();
    }

    /**
     * coinAdapter on recyclerView serves the income tab, and coin1Adapter on recyclerView1 serves
     * the expenditure tab. Both are set up once and then refilled by the result callbacks.
     */
    private void initRecylerView() {
        coinAdapter = new MyBalanceAdapter(new ArrayList<>());
        coin1Adapter = new BaseQuickAdapter<BalanceBean.DataBean, BaseViewHolder>(R.layout.center_item_withdrawcash_history) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BalanceBean.DataBean dataBean) {
                setDataForItemLayout1(baseViewHolder, dataBean);
            }
        };

        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(coinAdapter);

        recyclerView1.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(coin1Adapter);
    }

    /**
     * Maps the type code to a row title: 1 reward, 2 withdrawal, 3 bounty payment, 4 membership
     * purchase. Any other code sets no title.
     */
    private void setDataForItemLayout1(BaseViewHolder baseViewHolder, BalanceBean.DataBean dataBean) {
        if (EmptyUtils.isNotEmpty(dataBean)) {
            if (EmptyUtils.isNotEmpty(dataBean.getType())) {
                switch (dataBean.getType()) {
                    case 1:
                        baseViewHolder.setText(R.id.tv_center_item_wallet_title, "打赏");
                        break;
                    case 2:
                        baseViewHolder.setText(R.id.tv_center_item_wallet_title, "提现");
                        break;
                    case 3:
                        baseViewHolder.setText(R.id.tv_center_item_wallet_title, "悬赏支出");
                        break;
                    case 4:
                        baseViewHolder.setText(R.id.tv_center_item_wallet_title, "购买会员");
                        break;
                }
            }
        }

        // Money and add time are shown via String.valueOf, or as a blank string when EmptyUtils
        // reports them empty.
        baseViewHolder.setText(R.id.tv_center_item_price, EmptyUtils.isEmpty(dataBean.getMoney()) ? "" : String.valueOf(dataBean.getMoney()));
        baseViewHolder.setText(R.id.t_vcenter_item_time, !EmptyUtils.isEmpty(dataBean.getAddtime()) ? String.valueOf(dataBean.getAddtime()) : "");
    }

    @Override
    protected void initData() {
        if (EmptyUtils.isNotEmpty(type)) {
            // Type 0 requests income and type 1 requests expenditure, both for the current
            // pageNum. The matching success callback fills the list that belongs to that type.
            switch (type) {
                case 0:
                    mPresenter.getMyBalance(pageNum);
                    break;
                case 1:
                    mPresenter.getMyOutBalance(pageNum);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_balance;
    }

    @Override
    protected MyBalancePresneter createPresenter() {
        return new MyBalancePresneter(this, this);
    }

    /**
     * Both branches swap list visibility, reset paging and reload. type is set before initData in
     * each case, so the request matches the tab just chosen.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab1) {
        int position = tab1.getPosition();
        switch (position) {
            case 0:
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView1.setVisibility(View.GONE);
                type = 0;
                // Resetting before the request makes the response land on the first-page path,
                // which replaces the rows instead of appending to the other tab's paging.
                pageNumClear();
                loadMore = true;
                initData();
                break;
            case 1:
                recyclerView1.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                pageNumClear();
                loadMore = true;
                type = 1;
                initData();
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
    public void postCoinResultSuccess(BalanceBean balanceBean) {
        // Stops both animations first, so they end on every path, including the empty result.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        // loadMore comes from the page fields. For example, current_page 2 with last_page 5 sets
        // it to true, and 5 with 5 sets it to false. If current_page exceeds last_page, loadMore
        // is left unchanged.
        if (EmptyUtils.isNotEmpty(balanceBean) && EmptyUtils.isNotEmpty(balanceBean.getCurrent_page()) && EmptyUtils.isNotEmpty(balanceBean.getLast_page())) {
            if (Integer.valueOf(balanceBean.getCurrent_page()).intValue() == Integer.valueOf(balanceBean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(balanceBean.getCurrent_page()) < Integer.valueOf(balanceBean.getLast_page())) {
                loadMore = true;
            }
        }
        // An empty result overrides the value set above and always stops load-more. Only on the
        // first page does it also show the empty page. Otherwise page 1 replaces the rows with
        // setNewData, and later pages append them with addData.
        if (EmptyUtils.isEmpty(balanceBean) || EmptyUtils.isEmpty(balanceBean.getData()) || balanceBean.getData().size() <= 0) {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        } else {
            if (pageNum == 1) {
                coinAdapter.setNewData(balanceBean.getData());
            } else {
                coinAdapter.addData(balanceBean.getData());
            }
        }
    }

    @Override
    public void postCoinResultError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        // Undoes the nextPage from onLoadMore, so the next load-more asks for the same page again.
        // Page 1 is never decremented.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * Same paging rules as postCoinResultSuccess, but the rows go to coin1Adapter for the
     * expenditure list.
     */
    @Override
    public void postCoinOutResultSuccess(BalanceBean balanceOutBean) {
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(balanceOutBean) && EmptyUtils.isNotEmpty(balanceOutBean.getCurrent_page()) && EmptyUtils.isNotEmpty(balanceOutBean.getLast_page())) {
            if (Integer.valueOf(balanceOutBean.getCurrent_page()).intValue() == Integer.valueOf(balanceOutBean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(balanceOutBean.getCurrent_page()) < Integer.valueOf(balanceOutBean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isEmpty(balanceOutBean) || EmptyUtils.isEmpty(balanceOutBean.getData()) || balanceOutBean.getData().size() <= 0) {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        } else {
            if (pageNum == 1) {
                coin1Adapter.setNewData(balanceOutBean.getData());
            } else {
                coin1Adapter.addData(balanceOutBean.getData());
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When no pages remain, it only stops the animation and makes no request.
        if (loadMore) {
            nextPage();
            initData();
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging so the response replaces the current tab's rows.
        pageNumClear();
        loadMore = true;
        initData();
    }

    @Override
    public void postCoinOutResultError(BaseBean baseBean) {
        // Same rollback as postCoinResultError, so a failed expenditure page is retried on the
        // next load-more.
        clearRefrshAndLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    public void clearRefrshAndLoadMore() {
        // The binding's unbind sets smartRefresh to null, so a response that arrives after that
        // skips these calls.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
}
