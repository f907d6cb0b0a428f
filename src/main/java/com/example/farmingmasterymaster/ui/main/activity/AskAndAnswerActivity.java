/*
 * Shows the question-and-answer home screen: a banner, a ranking of up to five entries, three tabs
 * and a paged list of questions, all fed by AskAndAnswerPresenter. initData asks the presenter for
 * the ranking, the banner and page one of the list, and the presenter answers through the
 * AskAndAnswerView callbacks in this class. The tab listener, pull-to-refresh and load-more all
 * call getAskAnswerList with the shared type field and the inherited pageNum, so those two values
 * decide which tab and page a reply is treated as. postAskAnswerListSuccess replaces the rows on
 * page 1 and appends them on later pages, and sets loadMore from the server's page counts.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainBannerBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.AskQuestionDialog;
import com.example.farmingmasterymaster.ui.home.adapter.ImageAdapter;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.fragment.AskAnswerIllnessFragment;
import com.example.farmingmasterymaster.ui.main.fragment.AskAnswerOfferRewardFragment;
import com.example.farmingmasterymaster.ui.main.fragment.AskAnswerOtherFragment;
import com.example.farmingmasterymaster.ui.main.iview.AskAndAnswerView;
import com.example.farmingmasterymaster.ui.main.presenter.AskAndAnswerPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class AskAndAnswerActivity extends MvpActivity<AskAndAnswerView, AskAndAnswerPresenter> implements AskAndAnswerView, OnRefreshLoadMoreListener  {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_ask_ank_answer_post)
    ImageView ivAskAnkAnswerPost;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Wraps llContent so the list area can switch between the loaded content, the empty view and
     * the error view; its reload listener does nothing, so tapping the error view does not retry.
     */
    private LoadService loadSir;

    /**
     * Raw BaseQuickAdapter created in initRecylerView; it holds AskAndAnswerBean.DataBean items,
     * which is why both click listeners cast getData() entries to that type.
     */
    private BaseQuickAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_and_answer;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_ask_and_answer_title;
    }

    @BindView(R.id.tb_ask_and_answer_title)
    TitleBar tbAskAndAnswerTitle;
    @BindView(R.id.iv_top_avaral)
    CircleImageView ivTopAvaral;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.tv_top_reward)
    TextView tvTopReward;
    @BindView(R.id.iv_top2_avaral)
    CircleImageView ivTop2Avaral;
    @BindView(R.id.tv_top2_name)
    TextView tvTop2Name;
    @BindView(R.id.tv_top2_reward)
    TextView tvTop2Reward;
    @BindView(R.id.iv_top_avaral3)
    CircleImageView ivTopAvaral3;
    @BindView(R.id.tv_top_name3)
    TextView tvTopName3;
    @BindView(R.id.tv_top3_reward)
    TextView tvTop3Reward;
    @BindView(R.id.tv_ask_ank_answer_knowleadge)
    TextView tvAskAnkAnswerKnowleadge;

    private List<MvpLazyFragment> fragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    AskAnswerIllnessFragment askAnswerIllnessFragment = AskAnswerIllnessFragment.newInstance();
    AskAnswerOtherFragment askAnswerOtherFragment = AskAnswerOtherFragment.newInstance();
    AskAnswerOfferRewardFragment askAnswerOfferRewardFragment = AskAnswerOfferRewardFragment.newInstance();
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_top4_ranknum)
    TextView tvTop4Ranknum;
    @BindView(R.id.tv_top4_rankstore)
    TextView tvTop4Rankstore;
    @BindView(R.id.tv_top4_rankstoretag)
    TextView tvTop4Rankstoretag;
    @BindView(R.id.tv_top4_rankavaral)
    ImageView tvTop4Rankavaral;
    @BindView(R.id.ll_rank_top4)
    ConstraintLayout llRankTop4;
    @BindView(R.id.tv_top5_ranknum)
    TextView tvTop5Ranknum;
    @BindView(R.id.tv_top5_rankstore)
    TextView tvTop5Rankstore;
    @BindView(R.id.tv_top5_rankstoretag)
    TextView tvTop5Rankstoretag;
    @BindView(R.id.tv_top5_rankavaral)
    ImageView tvTop5Rankavaral;
    @BindView(R.id.ll_rank_top5)
    ConstraintLayout llRankTop5;
    @BindView(R.id.tv_top4_name)
    TextView tvTop4Name;
    @BindView(R.id.tv_top5_name)
    TextView tvTop5Name;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_top2)
    ImageView ivTop2;
    @BindView(R.id.iv_top3)
    ImageView ivTop3;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.view_right)
    View viewRight;
    /**
     * Question category sent to the server and to the detail screen: the tab position plus one, so
     * it starts at 1 for the first tab.
     */
    private int type = 1;
    /**
     * Whether another page may be requested; cleared when the server reports the last page or
     * returns no items, and set back to true on refresh or tab change.
     */
    private boolean loadMore = true;


    /**
     * Refresh handling, the LoadSir wrapper, the banner indicator, the list and all listeners are
     * set up before the tabs are added, so the tab listener is already registered when the tabs
     * are created.
     */
    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);

        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        initBanner();
        initRecylerView();
        initListener();
        fragmentList.add(askAnswerIllnessFragment);
        fragmentList.add(AskAnswerOtherFragment.newInstance());
        fragmentList.add(AskAnswerOfferRewardFragment.newInstance());
        mTitles.add("病情问答");
        mTitles.add("其他问答");
        mTitles.add("悬赏问答");

        //添加默认选中Tab
        for (int i = 0; i < mTitles.size(); i++) {
            // Each tab uses the tab_item layout; the first tab's text view is marked selected by
            // hand so it starts in the selected look that onTabSelected gives later taps.
            TabLayout.Tab tab1 = tab.newTab();
            tab1.setCustomView(R.layout.tab_item);
            if (i == 0) {
                tab1.getCustomView().findViewById(R.id.tab_text).setSelected(true);
            }
            ((TextView) tab1.getCustomView().findViewById(R.id.tab_text)).setText(mTitles.get(i));
            tab.addTab(tab1);
        }
    }

    private void initRecylerView() {
        // Nested scrolling is off, so the RecyclerView does not pass nested scroll events to a
        // scrolling parent. Each row is bound through setDataForItemLayout, and only the reply
        // button R.id.tv_main_main_recomment is registered for child clicks.
        recylerview.setNestedScrollingEnabled(false);
        (adapter = new BaseQuickAdapter<AskAndAnswerBean.DataBean, BaseViewHolder>(R.layout.main_item_askanswer) {
            @Override
            protected void convert(BaseViewHolder helper, AskAndAnswerBean.DataBean item) {
                setDataForItemLayout(helper, item);

            }
        }).addChildClickViewIds(R.id.tv_main_main_recomment);
        recylerview.setLayoutManager(new LinearLayoutManager(this));
        recylerview.setAdapter(adapter);
    }

    /**
     * Fills one list row; every text field falls back to "" when its value is empty, and an item
     * that EmptyUtils judges empty leaves the row's views as they were.
     */
    private void setDataForItemLayout(BaseViewHolder helper, AskAndAnswerBean.DataBean item) {
        CircleImageView iv_main_item_avaral = helper.getView(R.id.iv_mian_item_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            // The type is shown as a prefix with a colon, so a type "X" becomes "X:", while an
            // empty type shows nothing and no colon.
            helper.setText(R.id.tv_main_item_ask_title, EmptyUtils.isEmpty(item.getType()) ? "" : item.getType() + ":");
            helper.setText(R.id.tv_main_item_ask_title_normal, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            helper.setText(R.id.tv_main_item_location, EmptyUtils.isEmpty(item.getAddress()) ? "" : item.getAddress());
            helper.setText(R.id.tv_main_item_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            if (EmptyUtils.isNotEmpty(item.getPic())){
                Glide.with(this)
                        .load(item.getPic())
                        .into(iv_main_item_avaral);
            } else {
                // Rows are recycled, so without clearing, a row with no picture could keep the
                // avatar of an earlier item; clearing also cancels any load still pending for that
                // view.
                Glide.with(this).clear(iv_main_item_avaral);
            }
            helper.setText(R.id.iv_mian_item_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            // The sum goes through String.valueOf, so whatever its type, its string form is shown
            // as the reply count.
            helper.setText(R.id.tv_main_item_reply_num, EmptyUtils.isEmpty(item.getSum()) ? "" : String.valueOf(item.getSum()));

        }
    }




    /**
     * Registers the row, tab, search, post and ranking-link listeners. The adapter check relies on
     * initRecylerView having run first; otherwise the row clicks would not be wired.
     */
    private void initListener() {

        if (adapter != null) {
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the adapter's current data, so the reply button opens
                    // AnswerQuestionActivity for that question, passing its id as the string extra
                    // "id".
                    AskAndAnswerBean.DataBean questionBean = (AskAndAnswerBean.DataBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.tv_main_main_recomment:
                            Intent intent=new Intent(getActivity(), AnswerQuestionActivity.class);
                            intent.putExtra("id",String.valueOf(questionBean.getId()));
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            });

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    AskAndAnswerBean.DataBean questionBean = (AskAndAnswerBean.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), AskAnswerDetailActivity.class);
                    intent.putExtra("id", String.valueOf(questionBean.getId()));
                    // The detail screen also receives the current tab as "tabtype", for example
                    // "3" while the third tab is active.
                    intent.putExtra("tabtype", String.valueOf(type));
                    startActivity(intent);
                }
            });
        }


        // Selecting a tab resets paging with pageNumClear and requests the list for the new
        // category; the rows on screen stay until the reply arrives and, on page 1, replaces them.
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView()
                        .findViewById(R.id.tab_text)
                        .setSelected(true);
                // Positions 0, 1 and 2 map to types 1, 2 and 3.
                type=tab.getPosition() + 1;
                // loadMore is reset because the previously shown tab may already have reached its
                // last page.
                loadMore = true;
                pageNumClear();
                mPresenter.getAskAnswerList(String.valueOf(type), String.valueOf(pageNum));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the text's selected state changes here; the list is left alone.
                tab.getCustomView()
                        .findViewById(R.id.tab_text)
                        .setSelected(false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SearchHistoryForAskAnswerActivity.class);
            }
        });

        ivAskAnkAnswerPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAskQuestionDialog();
            }
        });
        tvAskAnkAnswerKnowleadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(KnowledgePersonRankingActivity.class);
            }
        });

    }

    /**
     * Opens the post dialog: button 1 starts AskQuestionActivity, button 2 starts
     * AskQuestionForOtherActivity, and both close the dialog after starting the screen.
     */
    private void showAskQuestionDialog() {
        new AskQuestionDialog.Builder(this)
                .setOnQuestionClickListener(new AskQuestionDialog.OnQuestionClickListener() {
                    @Override
                    public void onQuestionClick(int button, final Dialog dialog) {
                        switch (button) {
                            case 1:
                                startActivity(AskQuestionActivity.class);
                                dialog.dismiss();
                                break;
                            case 2:
                                startActivity(AskQuestionForOtherActivity.class);
                                dialog.dismiss();
                                break;
                            // Any other button value is ignored and the dialog stays open.
                            default:
                                break;
                        }
                    }
                })
                .show();
    }


    /**
     * Only the indicator is set here; the pages arrive later through postBannerSuccess.
     */
    private void initBanner() {
        banner.setIndicator(new CircleIndicator(this));
    }

    /**
     * Three separate requests: the ranking, the banner with argument "2", and the first list page
     * for the current type, which is 1 at start. Each reply callback updates only its own views.
     */
    @Override
    protected void initData() {
        mPresenter.getStoreRank();
        mPresenter.getBanner(String.valueOf(2));
        mPresenter.getAskAnswerList(String.valueOf(type), String.valueOf(pageNum));

    }


    @Override
    protected AskAndAnswerPresenter createPresenter() {
        return new AskAndAnswerPresenter(this, this);
    }

    /**
     * Visibility of rows four and five is set first, then the rows the list has entries for are
     * filled.
     */
    @Override
    public void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> askAndAnswerStoreRankBean) {
        setRankLayout(askAndAnswerStoreRankBean);
        setDataForRankLayout(askAndAnswerStoreRankBean);

    }

    /**
     * The switch runs the setTop calls for the capped size, so index i is read only when the list
     * has more than i entries. Example: 7 entries give min(7, 5) = 5 and fill all five rows; 2
     * entries fill rows one and two and leave rows three to five unchanged. A null or empty list
     * changes nothing.
     */
    private void setDataForRankLayout(List<AskAndAnswerStoreRankBean> askAndAnswerStoreRankBean) {
        if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBean)) {
            if (askAndAnswerStoreRankBean.size() > 0) {
                switch (Math.min(askAndAnswerStoreRankBean.size(), 5)) {
                    case 5:
                        setTop1Layout(askAndAnswerStoreRankBean);
                        setTop2Layout(askAndAnswerStoreRankBean);
                        setTop3Layout(askAndAnswerStoreRankBean);
                        setTop4Layout(askAndAnswerStoreRankBean);
                        setTop5Layout(askAndAnswerStoreRankBean);
                        break;
                    case 4:
                        setTop1Layout(askAndAnswerStoreRankBean);
                        setTop2Layout(askAndAnswerStoreRankBean);
                        setTop3Layout(askAndAnswerStoreRankBean);
                        setTop4Layout(askAndAnswerStoreRankBean);
                        break;
                    case 3:
                        setTop1Layout(askAndAnswerStoreRankBean);
                        setTop2Layout(askAndAnswerStoreRankBean);
                        setTop3Layout(askAndAnswerStoreRankBean);

                        break;
                    case 2:
                        setTop1Layout(askAndAnswerStoreRankBean);
                        setTop2Layout(askAndAnswerStoreRankBean);

                        break;
                    case 1:
                        setTop1Layout(askAndAnswerStoreRankBean);

                        break;
                    default:
                        break;
                }

            }
        }
    }

    /**
     * Fills first place. An empty name shows "", an empty picture leaves the avatar as it was, and
     * the reward text keeps its fixed label with the jf value appended only when present.
     * setTop2Layout and setTop3Layout follow the same pattern with indexes 1 and 2.
     */
    private void setTop1Layout(List<AskAndAnswerStoreRankBean> askAndAnswerStoreRankBean) {
        if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBean.get(0))) {
            tvTopName.setText(EmptyUtils.isEmpty(askAndAnswerStoreRankBean.get(0).getName()) ? "" : askAndAnswerStoreRankBean.get(0).getName());
            if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBean.get(0).getPic())) {

                Glide.with(this)
                        .load(askAndAnswerStoreRankBean.get(0).getPic())
                        .into(ivTopAvaral);
            }
            tvTopReward.setText(EmptyUtils.isEmpty(askAndAnswerStoreRankBean.get(0).getJf()) ? "奖励积分:" : "奖励积分:" + String.valueOf(askAndAnswerStoreRankBean.get(0).getJf()));
        }
    }    private void setTop2Layout(List<AskAndAnswerStoreRankBean> askAndAnswerStoreRankBean) {
        if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBean.get(1))) {
            tvTop2Name.setText(EmptyUtils.isEmpty(askAndAnswerStoreRankBean.get(1).getName()) ? "" : askAndAnswerStoreRankBean.get(1).getName());
            if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBean.get(1).getPic())) {

                Glide.with(this)
                        .load(askAndAnswerStoreRankBean.get(1).getPic())
                        .into(ivTop2Avaral);
            }
            tvTop2Reward.setText(EmptyUtils.isEmpty(askAndAnswerStoreRankBean.get(1).getJf()) ? "奖励积分:" : "奖励积分:" + String.valueOf(askAndAnswerStoreRankBean.get(1).getJf()));
        }
    }    private void setTop3Layout(List<AskAndAnswerStoreRankBean> askAndAnswerStoreRankBean) {
        if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBean.get(2))) {
            tvTopName3.setText(EmptyUtils.isEmpty(askAndAnswerStoreRankBean.get(2).getName()) ? "" : askAndAnswerStoreRankBean.get(2).getName());
            if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBean.get(2).getPic())) {
                Glide.with(this)
                        .load(askAndAnswerStoreRankBean.get(2).getPic())
                        .into(ivTopAvaral3);
            }
            tvTop3Reward.setText(EmptyUtils.isEmpty(askAndAnswerStoreRankBean.get(2).getJf()) ? "奖励积分:" : "奖励积分:" + String.valueOf(askAndAnswerStoreRankBean.get(2).getJf()));
        }
    }    private void setTop4Layout(List<AskAndAnswerStoreRankBean> askAndAnswerStoreRankBean) {
        if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBean.get(3))) {
            tvTop4Name.setText(EmptyUtils.isEmpty(askAndAnswerStoreRankBean.get(3).getName()) ? "" : askAndAnswerStoreRankBean.get(3).getName());
            if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBean.get(3).getPic())) {
                Glide.with(this)
                        .load(askAndAnswerStoreRankBean.get(3).getPic())
                        .into(tvTop4Rankavaral);
            }
            // Rows four and five show the bare jf value, or "" when empty, with no label in front,
            // unlike the top three.
            tvTop4Rankstore.setText(EmptyUtils.isEmpty(askAndAnswerStoreRankBean.get(3).getJf()) ? "" : String.valueOf(askAndAnswerStoreRankBean.get(3).getJf()));
        }
    }


    private void setTop5Layout(List<AskAndAnswerStoreRankBean> askAndAnswerStoreRankBean) {
        if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBean.get(4))) {
            tvTop5Name.setText(EmptyUtils.isEmpty(askAndAnswerStoreRankBean.get(4).getName()) ? "" : askAndAnswerStoreRankBean.get(4).getName());
            if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBean.get(4).getPic())) {
                Glide.with(this)
                        .load(askAndAnswerStoreRankBean.get(4).getPic())
                        .into(tvTop5Rankavaral);
            }
            tvTop5Rankstore.setText(EmptyUtils.isEmpty(askAndAnswerStoreRankBean.get(4).getJf()) ? "" : String.valueOf(askAndAnswerStoreRankBean.get(4).getJf()));
        }
    }

    /**
     * Shows row four only for four or more entries and row five only for five or more; rows one to
     * three are never hidden here. Example: 3 entries hide both, 4 show row four only, 6 show
     * both. A null or empty list hides rows four and five.
     */
    private void setRankLayout(List<AskAndAnswerStoreRankBean> askAndAnswerStoreRankBean) {
        if (EmptyUtils.isNotEmpty(askAndAnswerStoreRankBean) && askAndAnswerStoreRankBean.size() > 0) {
            if (askAndAnswerStoreRankBean.size() <= 3) {
                llRankTop4.setVisibility(View.GONE);
                llRankTop5.setVisibility(View.GONE);
            } else if (askAndAnswerStoreRankBean.size() == 4) {
                llRankTop4.setVisibility(View.VISIBLE);
                llRankTop5.setVisibility(View.GONE);
            } else if (askAndAnswerStoreRankBean.size() >= 5) {
                llRankTop4.setVisibility(View.VISIBLE);
                llRankTop5.setVisibility(View.VISIBLE);
            }
        } else {
            llRankTop4.setVisibility(View.GONE);
            llRankTop5.setVisibility(View.GONE);
        }
    }

    /**
     * A ranking failure leaves the ranking views as they were and shows nothing to the user.
     */
    @Override
    public void postStoreRankError(BaseBean baseBean) {

    }

    @Override
    public void postBannerSuccess(List<MainBannerBean> mainBannerBean) {
        // A null or empty banner list keeps whatever adapter the banner already had.
        if (mainBannerBean != null && mainBannerBean.size() > 0) {
            banner.setAdapter(new ImageAdapter(mainBannerBean, getActivity()));
        }
    }

    /**
     * Banner failures are ignored as well.
     */
    @Override
    public void MainBannerBeanError(BaseBean baseBean) {

    }


    /**
     * Both spinners stop and the content view is shown first, so the empty view chosen below for
     * page 1 can replace it.
     */
    @Override
    public void postAskAnswerListSuccess(AskAndAnswerBean askAndAnswerBean) {
        clearRefreshAndLoadMoreState(smartRefresh);
        loadSir.showSuccess();
        // current_page and last_page decide loadMore: 2 and 5 give true, 5 and 5 give false, and a
        // current page above the last page leaves loadMore as it was.
        if (EmptyUtils.isNotEmpty(askAndAnswerBean) && (EmptyUtils.isNotEmpty(askAndAnswerBean.getCurrent_page()) && EmptyUtils.isNotEmpty(askAndAnswerBean.getLast_page()))) {
            if (Integer.valueOf(askAndAnswerBean.getCurrent_page()).equals(Integer.valueOf(askAndAnswerBean.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(askAndAnswerBean.getCurrent_page()) <Integer.valueOf(askAndAnswerBean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(askAndAnswerBean) && EmptyUtils.isNotEmpty(askAndAnswerBean.getData()) && askAndAnswerBean.getData().size()>0) {
            // Page 1 replaces the rows, as after a refresh or tab change; any later page appends
            // them.
            if (pageNum == 1) {
                adapter.setNewData(askAndAnswerBean.getData());
            } else {
                adapter.addData(askAndAnswerBean.getData());
            }
        } else {
            // An empty reply on page 1 shows the empty view; on a later page the rows already
            // shown stay. In both cases load-more stops.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore=false;
        }
    }

    @Override
    public void postAskAnswerListError(BaseBean baseBean) {
        clearRefreshAndLoadMoreState(smartRefresh);
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // A 401 reply clears the stored preferences and opens the login screen with no error
            // view or toast. Any other code shows the server message, and on the first page the
            // error view; a failed later page is requested again. A null baseBean only stops the
            // spinners.
            if (baseBean.getCode()!=401){
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            }else { SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }


    /**
     * With loadMore false the load-more spinner is stopped at once and nothing is requested;
     * otherwise nextPage advances pageNum and that page is requested for the current type.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (loadMore) {
            nextPage();
            mPresenter.getAskAnswerList(String.valueOf(type), String.valueOf(pageNum));
        } else {
            clearRefreshAndLoadMoreState(refreshLayout);
        }
    }

    /**
     * Pull-to-refresh reloads the current tab from the first page and allows load-more again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadMore = true;
        pageNumClear();
        mPresenter.getAskAnswerList(String.valueOf(type), String.valueOf(pageNum));

    }


    /**
     * Both finish calls run because one method serves refresh and load-more replies, and either
     * spinner may be the active one. A null layout is skipped.
     */
    private void clearRefreshAndLoadMoreState(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }
}
