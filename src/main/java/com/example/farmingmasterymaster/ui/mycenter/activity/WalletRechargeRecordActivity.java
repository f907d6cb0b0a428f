/*
 * Shows the user's recharge history as a paged list with pull-to-refresh and load-more, always
 * asking for 10 rows per page. initData requests the current pageNum. Refresh resets the page
 * counter and loadMore, and load-more asks for the next page only while loadMore allows it. The
 * success callback updates loadMore from the server's page and total, replaces the rows for page 1
 * or appends them for later pages, and shows an empty state when page 1 has no rows. The error
 * callback steps the page counter back.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RechargeRecordBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mycenter.iview.WalletRechargeRecordView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.WalletRechargeRecordPresenter;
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

public class WalletRechargeRecordActivity extends MvpActivity<WalletRechargeRecordView, WalletRechargeRecordPresenter> implements WalletRechargeRecordView, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_recharge_record)
    TitleBar tbRechargeRecord;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Decides whether load-more sends a request. It starts true, is reset to true on refresh, and
     * is updated from each successful response.
     */
    private boolean loadMore = true;
    private BaseQuickAdapter rerecordAdapter;
    /**
     * LoadSir wrapper around llContent that switches between the list and the empty-state view.
     */
    private LoadService loadSir;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_recharge_record;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_recharge_record;
    }


    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        initLoadSir();
        initRecylerView();
        initListener();
    }

    private void initLoadSir() {
        // The reload listener is empty, so tapping the empty-state view sends no request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
    }

    private void initRecylerView() {
        rerecordAdapter = new BaseQuickAdapter<RechargeRecordBean.DataBean, BaseViewHolder>(R.layout.item_wallet_recharge_record) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeRecordBean.DataBean data) {
                setDataForItemLayout(helper, data);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(WalletRechargeRecordActivity.this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(WalletRechargeRecordActivity.this, R.color.bg_ebebeb)));
        recyclerView.setAdapter(rerecordAdapter);
    }

    /**
     * Missing time or price shows as empty text. Here type 2 is labelled Alipay and 1 WeChat, the
     * reverse of the selection codes in WalletRechargeActivity. Any other type leaves the label blank.
     */
    private void setDataForItemLayout(BaseViewHolder helper, RechargeRecordBean.DataBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            helper.setText(R.id.tb_recharge_record_time, EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());
            helper.setText(R.id.tb_recharge_record_money, EmptyUtils.isEmpty(data.getPrice()) ? "" : data.getPrice());
            helper.setText(R.id.tb_recharge_record_type, "");
            if (EmptyUtils.isNotEmpty(data.getType())) {
                switch (data.getType()) {
                    case 2:
                        helper.setText(R.id.tb_recharge_record_type, "支付宝充值");
                        break;
                    case 1:
                        helper.setText(R.id.tb_recharge_record_type, "微信充值");
                        break;
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The first load uses pageNum as it currently stands. The page size of 10 matches the
        // other two requests.
        mPresenter.getRechargeRecord(pageNum, 10, SpUtils.getToken());
    }

    private void initListener() {
    }

    @Override
    protected WalletRechargeRecordPresenter createPresenter() {
        return new WalletRechargeRecordPresenter(WalletRechargeRecordActivity.this, this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When loadMore is false, no request is sent and only the loading indicator is stopped.
        if (loadMore) {
            nextPage();
            mPresenter.getRechargeRecord(pageNum, 10, SpUtils.getToken());
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh re-enables load-more before rewinding the page counter, so paging can resume
        // after a list that had been fully loaded.
        loadMore = true;
        pageNumClear();
        mPresenter.getRechargeRecord(pageNum, 10, SpUtils.getToken());
    }

    @Override
    public void postRecordsResultSuccess(RechargeRecordBean data) {
        // Both indicators are stopped whichever gesture started the request. showSuccess restores
        // the list before the empty check below may replace it.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getPage())
                && EmptyUtils.isNotEmpty(data.getPage().getTotal()) && EmptyUtils.isNotEmpty(data.getPage().getTotal())) {
            // Example: page 3 with total 3 sets loadMore to false, and page 2 with total 3 sets it
            // to true. If the page is above the total, neither branch runs and loadMore keeps its
            // previous value.
            if (Integer.valueOf(data.getPage().getPage()).equals(data.getPage().getTotal())) {
                loadMore = false;
            } else if (Integer.valueOf(data.getPage().getPage()) < Integer.valueOf(data.getPage().getTotal())) {
                loadMore = true;
            }
        } else {
            // A response without data or paging info stops any further load-more.
            loadMore = false;
        }
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            // Page 1 replaces the rows, so a refresh drops the old list. Later pages are appended.
            if (pageNum == 1) {
                rerecordAdapter.setNewData(data.getData());
            } else {
                rerecordAdapter.addData(data.getData());
            }
        } else {
            // An empty later page leaves the rows already shown unchanged. Only an empty page 1
            // shows the empty-state view.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
                rerecordAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    @Override
    public void postRecordsResultError(BaseBean data) {
        clearRefrshAndLoadMore();
        // Undoes the page advance made in onLoadMore so that the next load-more asks for the
        // failed page again. The guard keeps pageNum from going below 1.
        if (pageNum > 1) {
            pageNum--;
        }
        if (EmptyUtils.isNotEmpty(data)) {
            ToastUtils.showCenterToast(data.getMsg());
        }
    }


    public void clearRefrshAndLoadMore() {
        // smartRefresh is set to null by the binding's unbind, so a callback that arrives after
        // that does nothing.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
}
