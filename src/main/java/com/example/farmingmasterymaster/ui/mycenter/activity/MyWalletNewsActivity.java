/*
 * Shows the wallet screen: a header of totals (cash, coins, balance, team count) above a paged,
 * filterable list of money records fetched through MyWalletPresenter. Every fetch calls
 * getMoneyDetail with the current pageNum and filtertype. onResume, pull-to-refresh and a filter
 * choice restart at the first page, while load-more moves on one page. The presenter answers
 * through postSubMoneySuccess or postSubMoneyError. These stop the spinners, set loadMore from the
 * returned page numbers, and either replace or append list rows depending on pageNum. Header
 * values are cached in myWailletTopData so the balance tile can pass the balance on to
 * MyBalanceActivity.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyWalletBean;
import com.example.farmingmasterymaster.bean.MyWalletSubBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.FilterDialog;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mycenter.adapter.MyWalletAdapter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyWalletView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MyWalletPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.activity.MyBalanceActivity;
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

import java.util.ArrayList;

/**
 * Acts as its own view contract, refresh listener and click handler for the tiles registered in
 * initListener; the filter label alone uses a separate listener that opens FilterDialog.
 */
public class MyWalletNewsActivity extends MvpActivity<MyWalletView, MyWalletPresenter> implements MyWalletView, OnRefreshLoadMoreListener, View.OnClickListener {

