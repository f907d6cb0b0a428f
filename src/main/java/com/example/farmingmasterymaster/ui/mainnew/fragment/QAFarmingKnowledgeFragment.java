/*
 * Shows farming knowledge as a paged list filtered by category. A horizontal row of category
 * chips, plus an "All" label, sets cid; each pick, pull-to-refresh or load-more asks the presenter
 * for a page of 10 entries for that cid. The presenter replies through the view callbacks, which
 * replace or append rows, switch the LoadSir empty page over the content area, and set loadMore
 * from the page and total the server returns. cid and pageNum are the state every request reads.
 * Tapping a row expands its sub-titles, and tapping a sub-title opens the detail screen with cid
 * and that item's id.
 */
package com.example.farmingmasterymaster.ui.mainnew.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.KnowledgeBean;
import com.example.farmingmasterymaster.bean.TitleBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.FarmingKnowledgeDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.QAFarmingKnowledgeView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.QAFarmingKnowledgePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class QAFarmingKnowledgeFragment extends MvpLazyFragment<QAFarmingKnowledgeView, QAFarmingKnowledgePresenter> implements QAFarmingKnowledgeView, OnRefreshLoadMoreListener {


    @BindView(R.id.rlv_title)
    RecyclerView rlvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_all_title)
    TextView tvAllTitle;


    private BaseQuickAdapter titleAdapter;
    private BaseQuickAdapter contentAdapter;
    /**
     * Turns false once the server reports the last page or a page comes back with no entries, and
     * onLoadMore then only stops the spinner; every fresh query (refresh, chip tap, "All" tap)
     * sets it back to true.
     */
    private boolean loadMore = true;
    /**
     * Null until a chip or "All" is tapped; both null and empty take the branch that sends "" as
     * the filter, so they load the unfiltered list.
     */
    private String cid;//分类ID
    /**
     * Covers llContent, so showSuccess and showCallback swap what that area displays.
     */
    private LoadService loadSir;

    public static QAFarmingKnowledgeFragment newInstance() {
        return new QAFarmingKnowledgeFragment();
    }



    @Override
    protected void initView() {
        // "All" starts highlighted because cid starts unset, which loads the unfiltered list.
        tvAllTitle.setSelected(true);
        smartRefresh.setOnRefreshLoadMoreListener(this);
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


    /**
     * 初始化几个列表
     */
    private void initRecylerView() {
        titleAdapter = new BaseQuickAdapter<TitleBean, BaseViewHolder>(R.layout.item_qa_knowledge_title) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, TitleBean bean) {
                setDataForTitleItemLayout(baseViewHolder, bean);
            }
        };
        rlvTitle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rlvTitle.setAdapter(titleAdapter);

        contentAdapter = new BaseQuickAdapter<KnowledgeBean.DataBean, BaseViewHolder>(R.layout.item_knowledge) {
            @Override
            protected void convert(BaseViewHolder holder, KnowledgeBean.DataBean item) {
                setDataForItemLayout(holder, item);
            }
        };
        // Registers both the arrow and the title row, so a tap on either reaches the child-click
        // listener set in initListener.
        contentAdapter.addChildClickViewIds(R.id.iv_more, R.id.ll_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(contentAdapter);
    }

    /**
     * 给列表item赋值
     */
    private void setDataForItemLayout(BaseViewHolder holder, KnowledgeBean.DataBean bean) {
        ImageView ivMore = holder.getView(R.id.iv_more);
        if (EmptyUtils.isNotEmpty(bean)) {
            holder.setText(R.id.tv_title, EmptyUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            // The sub-list area is shown only when the row is selected and has at least one
            // sub-entry; every other path hides it, so a recycled holder never keeps an earlier
            // row's expanded state.
            if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.isSelected())) {
                if (bean.isSelected()) {
                    ivMore.setSelected(true);
                    if (EmptyUtils.isNotEmpty(bean.getList()) && bean.getList().size() > 0) {
                        holder.setVisible(R.id.ll_content, true);
                    } else {
                        holder.setGone(R.id.ll_content, true);
                    }
                } else {
                    ivMore.setSelected(false);
                    holder.setGone(R.id.ll_content, true);
                }
            } else {
                ivMore.setSelected(false);
                holder.setGone(R.id.ll_content, true);
            }

            if (EmptyUtils.isNotEmpty(bean.getList()) && bean.getList().size() > 0) {
                //设置列表展示数据
                setDataForSubItemLayout(holder, bean);
            }
        }
    }

    private void setDataForSubItemLayout(BaseViewHolder holder, KnowledgeBean.DataBean bean) {
        // A new sub-adapter is built on every bind, so sub-item clicks always read this row's own
        // list.
        RecyclerView rlvSub = holder.getView(R.id.rlv_sub);
        BaseQuickAdapter<KnowledgeBean.DataBean.ListBean, BaseViewHolder> subAdapter = new BaseQuickAdapter<KnowledgeBean.DataBean.ListBean,
                BaseViewHolder>(R.layout.item_knowledge_sub) {
            @Override
            protected void convert(BaseViewHolder holder, KnowledgeBean.DataBean.ListBean item) {
                holder.setText(R.id.tv_sub_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            }
        };
        rlvSub.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvSub.setAdapter(subAdapter);
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getList()) && bean.getList().size() > 0) {
            subAdapter.setNewData(bean.getList());
        } else {
            subAdapter.setNewData(new ArrayList<>());
        }
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                KnowledgeBean.DataBean.ListBean bean = (KnowledgeBean.DataBean.ListBean) baseQuickAdapter.getData().get(i);
                Intent intent = new Intent(getActivity(), FarmingKnowledgeDetailActivity.class);
                // cid is whatever filter is active: null before any tap, "" after "All", otherwise
                // the tapped chip's id.
                intent.putExtra("cid", cid);
                intent.putExtra("id", String.valueOf(bean.getId()));
                startActivity(intent);
            }
        });
    }

    private void initListener() {
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Single selection: tapping index 2 of 4 chips marks only index 2 selected and
                // clears 0, 1 and 3.
                List<TitleBean> data = (List<TitleBean>) baseQuickAdapter.getData();
                for (int j = 0; j < data.size(); j++) {
                    if (j == i) {
                        data.get(i).setSelect(true);
                    } else {
                        data.get(j).setSelect(false);
                    }
                }
                // Un-highlights "All", then resets paging and loads page one of the tapped
                // category.
                tvAllTitle.setSelected(false);
                titleAdapter.notifyDataSetChanged();
                cid = data.get(i).getId();
                loadMore = true;
                pageNumClear();
                mPresenter.getList(pageNum, 10, data.get(i).getId());
            }
        });
        tvAllTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAllTitle.setSelected(true);
                clearSelectedState();
                cid = "";
                loadMore = true;
                pageNumClear();
                mPresenter.getList(pageNum, 10, "");
            }
        });
        contentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<KnowledgeBean.DataBean> list = baseQuickAdapter.getData();
                switch (view.getId()) {
                    case R.id.iv_more:
                    case R.id.ll_title:
                        // Accordion behaviour: tapping row 1 of 3 opens row 1 and closes rows 0
                        // and 2; tapping the open row again leaves it open, because it is set to
                        // true again.
                        for (int j = 0; j < list.size(); j++) {
                            if (j == i) {
                                list.get(i).setSelected(true);
                            } else {
                                list.get(j).setSelected(false);
                            }
                        }
                        // Rebinding every row lets setDataForItemLayout collapse the row that was
                        // open before.
                        contentAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 清除标题选中状态
     */
    private void clearSelectedState() {

        // The guard makes a tap on "All" before any categories arrive do nothing beyond the list
        // reload.
        if (EmptyUtils.isNotEmpty(titleAdapter) && EmptyUtils.isNotEmpty(titleAdapter.getData()) && titleAdapter.getData().size() > 0) {

            for (int i = 0; i < titleAdapter.getData().size(); i++) {
                ((TitleBean) titleAdapter.getData().get(i)).setSelect(false);
            }
            titleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 给列表赋值
     */
    private void setDataForTitleItemLayout(BaseViewHolder holder, TitleBean bean) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        if (EmptyUtils.isNotEmpty(bean)) {
            holder.setText(R.id.tv_title, EmptyUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            if (EmptyUtils.isNotEmpty(bean.isSelect())) {
                if (bean.isSelect()) {
                    tvTitle.setSelected(true);
                } else {
                    tvTitle.setSelected(false);
                }
            } else {
                tvTitle.setSelected(false);
            }
        }
    }

    @Override
    protected void initData() {
        // Categories and the first page of the list are requested together, independently of each
        // other.
        mPresenter.getCates();
        if (EmptyUtils.isNotEmpty(cid)) {
            mPresenter.getList(pageNum, 10, cid);
        } else {
            mPresenter.getList(pageNum, 10, "");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the base class's isLazyLoad() returns true, each time the page becomes visible it
        // resets paging and reloads categories and the current category's first page.
        if (isVisibleToUser) {
            if (isLazyLoad()) {
                //当前为可见状态
                pageNumClear();
                mPresenter.getCates();
                if (EmptyUtils.isNotEmpty(cid)) {
                    mPresenter.getList(pageNum, 10, cid);
                } else {
                    mPresenter.getList(pageNum, 10, "");
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_q_a_farming_knowledge;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected QAFarmingKnowledgePresenter createPresent() {
        return new QAFarmingKnowledgePresenter(this, this);
    }


    @Override
    public void postCatesResultSuccess(List<TitleBean> data) {
        // An empty or null category result keeps the chips already shown.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            // cid is left as the user chose it ("All" or a tapped chip), and the list is not
            // reloaded.
            titleAdapter.setNewData(data);
        }
    }

    @Override
    public void postCatesResultError(BaseBean bean) {

    }

    @Override
    public void postListResultSuccess(KnowledgeBean data) {
        // Both spinners are stopped first, whatever the response holds.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();

        // Page and total are parsed as integers: page "3" of total "3" sets loadMore false, "2" of
        // "3" sets it true, and a page above the total leaves it unchanged.
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getPage()) && EmptyUtils.isNotEmpty(data.getPage().getPage()) && EmptyUtils.isNotEmpty(data.getPage().getTotal())) {
            if (Integer.valueOf(data.getPage().getPage()).equals(Integer.valueOf(data.getPage().getTotal()))) {
                loadMore = false;
            } else if (Integer.valueOf(data.getPage().getPage()) < Integer.valueOf(data.getPage().getTotal())) {
                loadMore = true;
            }
        }

        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            // Page 1 replaces the rows, as after a refresh or filter change; any later page is
            // appended.
            if (pageNum == 1)
                contentAdapter.setNewData(data.getData());
            else
                contentAdapter.addData(data.getData());
        } else {
            // An empty page 1 shows the empty view and clears the rows; an empty later page keeps
            // the rows already loaded. Either way loading more stops.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
                contentAdapter.setNewData(new ArrayList<>());
            }

            loadMore = false;
        }
    }

    @Override
    public void postListResultSuccess() {
        // Treated like an empty result: on page 1 it shows the empty view; on later pages it only
        // stops the spinners and leaves loadMore as it was.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (pageNum == 1) {
            loadSir.showCallback(EmptyCallback.class);
            contentAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void postListResultError(BaseBean bean) {
        clearRefrshAndLoadMore();
        // Steps pageNum back after a failed later page, so it again names the last page that
        // loaded; page 1 is never decremented.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no more pages, the spinner is stopped without a request.
        if (loadMore) {
            nextPage();
            if (EmptyUtils.isNotEmpty(cid)) {
                mPresenter.getList(pageNum, 10, cid);
            } else {
                mPresenter.getList(pageNum, 10, "");
            }
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page of the current filter.
        loadMore = true;
        pageNumClear();
        if (EmptyUtils.isNotEmpty(cid)) {
            mPresenter.getList(pageNum, 10, cid);
        } else {
            mPresenter.getList(pageNum, 10, "");
        }
    }

    /**
     * 清除加载与刷新
     */
    public void clearRefrshAndLoadMore() {
        // smartRefresh is nulled by the binding's unbind, and a presenter reply can still arrive
        // after that.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
}
