/*
 * Lists the user's notice messages in pages and opens the content each message points to. Fetches
 * go through NoticeMessagePresenter.getNoticeMessageList with pageNum; onResume and
 * pull-to-refresh restart at the first page, and load-more moves on one page.
 * postMessageNoticeListSuccess and postMessageNoticeListError stop the spinners, set loadMore from
 * the page numbers and replace or append rows. Tapping a row first reports it through
 * postMessageLook. Only when that succeeds does postMessageLookResultSuccess route by message type
 * to a forum, circle, question detail or attention screen.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NoticeMessageBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.activity.CircleDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.QAIllnessEventDetailActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.NoticeMessageView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.NoticeMessagePresenter;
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

/**
 * Serves as its own view contract and refresh listener; row taps go through the adapter's item
 * listener instead.
 */
public class NoticeMessageActivity extends MvpActivity<NoticeMessageView, NoticeMessagePresenter> implements NoticeMessageView, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_notice_message_title)
    TitleBar tbNoticeMessageTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Declared as a raw BaseQuickAdapter and typed only inside initRecylerView, so rows read back
     * through getData must be cast to NoticeMessageBean.DataBean.
     */
    private BaseQuickAdapter adapter;
    private LoadService loadSir;
    /**
     * Cleared when the last page arrives or a page comes back empty; it blocks further load-more
     * requests until a refresh or resume sets it again.
     */
    private boolean loadMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_message;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_notice_message_title;
    }

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        initRecylerView();
        initListener();
    }

    private void initRecylerView() {
        // convert runs for each bound row and hands the binding to setDataForItemLayout.
        adapter = new BaseQuickAdapter<NoticeMessageBean.DataBean, BaseViewHolder>(R.layout.center_item_notice_message) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeMessageBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setDataForItemLayout(BaseViewHolder helper, NoticeMessageBean.DataBean item) {

        CircleImageView ivCenterItemNoticeMessage = helper.getView(R.id.iv_center_item_notice_message);

        // A null item leaves the row as it is. For on, value 1 selects the read icon and 2 the
        // unread one; any other value sets no background.
        if (EmptyUtils.isNotEmpty(item)) {

            if (EmptyUtils.isNotEmpty(item.getOn())) {
                switch (item.getOn()) {
                    case 1:
                        ivCenterItemNoticeMessage.setBackground(getResources().getDrawable(R.mipmap.icon_notice_message_read));
                        break;
                    case 2:
                        ivCenterItemNoticeMessage.setBackground(getResources().getDrawable(R.mipmap.icon_notice_message_noread));
                        break;
                }
            }
            // A missing time or title shows as empty text, not as the string "null".
            helper.setText(R.id.tv_center_item_notice_message_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());

            helper.setText(R.id.tv_center_item_notice_message_content, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        }


    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter passed to the listener. Navigation does
                // not happen here but waits for the look request's success callback.
                NoticeMessageBean.DataBean dataBean = (NoticeMessageBean.DataBean) adapter.getData().get(position);

                mPresenter.postMessageLook(dataBean);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts at the first page whenever the screen returns to the foreground, so the list
        // reloads after any opened detail screen closes.
        loadMore = true;
        pageNumClear();
        mPresenter.getNoticeMessageList(String.valueOf(pageNum));
    }

    @Override
    protected NoticeMessagePresenter createPresenter() {
        return new NoticeMessagePresenter(this, this);
    }

    @Override
    public void postMessageNoticeListSuccess(NoticeMessageBean noticeMessageBean) {
        clearRefrshAndLoadMore();
        loadSir.showSuccess();

        // The page numbers decide loadMore: current page 4 of last page 4 ends paging, while 1 of
        // 4 keeps it on. Missing numbers leave loadMore unchanged.
        if (EmptyUtils.isNotEmpty(noticeMessageBean) && EmptyUtils.isNotEmpty(noticeMessageBean.getCurrent_page()) && EmptyUtils.isNotEmpty(noticeMessageBean.getLast_page())) {
            if (Integer.valueOf(noticeMessageBean.getCurrent_page()).equals(Integer.valueOf(noticeMessageBean.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(noticeMessageBean.getCurrent_page()) < Integer.valueOf(noticeMessageBean.getLast_page())) {
                loadMore = true;
            }
        }

        // Page 1 replaces the rows and later pages append. An empty or missing list stops paging
        // and shows the empty state only on page 1, keeping rows already loaded.
        if (EmptyUtils.isNotEmpty(noticeMessageBean) && EmptyUtils.isNotEmpty(noticeMessageBean.getData()) && noticeMessageBean.getData().size() > 0) {
            if (pageNum == 1) {
                adapter.setNewData(noticeMessageBean.getData());
            } else {
                adapter.addData(noticeMessageBean.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postMessageNoticeListError(BaseBean baseBean) {
        clearRefrshAndLoadMore();

        // A 401 clears stored preferences and opens login. Other codes show a toast and, on the
        // first page, the error state; a failed later page keeps the loaded rows and steps pageNum
        // back. A null baseBean only stops the spinners.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() == 401) {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            } else {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            }
        }
    }

    @Override
    public void postMessageLookResultSuccess(NoticeMessageBean.DataBean dataBean) {
        // Types 1 to 4 open the forum detail, 5 and 6 the circle detail, and 7 and 9 the question
        // detail, each with pid passed as the string extra "id". Type 8 opens MyAttentionActivity
        // with no extra. A missing type or any other value does nothing.
        if (EmptyUtils.isNotEmpty(dataBean.getType())) {
            switch (dataBean.getType()) {
                case 1:
                case 2:
                case 3:
                case 4:
                    Intent intent1 = new Intent(NoticeMessageActivity.this, ForumNewDetailActivity.class);
                    intent1.putExtra("id", String.valueOf(dataBean.getPid()));
                    startActivity(intent1);
                    break;
                case 5:
                case 6:
                    Intent intent2 = new Intent(NoticeMessageActivity.this, CircleDetailActivity.class);
                    intent2.putExtra("id", String.valueOf(dataBean.getPid()));
                    startActivity(intent2);
                    break;
                case 7:
                    Intent intent3 = new Intent(NoticeMessageActivity.this, QAIllnessEventDetailActivity.class);
                    intent3.putExtra("id", String.valueOf(dataBean.getPid()));
                    startActivity(intent3);
                    break;
                case 8:
                    startActivity(MyAttentionActivity.class);
                    break;
                case 9:
                    Intent intent4 = new Intent(NoticeMessageActivity.this, QAIllnessEventDetailActivity.class);
                    intent4.putExtra("id", String.valueOf(dataBean.getPid()));
                    startActivity(intent4);
                    break;
            }
        }
    }

    @Override
    public void postMessageLookResultError(BaseBean baseBean) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (loadMore) {
            // pageNum is advanced before the request, so a failed page can be stepped back in
            // postMessageNoticeListError.
            nextPage();
            mPresenter.getNoticeMessageList(String.valueOf(pageNum));
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadMore = true;
        pageNumClear();
        mPresenter.getNoticeMessageList(String.valueOf(pageNum));
    }

    /**
     * Called on every list response and on a blocked load-more, so neither spinner keeps running;
     * the null check leaves it harmless when smartRefresh is not bound.
     */
    public void clearRefrshAndLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
}
