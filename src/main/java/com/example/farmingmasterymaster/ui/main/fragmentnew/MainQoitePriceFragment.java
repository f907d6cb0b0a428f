/*
 * Shows price rows for one province at a time: a horizontal tab list of ShengBean items from the
 * province list sits above a vertical, paged list of MainNewsPriceBean.DataBean rows. Loading runs
 * as a chain. initData or a visible lazy-load asks MainQoitePricePresenter for the provinces, then
 * postProvinceListResultSuccess selects the first one and requests its prices, and
 * postPriceListResultSuccess fills the list. The selected name is kept in name, replaced by a tab
 * tap, and reused by onLoadMore. loadMore gates further pages by the response's page numbers, and
 * a LoadService over llContent shows either the content or the empty placeholder.
 */
package com.example.farmingmasterymaster.ui.main.fragmentnew;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;
import com.example.farmingmasterymaster.bean.ShengBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.main.iview.MainQoitePriceView;
import com.example.farmingmasterymaster.ui.main.presenter.MainQoitePricePresenter;
import com.example.farmingmasterymaster.ui.mainnew.activity.AddOfferNewsActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailOfPriceActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页报价
 */
public class MainQoitePriceFragment extends MvpLazyFragment<MainQoitePriceView, MainQoitePricePresenter> implements MainQoitePriceView, OnLoadMoreListener {


