/*
 * Shows a paged list of records, each with a time, a title and a signed amount, under a total
 * count, with pull-to-refresh and load-more. initView registers a LoadSir state layer over
 * llContent and builds the list. initData asks MyStorePresenter for page pageNum, and the
 * presenter answers through postMyStoreListSuccess or postMyStoreListError. onRefresh and
 * onLoadMore reset or advance pageNum before asking again. The loadMore flag, set from each
 * response's current and last page, decides whether a load-more gesture requests anything, and
 * pageNum, nextPage and pageNumClear come from MvpActivity and are shared by every handler here.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyStoreBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyStoreView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MyStorePresenter;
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

/**
 * Acts as the view MyStorePresenter reports to and as the listener for both the refresh and the
 * load-more gestures of smartRefresh.
 */
public class MyStoreActivity extends MvpActivity<MyStoreView, MyStorePresenter> implements MyStoreView, OnRefreshLoadMoreListener {


    @BindView(R.id.tb_my_store_title)
    TitleBar tbMyStoreTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Holds MyStoreBean.DataBean rows; the success handler either replaces this list with
     * setNewData or extends it with addData.
     */
    private BaseQuickAdapter adapter;
    /**
     * Wraps llContent so it can switch between the content and the empty or error page;
     * showSuccess brings the content back.
     */
    private LoadService loadSir;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Starts true so the first load-more asks for a page; each success response with paging fields
     * sets it again, and onRefresh turns it back on.
     */
    private boolean loadMore = true;
    @BindView(R.id.tv_my_store_total_store)
    TextView tvMyStoreTotalStore;

    @Override
    protected void initView() {
        // Registration happens in initView so loadSir exists before any result handler calls it.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // The activity receives both pull-to-refresh and load-more callbacks.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        initRecylerView();
    }

