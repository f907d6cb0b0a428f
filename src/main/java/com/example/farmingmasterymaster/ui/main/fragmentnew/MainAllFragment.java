/*
 * Shows forum posts fetched through MainAllPresenter as a paged list, ten per page with the stored
 * token, with load-more but no pull-to-refresh and a button that opens PostForumActivity. Because
 * initData does nothing, the first page is requested from setUserVisibleHint whenever the fragment
 * becomes visible and isLazyLoad() holds. Replies arrive through the MainAllView callbacks, which
 * replace the list on page 1, append on later pages and switch LoadSir between content, empty and
 * error layouts. loadMore gates further onLoadMore requests. Row taps open ForumNewDetailActivity.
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
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainForumNewBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.main.adapter.AllNewAdapter;
import com.example.farmingmasterymaster.ui.main.iview.MainAllView;
import com.example.farmingmasterymaster.ui.main.presenter.MainAllPresenter;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostForumActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

public class MainAllFragment extends MvpLazyFragment<MainAllView, MainAllPresenter> implements MainAllView, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.iv_post)
    ImageView ivPost;

    /**
     * Gates onLoadMore and is switched only in postAllListResultSuccess.
     */
    private boolean loadMore = true;
    private LoadService loadSir;
    //帖子adapter
    private AllNewAdapter allAdapter;


    public static MainAllFragment newInstance() {
        return new MainAllFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_all;
    }


    @Override
    protected void initView() {
        initSmartRefresh();
        initLoadSir();
        initRecylerView();
        initListener();
    }

    private void initSmartRefresh() {
        // Only load-more is enabled; the list restarts from page 1 through setUserVisibleHint.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(this);
    }

    private void initLoadSir() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
    }

    private void initRecylerView() {
        allAdapter = new AllNewAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are separated by DefaultItemDecoration in the bg_ebebeb color.
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.bg_ebebeb)));
        recyclerView.setAdapter(allAdapter);

    }

    private void initListener() {
        //整个条目
        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MainForumNewBean.DataBean bean = (MainForumNewBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ForumNewDetailActivity.class);
                // The detail screen receives the post id as a String under "id".
                intent.putExtra("id", String.valueOf(bean.getId()));
                startActivity(intent);
            }
        });

        //发帖子
        ivPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PostForumActivity.class);
            }
        });
        allAdapter.setOnEmptyClickListener(new AllNewAdapter.OnEmptyClickListener() {
            @Override
            public void onEmptyClick(int position, MainForumNewBean.DataBean dataBean) {

            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//全部帖子
            // Each time the fragment turns visible and isLazyLoad() is true, paging restarts at
            // the first page, so the success callback replaces the list rather than appending.
            if (isLazyLoad()) {
                pageNumClear();
                mPresenter.getAllData(pageNum, 10, SpUtils.getToken());
            }
        }
    }


    @Override
    protected MainAllPresenter createPresent() {
        return new MainAllPresenter(this, this);
    }


    @Override
    public void postAllListResultSuccess(MainForumNewBean data) {
        // The content layout is shown before the payload is checked; an empty first page switches
        // to the empty layout below.
        loadSir.showSuccess();

        clearRefrshAndLoadMore();
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getCurrent_page()) && EmptyUtils.isNotEmpty(data.getLast_page())) {
            if (Integer.valueOf(data.getCurrent_page()).equals( data.getLast_page())) {
                loadMore = false;
            } else if (Integer.valueOf(data.getCurrent_page()) < Integer.valueOf(data.getLast_page())) {
                // A current page below the last keeps load-more enabled, e.g. page "2" of "4".
                loadMore = true;
            }
        }

        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            if (pageNum == 1) {
                allAdapter.setNewData(data.getData());
            } else {
                allAdapter.addData(data.getData());
            }
        } else {
            // An empty first page shows the empty layout and empties the adapter, so rows from an
            // earlier visit do not remain. An empty later page changes nothing, and loadMore stays
            // as it was.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
                allAdapter.setNewData(new ArrayList<>());
            }
        }

    }

    @Override
    public void postAllListResultError(BaseBean baseBean) {
        //加载错误
        clearRefrshAndLoadMore();
        // After a failed later page, pageNum steps back by one and the shown rows stay; a failed
        // first page shows the error layout.
        if (pageNum > 1) {
            pageNum--;
        } else {
            loadSir.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When loadMore is off, the footer is simply stopped and no request is made.
        if (loadMore) {
            nextPage();
            mPresenter.getAllData(pageNum, 10, SpUtils.getToken());
        } else {
            clearRefrshAndLoadMore();
        }
    }


    public void clearRefrshAndLoadMore() {
        // smartRefresh is null once unbind has run, so replies that arrive late skip the
        // animations.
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
