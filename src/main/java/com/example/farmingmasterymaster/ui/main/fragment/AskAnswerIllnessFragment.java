/*
 * Shows a paged list of question-and-answer entries that the presenter requests with type "1":
 * page 1 replaces the rows and later pages append. The presenter reports back through
 * postAskAnswerListSuccess or postAskAnswerListError. These update the adapter, the LoadSir state
 * layout over llContent and the loadMore flag. Paging is driven from outside: a caller passes its
 * SmartRefreshLayout to onRefresh or onLoadMore, and the fragment keeps that layout so the result
 * callbacks can stop its spinners. Row taps open the detail screen and taps on the answer button
 * open the answer screen, both with the entry id as a String extra.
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

public class AskAnswerIllnessFragment extends MvpLazyFragment<AskAnswerFragmentView, AskAnswerFragmentPresenter> implements AskAnswerFragmentView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//问题列表
    @BindView(R.id.ll_content)
    LinearLayout llContent;//布局隐藏和显示
    //适配器
    private BaseQuickAdapter<AskAndAnswerBean.DataBean, BaseViewHolder> adapter;
    /**
     * Set in initView; the result callbacks use it without a null check, so it is in place before
     * any request goes out.
     */
    private LoadService loadSir;
    /**
     * Not bound from the layout; it holds whichever refresh layout was last passed to onRefresh or
     * onLoadMore. It stays null until then, and while it is null, ending the spinners does
     * nothing.
     */
    private SmartRefreshLayout smartRefresh;
    /**
     * Whether a pull-up may request another page. It starts true, is set from the page numbers of
     * each successful response, is cleared when a page comes back empty and is set again by
     * onRefresh.
     */
    private Boolean loadMore = true;

    public AskAnswerIllnessFragment() {
    }


    public static AskAnswerIllnessFragment newInstance() {
        return new AskAnswerIllnessFragment();
    }



    @Override
    protected void initView() {
        // Wraps llContent so the empty and error layouts can replace it and showSuccess can bring
        // it back.
        loadSir= LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // The adapter has to exist before initListener runs, since that method skips all listener
        // setup when adapter is null.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        if(adapter != null){
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // position indexes the adapter's current data, which holds every page loaded
                    // so far.
                    AskAndAnswerBean.DataBean item = (AskAndAnswerBean.DataBean) adapter.getData().get(position);

                    Intent intent=new Intent(getActivity(),AskAnswerDetailActivity.class);
                    // The id goes in as a String extra, not as a number.
                    intent.putExtra("id",String.valueOf(item.getId()));
                    startActivity(intent);
                }
            });

            adapter.setOnItemChildClickListener(new OnItemChildClickListener(){

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    AskAndAnswerBean.DataBean item = (AskAndAnswerBean.DataBean) adapter.getData().get(position);
                    // Only the answer button is registered as a clickable child in
                    // initRecylerView, so it is the only case handled.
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
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BaseQuickAdapter<AskAndAnswerBean.DataBean, BaseViewHolder>(R.layout.main_item_askanswer) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, AskAndAnswerBean.DataBean bean) {
                setDataForItemLayout(baseViewHolder,bean );
            }
        };
        // Without this registration, taps on the answer button would not reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.tv_main_main_recomment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    /**
     * 设置Item View上的信息
     */
    private void setDataForItemLayout(@NonNull BaseViewHolder baseViewHolder, AskAndAnswerBean.DataBean bean) {
        CircleImageView iv_mian_item_avaral = baseViewHolder.getView(R.id.iv_mian_item_avaral);
        if (EmptyUtils.isNotEmpty(bean)) {
            // An empty type still prints a lone ":" before the title; the offer-reward list prints
            // nothing in that case.
            baseViewHolder.setText(R.id.tv_main_item_ask_title, EmptyUtils.isEmpty(bean.getType()) ? ":" : bean.getType() + ":");
            baseViewHolder.setText(R.id.tv_main_item_ask_title_normal, EmptyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
            // Clearing the image when there is no picture stops a recycled row from keeping the
            // avatar of the row it showed before.
            if (EmptyUtils.isNotEmpty(bean.getPic())) {
                Glide.with(this).load(bean.getPic()).into(iv_mian_item_avaral);
            } else {
                Glide.with(this).clear(iv_mian_item_avaral);
            }
            baseViewHolder.setText(R.id.iv_mian_item_name, EmptyUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            baseViewHolder.setText(R.id.tv_main_item_reply_num, EmptyUtils.isEmpty(bean.getSum()) ? "" : String.valueOf(bean.getSum()));
        }
    }


    @Override
    protected void initData() {
        //请求问答列表
        mPresenter.getAskAnswerList(String.valueOf(1),String.valueOf(pageNum));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask_answer_illness;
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
        // Spinners stop first, whatever the response holds; smartRefresh is still null on the
        // initial lazy load, so nothing happens then.
        clearRefreshAndLoadMoreState(smartRefresh);
        loadSir.showSuccess();
        // Example: current_page 2 and last_page 5 keep loadMore true, while 5 and 5 turn it off. A
        // current page above the last page leaves the flag unchanged.
        if(EmptyUtils.isNotEmpty(bean)&&EmptyUtils.isNotEmpty(bean.getCurrent_page())&&EmptyUtils.isNotEmpty(bean.getLast_page())){
            if(Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getLast_page()))){
                loadMore=false;
            }else if(Integer.valueOf(bean.getCurrent_page())<Integer.valueOf(bean.getLast_page())){
                loadMore=true;
            }
        }
        if(EmptyUtils.isNotEmpty(bean)&&EmptyUtils.isNotEmpty(bean.getData())&&bean.getData().size()>0){
            // Page 1 replaces the rows, which is how a refresh drops the old list; later pages
            // append.
            if(pageNum==1){
                adapter.setNewData(bean.getData());
            }else {
                adapter.addData(bean.getData());
            }
        }else {
            // An empty first page shows the empty layout over the list; an empty later page keeps
            // the rows already shown and only stops further paging.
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
        clearRefreshAndLoadMoreState(smartRefresh);
        if(EmptyUtils.isNotEmpty(baseBean)){
            // 401 clears stored preferences and opens login instead of the error layout. A failed
            // later page steps pageNum back so the next load-more asks for it again, and keeps the
            // loaded rows instead of the error layout. A null baseBean only stops the spinners.
            if(baseBean.getCode()!=401){
                if(pageNum>1){
                    pageNum--;
                }else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                // The message is toasted whether the failed request was the first page or a later
                // one.
                ToastUtils.showCenterToast(baseBean.getMsg());
            }else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }

        }
    }
    /**
     * 上拉加载更多问答列表
     */
    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        // Kept so the result callbacks, which arrive later, can stop this layout's spinner.
        this.smartRefresh=refreshLayout;
        if(loadMore){
            // nextPage moves the base-class counter forward before it is sent; an error on that
            // page moves it back.
            nextPage();
            mPresenter.getAskAnswerList(String.valueOf(1),String.valueOf(pageNum));
        }else {
            // No request goes out once the last page is loaded; the spinner is just stopped.
            // Example: after page 3 of 3, loadMore is false and a pull-up ends at once.
            clearRefreshAndLoadMoreState(refreshLayout);
        }
    }


    /**
     * 下拉刷新问答列表
     */
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        this.smartRefresh=refreshLayout;
        // Reset so a list that had run out of pages can page again after a refresh.
        loadMore=true;
        // Resets the base-class page counter before the request is sent.
        pageNumClear();
        mPresenter.getAskAnswerList(String.valueOf(1),String.valueOf(pageNum));
    }
    /**
     * 结束刷新和加载
     */
    private void clearRefreshAndLoadMoreState(RefreshLayout refreshLayout) {
        // Null until a refresh layout has been passed in. Both finish calls are made because the
        // pending gesture may be either a refresh or a load-more.
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }

    }
}
