/*
 * Shows the wallet: a header with total money and a total count, and a paged, filterable list of
 * money details that MyWalletPresenter fetches and returns through postSubMoneySuccess or
 * postSubMoneyError. Refresh, load-more and the filter dialog share the page counter pageNum, the
 * loadMore flag and filtertype; each sets them and then calls getMoneyDetail with page and filter
 * as strings. The success callback uses the page fields to decide whether more pages exist,
 * replaces or appends rows, and fills the header only for the first page. A 401 error clears
 * stored data and opens LoginActivity.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
 * 我的钱包
 */
public class MyWalletActivity extends MvpActivity<MyWalletView, MyWalletPresenter> implements MyWalletView, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_wallet_title)
    TitleBar tvWalletTitle;
    @BindView(R.id.view_middle)
    View viewMiddle;
    @BindView(R.id.rl_income)
    RelativeLayout rlIncome;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_person_numb)
    TextView tvTotalPersonNumb;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Created with an empty list in initRecylerView; setNewData replaces its rows for a first page
     * and addData appends later pages.
     */
    private MyWalletAdapter adapter;
    private LoadService loadSir;
    // 上拉加载更多
    private boolean loadMore = true;
    /**
     * Filter type from FilterDialog, sent as text with every detail request. It stays 0 until
     * the user picks a filter.
     */
    private int filtertype = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tv_wallet_title;
    }

    @Override
    protected void initView() {

        // Wrapping llContent lets the callbacks switch between the list, the empty view and the
        // error view; the reload listener is empty, so tapping those views sends no new request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // This single listener receives both pull-down refresh and pull-up load-more events.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        initRecylerView();
        initListener();
    }

    private void initListener() {
        // Tapping the income row opens WithdrawCashesActivity.
        rlIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WithdrawCashesActivity.class);
            }
        });

        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
    }

    private void showFilterDialog() {
        new FilterDialog.Builder(this).setOnSupplyRelationClickListener(new FilterDialog.OnSupplyRelationClickListener() {
            @Override
            public void onSupplyRelationCLick(String text, int type, Dialog dialog) {
                // The type is stored before the request, so later load-more and refresh calls
                // use the same filter.
                filtertype = type;
                dialog.dismiss();
                tvFilter.setText(text);

                // A new filter restarts from the first page with load-more re-enabled, so its
                // result replaces the old rows.
                loadMore = true;
                pageNumClear();
                mPresenter.getMoneyDetail(String.valueOf(pageNum), String.valueOf(filtertype));
            }
        }).show();
    }


    private void initRecylerView() {
        adapter = new MyWalletAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The first load sends filter type "0", since no filter has been picked yet.
        mPresenter.getMoneyDetail(String.valueOf(pageNum), String.valueOf(filtertype));
    }

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this, this);
    }

    @Override
    public void postSubMoneySuccess(MyWalletBean myWalletBean, MyWalletSubBean myWalletSubBean) {
        // Both indicators stop before the response is examined, whatever it contains.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        // Compares current_page with last_page as numbers: 3 and 3 turns loadMore off, 2 and 5
        // keeps it on. A current page above the last, or missing page fields, leave the flag as it
        // was.
        if (EmptyUtils.isNotEmpty(myWalletBean) && EmptyUtils.isNotEmpty(myWalletBean.getCurrent_page()) && EmptyUtils.isNotEmpty(myWalletBean.getLast_page())) {
            if (Integer.valueOf(myWalletBean.getCurrent_page()).intValue()==Integer.valueOf(myWalletBean.getLast_page()).intValue()) {
                // 加载到最后一页
                loadMore = false;
            } else if (Integer.valueOf(myWalletBean.getCurrent_page()) < Integer.valueOf(myWalletBean.getLast_page())) {
                // 不是最后一页了
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(myWalletBean) && EmptyUtils.isNotEmpty(myWalletBean.getData()) && myWalletBean.getData().size() > 0) {
            // A first page replaces the rows; later pages append.
            if (pageNum == 1) {
                adapter.setNewData(myWalletBean.getData());
            } else {
                adapter.addData(myWalletBean.getData());
            }
        } else {
            // An empty page always stops further loading; only an empty first page also shows the
            // empty view, and the adapter is not cleared in either case.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }

        // The header is filled only with the first page, so loading later pages leaves the totals
        // shown unchanged.
        if (EmptyUtils.isNotEmpty(myWalletSubBean) && pageNum == 1) setDataForLayout(myWalletSubBean);
    }

    /**
     * 刷新head
     *
     * @param myWalletSubBean
     */
    private void setDataForLayout(MyWalletSubBean myWalletSubBean) {
        // Money and count are shown through String.valueOf; an empty value shows blank text.
        tvTotalMoney.setText(EmptyUtils.isEmpty(myWalletSubBean.getMoney())?"":String.valueOf(myWalletSubBean.getMoney()));
        tvTotalPersonNumb.setText(EmptyUtils.isEmpty(myWalletSubBean.getSum())?"":String.valueOf(myWalletSubBean.getSum()));
    }

    @Override
    public void postSubMoneyError(BaseBean bean) {
        clearRefreshAndLoadMoreState();
        // With no error body, only the indicators stop and the page counter steps back.
        if (EmptyUtils.isNotEmpty(bean)){
            // 401: 登录失效
            if (bean.getCode()!= 401){
                // The error view replaces the list only when the first page failed, so rows
                // already loaded stay visible after a later-page failure; the server message is
                // toasted in both cases.
                if (pageNum == 1) loadSir.showCallback(ErrorCallback.class);
                ToastUtils.showCenterToast(bean.getMsg());
            }else {
                // SpUtils.clear() runs before LoginActivity opens.
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
        // A failed page is requested again on the next load-more.
        if (pageNum > 1) pageNum--;
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once the last page is reached, no request is sent and the indicator is simply stopped.
        if (loadMore) {
            nextPage();
            mPresenter.getMoneyDetail(String.valueOf(pageNum), String.valueOf(filtertype));
        } else {
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh keeps the chosen filter but restarts from the first page with load-more
        // re-enabled.
        loadMore = true;
        pageNumClear();
        mPresenter.getMoneyDetail(String.valueOf(pageNum), String.valueOf(filtertype));
    }

    private void clearRefreshAndLoadMoreState() {
        // The null check covers a callback that arrives after unbind has set smartRefresh to null.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }
}
