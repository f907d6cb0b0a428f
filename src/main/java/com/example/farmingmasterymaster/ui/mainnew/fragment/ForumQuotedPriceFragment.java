/*
 * Shows a paged list of price posts for one region, chosen from a horizontal tab strip, and opens
 * a post's detail screen when a row is tapped. initData asks the presenter for the region list,
 * and onStart does the same when isLazyLoad() holds. The first reply selects the first region and
 * requests its posts, 10 per page. Tab taps, pull-to-refresh and load-more all call
 * mPresenter.getMainPrice using the shared pageNum, selectedName and loadMore fields. The result
 * callbacks then use pageNum to replace, append or roll back, and loadSir overlays llContent with
 * an empty state when a first page has no rows.
 */
package com.example.farmingmasterymaster.ui.mainnew.fragment;

import android.content.Intent;
import android.view.View;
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
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailOfPriceActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.ForumQuotedPriceView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.ForumQuotedPricePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ForumQuotedPriceFragment extends MvpLazyFragment<ForumQuotedPriceView, ForumQuotedPricePresenter> implements ForumQuotedPriceView, OnRefreshLoadMoreListener {
    @BindView(R.id.rlv_title)
    RecyclerView rlvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Region tabs bound to item_news_price_title; each row is a ShengBean whose name is sent as
     * the filter for price requests.
     */
    private BaseQuickAdapter titleAdapter;
    private BaseQuickAdapter priceAdapter;
    /**
     * Name of the region whose posts are shown. It stays null until the region list first arrives,
     * and while it is null, refresh and load-more only close their spinners.
     */
    private String selectedName;
    /**
     * Whether another page may be requested. It turns false once current_page equals last_page or
     * a reply has no rows, and turns true again on a tab tap, a refresh or a lazy onStart.
     */
    private boolean loadMore = true;
    /**
     * Handle that lets LoadSir switch llContent between the normal content and EmptyCallback.
     */
    private LoadService loadSir;

    public static ForumQuotedPriceFragment newInstance() {
        return new ForumQuotedPriceFragment();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_quoted_price;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // initListener must run after initRecylerView, because it attaches click listeners to the
        // adapters that method creates.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        initLoadSir();
        initRecylerView();
        initListener();

    }

    private void initListener() {
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShengBean sheng = (ShengBean) adapter.getData().get(position);
                // Picking a tab restarts paging: the name is kept for later refresh and load-more
                // calls, and the page is requested after the counter is cleared.
                selectedName = sheng.getName();
                pageNumClear();
                loadMore = true;
                mPresenter.getMainPrice(pageNum, 10, sheng.getName(), SpUtils.getToken());

            }
        });
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Price rows are MainNewsPriceBean.DataBean items; the numeric id goes to the
                // detail screen as the string extra "id".
                MainNewsPriceBean.DataBean dataBean = (MainNewsPriceBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ForumNewDetailOfPriceActivity.class);
                intent.putExtra("id", String.valueOf(dataBean.getId()));
                startActivity(intent);
            }
        });
    }

    private void initRecylerView() {
        titleAdapter = new BaseQuickAdapter<ShengBean, BaseViewHolder>(R.layout.item_news_price_title) {
            @Override
            protected void convert(BaseViewHolder holder, ShengBean shengBean) {
                setDataForTitlLayout(holder, shengBean);
            }
        };
        priceAdapter = new BaseQuickAdapter<MainNewsPriceBean.DataBean, BaseViewHolder>(R.layout.item_news_price) {
            @Override
            protected void convert(BaseViewHolder holder, MainNewsPriceBean.DataBean dataBean) {
                setDataForItamLayout(holder, dataBean);
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb), 10, 10));
        recyclerView.setAdapter(priceAdapter);
        // Region tabs scroll horizontally in normal, not reversed, order.
        rlvTitle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvTitle.setAdapter(titleAdapter);
    }

    private void setDataForTitlLayout(BaseViewHolder holder, ShengBean shengBean) {
        // An empty short name is written as empty text, so a recycled tab never keeps the previous
        // region's label.
        holder.setText(R.id.tv_area, EmptyUtils.isEmpty(shengBean.getShortX()) ? "" : shengBean.getShortX());

    }

    private void initLoadSir() {
        // The reload listener is empty, so tapping the empty state sends no new request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
    }

    private void setDataForItamLayout(BaseViewHolder holder, MainNewsPriceBean.DataBean dataBean) {
        CircleImageView view = holder.getView(R.id.iv_avaral);
        if (EmptyUtils.isNotEmpty(dataBean)) {
            holder.setText(R.id.tv_title, EmptyUtils.isEmpty(dataBean.getTitle()) ? "" : dataBean.getTitle());
            // With no picture URL the avatar view is cleared.
            if (EmptyUtils.isNotEmpty(dataBean.getPic())) {
                Glide.with(getActivity()).load(dataBean.getPic()).into(view);
            } else {
                Glide.with(getActivity()).clear(view);
                view.setImageDrawable(null);
            }
            holder.setText(R.id.tv_name, EmptyUtils.isEmpty(dataBean.getUname()) ? "" : dataBean.getUname());
            // The reply count is shown with a fixed suffix; a missing count is shown as 0 with the
            // same suffix.
            holder.setText(R.id.tv_reply_num, EmptyUtils.isEmpty(dataBean.getReply()) ? "0回帖" : dataBean.getReply() + "回帖");
            holder.setText(R.id.tv_time, EmptyUtils.isEmpty(dataBean.getAddtime()) ? "" : dataBean.getAddtime());
        }
    }

    @Override
    protected void initData() {
        // Only regions are fetched here; the price list is requested from
        // postProvinceListResultSuccess once a region name is known.
        mPresenter.getProvinceList(SpUtils.getToken());
    }


    @Override
    public void onStart() {
        super.onStart();
        // When isLazyLoad() holds, each start resets paging and loadMore and refetches the
        // regions, which selects the first region again.
        if (isLazyLoad()) {
            loadMore = true;
            pageNumClear();
            mPresenter.getProvinceList(SpUtils.getToken());
        }
    }

    @Override
    protected ForumQuotedPricePresenter createPresent() {
        return new ForumQuotedPricePresenter(this, this);
    }

    @Override
    public void postPriceListResultSuccess(MainNewsPriceBean mainNewsPriceBean) {
        // Spinners are stopped and the content view is restored first, so an empty state left by
        // an earlier first page is cleared.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(mainNewsPriceBean) && EmptyUtils.isNotEmpty(mainNewsPriceBean.getCurrent_page()) && EmptyUtils.isNotEmpty(mainNewsPriceBean.getLast_page())) {
            // Paging limit from the reply: for example, current_page "3" with last_page "3" stops
            // load-more, while "2" of "3" keeps it on. If either value is missing, loadMore keeps
            // its earlier value.
            if (Integer.valueOf(mainNewsPriceBean.getCurrent_page()).intValue() == Integer.valueOf(mainNewsPriceBean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(mainNewsPriceBean.getCurrent_page()) < Integer.valueOf(mainNewsPriceBean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(mainNewsPriceBean) && EmptyUtils.isNotEmpty(mainNewsPriceBean.getData()) && mainNewsPriceBean.getData().size() > 0) {
            // Page 1 (a new tab or a refresh) replaces the list; later pages are appended to it.
            if (pageNum == 1) {
                priceAdapter.setNewData(mainNewsPriceBean.getData());
            } else {
                priceAdapter.addData(mainNewsPriceBean.getData());
            }
        } else {
            // With no rows, page 1 shows the empty state, while a later page leaves the rows
            // already shown. Load-more stops in both cases.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postPriceListResultError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        // A failed later page steps pageNum back, so the next load-more asks for the same page
        // again; page 1 is left as is.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postProvinceListResultSuccess(List<ShengBean> list) {
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            // The first region becomes the selection, and its posts are requested before the tabs
            // are filled. A null or empty list changes nothing.
            selectedName = list.get(0).getName();
            mPresenter.getMainPrice(pageNum, 10, list.get(0).getName(), SpUtils.getToken());
            titleAdapter.setNewData(list);
        }
    }

    @Override
    public void postProvinceListResultError(BaseBean baseBean) {

    }

    /**
     * The null check covers result callbacks that arrive after the views are unbound.
     */
    public void clearRefrshAndLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If load-more is off or no region is set, the spinner is simply ended. Otherwise
        // nextPage() advances the page before the request, and postPriceListResultError undoes
        // that step if the request fails.
        if (loadMore) {
            if (EmptyUtils.isEmpty(selectedName)) {
                clearRefrshAndLoadMore();
                return;
            }
            nextPage();
            mPresenter.getMainPrice(pageNum, 10, selectedName, SpUtils.getToken());
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always resets paging and turns load-more back on, even when no region is
        // selected yet.
        pageNumClear();
        loadMore = true;
        if (EmptyUtils.isEmpty(selectedName)) {
            clearRefrshAndLoadMore();
            return;
        }
        mPresenter.getMainPrice(pageNum, 10, selectedName, SpUtils.getToken());
    }
}
