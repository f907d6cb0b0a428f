/*
 * Hosts two lazily loaded fragments, published posts and drafts, in a ViewPager with a TabLayout
 * above it, and opens the forum post editor from the title bar's right action. The fragments and
 * tab titles are built once in initView in matching order, so index 0 is published and index 1 is
 * drafts; initData loads nothing here.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.home.adapter.ViewPagerFragmentAdapter;
import com.example.farmingmasterymaster.ui.mainnew.activity.PostForumActivity;
import com.example.farmingmasterymaster.ui.mycenter.fragment.MyPostDraftFragment;
import com.example.farmingmasterymaster.ui.mycenter.fragment.MyPostFragment;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyPostView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MyPostPresenter;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子列表
 */
public class MyPostActivity  extends MvpActivity<MyPostView, MyPostPresenter> implements MyPostView {
    @BindView(R.id.tb_my_post_title)
    TitleBar tbMyPostTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Filled in the same order as mTitles, and both lists are handed to the pager adapter
     * together.
     */
    private List<MvpLazyFragment> fragmentList=new ArrayList<>();
    private List<String> mTitles=new ArrayList<>();
    @Override
    protected void initView() {
        fragmentList.add(MyPostFragment.newInstance());
        fragmentList.add(MyPostDraftFragment.newInstance());
        mTitles.add("已发布");
        mTitles.add("草稿箱");
        ViewPagerFragmentAdapter  mAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        //添加Tabs
        for (String titlename:mTitles) {
            tab.addTab(tab.newTab().setText(titlename));
        }
        // setupWithViewPager ties tab selection and page swipes together, so tapping a tab changes
        // the page and swiping changes the selected tab.
        tab.setupWithViewPager(viewPager);
        viewPager.setAdapter(mAdapter);
    }


    @Override
    public void onRightClick(View view) {
        // The base handler runs first, then the post editor opens.
        super.onRightClick(view);
        startActivity(PostForumActivity.class);
    }

    @Override
    protected MyPostPresenter createPresenter() {
        return new MyPostPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_post;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_my_post_title;
    }

    @Override
    protected void initData() {

    }
}
