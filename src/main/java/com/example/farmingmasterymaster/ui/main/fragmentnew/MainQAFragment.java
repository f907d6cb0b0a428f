/*
 * Shows a paged list of AskAndAnswerBean.DataBean rows that MainQAPresenter loads and returns
 * through postAskAnswerListSuccess or postAskAnswerListError. initData requests the current
 * pageNum, each lazy-load visibility change restarts at page 1, and onLoadMore asks for further
 * pages while loadMore is true. The success handler replaces the adapter data on page 1, appends
 * on later pages, and sets loadMore from the response's page numbers. A LoadService over llContent
 * switches between the content, the empty placeholder and the error placeholder. Tapping a row
 * opens a detail screen chosen by its status and price, and ivPost opens
 * AskAndQuestionNewActivity.
 */
package com.example.farmingmasterymaster.ui.main.fragmentnew;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.adapter.AskAdapter;
import com.example.farmingmasterymaster.ui.main.iview.MainQAView;
import com.example.farmingmasterymaster.ui.main.presenter.MainQAPresenter;
import com.example.farmingmasterymaster.ui.mainnew.activity.AskAndQuestionNewActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventRewardDetailActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * 首页-问答
 */
public class MainQAFragment extends MvpLazyFragment<MainQAView, MainQAPresenter> implements MainQAView, OnLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private AskAdapter adapter;
    /**
     * Gate for onLoadMore. Only postAskAnswerListSuccess changes it: the page numbers in a
     * response can clear or set it, and an empty response clears it. Nothing else sets it back to
     * true, so paging resumes only when a later response reports current_page below last_page.
     */
    private boolean loadMore = true;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_post)
    ImageView ivPost;
    /**
     * LoadService registered on llContent that swaps that container between the real content and
     * the Empty/Error placeholders; it stays null until initLoadSir runs.
     */
    private LoadService loadSir;


    public static MainQAFragment newInstance() {
        return new MainQAFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_q_a;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }


    /**
     * Order matters: initRecylerView creates the adapter that initListener attaches its click
     * listener to, so swapping those two calls would throw a NullPointerException. initLoadSir
     * must also run before any response handler reaches loadSir.
     */
    @Override
    protected void initView() {
        initLoadSir();
        initSmartRefresh();
        initRecylerView();
        initListener();
    }

    private void initSmartRefresh() {
        // Pull-to-refresh is off and the layout only drives load-more; a fresh first page comes
        // from setUserVisibleHint instead.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(this);
    }

    private void initLoadSir() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {


            }
        });
        ivPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initRecylerView() {
        adapter = new AskAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(),R.color.bg_ebebeb)));
        recyclerView.setAdapter(adapter);
    }


    private void setDataForItemLayout(BaseViewHolder helper, AskAndAnswerBean.DataBean item) {

    }

    private void initListener() {

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is read from the adapter data by position. A null status opens
                // nothing, and neither does any status other than 1 or 2.
                AskAndAnswerBean.DataBean dataBean = (AskAndAnswerBean.DataBean) adapter.getData().get(position);
                if (EmptyUtils.isNotEmpty(dataBean.getStatus())) {
                    switch (dataBean.getStatus()) {
                        // Status 1 always opens the reward detail screen, whatever the price.
                        case 1:
                            Intent intent = new Intent(getActivity(),QAIllnessEventRewardDetailActivity.class);
                            // Both detail screens receive the row id as a String extra under "id".
                            intent.putExtra("id", String.valueOf(dataBean.getId()));
                            startActivity(intent);
                            break;
                        // Example: status 2 with price 5 opens QAIllnessEventRewardDetailActivity,
                        // while status 2 with price 0 or no price opens
                        // QAIllnessEventDetailActivity.
                        case 2:
                            // 有悬赏价格时进入悬赏详情，否则进入普通详情
                            if (EmptyUtils.isNotEmpty(dataBean.getPrice())&&dataBean.getPrice()>0) {
                                Intent intent2 = new Intent(getActivity(),QAIllnessEventRewardDetailActivity.class);
                                intent2.putExtra("id", String.valueOf(dataBean.getId()));
                                startActivity(intent2);

                            }else {
                                Intent intent2 = new Intent(getActivity(),QAIllnessEventDetailActivity.class);
                                intent2.putExtra("id", String.valueOf(dataBean.getId()));
                                startActivity(intent2);
                            }
                            break;
                    }
                }
            }
        });

        ivPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AskAndQuestionNewActivity.class);
                // AskAndQuestionNewActivity receives the String extra "tag" with the value "show".
                intent.putExtra("tag","show");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // First load: asks the presenter with the fixed first argument "4" at the inherited
        // pageNum. The reply arrives in postAskAnswerListSuccess or postAskAnswerListError.
        mPresenter.getAskAnswerList(String.valueOf(4), String.valueOf(pageNum));
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list is requested again each time the fragment becomes visible under lazy loading.
        // pageNum is reset here, so the request restarts from the first page and replaces the list.
        if (isVisibleToUser && isLazyLoad()) {
            pageNum = 1;
            mPresenter.getAskAnswerList(String.valueOf(4), String.valueOf(pageNum));
        }
    }

    @Override
    protected MainQAPresenter createPresent() {
        return new MainQAPresenter(this, this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // While more pages exist, nextPage() moves pageNum on before the request, so the success
        // handler appends the result rather than replacing the list. Otherwise the footer is
        // closed at once so the load-more indicator does not keep spinning.
        if (loadMore) {
            nextPage();
            mPresenter.getAskAnswerList(String.valueOf(4), String.valueOf(pageNum));
        } else {
            clearRefrshAndLoadMore();
        }
    }

    /**
     * 方法摘要：清空刷新加载控件当前状态
     */
    public void clearRefrshAndLoadMore() {
        // smartRefresh is null once the binding's unbind() has run. A presenter callback that
        // arrives after the views are released then does nothing here instead of throwing.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void postAskAnswerListSuccess(AskAndAnswerBean bean) {
        // Content is shown first, which clears any earlier placeholder; an empty first page may
        // then switch to the empty placeholder below.
        if (EmptyUtils.isNotEmpty(loadSir)) {
            loadSir.showSuccess();
        }
        clearRefrshAndLoadMore();
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
            // Paging flag from the response: current_page 3 with last_page 3 sets loadMore false,
            // 2 of 5 sets it true, and a current_page above last_page leaves it unchanged.
            if (Integer.valueOf(bean.getCurrent_page()).intValue() == Integer.valueOf(bean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            // Page 1 replaces the rows, so the reload in setUserVisibleHint does not duplicate
            // them; any later page is appended.
            if (pageNum == 1) {
                adapter.setNewData(bean.getData());
            } else {
                adapter.addData(bean.getData());
            }
        } else {
            // An empty or null result ends paging on any page, but only page 1 shows the empty
            // placeholder; on a later page the rows already loaded stay visible.
            if (pageNum == 1) {
                //使用空占位
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postAskAnswerListError(BaseBean msg) {
        clearRefrshAndLoadMore();
        if (EmptyUtils.isNotEmpty(msg)) {
            // A 401 clears SpUtils storage and opens login without showing a placeholder. Other
            // codes show a toast, and on the first page the error placeholder; a failed later page
            // keeps the loaded rows and steps pageNum back. A null msg only stops the indicator.
            if (msg.getCode()==401){
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }else {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(msg.getMsg());
            }
        }
    }


}
