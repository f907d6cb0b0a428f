/*
 * Shows a paged list of questions under a horizontal strip of top-ranked answerers, and opens
 * posting or detail screens from it. initView wires pull-to-refresh, the placeholder layout, both
 * lists and the click handlers. initData, onStart and setUserVisibleHint ask the presenter for a
 * list page and the ranking. The presenter replies through postAskAnswerListSuccess/Error and
 * postStoreRankSuccess/Error. Paging is tracked by pageNum from the base class together with the
 * loadMore flag: refresh starts from the first page, load-more moves to the next one, and each
 * reply sets loadMore from the server's current and last page numbers.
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
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventRewardDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.QAAllView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.QAAllPresenter;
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
 * Acts as its own QAAllView, so presenter results arrive on the callbacks below, and as the
 * SmartRefreshLayout listener for pull-down refresh and pull-up load-more.
 */
public class QAAllFragment extends MvpLazyFragment<QAAllView, QAAllPresenter> implements QAAllView, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rlv_rank)
    RecyclerView rlvRank;//排行榜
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
     * Holds AskAndAnswerStoreRankBean items and is filled only by postStoreRankSuccess when the
     * reply is non-empty.
     */
    private BaseQuickAdapter rankAdapter;//排行榜数据
    private AskAdapter contentAdapter;
    /**
     * Wraps llContent so the list area can be swapped for the empty placeholder and back again
     * with showSuccess.
     */
    private LoadService loadSir;//占位布局
    //刷新、加载相关的
    private boolean loadMore = true;


    public static QAAllFragment newInstance() {
        return new QAAllFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_q_a_all;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // initRecylerView must run before initListener, because the item click listener is set on
        // contentAdapter, which stays null until initRecylerView creates it.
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
        //发布需求
        ivSupplyDemandPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChoicePostAskDialog();
            }
        });
        //跳转到排行榜界面
        rlRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(KnowledgePersonRankingActivity.class);
            }
        });
        //详情
        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is read from the adapter's current data by position. The screen it
                // opens depends on status and, for status 2, on price; a missing status or any
                // status other than 1 or 2 opens nothing.
                AskAndAnswerBean.DataBean dataBean = (AskAndAnswerBean.DataBean) adapter.getData().get(position);
                if (EmptyUtils.isNotEmpty(dataBean.getStatus())) {
                    int status = dataBean.getStatus();
                    switch (status) {
                        case 1://跳转悬赏详情界面
                            Intent rewardIntent = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                            // Both detail screens receive the item id as a String extra under the
                            // key "id".
                            rewardIntent.putExtra("id", String.valueOf(dataBean.getId()));
                            startActivity(rewardIntent);

                            break;
                        case 2://有奖励：跳转悬赏详情界面   没有奖励：跳转普通详情界面
                            if (EmptyUtils.isNotEmpty(dataBean.getPrice())) {
                                // Example: status 2 with price 5 opens the reward detail screen,
                                // while status 2 with price 0 or with no price opens the normal
                                // detail screen.
                                if (dataBean.getPrice() > 0) {
                                    //查看详情界面   有奖励的
                                    Intent moneyQueAnswerIntent = new Intent(getActivity(), QAIllnessEventRewardDetailActivity.class);
                                    moneyQueAnswerIntent.putExtra("id", String.valueOf(dataBean.getId()));
                                    startActivity(moneyQueAnswerIntent);
                                } else {
                                    //查看详情界面   普通的详情界面
                                    Intent normalIntent = new Intent(getActivity(), QAIllnessEventDetailActivity.class);
                                    normalIntent.putExtra("id", String.valueOf(dataBean.getId()));
                                    startActivity(normalIntent);
                                }
                            } else {
                                //查看详情界面   普通的详情界面
                                Intent normalIntent = new Intent(getActivity(), QAIllnessEventDetailActivity.class);
                                normalIntent.putExtra("id", String.valueOf(dataBean.getId()));
                                startActivity(normalIntent);

                            }
                            break;
                    }
                }

            }
        });
    }

    private void initRecylerView() {
        //排行榜
        rankAdapter = new BaseQuickAdapter<AskAndAnswerStoreRankBean, BaseViewHolder>(R.layout.main_item_person_rank) {
            @Override
            protected void convert(BaseViewHolder helper, AskAndAnswerStoreRankBean item) {
                setDataForRankItemLayout(helper, item);
            }
        };
        //需求列表 展示界面
        contentAdapter = new AskAdapter(new ArrayList<AskAndAnswerBean.DataBean>());
        // The ranking scrolls horizontally, and the question list scrolls vertically with a
        // divider in colour bg_ebebeb.
        rlvRank.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rlvRank.setAdapter(rankAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        recyclerView.setAdapter(contentAdapter);
    }

    private void setDataForRankItemLayout(BaseViewHolder helper, AskAndAnswerStoreRankBean item) {
        ImageView ivTop = helper.getView(R.id.iv_top);//排行标记 NO.
        CircleImageView ivAvarl = helper.getView(R.id.iv_person_avaral);//头像
        // Clearing the avatar when there is no picture stops a recycled holder from still showing
        // the previous row's image.
        if (EmptyUtils.isNotEmpty(item) && EmptyUtils.isNotEmpty(item.getPic())) {
            GlideApp.with(getContext()).load(item.getPic()).into(ivAvarl);
        } else {
            GlideApp.with(getContext()).clear(ivAvarl);
        }
        // Only positions 0, 1 and 2 get a badge (vip1, vip2, vip3). Other positions are set
        // INVISIBLE rather than GONE, so every row keeps the same layout and a recycled row drops
        // any old badge.
        switch (helper.getAdapterPosition()) {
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
        }
    }

    /**
     * The initial load requests the list page at the current pageNum, then the ranking. Every list
     * request in this class passes 4 as the first argument.
     */
    @Override
    protected void initData() {
        //请求需求列表数据
        mPresenter.getAskAnswerList(4, pageNum);
        //请求排行榜数据
        mPresenter.getStoreRank();
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the fragment starts again and isLazyLoad() is true, the list reloads from the first
        // page with paging re-enabled, and the ranking reloads too, so coming back to this screen
        // shows fresh data.
        if (isLazyLoad()) {
            //请求需求列表数据
            pageNumClear();
            loadMore = true;
            mPresenter.getAskAnswerList(4, pageNum);
            //请求排行榜数据
            mPresenter.getStoreRank();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the same reload as onStart, but only when the fragment becomes visible to the user.
        if (isVisibleToUser && isLazyLoad()) {
            //请求需求列表数据
            loadMore = true;
            pageNumClear();
            mPresenter.getAskAnswerList(4, pageNum);
            //请求排行榜数据
            mPresenter.getStoreRank();
        }
    }

    @Override
    protected QAAllPresenter createPresent() {
        return new QAAllPresenter(this, this);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // loadMore is false once the last page has arrived or a page came back empty. In that case
        // the load-more spinner is just stopped and no request is sent.
        if (loadMore) {
            nextPage();
            mPresenter.getAskAnswerList(4, pageNum);
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh re-enables paging and asks for the first page again. The ranking is not
        // reloaded here.
        loadMore = true;
        pageNumClear();
        mPresenter.getAskAnswerList(4, pageNum);
    }


    //选择需求列表   普通需求/需求悬赏
    private void showChoicePostAskDialog() {
        new ChoicePostAskQuestionTypesDialog.Builder(getContext())
                .setOnListener(new ChoicePostAskQuestionTypesDialog.OnListener() {
                    @Override
                    public void onClick(int type, Dialog dialog) {
                        // The dialog is dismissed before the choice is checked, so it closes even
                        // for an empty or unknown type. Type 1 opens the reward posting screen,
                        // type 2 opens the normal one, and other values open nothing.
                        dialog.dismiss();
                        if (EmptyUtils.isEmpty(type)) return;
                        switch (type) {
                            case 1://悬赏需求
                                startActivity(PostIllnessEventActivity.class);
                                break;
                            case 2://普通需求
                                startActivity(PostIllnessEventNormalActivity.class);
                                break;
                        }

                    }
                })
                .show();
    }


    @Override
    public void postAskAnswerListSuccess(AskAndAnswerBean askAndAnswerBean) {
        // Spinners are stopped and the content is shown first, so that an empty page-1 reply
        // further down can switch back to EmptyCallback.
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(askAndAnswerBean) && EmptyUtils.isNotEmpty(askAndAnswerBean.getCurrent_page()) && EmptyUtils.isNotEmpty(askAndAnswerBean.getLast_page())) {
            // Example: current_page 3 with last_page 3 sets loadMore to false, and 2 with 5 sets
            // it to true. If current is past last, loadMore keeps its value.
            if (Integer.valueOf(askAndAnswerBean.getCurrent_page()).equals(Integer.valueOf(askAndAnswerBean.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(askAndAnswerBean.getCurrent_page()) < Integer.valueOf(askAndAnswerBean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(askAndAnswerBean) && EmptyUtils.isNotEmpty(askAndAnswerBean.getData()) && askAndAnswerBean.getData().size() > 0) {
            // Page 1 replaces the list, as on a refresh or first load; later pages are appended.
            if (pageNum == 1) {
                contentAdapter.setNewData(askAndAnswerBean.getData());
            } else {
                contentAdapter.addData(askAndAnswerBean.getData());
            }
        } else {
            // An empty reply shows the empty placeholder only on page 1, so an empty trailing page
            // keeps the items already shown. In either case paging stops.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postAskAnswerListError(BaseBean errorbean) {
        clearRefrshAndLoadMore();
        // After a failure past page 1, pageNum steps back by one so it points at the last page
        // that loaded. On page 1 it stays as it is, and the list keeps its old content.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> askAndAnswerStoreRankBeans) {
        // A missing or empty ranking leaves the ranking already shown in place.
        if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBeans) && askAndAnswerStoreRankBeans.size() > 0) {
            rankAdapter.setNewData(askAndAnswerStoreRankBeans);
        }
    }

    @Override
    public void postStoreRankError(BaseBean errorbean) {

    }

    public void clearRefrshAndLoadMore() {
        // smartRefresh is null once the bindings are cleared, so a presenter reply that arrives
        // after that simply skips this step.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
}