    private void initRecylerView() {
        // Each row is bound by setDataForItemLayout from one MyStoreBean.DataBean.
        adapter = new BaseQuickAdapter<MyStoreBean.DataBean, BaseViewHolder>(R.layout.center_item_my_store) {
            @Override
            protected void convert(BaseViewHolder helper, MyStoreBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        // Draws dividers between rows in the bg_ebebeb color.
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.bg_ebebeb)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Types 1-6, 8 and 9 earn points and show "+" in one color. Type 7 deducts points and shows
     * "-" in red. Any other type leaves the title and the points text blank.
     */
    private void setDataForItemLayout(BaseViewHolder helper, MyStoreBean.DataBean item) {
        TextView tvCetnerItemStore = helper.getView(R.id.tv_cetner_item_store);

        // A null item leaves the recycled row's views as they were.
        if (EmptyUtils.isNotEmpty(item)) {
            // An empty add time shows as an empty string.
            helper.setText(R.id.tv_center_item_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());

            // Title and amount are blanked first so a recycled row whose type has no case shows no
            // text left from its previous item.
            helper.setText(R.id.tv_center_item_title, "");
            tvCetnerItemStore.setText("");
            if (EmptyUtils.isNotEmpty(item.getType())) {
                // Example: type 1 with jf 10 gives "+10积分" in color_fea406, type 7 with jf 10
                // gives "-10积分" in color_fe0000, and an empty jf leaves only the sign.
                switch (item.getType()) {
                    case 1:
                        tvCetnerItemStore.setTextColor(getResources().getColor(R.color.color_fea406));
                        tvCetnerItemStore.setText(EmptyUtils.isEmpty(item.getJf()) ? "+" : "+" + item.getJf() + "积分");
                        helper.setText(R.id.tv_center_item_title, "发布报价所获积分");

                        break;
                    case 2:
                        helper.setText(R.id.tv_center_item_title, "签到所获积分");
                        tvCetnerItemStore.setTextColor(getResources().getColor(R.color.color_fea406));
                        tvCetnerItemStore.setText(EmptyUtils.isEmpty(item.getJf()) ? "+" : "+" + item.getJf() + "积分");
                        break;
                    case 3:
                        helper.setText(R.id.tv_center_item_title, "发帖所获积分");
                        tvCetnerItemStore.setTextColor(getResources().getColor(R.color.color_fea406));
                        tvCetnerItemStore.setText(EmptyUtils.isEmpty(item.getJf()) ? "+" : "+" + item.getJf() + "积分");
                        break;
                    case 4:
                        helper.setText(R.id.tv_center_item_title, "回帖所获积分");
                        tvCetnerItemStore.setTextColor(getResources().getColor(R.color.color_fea406));
                        tvCetnerItemStore.setText(EmptyUtils.isEmpty(item.getJf()) ? "+" : "+" + item.getJf() + "积分");
                        break;
                    case 5:
                        helper.setText(R.id.tv_center_item_title, "问题回答所获积分");
                        tvCetnerItemStore.setTextColor(getResources().getColor(R.color.color_fea406));
                        tvCetnerItemStore.setText(EmptyUtils.isEmpty(item.getJf()) ? "+" : "+" + item.getJf() + "积分");
                        break;
                    case 6:
                        helper.setText(R.id.tv_center_item_title, "发问题所获积分");
                        tvCetnerItemStore.setTextColor(getResources().getColor(R.color.color_fea406));
                        tvCetnerItemStore.setText(EmptyUtils.isEmpty(item.getJf()) ? "+" : "+" + item.getJf() + "积分");
                        break;
                    case 7:
                        //查看报价会扣除积分，以红色的负数显示
                        helper.setText(R.id.tv_center_item_title, "查看报价扣除积分");
                        tvCetnerItemStore.setTextColor(getResources().getColor(R.color.color_fe0000));
                        tvCetnerItemStore.setText(EmptyUtils.isEmpty(item.getJf()) ? "-" : "-" + item.getJf() + "积分");
                        break;
                    case 8:
                        helper.setText(R.id.tv_center_item_title, "推广所获积分");
                        tvCetnerItemStore.setTextColor(getResources().getColor(R.color.color_fea406));
                        tvCetnerItemStore.setText(EmptyUtils.isEmpty(item.getJf()) ? "+" : "+" + item.getJf() + "积分");
                        break;
                    case 9:
                        helper.setText(R.id.tv_center_item_title, "分享获取积分");
                        tvCetnerItemStore.setTextColor(getResources().getColor(R.color.color_fea406));
                        tvCetnerItemStore.setText(EmptyUtils.isEmpty(item.getJf()) ? "+" : "+" + item.getJf() + "积分");
                        break;
                }
            }
        }
    }


    @Override
    protected void initData() {
        // Requests the current page, with pageNum sent as a string.
        mPresenter.getStoreList(String.valueOf(pageNum));
    }

    @Override
    protected MyStorePresenter createPresenter() {
        // The presenter is given this activity for both of its arguments.
        return new MyStorePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_store;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_my_store_title;
    }

    @Override
    public void postMyStoreListSuccess(MyStoreBean data, Integer total) {
        // Spinners stop first, whatever the response holds.
        clearRefreshAndLoadMoreState();
        // showSuccess runs before the row check, so an empty first page switches to the empty page
        // right after it.
        loadSir.showSuccess();
        // The total is shown as given, or "0" when empty.
        tvMyStoreTotalStore.setText(EmptyUtils.isEmpty(total) ? "0" : String.valueOf(total));
        // Example: current_page 3 and last_page 3 set loadMore false, 2 and 5 set it true, and a
        // current page above the last or a missing field leaves it unchanged.
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getCurrent_page()) && EmptyUtils.isNotEmpty(data.getLast_page())) {
            if (Integer.valueOf(data.getCurrent_page()).intValue() == Integer.valueOf(data.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(data.getCurrent_page()) < Integer.valueOf(data.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            // Page 1 replaces the list, so a refresh drops earlier pages; later pages are
            // appended.
            if (pageNum == 1) {
                adapter.setNewData(data.getData());
            } else {
                adapter.addData(data.getData());
            }
        } else {
            // An empty later page keeps the rows already shown and shows no empty page.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
        }
    }

    /**
     * Stops both the refresh and the load-more animation; the null check covers smartRefresh not
     * being bound.
     */
    private void clearRefreshAndLoadMoreState() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void postMyStoreListError(BaseBean bean) {
        // A null bean only stops the spinners and steps a later page back. Code 401 shows no error
        // page or toast.
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(bean)) {
            if (bean.getCode() != 401) {
                if (pageNum == 1) {
                    // Only page 1 switches to the error page; a failed later page keeps the loaded
                    // rows and shows only the toast.
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(bean.getMsg());
            } else {
                //401：清除本地数据并跳转登录
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
        // Runs for every failure, a null bean and 401 included, so the next load-more asks again
        // for the page that failed. Example: a failure on page 3 returns pageNum to 2.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once the last page was reached, the gesture is only ended and nothing is requested.
        if (loadMore) {
            nextPage();
            mPresenter.getStoreList(String.valueOf(pageNum));
        } else {
            clearRefreshAndLoadMoreState();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh re-enables load-more and restarts from the first page, whose result then
        // replaces the list.
        loadMore = true;
        pageNumClear();
        mPresenter.getStoreList(String.valueOf(pageNum));
    }
}
