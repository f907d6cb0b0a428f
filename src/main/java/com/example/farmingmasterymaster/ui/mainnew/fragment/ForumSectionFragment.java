/*
 * Shows forum sections in a vertical left list and the paged posts of the selected section on the
 * right, and opens a post's detail screen when a row is tapped. initData loads the sections, and
 * the first reply selects the first section's id and requests its posts. Section taps,
 * pull-to-refresh and load-more share pageNum, selectType and loadMore. postRightDataResultSuccess
 * and postRightDataResultError use pageNum to replace, append or roll back the list. The selection
 * highlight is stored on the ForumLeftBean items, and the left adapter redraws from those flags.
 */
package com.example.farmingmasterymaster.ui.mainnew.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.ForumLeftBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.adapter.ForumAdapter;
import com.example.farmingmasterymaster.ui.mainnew.iview.ForumSectionView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.ForumSectionPresenter;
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

public class ForumSectionFragment extends MvpLazyFragment<ForumSectionView, ForumSectionPresenter> implements ForumSectionView, OnRefreshLoadMoreListener {
    @BindView(R.id.rlv_left)
    RecyclerView rlvLeft;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private LoadService loadSir;
    private BaseQuickAdapter leftAdapter;
    private ForumAdapter rightAdapter;
    /**
     * Whether another page may be requested. It turns false when current_page equals last_page or
     * a reply has no rows, and turns true again on a section tap or a refresh.
     */
    private boolean loadMore = true;
    /**
     * Id of the section whose posts are shown; it holds 0 until the sections arrive.
     */
    private int selectType;

    public static ForumSectionFragment newInstance() {
        return new ForumSectionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_section;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        initLoadSir();
        initRecylerView();
        // initListener needs the adapters created in initRecylerView, so the two calls must stay
        // in this order.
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
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped bean ends up selected and every other one is cleared. The whole
                // list is then redrawn so the old highlight disappears.
                List<ForumLeftBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    ForumLeftBean forumLeftBean = data.get(i);
                    if (i == position) {
                        forumLeftBean.setSelected(true);
                    } else
                        forumLeftBean.setSelected(false);
                }
                // The id is kept for refresh and load-more calls, and its posts are requested
                // after paging is reset.
                selectType = data.get(position).getId();
                leftAdapter.notifyDataSetChanged();
                pageNumClear();
                loadMore = true;
                mPresenter.getRightData(pageNum, data.get(position).getId());

            }
        });
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ForumBean.DataBean dataBean = (ForumBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ForumNewDetailActivity.class);
                intent.putExtra("id", String.valueOf(dataBean.getId()));
                startActivity(intent);
            }
        });
    }

    private void initRecylerView() {
        leftAdapter = new BaseQuickAdapter<ForumLeftBean, BaseViewHolder>(R.layout.item_forum_left) {
            @Override
            protected void convert(BaseViewHolder holder, ForumLeftBean forumLeftBean) {
                setDataForLeftItemLayout(holder, forumLeftBean);
            }
        };
        // The right list starts with an empty list; ForumAdapter draws its rows.
        rightAdapter = new ForumAdapter(new ArrayList<ForumBean.DataBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setAdapter(rightAdapter);
        rlvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvLeft.setAdapter(leftAdapter);
    }

    private void setDataForLeftItemLayout(BaseViewHolder holder, ForumLeftBean forumLeftBean) {
        TextView tv_name = holder.getView(R.id.tv_name);
        if (EmptyUtils.isNotEmpty(forumLeftBean)) {
            // A selected section shows the view_left marker and selects tv_name. Otherwise the
            // marker is hidden and tv_name is unselected, which also resets recycled rows.
            if (EmptyUtils.isNotEmpty(forumLeftBean.isSelected())) {
                if (forumLeftBean.isSelected()) {
                    holder.setVisible(R.id.view_left, true);
                    tv_name.setSelected(true);
                } else {
                    holder.setGone(R.id.view_left, true);
                    tv_name.setSelected(false);
                }
            } else {
                holder.setGone(R.id.view_left, true);
                tv_name.setSelected(false);
            }
        }
        // A missing title is written as empty text so recycled rows do not show stale names.
        holder.setText(R.id.tv_name, EmptyUtils.isEmpty(forumLeftBean.getTitle()) ? "" : forumLeftBean.getTitle());
    }

    @Override
    protected void initData() {
        // Only the sections are fetched here; posts follow from postLeftDataResultSuccess.
        mPresenter.getLeftData();
    }

    @Override
    protected ForumSectionPresenter createPresent() {
        return new ForumSectionPresenter(this, this);
    }

    @Override
    public void postLeftDataResultSuccess(List<ForumLeftBean> list) {
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            // The first section's id becomes the selection and its posts are requested before the
            // left list is filled. A null or empty list changes nothing.
            selectType = list.get(0).getId();
            mPresenter.getRightData(pageNum, list.get(0).getId());
            leftAdapter.setNewData(list);
        }
    }

    @Override
    public void postLeftDataResultError(BaseBean baseBean) {

    }

    @Override
    public void postRightDataResultSuccess(ForumBean forumBean) {
        // Spinners are stopped and the content view is restored first, clearing any empty state
        // left by an earlier first page.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(forumBean) && EmptyUtils.isNotEmpty(forumBean.getCurrent_page()) && EmptyUtils.isNotEmpty(forumBean.getLast_page())) {
            // For example, current_page "5" with last_page "5" stops load-more, while "1" of "5"
            // keeps it on. If either value is missing, loadMore keeps its earlier value.
            if (Integer.valueOf(forumBean.getCurrent_page()).intValue() == Integer.valueOf(forumBean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(forumBean.getCurrent_page()) < Integer.valueOf(forumBean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(forumBean) && EmptyUtils.isNotEmpty(forumBean.getData()) && forumBean.getData().size() > 0) {
            // Page 1 replaces the posts; later pages are appended to them.
            if (pageNum == 1) {
                rightAdapter.setNewData(forumBean.getData());
            } else {
                rightAdapter.addData(forumBean.getData());
            }
        } else {
            // With no rows, only page 1 shows the empty state, and load-more stops either way.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postRightDataResultError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        // After a failed later page, pageNum steps back so the next load-more repeats that page.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If load-more is off, the spinner just ends. Otherwise nextPage() advances the page
        // before the request, and the error callback undoes that step on failure.
        if (loadMore) {
            if (EmptyUtils.isEmpty(selectType)) {
                clearRefrshAndLoadMore();
                return;
            }
            nextPage();
            mPresenter.getRightData(pageNum, selectType);
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always resets paging and turns load-more back on before the request is made.
        pageNumClear();
        loadMore = true;
        if (EmptyUtils.isEmpty(selectType)) {
            clearRefrshAndLoadMore();
            return;
        }
        mPresenter.getRightData(pageNum, selectType);
    }

    public void clearRefrshAndLoadMore() {
        // The null check covers callbacks that arrive after the views are unbound.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

}