    @BindView(R.id.rlv_title)
    RecyclerView rlvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Horizontal tab adapter of ShengBean items; a tap picks the name that later price requests
     * use.
     */
    private BaseQuickAdapter titleAdapter;
    /**
     * Price rows; postPriceListResultSuccess replaces them on page 1 and appends to them on later
     * pages.
     */
    private BaseQuickAdapter priceAdapter;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_post)
    ImageView ivPost;
    private boolean loadMore = true;
    private LoadService loadSir;
    /**
     * Name of the selected province, passed to every getMainPrice call from onLoadMore. It is null
     * until postProvinceListResultSuccess or a tab tap sets it, which is why onLoadMore checks it
     * first.
     */
    private String name;

    public static MainQoitePriceFragment newInstance() {
        return new MainQoitePriceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_qoite_price;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }


    /**
     * initRecylerView must run before initListener, which attaches listeners to the two adapters
     * it creates. initLoadSir registers loadSir before any response handler can use it.
     */
    @Override
    protected void initView() {
        initLoadSir();
        initSmartRefresh();
        initRecylerView();


        initListener();
    }

    private void initListener() {
        // A tap switches province. name is updated for later load-more calls, paging is re-enabled
        // and restarted with pageNumClear(), and the request passes the fixed second argument "10"
        // and the full getName(), not the short label shown on the tab.
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShengBean shengBean = (ShengBean) adapter.getData().get(position);
                name = shengBean.getName();
                loadMore = true;
                pageNumClear();
                mPresenter.getMainPrice(String.valueOf(pageNum), String.valueOf(10), shengBean.getName(), SpUtils.getToken());
            }
        });


        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainNewsPriceBean.DataBean item = (MainNewsPriceBean.DataBean) adapter.getData().get(position);

                // The detail screen receives the row id as a String extra under "id".
                Intent intent = new Intent(getActivity(), ForumNewDetailOfPriceActivity.class);
                intent.putExtra("id", String.valueOf(item.getId()));
                startActivity(intent);

            }
        });

        ivPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddOfferNewsActivity.class);
                // AddOfferNewsActivity is opened with the String extra "type" set to "1".
                intent.putExtra("type", String.valueOf(1));
                startActivity(intent);
            }
        });

    }

    private void initSmartRefresh() {
        // Only load-more is enabled; fresh data comes from a tab tap or from setUserVisibleHint.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(this);
    }

    private void initLoadSir() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
    }

    private void initRecylerView() {
        titleAdapter = new BaseQuickAdapter<ShengBean, BaseViewHolder>(R.layout.item_news_price_title) {
            @Override
            protected void convert(BaseViewHolder helper, ShengBean item) {
                setDataForTitlLayout(helper, item);
            }
        };
        priceAdapter = new BaseQuickAdapter<MainNewsPriceBean.DataBean, BaseViewHolder>(R.layout.item_news_price) {
            @Override
            protected void convert(BaseViewHolder helper, MainNewsPriceBean.DataBean item) {
                setDataForItamLayout(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb), 10, 4));
        recyclerView.setAdapter(priceAdapter);

        // The tabs scroll horizontally, while the price list above is vertical with a
        // DefaultItemDecoration in the bg_ebebeb color.
        rlvTitle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvTitle.setAdapter(titleAdapter);
    }

    /**
     * 模拟数据
     */
    private void setMoniData() {
        List mDataand1 = new ArrayList<>();
        List mDataand2 = new ArrayList<MainNewsPriceBean>();
        for (int i = 0; i < 5; i++) {
            //第一个列表数据
            String cp = "";
            mDataand1.add(cp);
            //第二个列表数据
            MainNewsPriceBean contentAndTipAndHouses = new MainNewsPriceBean();
            mDataand2.add(contentAndTipAndHouses);
        }
        titleAdapter.setNewData(mDataand1);
        priceAdapter.setNewData(mDataand2);
    }

    private void setDataForItamLayout(BaseViewHolder helper, MainNewsPriceBean.DataBean item) {
        CircleImageView iv_avaral = helper.getView(R.id.iv_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            // Empty fields show as blank text. The reply count gets the 回帖 suffix: a reply of 3
            // shows "3回帖", and an empty reply shows "0回帖".
            helper.setText(R.id.tv_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            // Without a picture, the pending Glide request is cleared and the drawable removed, so
            // a recycled row does not keep the avatar of the item it showed before.
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(getActivity()).load(item.getPic()).into(iv_avaral);
            } else {
                Glide.with(getActivity()).clear(iv_avaral);
                iv_avaral.setImageDrawable(null);
            }
            helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getUname()) ? "" : item.getUname());
            helper.setText(R.id.tv_reply_num, EmptyUtils.isEmpty(item.getReply()) ? "0回帖" : item.getReply() + "回帖");
            helper.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());

        }
    }

    private void setDataForTitlLayout(BaseViewHolder helper, ShengBean item) {
        // The tab shows the short label getShortX(), but requests use getName() from the same
        // bean, so the two can differ.
        helper.setText(R.id.tv_area, EmptyUtils.isEmpty(item.getShortX()) ? "" : item.getShortX());
    }


    @Override
    protected void initData() {
        // The first load only fetches the province list; the price request follows in
        // postProvinceListResultSuccess.
        mPresenter.getProvinceList(SpUtils.getToken());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible under lazy loading, paging restarts and the
        // province list is reloaded. Its success handler then selects the first province again, so
        // a tab chosen earlier is replaced by the first one.
        if (isVisibleToUser && isLazyLoad()) {
            pageNumClear();
            loadMore = true;
            mPresenter.getProvinceList(SpUtils.getToken());
        }
    }


    @Override
    protected MainQoitePricePresenter createPresent() {
        return new MainQoitePricePresenter(this, this);
    }

    @Override
    public void postPriceListResultSuccess(MainNewsPriceBean bean) {
        clearRefrshAndLoadMore();
        if (EmptyUtils.isNotEmpty(loadSir)) {
            loadSir.showSuccess();
        }
        // Same paging rule as the Q&A list: current_page equal to last_page stops load-more, a
        // lower current_page allows it, and a higher one leaves loadMore as it was.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
            if (Integer.valueOf(bean.getCurrent_page()).intValue() == Integer.valueOf(bean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            // Page 1, reached after a tab tap or a reload, replaces the rows; later pages are
            // appended.
            if (pageNum == 1) {
                priceAdapter.setNewData(bean.getData());
            } else {
                priceAdapter.addData(bean.getData());
            }
        } else {
            // No rows ends paging on any page, but only page 1 shows the empty placeholder; later
            // pages keep the rows already shown.
            if (pageNum == 1) {
                //使用空占位
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postPriceListResultError(BaseBean msg) {
        // A failed price request stops the indicator and steps a load-more page back. No
        // placeholder or message is shown.
        clearRefrshAndLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postProvinceListResultSuccess(List<ShengBean> bean) {

        // An empty or null list requests nothing, so name keeps its earlier value and the price
        // list is not loaded.
        if (EmptyUtils.isNotEmpty(bean) && bean.size() > 0) {
            name = bean.get(0).getName();
            // Requests at the current pageNum, which setUserVisibleHint has just reset; the
            // initData path does not reset it first.
            mPresenter.getMainPrice(String.valueOf(pageNum), String.valueOf(10), bean.get(0).getName(), SpUtils.getToken());
            titleAdapter.setNewData(bean);
        }
    }

    @Override
    public void postProvinceListResultError(BaseBean msg) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (loadMore) {
            // The page is advanced after the name check. With no province known yet, nothing is
            // requested and the footer is closed.
            if (EmptyUtils.isEmpty(name)){
                clearRefrshAndLoadMore();
                return;
            }
            nextPage();
            mPresenter.getMainPrice(String.valueOf(pageNum), String.valueOf(10), name, SpUtils.getToken());
        } else {
            clearRefrshAndLoadMore();
        }
    }

    /**
     * 方法摘要：清空刷新加载控件当前状态
     */
    public void clearRefrshAndLoadMore() {
        // smartRefresh is null after the binding's unbind(), so a late presenter callback skips it
        // here instead of throwing.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
}
