/*
 * Shows a paged list of comments for the item whose "id" arrives in the intent, with
 * pull-to-refresh and load-more. Each request passes the id and the current page number to the
 * presenter. The success callback replaces the list on page 1 and appends on later pages. The
 * loadMore flag, set from the server's current and last page, decides whether scrolling further
 * issues a request. A LoadSir wrapper around the content switches between the list, an empty view
 * and an error view, and without an id no request is made.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CommentBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.MoreCommentView;
import com.example.farmingmasterymaster.ui.main.presenter.MoreCommentPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MoreCommentActivity extends MvpActivity<MoreCommentView, MoreCommentPresenter> implements MoreCommentView,
        OnRefreshLoadMoreListener {
    @BindView(R.id.tb_more_comment_title)
    TitleBar tbMoreCommentTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private String id;
    private BaseQuickAdapter commentAdapter;
    /**
     * Starts true so the first scroll can ask for the next page before any response has set it.
     * onRefresh also resets it to true.
     */
    private boolean loadMore = true;
    private LoadService loadSir;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_comment;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        // This activity handles both the refresh and the load-more gestures.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // The reload listener does nothing, so tapping the empty or error view does not retry.
        // Only a refresh gesture asks again.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        initRecylerView();
    }

    private void initRecylerView() {
        commentAdapter = new BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder>(R.layout.main_item_reply) {
            @Override
            protected void convert(BaseViewHolder helper, CommentBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);
    }

    private void setDataForItemLayout(BaseViewHolder holder, CommentBean.DataBean item) {
        CircleImageView imageView = holder.getView(R.id.iv_main_item_reply);
        // For a null item nothing in the row is updated. The avatar is cleared when there is no
        // picture, so a recycled row does not keep the avatar of the row it showed before.
        if (EmptyUtils.isNotEmpty(item)) {
            //头像
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(this).load(item.getPic()).into(imageView);
            } else {
                Glide.with(this).clear(imageView);
            }
            //名称
            holder.setText(R.id.tv_main_item_reply_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            //时间
            holder.setText(R.id.tv_main_item_reply_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            //标题
            holder.setText(R.id.tv_main_item_reply_content, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        }
    }

    @Override
    protected void initData() {
        // pageNum comes from the base class, and the first request sends its current value.
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getCommentList(id, String.valueOf(pageNum));
        }
    }

    @Override
    protected MoreCommentPresenter createPresenter() {
        return new MoreCommentPresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_more_comment_title;
    }

    @Override
    public void postCommentListSuccess(CommentBean bean) {
        // Spinners are stopped and the success state is shown before the data checks, so even an
        // empty reply ends the loading indicator.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();

        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page())
                && EmptyUtils.isNotEmpty(bean.getLast_page())) {
            // Example: current "3" and last "3" turn load-more off, and current "2" and last "5"
            // turn it on. A current page greater than the last, or a missing page field, leaves
            // the flag as it was.
            if (Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                loadMore = true;
            }
        }

        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            // Page 1 replaces the list, so a refresh discards older rows. Later pages append in
            // the order they arrive.
            if (pageNum == 1) {
                commentAdapter.setNewData(bean.getData());
            } else {
                commentAdapter.addData(bean.getData());
            }
        } else {
            // Only an empty first page shows the empty view. An empty later page keeps the rows
            // already shown, and in both cases further loading stops.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }

    }

    @Override
    public void postCommentListError(BaseBean bean) {
        clearRefreshAndLoadMoreState();

        if (EmptyUtils.isNotEmpty(bean)) {
            // A 401 clears stored preferences and opens login. Any other code shows the message,
            // and on the first page the error view; a failed later page is asked for again on the
            // next load more. A null bean only stops the spinners.
            if (bean.getCode() != 401) {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(bean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When no more pages exist, the gesture is just ended, with no request and no change to
        // the page number.
        if (loadMore) {
            nextPage();
            if (EmptyUtils.isNotEmpty(id)) {
                mPresenter.getCommentList(id, String.valueOf(pageNum));
            }
        } else {
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the flag and the page lets a refresh load from page 1 even after the last page
        // was reached.
        loadMore = true;
        pageNumClear();
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getCommentList(id, String.valueOf(pageNum));
        }
    }

    /**
     * 清空刷新状态
     */
    private void clearRefreshAndLoadMoreState() {
        // smartRefresh is null after unbind, so callbacks that arrive after that skip the calls.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }


}
