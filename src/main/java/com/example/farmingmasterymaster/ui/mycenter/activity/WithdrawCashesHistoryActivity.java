/*
 * Shows a paged withdrawal history list backed by the presenter. Each request sends the inherited
 * pageNum counter as a string, and the presenter answers through postWithdrwaCashesHistorySuccess
 * or postWithdrwaCashesHistoryError. On success, loadMore is set from the current and last page
 * numbers, and the adapter data is replaced on page 1 or appended to on later pages. On error, the
 * counter steps back so a retry asks for the same page. Pull-to-refresh resets the counter and
 * turns loading more back on, while load-more advances the counter only while loadMore is true. A
 * LoadSir service over llContent switches between the list, the empty view and the error view.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyWalletBean1;
import com.example.farmingmasterymaster.bean.MyWalletSubBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.WithdrawCashesHistoryView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.WithdrawCashesHistoryPresenter;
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

public class WithdrawCashesHistoryActivity extends MvpActivity<WithdrawCashesHistoryView, WithdrawCashesHistoryPresenter> implements WithdrawCashesHistoryView, OnRefreshLoadMoreListener {
    @BindView(R.id.tb_withdraw_cashes_history_title)
    TitleBar tbWithdrawCashesHistoryTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private BaseQuickAdapter adapter;
    /**
     * Whether scrolling to the bottom may fetch another page. It is cleared when a response
     * reports the last page or no rows, and set again by a refresh.
     */
    private boolean loadMore = true;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Registered over llContent in initView, so llContent can be swapped for the empty or error
     * callback and back again with showSuccess.
     */
    private LoadService loadSir;
    @Override
    protected void initView() {
        // The activity itself handles both pull-to-refresh and load-more gestures.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        initRecylerView();
        initListener();
    }

    private void initRecylerView() {
        // Rows are MyWalletBean1.DataBean items inflated from center_item_withdrawcash_history,
        // and all binding goes through setDataForItemLayout.
        adapter = new BaseQuickAdapter<MyWalletBean1.DataBean, BaseViewHolder>(R.layout.center_item_withdrawcash_history) {
            @Override
            protected void convert(BaseViewHolder helper, MyWalletBean1.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setDataForItemLayout(BaseViewHolder helper, MyWalletBean1.DataBean item) {
        if (EmptyUtils.isNotEmpty(item)) {
            // Cleared first because rows are reused. A missing or unmatched type would otherwise
            // keep the title of an earlier row.
            helper.setText(R.id.tv_center_item_wallet_title, "");
            if (EmptyUtils.isNotEmpty(item.getType())) {
                // Types other than 1, 2 and 3 leave the title blank.
                switch (item.getType()) {
                    case 1://微信
                        helper.setText(R.id.tv_center_item_wallet_title, "提现到微信");
                        break;
                    case 2://支付宝
                        helper.setText(R.id.tv_center_item_wallet_title, "提现到支付宝");
                        break;
                    case 3://银行卡
                        // The bank-card title appends getStr(), or nothing when it is empty.
                        helper.setText(R.id.tv_center_item_wallet_title, "提现到银行卡尾号" + (EmptyUtils.isEmpty(item.getStr()) ? "" : item.getStr()));
                        break;
                }
            }
            // Price and time go through String.valueOf, and empty values show as blank text. A
            // null item leaves the reused row unchanged.
            helper.setText(R.id.tv_center_item_price, EmptyUtils.isEmpty(item.getPrice()) ? "" : String.valueOf(item.getPrice()));
            helper.setText(R.id.t_vcenter_item_time, !EmptyUtils.isEmpty(item.getAddtime()) ? String.valueOf(item.getAddtime()) : "");
        }
    }

    @Override
    protected void initData() {
        // The first load asks for whatever page the counter holds when the activity starts.
        mPresenter.getCashHistory(String.valueOf(pageNum));
    }

    @Override
    protected WithdrawCashesHistoryPresenter createPresenter() {
        return new WithdrawCashesHistoryPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_cashes_history;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_withdraw_cashes_history_title;
    }

    /**
     * 网络请求成功
     */
    @Override
    public void postWithdrwaCashesHistorySuccess(MyWalletBean1 data, MyWalletSubBean subData) {
        setSubDataForlayout(subData);
        // Both spinners stop on every response, whichever gesture started the request.
        clearRefrshAndLoadMore();
        // Content is shown first, and an empty first page swaps in the empty view further down.
        loadSir.showSuccess();
        // Worked case: current 3 of last 3 turns loading more off, and 2 of 3 turns it on. A
        // current page above the last leaves the flag as it was. The values are compared as
        // Integer objects with equals, so matching numbers compare by value rather than by
        // identity.
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getCurrent_page()) && EmptyUtils.isNotEmpty(data.getLast_page())) {
            if (Integer.valueOf(data.getCurrent_page()).equals(Integer.valueOf(data.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(data.getCurrent_page()) < Integer.valueOf(data.getLast_page())) {
                loadMore = true;
            }
        }

        // Page 1 replaces the list, so a refresh drops the old rows, and later pages append. A
        // response with no rows shows the empty view only on page 1, and it stops further
        // load-more on any page.
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            if (pageNum == 1) {
                adapter.setNewData(data.getData());
            } else {
                adapter.addData(data.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    private void setSubDataForlayout(MyWalletSubBean subData) {

    }

    /**
     * 网络请求失败
     */
    @Override
    public void postWithdrwaCashesHistoryError(BaseBean data) {
        // Spinners stop before the error is handled, as on success.
        clearRefrshAndLoadMore();
        if (EmptyUtils.isNotEmpty(data)) {
            // Code 401 clears the stored preferences and opens LoginActivity. Any other code shows
            // the toast and, only on page 1, the error view. A null response shows nothing but
            // still steps the page back.
            if (data.getCode() != 401) {
                if (pageNum == 1) {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(data.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }

        }
        // A failed later page steps back, so the next load-more asks for the same page again.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * The null check covers a response that arrives after unbind has cleared smartRefresh.
     */
    public void clearRefrshAndLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With nothing left to load, the spinner is stopped at once instead of sending a request.
        // Otherwise the page is advanced before the request, and the error handler undoes that
        // step.
        if (loadMore) {
            nextPage();
            mPresenter.getCashHistory(String.valueOf(pageNum));
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Turns load-more back on and resets the counter through pageNumClear before fetching.
        loadMore = true;
        pageNumClear();
        mPresenter.getCashHistory(String.valueOf(pageNum));
    }

    private void initListener() {

    }
}
