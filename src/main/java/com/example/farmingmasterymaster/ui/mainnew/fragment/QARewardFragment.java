/*
 * Shows a paged list of question-and-answer items, requested from the presenter with type "3",
 * above which sits a horizontal strip of ranked people. Requests go out through QARewardPresenter,
 * and results come back through the post...Success and post...Error callbacks, which fill the two
 * adapters. The inherited pageNum and the loadMore flag carry paging state between the refresh and
 * load-more handlers and those callbacks. Both the list and the rank are fetched in initData,
 * again in onStart, and whenever the fragment becomes visible, once isLazyLoad() returns true.
 */
package com.example.farmingmasterymaster.ui.mainnew.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.dialog.ChoicePostAskQuestionTypesDialog;
import com.example.farmingmasterymaster.ui.main.activity.KnowledgePersonRankingActivity;
import com.example.farmingmasterymaster.ui.main.adapter.AskAdapter;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostIllnessEventActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostIllnessEventNormalActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventRewardDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.QARewardView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.QARewardPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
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
 * Acts as its own view for the presenter and as the listener for both pull-to-refresh and
 * load-more on smartRefresh.
 */
public class QARewardFragment extends MvpLazyFragment<QARewardView, QARewardPresenter> implements QARewardView, OnRefreshLoadMoreListener {


    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rlv_rank)
    RecyclerView rlvRank;
    @BindView(R.id.iv_more_rank)
    ImageView ivMoreRank;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_supply_demand_post)
    ImageView ivSupplyDemandPost;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_rank)
    RelativeLayout rlRank;
    /**
     * Wraps llContent so the content area can be swapped for the empty page and back.
     */
    private LoadService loadSir;
    /**
     * Becomes false when the last page is reached or a page comes back empty; onLoadMore then only
     * stops the spinner instead of requesting more.
     */
    private boolean loadMore = true;
    private AskAdapter contentAdapter;
    private BaseQuickAdapter rankAdapter;


    public static QARewardFragment newInstance() {
        return new QARewardFragment();
    }

    @Override
    protected void initView() {
        // Registered before any request, so the first results can stop its indicators.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        initLoadSir();
        // Must run before initListener, which sets a click listener on contentAdapter and would
        // hit a null adapter otherwise.
        initRecylerView();
        initListener();
    }

    // 注册
    private void initLoadSir() {
        // Reload taps are ignored; the empty page goes away only when the next list result calls
        // showSuccess.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
    }

    private void initListener() {
        ivSupplyDemandPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发布问答
                showChoicePostAskDialog();
            }
        });
        rlRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(KnowledgePersonRankingActivity.class);
            }
        });
        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked row is read from the adapter's own data by position, and its id is
                // passed as a string extra under "id".
                AskAndAnswerBean.DataBean item = (AskAndAnswerBean.DataBean) adapter.getData().get(position);
                //悬赏专家
                Intent intent = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                intent.putExtra("id", String.valueOf(item.getId()));
                startActivity(intent);
            }
        });
    }

    private void initRecylerView() {
        // Each rank cell is filled by setDataForRankItemLayout, which needs the holder's position
        // for the top-three badge.
        rankAdapter = new BaseQuickAdapter<AskAndAnswerStoreRankBean, BaseViewHolder>(R.layout.main_item_person_rank) {
            @Override
            protected void convert(BaseViewHolder helper, AskAndAnswerStoreRankBean item) {
                setDataForRankItemLayout(helper, item);
            }
        };
        // Starts empty and is filled only through setNewData or addData in
        // postAskAnswerListSuccess.
        contentAdapter = new AskAdapter(new ArrayList());
        // The rank strip scrolls sideways, while the main list below scrolls vertically.
        rlvRank.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvRank.setAdapter(rankAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setAdapter(contentAdapter);
    }

    @Override
    protected void initData() {
            // String.valueOf(3) sends the type as "3"; the page is whatever pageNum holds when the
            // view is first set up.
            mPresenter.getAskAnswerList(String.valueOf(3), String.valueOf(pageNum));
            mPresenter.getStoreRank();
    }

    @Override
    public void onStart() {
        super.onStart();
        //再次获取数据
        if (isLazyLoad()) {
            // pageNumClear runs before the request so the reset page number is what gets sent, and
            // loadMore is re-enabled in case an earlier pass had hit the last page.
            pageNumClear();
            loadMore = true;
            mPresenter.getAskAnswerList(String.valueOf(3), String.valueOf(pageNum));
            mPresenter.getStoreRank();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 重新获取数据
        if (isVisibleToUser && isLazyLoad()) {
            loadMore = true;
            pageNumClear();
            mPresenter.getAskAnswerList(String.valueOf(3), String.valueOf(pageNum));
            mPresenter.getStoreRank();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_q_a_reward;
    }

    @Override
    protected QARewardPresenter createPresent() {
        return new QARewardPresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If the advanced page fails, postAskAnswerListError steps pageNum back by one, so the
        // next load-more retries that same page.
        if (loadMore) {
            nextPage();
            mPresenter.getAskAnswerList(String.valueOf(3), String.valueOf(pageNum));
        } else {
            // With no more pages, the load-more indicator is simply finished so it does not spin
            // forever.
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads only the list; the rank strip keeps its current data.
        loadMore = true;
        pageNumClear();
        mPresenter.getAskAnswerList(String.valueOf(3), String.valueOf(pageNum));
    }

    private void setDataForRankItemLayout(BaseViewHolder helper, AskAndAnswerStoreRankBean
            item) {
        ImageView ivTop = helper.getView(R.id.iv_top);
        // The adapter position decides the badge: positions 0, 1 and 2 get vip1, vip2 and vip3,
        // and any later position hides it.
        int position = helper.getAdapterPosition();
        CircleImageView ivAvaral = helper.getView(R.id.iv_person_avaral);
        // Clearing when there is no picture stops a recycled cell from showing the previous
        // person's avatar.
        if (EmptyUtils.isNotEmpty(item) && EmptyUtils.isNotEmpty(item.getPic())) {
            GlideApp.with(getContext()).load(item.getPic()).into(ivAvaral);
        } else {
            GlideApp.with(getContext()).clear(ivAvaral);
        }
        switch (position) {
            case 0:
                ivTop.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(R.mipmap.vip1)
                        .into(ivTop);
                break;
            case 1:
                ivTop.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(R.mipmap.vip2)
                        .into(ivTop);
                break;
            case 2:
                ivTop.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(R.mipmap.vip3)
                        .into(ivTop);
                break;
            default:
                // INVISIBLE keeps the badge's space, so cells without one stay the same size as
                // the top three.
                ivTop.setVisibility(View.INVISIBLE);
        }
    }

    private void showChoicePostAskDialog() {
        new ChoicePostAskQuestionTypesDialog.Builder(getContext())
                .setOnListener(new ChoicePostAskQuestionTypesDialog.OnListener() {
                    @Override
                    public void onClick(int type, Dialog dialog) {
                        // The dialog closes whatever was chosen; only type 1 or 2 opens a posting
                        // screen.
                        dialog.dismiss();
                        if (EmptyUtils.isEmpty(type)) {
                            return;
                        }
                        if (type == 1) {
                            startActivity(PostIllnessEventActivity.class);
                        } else if (type == 2) {
                            startActivity(PostIllnessEventNormalActivity.class);
                        }

                    }
                }).show();
    }

    @Override
    public void postAskAnswerListSuccess(AskAndAnswerBean askAndAnswerBean) {
        // Both indicators are stopped, since this callback answers a refresh, a load-more and the
        // initial load alike.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(askAndAnswerBean) && EmptyUtils.isNotEmpty(askAndAnswerBean.getCurrent_page()) && EmptyUtils.isNotEmpty(askAndAnswerBean.getLast_page())) {
            // Compares the page numbers from the response: current 3 and last 3 turns loadMore
            // off, while current 2 and last 5 turns it on. A current page above the last leaves
            // loadMore unchanged.
            if (Integer.valueOf(askAndAnswerBean.getCurrent_page()).intValue() == Integer.valueOf(askAndAnswerBean.getLast_page()).intValue()) {
                //最后一页
                loadMore = false;
            } else if (Integer.valueOf(askAndAnswerBean.getCurrent_page()) < Integer.valueOf(askAndAnswerBean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(askAndAnswerBean) && EmptyUtils.isNotEmpty(askAndAnswerBean.getData()) && askAndAnswerBean.getData().size() > 0) {
            // Page 1 replaces the list, so a refresh does not keep stale rows; any later page is
            // appended.
            if (pageNum == 1) {
                contentAdapter.setNewData(askAndAnswerBean.getData());
            } else {
                contentAdapter.addData(askAndAnswerBean.getData());
            }
        } else {
            // An empty first page shows the empty callback, overriding the showSuccess above; an
            // empty later page just ends paging.
            if (pageNum == 1) {
                /**若第一页直接为空，则无数据**/
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postAskAnswerListError(BaseBean t) {
        clearRefrshAndLoadMore();
        // Undoes the page advance made in onLoadMore, but never goes below 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> askAndAnswerStoreRankBeans) {
        // A null or empty rank list leaves the rank strip as it was.
        if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBeans) && askAndAnswerStoreRankBeans.size() > 0) {
            rankAdapter.setNewData(askAndAnswerStoreRankBeans);
        }
    }

    /**
     * Rank failures are ignored, so the strip keeps whatever it last showed.
     */
    @Override
    public void postStoreRankError(BaseBean t) {

    }
    public void clearRefrshAndLoadMore() {
        // smartRefresh is null after QARewardFragment_ViewBinding.unbind, so late presenter
        // callbacks skip the calls.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
}