    @BindView(R.id.tv_wallet_title)
    TitleBar tvWalletTitle;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_over_money)
    TextView tvOverMoney;
    @BindView(R.id.tv_total_coin)
    TextView tvTotalCoin;
    @BindView(R.id.ll_my_coin)
    LinearLayout llMyCoin;
    @BindView(R.id.tv_my_wallet_team)
    TextView tvMyWalletTeam;
    @BindView(R.id.ll_income_withdraw)
    LinearLayout llIncomeWithdraw;
    @BindView(R.id.ll_overmoney_withdraw)
    LinearLayout llOvermoneyWithdraw;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.rl_income)
    LinearLayout rlIncome;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;

    /**
     * Wraps llContent so the response callbacks can swap the list area between its content, the
     * empty state and the error state.
     */
    private LoadService loadSir;
    private MyWalletAdapter adapter;
    /**
     * Turns false once the server reports the last page or returns no rows; onLoadMore then only
     * stops the spinner instead of fetching, until a refresh, resume or filter choice sets it back
     * to true.
     */
    private boolean loadMore = true;
    /**
     * Sent as a string with every request; starts at 0 and is replaced by the type chosen in
     * FilterDialog, so it also survives onResume refetches.
     */
    private int filtertype = 0;//筛选类型
    /**
     * Header data from the last first-page success; null until then, so tapping the balance tile
     * earlier opens MyBalanceActivity without a money extra.
     */
    private MyWalletSubBean myWailletTopData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet_news;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleBarId() {
        return R.id.tv_wallet_title;
    }

    @Override
    protected void initView() {
        // Registering llContent lets the success and error callbacks show the empty or error view
        // in place of the list.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Creates the adapter that postSubMoneySuccess later fills or appends to.
        initRecylerView();

        initListener();
    }

    private void initListener() {
        llIncomeWithdraw.setOnClickListener(this);
        llOvermoneyWithdraw.setOnClickListener(this);
        llRecharge.setOnClickListener(this);
        llMyCoin.setOnClickListener(this);
        tvMyWalletTeam.setOnClickListener(this);
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
        llBalance.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_income_withdraw://收入提现
                startActivity(WalletIncomeWithdrawActivity.class);
                break;
            case R.id.ll_overmoney_withdraw://余额提现
                startActivity(WithdrawCashesActivity.class);
                break;
            case R.id.ll_recharge://充值
                startActivity(WalletRechargeActivity.class);
                break;
            case R.id.ll_my_coin://我的牛币
                startActivity(MyCoinActivity.class);
                break;
            case R.id.tv_my_wallet_team://我的团队
                startActivity(MyTeamActivity.class);
                break;
            case R.id.ll_balance://我的余额
                Intent intent = new Intent(MyWalletNewsActivity.this, MyBalanceActivity.class);

                // The extra is added only when header data has arrived and holds a balance;
                // otherwise MyBalanceActivity starts with no money extra.
                if (EmptyUtils.isNotEmpty(myWailletTopData) && EmptyUtils.isNotEmpty(myWailletTopData.getYu())) {
                    intent.putExtra("money", String.valueOf(myWailletTopData.getYu()));
                }
                startActivity(intent);
                break;
        }
    }

    private void showFilterDialog() {
        new FilterDialog.Builder(this).setOnSupplyRelationClickListener(new FilterDialog.OnSupplyRelationClickListener() {
            @Override
            public void onSupplyRelationCLick(String text, int type, Dialog dialog) {
                // The chosen type replaces filtertype and paging restarts at the first page, so
                // the response replaces the rows of the old filter rather than appending to them.
                filtertype = type;
                dialog.dismiss();
                tvFilter.setText(text);
                loadMore = true;
                pageNumClear();
                mPresenter.getMoneyDetail(String.valueOf(pageNum), String.valueOf(filtertype));
            }
        }).show();
    }

    private void initRecylerView() {
        // Starts empty; rows arrive only through postSubMoneySuccess.
        adapter = new MyWalletAdapter(new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches from the first page on every return to the foreground, using filtertype as it stands.
        loadMore = true;
        pageNumClear();
        mPresenter.getMoneyDetail(String.valueOf(pageNum), String.valueOf(filtertype));
    }

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this, this);
    }

    @Override
    public void postSubMoneySuccess(MyWalletBean myWalletBean, MyWalletSubBean myWailletTopData) {
        // Stops whichever spinner started this request before the result is applied.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();

        // The page numbers decide loadMore: equal current and last pages, for example 3 and 3, end
        // paging, while a current page below the last, say 2 of 3, allows another. If either
        // number is missing, loadMore keeps its earlier value.
        if (EmptyUtils.isNotEmpty(myWalletBean) && EmptyUtils.isNotEmpty(myWalletBean.getCurrent_page()) && EmptyUtils.isNotEmpty(myWalletBean.getLast_page())) {
            if (Integer.valueOf(myWalletBean.getCurrent_page()).equals(Integer.valueOf(myWalletBean.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(myWalletBean.getCurrent_page()) < Integer.valueOf(myWalletBean.getLast_page())) {
                loadMore = true;
            }
        }

        // A non-empty page 1 replaces the rows and later pages append. An empty or missing list
        // stops paging and shows the empty state only on page 1; an empty later page leaves the
        // loaded rows in place.
        if (EmptyUtils.isNotEmpty(myWalletBean) && EmptyUtils.isNotEmpty(myWalletBean.getData()) && myWalletBean.getData().size() > 0) {
            if (pageNum == 1) {
                adapter.setNewData(myWalletBean.getData());
            } else {
                adapter.addData(myWalletBean.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }


        // Header totals refresh only on first-page responses, so loading more pages leaves both
        // the header and the cached myWailletTopData unchanged.
        if (EmptyUtils.isNotEmpty(myWailletTopData)) {
            if (pageNum == 1) {
                setDataForLayout(myWailletTopData);
            }
        }
    }


    @Override
    public void postSubMoneyError(BaseBean baseBean) {
        // A 401 clears stored preferences and opens login. Other codes toast the message and show
        // the error state only on page 1. Whatever the code, and even when baseBean is null, a
        // failed later page steps pageNum back so the next load-more asks for the same page again.
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() == 401) {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            } else {
                if (pageNum == 1) {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            }
        }
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // nextPage advances pageNum before the request, so pageNum already names the page being
        // fetched when the response or error arrives.
        if (loadMore) {
            nextPage();
            mPresenter.getMoneyDetail(String.valueOf(pageNum), String.valueOf(filtertype));
        } else {
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadMore = true;
        pageNumClear();
        mPresenter.getMoneyDetail(String.valueOf(pageNum), String.valueOf(filtertype));
    }

    /**
     * Runs on every response and on a blocked load-more, so neither the refresh nor the load-more
     * spinner is left running.
     */
    private void clearRefreshAndLoadMoreState() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    /**
     * Caches the header data for the balance tile, then fills the header. Empty fields show "00"
     * in the money, coin and balance views, and an empty team count gives "我的团队()"; a sum of 5
     * renders "我的团队(5)".
     */
    private void setDataForLayout(MyWalletSubBean myWailletTopData) {
        this.myWailletTopData = myWailletTopData;

        //我的现金
        tvTotalMoney.setText(EmptyUtils.isEmpty(myWailletTopData.getMoney()) ? "00" : myWailletTopData.getMoney());

        //我的牛币
        tvTotalCoin.setText(EmptyUtils.isEmpty(myWailletTopData.getCow()) ? "00" : String.valueOf(myWailletTopData.getCow()));

        //我的余额
        tvOverMoney.setText(!EmptyUtils.isEmpty(myWailletTopData.getYu()) ? String.valueOf(myWailletTopData.getYu()) : "00");

        //我的团队
        tvMyWalletTeam.setText("我的团队(" + (EmptyUtils.isEmpty(myWailletTopData.getSum()) ? "" : String.valueOf(myWailletTopData.getSum())) + ")");
    }
}
