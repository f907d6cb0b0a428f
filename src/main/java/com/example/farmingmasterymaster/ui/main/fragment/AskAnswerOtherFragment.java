/*
 * Shows a paged list of question-and-answer rows that the presenter loads and returns through
 * postAskAnswerListSuccess or postAskAnswerListError. initView wraps llContent in a LoadSir status
 * layer, hooks the pull-to-refresh and load-more gestures, builds the adapter and then attaches
 * its click listeners; initData asks for the page in pageNum. onRefresh and onLoadMore set pageNum
 * and the loadMore flag before each request. The two callbacks read them back to decide whether
 * rows replace or extend the list, and whether the empty or error layout shows. A row tap opens
 * the detail screen and the row's reply button opens the answer screen, each given the row id as a
 * string.
 */
package com.example.farmingmasterymaster.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.example.farmingmasterymaster.ui.main.activity.AnswerQuestionActivity;
import com.example.farmingmasterymaster.ui.main.activity.AskAnswerDetailActivity;
import com.example.farmingmasterymaster.ui.main.iview.AskAnswerFragmentView;
import com.example.farmingmasterymaster.ui.main.presenter.AskAnswerFragmentPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/*
 *
 * @Description 问答页面
 */
public class AskAnswerOtherFragment extends MvpLazyFragment<AskAnswerFragmentView, AskAnswerFragmentPresenter> implements AskAnswerFragmentView, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Created in initRecylerView and null until then, which is why initListener checks it.
     */
    private BaseQuickAdapter adapter;
    private LoadService loadSir;
    /**
     * Whether another page may be requested; set false once a reply reports its current page as
     * the last page or brings no rows, and set true again by onRefresh.
     */
    private Boolean loadMore = true;

    public static AskAnswerOtherFragment newInstance() {
        return new AskAnswerOtherFragment();
    }

    @Override
    protected void initView() {
        // register wraps llContent so the callbacks below can swap it for the empty or error
        // layout and back to the content with showSuccess.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Must run before initListener: the adapter is created here, and initListener attaches no
        // listeners while it is still null.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Rows are AskAndAnswerBean.DataBean items; the id is passed as a string under
                    // "id".
                    AskAndAnswerBean.DataBean dataBean = (AskAndAnswerBean.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), AskAnswerDetailActivity.class);
                    intent.putExtra("id", String.valueOf(dataBean.getId()));
                    startActivity(intent);
                }
            });
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only tv_main_main_recomment is registered with addChildClickViewIds, so it
                    // is the one view that reaches this listener, and it opens the answer screen
                    // for the row's id.
                    AskAndAnswerBean.DataBean dataBean = (AskAndAnswerBean.DataBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.tv_main_main_recomment:
                            Intent intent = new Intent(getActivity(), AnswerQuestionActivity.class);
                            intent.putExtra("id", String.valueOf(dataBean.getId()));
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Each row uses main_item_askanswer and is filled by setDataForItemLayout; the assignment and
     * addChildClickViewIds are chained, so the reply button is registered on the same adapter
     * instance stored in the field.
     */
    private void initRecylerView() {
        //农问答适配器
        (adapter = new BaseQuickAdapter<AskAndAnswerBean.DataBean, BaseViewHolder>(R.layout.main_item_askanswer) {
            @Override
            protected void convert(BaseViewHolder holder, AskAndAnswerBean.DataBean item) {
                setDataForItemLayout(holder, item);
            }
        }).addChildClickViewIds(R.id.tv_main_main_recomment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


    /**
     * Fills one row and sets nothing when the item is empty. The type gets a trailing colon: a
     * type "Fruit" shows "Fruit:", and an empty type shows ":" alone.
     */
    private void setDataForItemLayout(BaseViewHolder holder, AskAndAnswerBean.DataBean item) {
        CircleImageView civAvatar = holder.getView(R.id.iv_mian_item_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            //标签
            holder.setText(R.id.tv_main_item_ask_title, EmptyUtils.isEmpty(item.getType()) ? ":" : item.getType() + ":");
            //标题
            holder.setText(R.id.tv_main_item_ask_title_normal, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            //头像
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(this)
                        .load(item.getPic())
                        .into(civAvatar);
            } else {
                // Cancels any pending Glide load and drops the drawable, so a recycled row with no
                // picture does not keep the previous row's avatar.
                Glide.with(this).clear(civAvatar);
                civAvatar.setImageDrawable(null);
            }
            //名字
            holder.setText(R.id.iv_mian_item_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            //回复数量
            holder.setText(R.id.tv_main_item_reply_num, EmptyUtils.isEmpty(item.getSum()) ? "" : String.valueOf(item.getSum()));
        }
    }

    /**
     * The first argument is the fixed value 2 here, in onLoadMore and in onRefresh; the second is
     * the current pageNum.
     */
    @Override
    protected void initData() {
        //数据加载
        mPresenter.getAskAnswerList(String.valueOf(2), String.valueOf(pageNum));
    }


    @Override
    protected AskAnswerFragmentPresenter createPresent() {
        return new AskAnswerFragmentPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_answer_other;
    }

    @Override
    public void postAskAnswerListSuccess(AskAndAnswerBean askAndAnswerBean) {
        // Spinners stop and the success layout shows first; the empty layout may replace it
        // further down.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(askAndAnswerBean)) {
            // Paging flag from the page counts: current 3 of last 3 sets loadMore false, current 2
            // of last 5 sets it true, and current above last or a missing count leaves it
            // unchanged.
            if (EmptyUtils.isNotEmpty(askAndAnswerBean.getCurrent_page()) && EmptyUtils.isNotEmpty(askAndAnswerBean.getLast_page())) {
                if (Integer.valueOf(askAndAnswerBean.getCurrent_page()).intValue() == Integer.valueOf(askAndAnswerBean.getLast_page()).intValue()) {
                    loadMore = false;
                } else if (Integer.valueOf(askAndAnswerBean.getCurrent_page()) < Integer.valueOf(askAndAnswerBean.getLast_page())) {
                    loadMore = true;
                }
            }
        }
        if (EmptyUtils.isNotEmpty(askAndAnswerBean) && EmptyUtils.isNotEmpty(askAndAnswerBean.getData()) && askAndAnswerBean.getData().size() > 0) {
            // pageNum 1 means a first load or a refresh, so the rows replace the list; later pages
            // are appended.
            if (pageNum == 1) {
                adapter.setNewData(askAndAnswerBean.getData());
            } else {
                adapter.addData(askAndAnswerBean.getData());
            }
        } else {
            // An empty later page keeps the loaded rows; only an empty first page shows the empty
            // layout.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postAskAnswerListError(BaseBean baseBean) {
        // A 401 clears stored preferences and opens login without the error layout. Any other code
        // shows a toast with the server message, and on the first page the error layout; a failed
        // later page keeps the loaded rows and steps pageNum back so it is requested again. A null
        // response only stops the spinners.
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() != 401) {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    /**
     * Stops both spinners. unbind in AskAnswerOtherFragment_ViewBinding nulls smartRefresh, so a
     * reply arriving after unbinding skips this step instead of failing.
     */
    private void clearRefreshAndLoadMoreState() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no more pages, the load-more spinner is finished at once and no request is made.
        if (loadMore) {
            nextPage();
            mPresenter.getAskAnswerList(String.valueOf(2), String.valueOf(pageNum));
        } else {
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables paging and calls pageNumClear before the request; the callbacks then read
        // that pageNum to choose between replacing and appending rows.
        loadMore = true;
        pageNumClear();
        mPresenter.getAskAnswerList(String.valueOf(2), String.valueOf(pageNum));
    }


}
