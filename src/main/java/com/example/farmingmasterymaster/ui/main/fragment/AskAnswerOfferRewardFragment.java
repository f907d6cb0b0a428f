/*
 * Shows the paged question-and-answer list for type "3", with the fragment itself acting as the
 * refresh and load-more listener of its bound SmartRefreshLayout. A refresh resets paging and
 * loadMore, and a load-more advances the base-class page counter. The presenter answers through
 * postAskAnswerListSuccess or postAskAnswerListError. These stop the spinners, update the LoadSir
 * state over llContent and replace or append adapter rows. Row taps open the detail screen and the
 * answer button opens the answer screen, each with the entry id as a String extra.
 */
package com.example.farmingmasterymaster.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

public class AskAnswerOfferRewardFragment extends MvpLazyFragment<AskAnswerFragmentView, AskAnswerFragmentPresenter> implements AskAnswerFragmentView, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//问题列表
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;//刷新控件
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    //适配器
    private BaseQuickAdapter<AskAndAnswerBean.DataBean, BaseViewHolder> adapter;
    private LoadService loadSir;
    /**
     * Starts true; each successful response sets it from its page numbers, an empty page clears
     * it, and onRefresh sets it again.
     */
    private Boolean loadMore = true;

    public AskAnswerOfferRewardFragment() {
    }


    public static AskAnswerOfferRewardFragment newInstance() {
        return new AskAnswerOfferRewardFragment();
    }


    @Override
    protected void initView() {
        // Registers this fragment for both gestures, so the bound layout drives onRefresh and
        // onLoadMore below.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Wraps llContent so the empty and error layouts can replace it; the result callbacks use
        // loadSir without a null check, so it is set here before any request.
        loadSir= LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        initRecylerView();
        // Runs after initRecylerView because it does nothing while adapter is still null.
        initListener();

    }

    private void initListener() {
        if(adapter != null){
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    AskAndAnswerBean.DataBean item = (AskAndAnswerBean.DataBean) adapter.getData().get(position);
                    Intent intent=new Intent(getActivity(),AskAnswerDetailActivity.class);
                    intent.putExtra("id",String.valueOf(item.getId()));
                    startActivity(intent);
                }
            });

            adapter.setOnItemChildClickListener(new OnItemChildClickListener(){

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes every row loaded so far, across all appended pages.
                    AskAndAnswerBean.DataBean item = (AskAndAnswerBean.DataBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.tv_main_main_recomment:
                            Intent intent=new Intent(getActivity(),AnswerQuestionActivity.class);
                            intent.putExtra("id",String.valueOf(item.getId()));
                            startActivity(intent);
                            break;

                    }
                }
            });
        }

    }

    /**
     * 初始化问题列表
     */
    private void initRecylerView() {
        // Uses a different row layout from the illness list but reads the same view ids from it.
        adapter = new BaseQuickAdapter<AskAndAnswerBean.DataBean, BaseViewHolder>(R.layout.main_item_ask_problem) {

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, AskAndAnswerBean.DataBean bean) {
                    setDataForItemLayout(baseViewHolder, bean);
            }
        };
        // Only registered child ids reach onItemChildClick; the answer button is the only one.
        adapter.addChildClickViewIds(R.id.tv_main_main_recomment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    /**
     * 设置Item View上的信息
     */
    private void setDataForItemLayout(@NonNull BaseViewHolder baseViewHolder, AskAndAnswerBean.DataBean bean) {
        CircleImageView circleImageView = baseViewHolder.getView(R.id.iv_mian_item_avaral);
        if(EmptyUtils.isNotEmpty(bean)){
            // An empty type shows nothing here, not a lone colon.
            baseViewHolder.setText(R.id.tv_main_item_ask_title, EmptyUtils.isEmpty(bean.getType())? "" : bean.getType()+":");
            baseViewHolder.setText(R.id.tv_main_item_ask_title_normal, EmptyUtils.isEmpty(bean.getTitle())? "" : bean.getTitle());
            baseViewHolder.setText(R.id.tv_main_item_reply_num, EmptyUtils.isEmpty(bean.getSum())? "" : String.valueOf(bean.getSum()));
            baseViewHolder.setText(R.id.iv_mian_item_name,!EmptyUtils.isEmpty(bean.getName())?bean.getName():"");
            // Clearing the view when there is no picture keeps a recycled row from showing the
            // previous row's avatar.
            if(EmptyUtils.isNotEmpty(bean.getPic())){
                Glide.with(this).load(bean.getPic()).into(circleImageView);
            }else {
                Glide.with(this).clear(circleImageView);
            }
        }


    }


    @Override
    protected void initData() {
        //请求问答列表
        mPresenter.getAskAnswerList(String.valueOf(3),String.valueOf(pageNum));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_answer_offer_reward;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected AskAnswerFragmentPresenter createPresent() {
        return new AskAnswerFragmentPresenter(this, this);
    }

    /**
     * 请求问答列表成功返回结果
     */
    @Override
    public void postAskAnswerListSuccess(AskAndAnswerBean bean) {
        // Spinners stop before the body is examined, for success and failure alike.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        // Example: current_page 1 and last_page 4 leave loadMore true; 4 and 4 set it false, so
        // the next pull-up ends without a request.
        if(EmptyUtils.isNotEmpty(bean)&&EmptyUtils.isNotEmpty(bean.getCurrent_page())&&EmptyUtils.isNotEmpty(bean.getLast_page())){
            if(Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getLast_page()))){
                loadMore=false;
            }else if(Integer.valueOf(bean.getCurrent_page())<Integer.valueOf(bean.getLast_page())){
                loadMore=true;
            }
        }
        if(EmptyUtils.isNotEmpty(bean)&&EmptyUtils.isNotEmpty(bean.getData())&&bean.getData().size()>0){
            // Page 1 replaces the rows, which clears out the old list after a refresh; later pages
            // append.
            if(pageNum==1){
                adapter.setNewData(bean.getData());
            }else {
                adapter.addData(bean.getData());
            }
        }else {
            // Only an empty first page shows the empty layout; an empty later page keeps what is
            // shown and just stops paging.
            if(pageNum==1){
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore=false;
        }

    }

    /**
     * 请求问答列表返回空或者错误
     */
    @Override
    public void postAskAnswerListError(BaseBean baseBean) {
        clearRefreshAndLoadMoreState();
        if(EmptyUtils.isNotEmpty(baseBean)){
            // 401 clears stored preferences and opens login. Other codes toast the message; a
            // failed later page steps pageNum back and keeps the loaded rows, the first page shows
            // the error layout.
            if(baseBean.getCode()!=401){
                if(pageNum>1){
                    pageNum--;
                }else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            }else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if(loadMore){
            // The counter moves forward before it is sent; postAskAnswerListError moves it back if
            // that page fails.
            nextPage();
            mPresenter.getAskAnswerList(String.valueOf(3),String.valueOf(pageNum));
        }else {
            // No request goes out once paging has ended; the load-more spinner is simply stopped.
            clearRefreshAndLoadMoreState();
        }


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Re-enables paging that an earlier last or empty page had switched off.
        loadMore=true;
        // Resets the base-class page counter before the request is sent.
        pageNumClear();
        mPresenter.getAskAnswerList(String.valueOf(3),String.valueOf(pageNum));
    }
    /**
     * 结束刷新和加载
     */
    private void clearRefreshAndLoadMoreState() {
        // Both spinners are finished because this one method serves refresh and load-more results.
        if(smartRefresh!=null){
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }

    }

}
