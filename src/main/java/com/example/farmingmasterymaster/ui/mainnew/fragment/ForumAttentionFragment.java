/*
 * Shows a paged list of forum posts with a horizontal strip of topic categories above it, and
 * talks to ForumAttentionPresenter through the ForumAttentionView callbacks. Tapping a topic, or
 * the "all" entry, stores the choice in tid and reloads the first page. Refresh, load-more and
 * onStart then reuse tid, so paging stays within that topic. Each reply to getForumList sets
 * loadMore from the server's current_page and last_page, and either replaces or extends the list.
 * LoadSir wraps llContent and swaps in empty or error screens when the first page has nothing to
 * show.
 */
package com.example.farmingmasterymaster.ui.mainnew.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.ForumTopicBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostForumActivity;
import com.example.farmingmasterymaster.ui.mainnew.adapter.ForumAdapter;
import com.example.farmingmasterymaster.ui.mainnew.iview.ForumAttentionView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.ForumAttentionPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛-我的关注
 */
public class ForumAttentionFragment extends MvpLazyFragment<ForumAttentionView, ForumAttentionPresenter> implements ForumAttentionView, OnRefreshLoadMoreListener {
    /**
     * Horizontal topic strip, filled by titleAdapter when postForumTypesSuccess delivers the
     * types.
     */
    @BindView(R.id.rlv_title)
    RecyclerView rlvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_supply_demand_post)
    ImageView ivSupplyDemandPost;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Label inside the llAll entry; it is selected whenever no topic filter applies.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_forum_topic)
    ImageView ivForumTopic;
    /**
     * The "all" entry, made visible only when at least one topic exists.
     */
    @BindView(R.id.ll_all)
    LinearLayout llAll;


    /**
     * Registered around llContent, so the empty and error screens replace only the list area.
     */
    private LoadService loadSir;
    /**
     * Set to false when the current page equals the last page, or when a page comes back empty;
     * after that, onLoadMore only stops the spinner.
     */
    private boolean loadMore = true; //上拉加载更多控制
    private ForumAdapter allAdapter;
    private BaseQuickAdapter titleAdapter;
    private TextView tvAll;//头标题类型
    /**
     * Passed unchanged to every getForumList call, so refresh and load-more keep the chosen topic.
     */
    private String tid = ""; //当前选中的分类id

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    public static ForumAttentionFragment newInstance() {
        return new ForumAttentionFragment();
    }

    @Override
    protected void initView() {
        tvTitle.setSelected(true);

        smartRefresh.setOnRefreshLoadMoreListener(this);
        initLoadSir();
        // initListener must run after initRecylerView, because it attaches listeners to allAdapter
        // and titleAdapter, which are null until then.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselects all topics, then marks the "all" label and requests the first
                // unfiltered page.
                clearSelectState();
                tvTitle.setSelected(true);
                tid ="";
                pageNumClear();
                loadMore = true;
                mPresenter.getForumList(1, pageNum, "");
            }
        });
        //发表论坛
        ivSupplyDemandPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PostForumActivity.class);
            }
        });
        //item点击事件
        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast depends on allAdapter holding ForumBean.DataBean items; the detail
                // screen receives the post id as a string extra.
                ForumBean.DataBean dataBean = (ForumBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ForumNewDetailActivity.class);
                intent.putExtra("id", String.valueOf(dataBean.getId()));
                startActivity(intent);
            }
        });
        //item点击事件
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<?> list = adapter.getData();
                // Marks only the tapped topic as selected; for example, tapping position 2 of 4
                // gives false, false, true, false.
                for (int i = 0; i < list.size(); i++) {
                    ForumTopicBean forumTopicBean = (ForumTopicBean) list.get(i);
                    forumTopicBean.setSelected(i == position);
                }
                if (EmptyUtils.isNotEmpty(tvTitle)) {
                    tvTitle.setSelected(false);
                }
                // Redraws every row, so the previously highlighted topic loses its green text.
                titleAdapter.notifyDataSetChanged();
                ForumTopicBean bean = (ForumTopicBean) adapter.getData().get(position);
                // Remembered so that later refresh and load-more requests stay within this topic.
                tid = String.valueOf(bean.getId());
                pageNumClear();
                loadMore = true;
                mPresenter.getForumList(1, pageNum, String.valueOf(bean.getId()));
            }
        });
    }

    private void initLoadSir() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
    }

    private void addHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.item_forum_title1, null);
        titleAdapter.setHeaderView(headerView);
        titleAdapter.setHeaderViewAsFlow(true);
        tvAll = headerView.findViewById(R.id.tv_title);
        tvAll.setText("#全部分类#");

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectState();
                tvAll.setSelected(true);
                tid ="";
                pageNumClear();
                loadMore = true;
                mPresenter.getForumList(1, pageNum, "");
            }
        });
    }

    private void clearSelectState() {
        // Resets only the topic rows; the caller decides which label to select next.
        if (EmptyUtils.isNotEmpty(titleAdapter) && EmptyUtils.isNotEmpty(titleAdapter.getData()) && titleAdapter.getData().size() > 0) {
            for (int i = 0; i < titleAdapter.getData().size(); i++) {
                ForumTopicBean forumTopicBean = (ForumTopicBean) titleAdapter.getData().get(i);
                forumTopicBean.setSelected(false);
            }
            titleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the base class reports lazy loading, each start reloads the topics and the first
        // page of the current tid.
        if(isLazyLoad()){
            pageNumClear();
            loadMore = true;
            mPresenter.getForumTyps();
            mPresenter.getForumList(1, pageNum, tid);
        }

    }

    private void initRecylerView() {
        // Every topic row is drawn by setDataForTitleLayout.
        titleAdapter = new BaseQuickAdapter<ForumTopicBean, BaseViewHolder>(R.layout.item_forum_title) {

            @Override
            protected void convert(BaseViewHolder helper, ForumTopicBean item) {
                setDataForTitleLayout(helper, item);
            }
        };
        rlvTitle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvTitle.setAdapter(titleAdapter);

        // Starts empty; postForumListSuccess fills it.
        allAdapter = new ForumAdapter(new ArrayList<ForumBean.DataBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.bg_ebebeb)));
        recyclerView.setAdapter(allAdapter);
    }

    /**
     * Selected topics get green text and all others grey. The icon is loaded with Glide, or
     * cleared when there is no image, so a recycled row never keeps the previous topic's picture.
     */
    private void setDataForTitleLayout(BaseViewHolder helper, ForumTopicBean item) {
        ImageView icImg = helper.getView(R.id.iv_forum_topic);
        TextView tvTittle = helper.getView(R.id.tv_title);
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        if (EmptyUtils.isNotEmpty(item.isSelected())) {
            if (item.isSelected()) {
                tvTittle.setTextColor(Color.parseColor("#48CC48"));
            } else {
                tvTittle.setTextColor(Color.parseColor("#666666"));
            }
        } else {
            tvTittle.setTextColor(Color.parseColor("#666666"));
        }
        if (EmptyUtils.isNotEmpty(item.getImg())) {
            Glide.with(this).load(item.getImg()).into(icImg);
        } else {
            // Clearing through Glide cancels any pending load for this view, so an earlier request
            // cannot finish later and overwrite the blank icon.
            Glide.with(this).clear(icImg);
            icImg.setImageDrawable(null);
        }
        // An empty title gives empty text rather than "##".
        helper.setText(R.id.tv_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : "#" + item.getTitle() + "#");
    }


    @Override
    protected void initData() {
        // First load: fetches the topics and the first page with no topic filter.
        mPresenter.getForumTyps();
        mPresenter.getForumList(1, pageNum, "");
    }

    @Override
    protected ForumAttentionPresenter createPresent() {
        return new ForumAttentionPresenter(this, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_attention;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If more pages are available, moves the counter forward and requests the next page for
        // the same tid; otherwise it only finishes the spinner.
        if (loadMore) {
            nextPage();
            mPresenter.getForumList(1, pageNum, tid);
        } else {
            clearRefrshAndLoadMore();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumClear();
        loadMore = true;

        if (EmptyUtils.isEmpty(tid)) {
            mPresenter.getForumList(1, pageNum, "");
        } else {
            mPresenter.getForumList(1, pageNum, tid);
        }

    }

    @Override
    public void postForumListSuccess(ForumBean bean) {
        // Both spinners are stopped first, so the refresh header never stays visible, whatever the
        // data turns out to be.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();

        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {

            // For example, current 3 with last 3 turns paging off, and current 2 with last 3 turns
            // it on. If current is greater than last, neither branch runs and loadMore keeps its
            // value.
            if (Integer.valueOf(bean.getCurrent_page()).intValue() == Integer.valueOf(bean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            // Page 1 replaces the list, for instance after a refresh or a topic change; later
            // pages are appended.
            if (pageNum == 1) {
                allAdapter.setNewData(bean.getData());
            } else {
                allAdapter.addData(bean.getData());
            }
        } else {

            // An empty first page shows the empty screen. An empty later page only stops further
            // loading.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void posForumListError(BaseBean bean) {
        clearRefrshAndLoadMore();
        // A failed later page moves the counter back, for example from 3 to 2, so the next
        // load-more asks for page 3 again. A failed first page shows the error screen.
        if (pageNum > 1) {
            pageNum--;
        } else {
            loadSir.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void postForumTypesSuccess(List<ForumTopicBean> list) {
        // Without any topics, the "all" entry is hidden as well.
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            llAll.setVisibility(View.VISIBLE);
            titleAdapter.setNewData(list);
        } else {
            llAll.setVisibility(View.GONE);
        }

    }

    @Override
    public void postForumTypesError(BaseBean bean) {

    }

    public void clearRefrshAndLoadMore() {
        // The binding's unbind sets smartRefresh to null, so a presenter reply that arrives after
        // the views are released would otherwise throw.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh(); //刷新
            smartRefresh.finishLoadMore(); //加载更多
        }

    }
}
