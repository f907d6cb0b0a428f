/*
 * Lists a user's forum posts, page by page, on one tab of the user detail page, using
 * MyForumAdapter with a divider between rows. The flow matches the circle tab. initView reads the
 * user id and prepares the footer, the LoadSir wrapper, the adapter and the row click. initData
 * asks UserInfoForumPresenter for the current page, and the success and error callbacks update
 * loadMore, the list and pageNum. Tapping a row opens ForumNewDetailActivity.
 */
package com.example.farmingmasterymaster.ui.mycenternew.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UserInfoForumBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.mainnew.activity.ForumNewDetailActivity;
import com.example.farmingmasterymaster.ui.mycenternew.adapter.MyForumAdapter;
import com.example.farmingmasterymaster.ui.mycenternew.iview.UserInfoForumView;
import com.example.farmingmasterymaster.ui.mycenternew.presenter.UserInfoForumPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * 用户详情内容：帖子
 */
public class UserInfoForumFragment extends MvpLazyFragment<UserInfoForumView, UserInfoForumPresenter> implements UserInfoForumView, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Starts on an empty list, so the recycler has an adapter before the first page arrives.
     */
    private MyForumAdapter allAdapter;
    private LoadService loadSir;
    /**
     * Starts true, and is cleared once the server reports the last page or a page comes back
     * empty.
     */
    private boolean loadMore = true;
    private String uid;

    public static UserInfoForumFragment newInstance() {
        return new UserInfoForumFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info_forum;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        if(getArguments()!=null){
            uid = getArguments().getString("id");
        }
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(this);
        initLoadSir();
        initRecylerView();
        // initListener relies on allAdapter, so it must run after initRecylerView.
        initListener();
    }

    private void initLoadSir() {
        //异常界面显示设置
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
    }

    private void initRecylerView() {
        allAdapter = new MyForumAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are separated by a divider in the bg_ebebeb colour.
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.bg_ebebeb)));
        recyclerView.setAdapter(allAdapter);
    }

    private void initListener() {
        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //点击item，跳转到帖子详情
                UserInfoForumBean.DataBean dataBean = (UserInfoForumBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ForumNewDetailActivity.class);
                // The id is converted with String.valueOf before it goes into the "id" extra.
                intent.putExtra("id",String.valueOf(dataBean.getId()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        if(EmptyUtils.isNotEmpty(uid)){
            mPresenter.getuserInfoForum(uid,pageNum);
        }
    }

    @Override
    protected UserInfoForumPresenter createPresent() {
        return new UserInfoForumPresenter(this, this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With uid empty no request can follow, so the page stays and the footer is closed.
        if (loadMore && EmptyUtils.isNotEmpty(uid)) {
            nextPage();
            mPresenter.getuserInfoForum(uid,pageNum);
        } else {
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void postForumListSuccess(UserInfoForumBean userInfoForumBean) {
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(userInfoForumBean)) {
            if (EmptyUtils.isNotEmpty(userInfoForumBean.getCurrent_page()) && EmptyUtils.isNotEmpty(userInfoForumBean.getLast_page())) {
                // Example: current_page 3 of last_page 3 turns loadMore off, and 1 of 3 turns it
                // on. A current page beyond the last leaves it unchanged.
                if (Integer.valueOf(userInfoForumBean.getCurrent_page()).equals(Integer.valueOf(userInfoForumBean.getLast_page()))) {
                    loadMore = false;
                } else if (Integer.valueOf(userInfoForumBean.getCurrent_page()) < Integer.valueOf(userInfoForumBean.getLast_page())) {
                    loadMore = true;
                }
            }
        }
        if (EmptyUtils.isNotEmpty(userInfoForumBean) && EmptyUtils.isNotEmpty(userInfoForumBean.getData()) && userInfoForumBean.getData().size() > 0) {
            // Page 1 replaces whatever is listed, and later pages are appended.
            if (pageNum == 1) {
                allAdapter.setNewData(userInfoForumBean.getData());
            } else {
                allAdapter.addData(userInfoForumBean.getData());
            }
        } else {
            // An empty first page shows EmptyCallback, while an empty later page keeps the loaded
            // rows. Either way loadMore ends here.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void posForumListError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        // Paired with the nextPage call made before the failed request. pageNum drops by one but
        // stays at least 1, and the list and loadMore stay as they were.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * Does nothing once unbind has set smartRefresh to null. Otherwise it closes both the refresh
     * and the load-more indicators.
     */
    public void clearRefrshAndLoadMore(){
        if(smartRefresh!=null){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
}
