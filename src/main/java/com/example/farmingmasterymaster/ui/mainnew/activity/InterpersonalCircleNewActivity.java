/*
 * Shows a three-tab social feed screen built on the shared MVP activity base. On start it
 * registers a load-state wrapper around llContent, adds the tabs, and then attaches the tab
 * listener. Selecting a tab resets the paging state from the base class and records the tab in
 * selectType. It then asks the presenter for the followed-posts list on tab 0 or the circle list
 * on tab 1. Results come back through the InterpersonalCircleView callbacks the presenter calls on
 * this activity.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.bean.CircleNearBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.main.iview.InterpersonalCircleView;
import com.example.farmingmasterymaster.ui.main.presenter.InterpersonalCirclePresenter;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the view the presenter reports back to and as the refresh and load-more listener
 * for the SmartRefreshLayout.
 */
public class InterpersonalCircleNewActivity extends MvpActivity<InterpersonalCircleView, InterpersonalCirclePresenter> implements InterpersonalCircleView, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_circle_title)
    TitleBar tbCircleTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_circle_post)
    ImageView ivCirclePost;
    /**
     * Set once in initLoadSir; it lets loading, empty or error layouts take the place of
     * llContent's contents.
     */
    private LoadService loadSir;
    /**
     * Filled in initTabLayout. Its order fixes each tab's position, which the switch in
     * onTabSelected relies on.
     */
    private List<String> titles = new ArrayList<>();
    private int selectType = 0; //  0 关注 1 广场 2 第三个标签
    /**
     * Set back to true on every tab change, so a new tab can page again even after an earlier tab
     * reached its end.
     */
    private boolean loadMore = true;

    @Override
    protected InterpersonalCirclePresenter createPresenter() {
        // The same activity is passed for both constructor arguments.
        return new InterpersonalCirclePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interpersonal_circle_new;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_circle_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The listener is attached only after the tabs exist. TabLayout auto-selects the first tab
        // it adds, and that selection happens before any listener is registered, so no request is
        // sent from here.
        initLoadSir();
        initTabLayout();
        initlisener();

    }

    private void initTabLayout() {

        titles.add("关注");
        titles.add("广场");
        // The third tab gets an empty label. Selecting it only sets selectType to 2 and sends no
        // request.
        titles.add("");
        for (String title:titles){
            tab.addTab(tab.newTab().setText(title));
        }
    }

    //初始化loadSir
    private void initLoadSir() {
        // register wraps llContent and returns the LoadService that switches which layout is
        // shown.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
    }
    private void initlisener() {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // pageNum and pageNumClear come from MvpActivity. Clearing here makes each newly
                // chosen tab start from its first page.
                pageNumClear();
                loadMore = true;
                switch (tab.getPosition()){
                    case 0:
                        loadMore = true;
                        pageNumClear();
                        selectType = 0;
                        // The followed-list call takes the page number as an int.
                        mPresenter.getMyAttentionList(pageNum);
                        break;
                    case 1:
                        loadMore = true;
                        pageNumClear();
                        selectType = 1;
                        // The circle-list call takes the page number as a string, so pageNum is
                        // converted here.
                        mPresenter.getCircleList(String.valueOf(pageNum));
                        break;
                    case 2:
                        loadMore = true;
                        pageNumClear();
                        // Position 2 only records the selection; no list is requested for it.
                        selectType = 2;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
    @Override
    public void postCircleListSuccess(CircleBean result) {

    }

    @Override
    public void postCircleListError(BaseBean result) {

    }

    @Override
    public void postCircleLikeSuccess(Object result, int index) {

    }

    @Override
    public void postCircleLikeError(BaseBean result) {

    }

    @Override
    public void postCircleShareSuccess(Object result, int index) {

    }

    @Override
    public void postCircleShareError(BaseBean result) {

    }

    @Override
    public void postCircleListOfNearResultSuccess(CircleNearBean result) {

    }

    @Override
    public void postCircleListOfNearResultError(BaseBean result) {

    }

    @Override
    public void postForumAttentionSuccess(int position) {

    }

    @Override
    public void postForumAttentionError(BaseBean result) {

    }

    @Override
    public void postMyAttentionListSuccess(CircleBean result) {

    }

    @Override
    public void postMyAttentionListError(BaseBean result) {

    }
}
