/*
 * Shows a paged list of forum posts under a horizontal strip of topic filters, with
 * pull-to-refresh, load-more and a post button. initView sets up the load-state view, both
 * adapters and then the click listeners; initData asks the presenter for the topics and the first
 * unfiltered page. Replies come back through postForumListSuccess, posForumListError and
 * postForumTypesSuccess, which fill the adapters and switch the empty and error views. Every list
 * request passes 2, the shared pageNum and a topic id. The tid and loadMore fields carry the
 * filter and the paging state across taps, refresh, load-more and onStart.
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
import com.example.farmingmasterymaster.ui.mainnew.iview.ForumNewestView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.ForumNewestPresenter;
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
 * 论坛最新
 */
public class ForumNewestFragment extends MvpLazyFragment<ForumNewestView, ForumNewestPresenter> implements ForumNewestView, OnRefreshLoadMoreListener {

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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_forum_topic)
    ImageView ivForumTopic;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /*loading加载*/
    private LoadService loadSir;
    /*加载更多*/
    private boolean loadMore = true;
    /**
     * Holds the post list: page 1 replaces its contents and later pages are appended.
     */
    private ForumAdapter allAdapter;
    private BaseQuickAdapter titleAdapter;
    /**
     * Id of the selected topic as a string, where an empty string means no topic filter; refresh,
     * load-more and onStart reuse it so the filter survives paging.
     */
    private String tid = "";

    public static ForumNewestFragment newInstance() {
        return new ForumNewestFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_newest;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The "All" label starts selected to match the empty tid.
        tvTitle.setSelected(true);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        initLoadSir();
        // Must run before initListener, which puts click listeners on the two adapters created
        // here and would hit null adapters otherwise.
        initRecylerView();
        initListener();
    }

    /**
     * 初始化LoadSir
     */
    private void initLoadSir() {
        // Puts the loading, empty and error views over llContent. The reload listener is empty, so
        // tapping the empty or error view sends no new request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
    }

    private void initListener() {
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as the header in addHeaderView: clear the topic flags, mark "All",
                // drop the filter and reload page 1.
                clearSelectState();
                tvTitle.setSelected(true);
                tid = "";
                pageNumClear();
                loadMore = true;
                mPresenter.getForumList(2, pageNum, "");
            }
        });
        ivSupplyDemandPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PostForumActivity.class);
            }
        });

        //按钮点击事件
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Turns off the "All" label, since a topic is now the active filter.
                if (EmptyUtils.isNotEmpty(tvTitle)) {
                    tvTitle.setSelected(false);
                }
                // Exactly one topic stays selected. Tapping position 2 of 4 sets items 0, 1 and 3
                // to false and item 2 to true.
                for (int i = 0, size = adapter.getData().size(); i < size; i++) {
                    ((ForumTopicBean) adapter.getData().get(i)).setSelected(i == position);
                }
                titleAdapter.notifyDataSetChanged();
                ForumTopicBean bean = (ForumTopicBean) adapter.getData().get(position);
                // Stored so that later refreshes and load-more requests keep this topic's filter.
                tid = String.valueOf(bean.getId());
                pageNumClear();
                loadMore = true;
                mPresenter.getForumList(2, pageNum, String.valueOf(bean.getId()));
            }
        });

        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen gets the post id as a string under the extra "id".
                ForumBean.DataBean bean = (ForumBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ForumNewDetailActivity.class);
                intent.putExtra("id", String.valueOf(bean.getId()));
                startActivity(intent);
            }
        });
    }


    /**
     * 初始化标题RecylerView
     */
    private void initRecylerView() {
        titleAdapter = new BaseQuickAdapter<ForumTopicBean, BaseViewHolder>(R.layout.item_forum_title) {
            @Override
            protected void convert(BaseViewHolder helper, ForumTopicBean item) {
                setDataForTitleLayout(helper, item);
            }
        };
        rlvTitle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvTitle.setAdapter(titleAdapter);

        // Starts empty and is filled by postForumListSuccess.
        allAdapter = new ForumAdapter(new ArrayList());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.bg_ebebeb)));
        recyclerView.setAdapter(allAdapter);
    }

    /**
     * 设置titleAdapter数据
     */
    private void setDataForTitleLayout(BaseViewHolder holder, ForumTopicBean item) {
        ImageView ivForumTopic = holder.getView(R.id.iv_forum_topic);
        TextView tvTitle = holder.getView(R.id.tv_title);
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        // Selected topics are green. Unselected topics, and those where the isNotEmpty check
        // fails, are grey.
        if (EmptyUtils.isNotEmpty(item.isSelected())) {
            if (item.isSelected()) {
                tvTitle.setTextColor(Color.parseColor("#48CC48"));
            } else {
                tvTitle.setTextColor(Color.parseColor("#666666"));
            }
        } else {
            tvTitle.setTextColor(Color.parseColor("#666666"));
        }
        //图片
        if (EmptyUtils.isNotEmpty(item.getImg())) {
            Glide.with(this).load(item.getImg()).into(ivForumTopic);
        } else {
            // Clears both the pending load and the drawable, so a recycled row without an image
            // does not keep the previous topic's picture.
            Glide.with(this).clear(ivForumTopic);
            ivForumTopic.setImageDrawable(null);
        }
        // The title is wrapped in hashes, so "Rice" becomes "#Rice#"; a missing title leaves the
        // label blank.
        holder.setText(R.id.tv_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : "#" + item.getTitle() + "#");
    }

    @Override
    protected void initData() {
        // Topics and posts load independently; the list is not filtered at first.
        mPresenter.getForumTyps();
        mPresenter.getForumList(2, pageNum, "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // When isLazyLoad() is true, the list reloads from page 1 with the current tid, so a
        // return to the screen keeps the chosen topic.
        if (isLazyLoad()) {
            loadMore = true;
            pageNumClear();
            mPresenter.getForumList(2, pageNum, tid);
        }
    }

    @Override
    protected ForumNewestPresenter createPresent() {
        return new ForumNewestPresenter(this, this);
    }

    @Override
    public void postForumListSuccess(ForumBean bean) {
        // Stops both indicators first, since this reply may answer either a refresh or a
        // load-more.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        // The paging fields decide loadMore. A current_page of "3" with a last_page of "3" stops
        // further loading, and "2" with "3" allows it. If either field is missing, the flag is
        // left as it was.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
            if (Integer.valueOf(bean.getCurrent_page()).intValue() == Integer.valueOf(bean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            // Page 1 replaces the list so a refresh or a filter change drops old rows; later pages
            // are appended.
            if (pageNum == 1) {
                allAdapter.setNewData(bean.getData());
            } else {
                allAdapter.addData(bean.getData());
            }
        } else {
            // An empty reply shows the empty view only on page 1, so earlier pages stay visible,
            // and any page stops further load-more.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void posForumListError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        // A failed later page steps pageNum back, so the next load-more asks for the same page
        // again. For example, a failed page 3 leaves pageNum at 2. Only a failed first page shows
        // the error view.
        if (pageNum > 1) {
            pageNum--;
        } else {
            loadSir.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void postForumTypesSuccess(List<ForumTopicBean> list) {
        // The "All" entry is shown only when there are topics to pick between.
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            titleAdapter.setNewData(list);
            llAll.setVisibility(View.VISIBLE);
        } else {
            llAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void postForumTypesError(BaseBean baseBean) {
    }

    /**
     * 头部切换
     */
    private void addHeaderView() {
        // Builds a "#全部分类#" header for the topic strip. Clicking it resets the filter the same way
        // the llAll click does, but it marks this header's label as selected.
        View view = getLayoutInflater().inflate(R.layout.item_forum_title1, null);
        titleAdapter.setHeaderView(view);
        titleAdapter.setHeaderViewAsFlow(true);
        tvAll = view.findViewById(R.id.tv_title);
        tvAll.setText("#全部分类#");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectState();
                tvAll.setSelected(true);
                tid = "";
                pageNumClear();
                loadMore = true;
                mPresenter.getForumList(2, pageNum, "");
            }
        });
    }

    /**
     * titleAdapter选中恢复
     */
    private void clearSelectState() {
        // Clears every topic's selected flag and redraws only when there is topic data to clear.
        if (EmptyUtils.isNotEmpty(titleAdapter) && EmptyUtils.isNotEmpty(titleAdapter.getData()) && titleAdapter.getData().size() > 0) {
            for (int i = 0; i < titleAdapter.getData().size(); i++) {
                ((ForumTopicBean) titleAdapter.getData().get(i)).setSelected(false);
            }
            titleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set only by addHeaderView.
     */
    private TextView tvAll;

    /**
     * 清除刷新加载状态
     */
    public void clearRefrshAndLoadMore() {
        // The view fields are nulled on unbind, so a presenter reply arriving after that would
        // otherwise dereference null.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When the last page is already shown, no request is sent. The indicator is still finished
        // so it does not keep spinning.
        if (loadMore) {
            // nextPage changes pageNum before the request, which is why the error path undoes it.
            nextPage();
            mPresenter.getForumList(2, pageNum, tid);
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1 with the current topic and allows load-more again.
        pageNumClear();
        loadMore = true;
        mPresenter.getForumList(2, pageNum, tid);
    }
}
