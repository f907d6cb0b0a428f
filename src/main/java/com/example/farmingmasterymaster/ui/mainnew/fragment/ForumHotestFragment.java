/*
 * Shows a forum post list that can be filtered by topic, with a horizontal strip of topic chips
 * above it and an "all" entry that removes the filter, paged through SmartRefreshLayout
 * pull-to-refresh and load-more. The presenter fetches the topics with getForumTyps and each page
 * with getForumList, and answers through postForumTypesSuccess, postForumListSuccess and
 * posForumListError. Three pieces of state are shared by every path: pageNum from the base class
 * (reset by pageNumClear, advanced by nextPage), tid (the current topic filter, empty for all
 * topics) and the loadMore flag. Every filter change, refresh or onStart reload resets the page
 * and sets loadMore before it requests page data, so a first page replaces the list and later
 * pages append.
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
import com.example.farmingmasterymaster.ui.mainnew.iview.ForumHotestView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.ForumHotestPresenter;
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

//热门
public class ForumHotestFragment extends MvpLazyFragment<ForumHotestView, ForumHotestPresenter>
        implements ForumHotestView, OnRefreshLoadMoreListener {
    /**
     * Views injected by ForumHotestFragment_ViewBinding; its unbind sets them back to null.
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
     * Wraps llContent so it can switch between the content, the empty state and the error state.
     */
    private LoadService loadSir;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_forum_topic)
    ImageView ivForumTopic;

    /**
     * Holds the ForumTopicBean chips; its selected flags drive the chip colors in
     * setDataForTitleLayout.
     */
    private BaseQuickAdapter titleAdapter;
    private ForumAdapter allAdapter;
    /**
     * Cleared when the last page or an empty page arrives, set again by every filter change or
     * refresh, and read by onLoadMore to decide whether to request another page.
     */
    private boolean loadMore = true; //是否可以加载更多
    /**
     * Topic id of the current filter, passed to every list request so refresh, load-more and
     * onStart keep the same filter; empty means all topics.
     */
    private String tid = "";
    private TextView tvAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    public static ForumHotestFragment newInstance() {
        return new ForumHotestFragment();
    }
    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_hotest;
    }

    @Override
    protected void initView() {
        // The "all" entry starts selected because initData first loads the unfiltered list.
        tvTitle.setSelected(true);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // initRecylerView must run before initListener, because initListener attaches click
        // listeners to both adapters that it creates.
        initLoadSir();
        initRecylerView();
        initListener();
    }

    private void initLoadSir() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
    }

    private void initListener() {
        //全部 点击
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselects every chip and marks "all" as selected before reloading page one with
                // no topic filter.
                clearSelectState();
                tvTitle.setSelected(true);
                tid = "";
                pageNumClear();
                loadMore = true;
                mPresenter.getForumList(3, pageNum, "");
            }
        });
        //发布论坛
        ivSupplyDemandPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PostForumActivity.class);
            }
        });

        //论坛标题 点击
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because titleAdapter only ever receives ForumTopicBean lists.
                List<ForumTopicBean> data = (List<ForumTopicBean>) adapter.getData();

                // Leaves exactly the tapped chip selected; tapping position 2 of four chips sets
                // only index 2 to true and the other three to false.
                for (int i = 0; i < data.size(); i++) {
                    ForumTopicBean forumTopicBean = data.get(i);
                    forumTopicBean.setSelected(i == position);
                }
                if (EmptyUtils.isNotEmpty(tvTitle)) {
                    tvTitle.setSelected(false);
                }
                titleAdapter.notifyDataSetChanged();
                ForumTopicBean topicBean = (ForumTopicBean) adapter.getData().get(position);
                // Saved so that later refreshes, load-more and onStart reloads stay on this topic.
                tid = String.valueOf(topicBean.getId());
                pageNumClear();
                loadMore = true;
                mPresenter.getForumList(3, pageNum, String.valueOf(topicBean.getId()));
            }
        });

        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen receives the post id as a String extra under the key "id".
                ForumBean.DataBean dataBean = (ForumBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ForumNewDetailActivity.class);
                intent.putExtra("id", String.valueOf(dataBean.getId()));
                startActivity(intent);
            }
        });
    }

    private void initRecylerView() {
        //title  adapter
        titleAdapter = new BaseQuickAdapter<ForumTopicBean, BaseViewHolder>(R.layout.item_forum_title) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, ForumTopicBean topicBean) {
                setDataForTitleLayout(baseViewHolder, topicBean);
            }
        };
        // Topic chips scroll sideways; the post list below uses a vertical layout.
        rlvTitle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvTitle.setAdapter(titleAdapter);

        //创建并实例化 Adapter
        allAdapter = new ForumAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.bg_ebebeb)));
        recyclerView.setAdapter(allAdapter);
    }

    /**
     * 添加title 头部数据
     *
     * @param helper
     * @param topicBean
     */
    private void setDataForTitleLayout(BaseViewHolder helper, ForumTopicBean topicBean) {
        ImageView imageView = helper.getView(R.id.iv_forum_topic);
        TextView tvTitle = helper.getView(R.id.tv_title);
        if (EmptyUtils.isEmpty(topicBean)) {
            return;
        }
        // A null selected flag is drawn the same way as an unselected chip.
        if (EmptyUtils.isNotEmpty(topicBean.isSelected())) {
            if (topicBean.isSelected()) {
                tvTitle.setTextColor(Color.parseColor("#48CC48"));
            } else {
                tvTitle.setTextColor(Color.parseColor("#666666"));
            }
        } else {
            tvTitle.setTextColor(Color.parseColor("#666666"));
        }
        if (EmptyUtils.isNotEmpty(topicBean.getImg())) {
            Glide.with(this).load(topicBean.getImg()).into(imageView);
        } else {
            // Clearing the Glide request stops a recycled row from later showing the image of the
            // topic it held before.
            Glide.with(this).clear(imageView);
            imageView.setImageDrawable(null);
        }
        // Titles are wrapped in hash signs, so "Corn" is shown as "#Corn#"; an empty or null title
        // shows nothing.
        helper.setText(R.id.tv_title, EmptyUtils.isEmpty(topicBean.getTitle()) ? "" : "#" + topicBean.getTitle() + "#");
    }

    @Override
    protected void initData() {
        // The first load fetches the topic strip and page one of the unfiltered list.
        mPresenter.getForumTyps();
        mPresenter.getForumList(3, pageNum, "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // When isLazyLoad() returns true, page one of the current filter is fetched again each
        // time the fragment starts.
        if(isLazyLoad()){
            pageNumClear();
            loadMore = true;
            mPresenter.getForumList(3, pageNum, tid);
        }
    }

    @Override
    protected ForumHotestPresenter createPresent() {
        return new ForumHotestPresenter(this, this);
    }

    @Override
    public void postForumListSuccess(ForumBean forumBean) {
        // Stops both spinners, since either a refresh or a load-more may have started this
        // request.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(forumBean) && EmptyUtils.isNotEmpty(forumBean.getCurrent_page()) && EmptyUtils.isNotEmpty(forumBean.getLast_page())) {
            // With page 2 of 5 loadMore stays true; with page 5 of 5 it becomes false; a current
            // page above the last leaves the flag unchanged.
            if (Integer.valueOf(forumBean.getCurrent_page()).intValue() == Integer.valueOf(forumBean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(forumBean.getCurrent_page()) < Integer.valueOf(forumBean.getLast_page())) {
                loadMore = true;
            }
        }
        // Page one replaces the list and later pages append; an empty result stops paging and, on
        // page one, shows the empty state.
        if (EmptyUtils.isNotEmpty(forumBean) && EmptyUtils.isNotEmpty(forumBean.getData()) && forumBean.getData().size() > 0) {
            if (pageNum == 1) {
                allAdapter.setNewData(forumBean.getData());
            } else {
                allAdapter.addData(forumBean.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void posForumListError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        // A failed later page steps the counter back, so failing page 3 leaves pageNum at 2 and
        // the next load-more asks for page 3 again; a failed first page shows the error state
        // instead.
        if (pageNum > 1) {
            pageNum--;
        } else {
            loadSir.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void postForumTypesSuccess(List<ForumTopicBean> forumTopicList) {
        // Without any topics the "all" entry is hidden and the chip strip keeps its earlier data.
        if (EmptyUtils.isNotEmpty(forumTopicList) && forumTopicList.size() > 0) {
            llAll.setVisibility(View.VISIBLE);
            titleAdapter.setNewData(forumTopicList);
        } else {
            llAll.setVisibility(View.GONE);
        }
    }

    private void addHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.item_forum_title1, null);
        titleAdapter.setHeaderView(headerView);
        titleAdapter.setHeaderViewAsFlow(true);

        tvAll = headerView.findViewById(R.id.tv_title);
        tvAll.setText("#全部分类#");
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelectState();
                tvAll.setSelected(true);
                tid = "";
                pageNumClear();
                loadMore = true;
                mPresenter.getForumList(3, pageNum, "");
            }
        });
    }

    @Override
    public void postForumTypesError(BaseBean baseBean) {

    }

    private void clearSelectState() {
        // Does nothing while the adapter holds no chips; otherwise deselects all of them and
        // redraws the strip.
        if (EmptyUtils.isNotEmpty(titleAdapter) && EmptyUtils.isNotEmpty(titleAdapter.getData()) && titleAdapter.getData().size() > 0) {
            for (int i = 0; i < titleAdapter.getData().size(); i++) {
                ForumTopicBean forumTopicBean = (ForumTopicBean) titleAdapter.getData().get(i);
                forumTopicBean.setSelected(false);
            }
            titleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called after every list response and when paging has ended, so that no refresh or load-more
     * spinner is left running.
     */
    public void clearRefrshAndLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    /**
     * Pages the current filter; an empty tid pages the list of every topic.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When no page remains, the spinner is stopped without sending a request.
        if (loadMore) {
            nextPage();
            mPresenter.getForumList(3, pageNum, tid);
        } else {
            clearRefrshAndLoadMore();
        }
    }

    /**
     * Reloads page one of the current filter; an empty tid reloads every topic.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // loadMore is set again because the new first page may have later pages even if the old
        // list had none.
        pageNumClear();
        loadMore = true;
        mPresenter.getForumList(3, pageNum, tid);
    }
}
