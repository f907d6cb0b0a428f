/*
 * Shows a paged news list from MainNewsPresenter, ten items per request; a tap opens the article
 * and the post button offers a menu to publish news. Requests come from initData, onResume, a
 * visibility change, load-more and OnRefrsh. postNewsResultSuccess replaces the list on page 1 and
 * appends otherwise. loadMore, set from the page and total in each response, gates further
 * loading. isUserHint ties the visibility and resume paths together so that a visibility-triggered
 * reload is not repeated on resume.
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
import com.example.farmingmasterymaster.base.BasePopupWindow;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainNewsBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.main.adapter.NewsAdapter;
import com.example.farmingmasterymaster.ui.main.iview.MainNewsView;
import com.example.farmingmasterymaster.ui.main.presenter.MainNewsPresenter;
import com.example.farmingmasterymaster.ui.mainnew.activity.NewsDetailActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostForumActivity;
import com.example.farmingmasterymaster.ui.popup.MainListPopUp;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

public class MainNewsFragment extends MvpLazyFragment<MainNewsView, MainNewsPresenter> implements MainNewsView, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    //加载框架布局
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_post)
    ImageView ivPost;

    //加载缺省框架
    private LoadService loadSir;
    //是否加载更多
    private boolean loadMore = true;
    //资讯列表adapter
    private NewsAdapter newsAdapter;

    /**
     * This stays true from a visibility-triggered request until the next successful response.
     * postNewsResultError leaves it set, so onResume skips its reload until a later success.
     */
    private boolean isUserHint = false;

    public static MainNewsFragment newInstance() {
        return new MainNewsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_news;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        initSmartRefresh();
        initLoadSir();
        initRecylerView();
        initListener();
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initSmartRefresh() {
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(this);
    }

    /**
     * 初始化加载框架
     */
    private void initLoadSir() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
    }

    /**
     * 初始化RecylerView
     */
    private void initRecylerView() {
        //设置适配器数据
        newsAdapter = new NewsAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider between rows in the bg_ebebeb color.
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.bg_ebebeb)));
        recyclerView.setAdapter(newsAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload while a visibility-triggered request is marked in isUserHint.
        if (!isUserHint){
            pageNumClear();
            mPresenter.getNewsList(SpUtils.getToken(), pageNum, 10);
        }
    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
        //条目点击
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MainNewsBean.DataBean dataBean = (MainNewsBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // The news id is passed as a string under the key "id".
                intent.putExtra("id", String.valueOf(dataBean.getId()));
                startActivity(intent);
            }
        });
        ivPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A one-entry menu in which position 0 opens PostForumActivity. The negative Y
                // offset of the button height plus 300 draws the popup higher than the plain
                // drop-down spot under ivPost.
                new MainListPopUp.Builder(getActivity()).setEntries("发资讯").setOnClickItemListener(new MainListPopUp.OnClickItemListener() {
                    @Override
                    public void onClickItem(BasePopupWindow basePopupWindow, int position) {
                        if (position == 0) {
                            //发资讯
                            startActivity(PostForumActivity.class);
                        }
                    }
                }).setYOffset(-(ivPost.getHeight() + 300))
                        .showAsDropDown(ivPost);

            }
        });
        newsAdapter.setOnEmptyClickListener(new NewsAdapter.OnEmptyClickListener() {
            @Override
            public void onEmptyClick(int postion, MainNewsBean.DataBean dataBean) {
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Marks the request so that a following onResume does not send a second one.
        if (isVisibleToUser && isLazyLoad()) {
            isUserHint = true;
            pageNumClear();
            mPresenter.getNewsList(SpUtils.getToken(), pageNum, 10);
        }
    }

    @Override
    protected void initData() {
        // Asks for page 1 directly rather than reading pageNum.
        mPresenter.getNewsList(SpUtils.getToken(), 1, 10);
    }

    @Override
    protected MainNewsPresenter createPresent() {
        return new MainNewsPresenter(this, this);
    }

    @Override
    public void postNewsResultSuccess(MainNewsBean mainNewsBean) {
        isUserHint = false;
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(mainNewsBean)
                && EmptyUtils.isNotEmpty(mainNewsBean.getPage())
                && EmptyUtils.isNotEmpty(mainNewsBean.getPage().getTotal())
                && EmptyUtils.isNotEmpty(mainNewsBean.getPage().getTotal())) {
            // For example, page 2 of total 2 stops further loading and page 1 of 4 allows it. A
            // response without page info also stops it.
            if (Integer.valueOf(mainNewsBean.getPage().getPage()).equals(mainNewsBean.getPage().getTotal())) {
                loadMore = false;
            } else if (Integer.valueOf(mainNewsBean.getPage().getPage()) < Integer.valueOf(mainNewsBean.getPage().getTotal())) {
                loadMore = true;
            }
        } else {
            loadMore = false;
        }
        if (EmptyUtils.isNotEmpty(mainNewsBean) && EmptyUtils.isNotEmpty(mainNewsBean.getData()) && mainNewsBean.getData().size() > 0) {
            if (pageNum == 1) {
                newsAdapter.setNewData(mainNewsBean.getData());
            } else {
                newsAdapter.addData(mainNewsBean.getData());
            }
        } else {
            // An empty first page shows the empty view and drops old rows; an empty later page
            // changes nothing here.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
                newsAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    @Override
    public void postNewsResultError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        // A failed later page steps pageNum back so the next load-more asks for it again, and a
        // failed first page shows the error view. Unlike the circle list, no toast or login
        // redirect happens here.
        if (pageNum > 1) {
            pageNum--;
        } else {
            loadSir.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // When loadMore is false, only the spinner stops.
        if (loadMore) {
            nextPage();
            mPresenter.getNewsList(SpUtils.getToken(), pageNum, 10);
        } else {
            clearRefrshAndLoadMore();
        }
    }

    /**
     * 关闭刷新与加载更多
     */
    public void clearRefrshAndLoadMore() {
        if (null != smartRefresh) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    public void OnRefrsh() {
        // This runs only while the fragment is visible. Resetting loadMore lets a list that had
        // reached its last page paginate again after the reload.
        if (isFragmentVisible()) {
            pageNumClear();
            loadMore = true;
            mPresenter.getNewsList(SpUtils.getToken(), pageNum, 10);
        }
    }


}
