/*
 * Shows a paged, pull-to-refresh list of questions, requested with the fixed type argument "1",
 * under a horizontal strip of ranked people, and a button that opens a dialog to choose which kind
 * of question to post. initView wires the refresh listener, the LoadSir wrapper around the content
 * area, both adapters and the click handlers. initData, and each return to visibility after lazy
 * loading, ask the presenter for the list page and the ranking. The presenter answers through the
 * QAIllnessStateView callbacks, which fill the adapters and update pageNum and loadMore, the two
 * values that onRefresh and onLoadMore read.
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
import com.example.farmingmasterymaster.ui.mainnew.iview.QAIllnessStateView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.QAIllnessStatePresenter;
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

public class QAIllnessStateFragment extends MvpLazyFragment<QAIllnessStateView, QAIllnessStatePresenter> implements
        QAIllnessStateView, OnRefreshLoadMoreListener {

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
     * Gates pull-up paging. It turns false when the server's current page equals its last page, or
     * when a page comes back empty. Every refresh and every return to visibility sets it back to
     * true.
     */
    private boolean loadMore = true;
    private BaseQuickAdapter rankAdapter;
    private AskAdapter contentAdapter;
    /**
     * Wraps llContent so the list area can switch between its real content and EmptyCallback's
     * view. It is registered in initView before any request is sent.
     */
    private LoadService loadSir;

    public static QAIllnessStateFragment newInstance() {

        return new QAIllnessStateFragment();
    }

    /**
     * Order matters: initListener attaches the item-click handler to contentAdapter, which exists
     * only after initRecylerView has run.
     */
    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        initLoadSir();
        initRecylerView();
        initListener();
    }

    private void initLoadSir() {
        // The reload callback has an empty body, so tapping the empty-state view sends no request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
    }

    private void initListener(){
        ivSupplyDemandPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoicePostAskDialog();
            }
        });
        rlRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(KnowledgePersonRankingActivity.class);
            }
        });
        // Every question in this tab opens the reward-detail screen, whatever its price, and
        // passes the item's id as a String extra named "id".
        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's items are the lists handed to setNewData or addData in
                // postAskAnswerListSuccess, which is why the cast to DataBean holds.
                AskAndAnswerBean.DataBean bean = (AskAndAnswerBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                intent.putExtra("id", String.valueOf(bean.getId()));
                startActivity(intent);
            }
        });
    }

    private void initRecylerView() {
        // Each rank row is bound by setDataForRankItemLayout, which picks a badge from the
        // holder's adapter position.
        rankAdapter = new BaseQuickAdapter<AskAndAnswerStoreRankBean, BaseViewHolder>(R.layout.main_item_person_rank) {
            @Override
            protected void convert(BaseViewHolder helper, AskAndAnswerStoreRankBean item) {
                setDataForRankItemLayout(helper, item);
            }
        };
        contentAdapter = new AskAdapter(new ArrayList<>());
        // The rank strip scrolls sideways. The question list below is vertical and gets a divider
        // in the bg_ebebeb colour.
        rlvRank.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvRank.setAdapter(rankAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setAdapter(contentAdapter);
    }

    @Override
    protected void initData() {
        // pageNum comes from the base fragment. The literal "1" is the type argument for every
        // list request in this class.
        mPresenter.getAskAnswerList(String.valueOf(1), String.valueOf(pageNum));
        mPresenter.getStoreRank();
    }


    /**
     * Runs only when the fragment becomes visible and isLazyLoad reports true. It re-enables
     * loadMore and calls pageNumClear before re-requesting, so the success handler can replace the
     * list when pageNum is 1 rather than append to it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isLazyLoad()) {
            loadMore = true;
            pageNumClear();
            mPresenter.getAskAnswerList(String.valueOf(1), String.valueOf(pageNum));
            mPresenter.getStoreRank();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_q_a_illness_state;
    }

    @Override
    protected QAIllnessStatePresenter createPresent() {
        return new QAIllnessStatePresenter(this, this);
    }

    /**
     * nextPage is called before the request, and postAskAnswerListError decrements pageNum when it
     * is above 1. So if paging had moved from 2 to 3 and page 3 failed, the counter returns to 2.
     * With loadMore false, no request is sent and only the spinner stops.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (loadMore) {
            nextPage();
            mPresenter.getAskAnswerList(String.valueOf(1), String.valueOf(pageNum));
        } else {
            clearRefrshAndLoadMore();
        }
    }

    /**
     * A pull-down reloads only the question list. The ranking is fetched again only by initData
     * and visibility changes.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadMore = true;
        pageNumClear();
        mPresenter.getAskAnswerList(String.valueOf(1), String.valueOf(pageNum));
    }

    /**
     * The avatar is loaded from item.getPic() when present. Otherwise the view is cleared, so a
     * recycled holder does not keep the previous person's picture.
     */
    private void setDataForRankItemLayout(BaseViewHolder helper, AskAndAnswerStoreRankBean item) {
        ImageView ivTop = helper.getView(R.id.iv_top);
        int position = helper.getAdapterPosition();
        CircleImageView ivPersonAvaral = helper.getView(R.id.iv_person_avaral);
        if (EmptyUtils.isNotEmpty(item) && EmptyUtils.isNotEmpty(item.getPic())) {
            GlideApp.with(getContext()).load(item.getPic()).into(ivPersonAvaral);
        } else {
            GlideApp.with(getContext()).clear(ivPersonAvaral);
        }
        // Positions 0, 1 and 2 show the vip1, vip2 and vip3 badges. The fourth person, at position
        // 3, falls to default, and INVISIBLE hides the badge but keeps its space. Setting
        // visibility in every branch also resets recycled rows.
        switch (position) {
            case 0:
                ivTop.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(R.mipmap.vip1).into(ivTop);
                break;
            case 1:
                ivTop.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(R.mipmap.vip2).into(ivTop);
                break;
            case 2:
                ivTop.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(R.mipmap.vip3).into(ivTop);
                break;
            default:
                ivTop.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * The dialog is dismissed before acting on the choice. Type 1 opens PostIllnessEventActivity,
     * type 2 opens PostIllnessEventNormalActivity, and any other value only closes the dialog.
     */
    private void showChoicePostAskDialog() {
        new ChoicePostAskQuestionTypesDialog.Builder(getContext())
                .setOnListener(new ChoicePostAskQuestionTypesDialog.OnListener() {
                    @Override
                    public void onClick(int type, Dialog dialog) {
                        dialog.dismiss();
                        if (EmptyUtils.isEmpty(type)) {
                            return;
                        }
                        switch (type) {
                            case 1:
                                //发布病症提问
                                startActivity(PostIllnessEventActivity.class);
                                break;
                            case 2:
                                //发布常规提问
                                startActivity(PostIllnessEventNormalActivity.class);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Spinners stop and the real content is shown first. The empty view replaces it only when page
     * 1 returns no items.
     */
    @Override
    public void postAskAnswerListSuccess(AskAndAnswerBean askAndAnswerBean) {
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        // loadMore follows the server counters, compared as integers. For example, current_page 3
        // with last_page 3 disables paging, while 2 with 5 enables it. If either counter is empty,
        // the flag keeps its previous value.
        if (EmptyUtils.isNotEmpty(askAndAnswerBean) && EmptyUtils.isNotEmpty(askAndAnswerBean.getCurrent_page())
                && EmptyUtils.isNotEmpty(askAndAnswerBean.getLast_page())) {
            if (Integer.valueOf(askAndAnswerBean.getCurrent_page()).intValue() == Integer.valueOf(askAndAnswerBean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(askAndAnswerBean.getCurrent_page()) < Integer.valueOf(askAndAnswerBean.getLast_page())) {
                loadMore = true;
            }
        }
        // A non-empty page replaces the list when pageNum is 1 and is appended otherwise. An empty
        // or missing list stops paging, but switches to the empty view only on page 1, so rows
        // from earlier pages stay visible.
        if (EmptyUtils.isNotEmpty(askAndAnswerBean) && EmptyUtils.isNotEmpty(askAndAnswerBean.getData())
                && askAndAnswerBean.getData().size() > 0) {
            if (pageNum == 1) {
                contentAdapter.setNewData(askAndAnswerBean.getData());
            } else {
                contentAdapter.addData(askAndAnswerBean.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    /**
     * Stops the spinners and undoes the page advance made by onLoadMore, never going below 1. A
     * failure on the first page leaves the list and the LoadSir state unchanged.
     */
    @Override
    public void postAskAnswerListError(BaseBean errorMessage) {
        clearRefrshAndLoadMore();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * A null or empty ranking leaves the previously shown ranks in place instead of clearing them.
     */
    @Override
    public void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> dataList) {
        if (EmptyUtils.isNotEmpty(dataList) && dataList.size() > 0) {
            rankAdapter.setNewData(dataList);
        }
    }

    @Override
    public void postStoreRankError(BaseBean errorMessage) {

    }

    /**
     * unbind in the binding class sets smartRefresh to null, so a callback that arrives after
     * unbind skips the finish calls here.
     */
    public void clearRefrshAndLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
}
