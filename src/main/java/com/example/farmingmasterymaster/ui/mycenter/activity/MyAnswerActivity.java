/*
 * Shows the user's questions and answers as two tabs over a ViewPager. initView builds both
 * fragments and their titles in matching order, gives the two lists to the pager adapter, and
 * links the tab bar to the pager. Nothing is requested here, because initData is empty.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.home.adapter.ViewPagerFragmentAdapter;
import com.example.farmingmasterymaster.ui.mycenter.fragment.MyAskAnswerFragment;
import com.example.farmingmasterymaster.ui.mycenter.fragment.MyAskAskFragment;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyAnswerView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MyAnswerPresenter;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 我的问答列表
 */
public class MyAnswerActivity extends MvpActivity<MyAnswerView, MyAnswerPresenter> implements MyAnswerView {

    @BindView(R.id.tb_ask_answer_title)
    TitleBar tbAskAnswerTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * fragmentList and mTitles are parallel lists: the title at index i labels the fragment at
     * index i. Index 0 is the questions page and index 1 the answers page, so both lists must
     * change together.
     */
    private List<MvpLazyFragment> fragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected int getTitleBarId() {
        return R.id.tb_ask_answer_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        fragmentList.add(MyAskAskFragment.newInstance());
        fragmentList.add(MyAskAnswerFragment.newInstance());
        mTitles.add("我的提问");
        mTitles.add("我的回答");
        ViewPagerFragmentAdapter viewPagerFragmentAdapter =
                new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        //添加tablayout的对应的name
        for (String name : mTitles) {
            tab.addTab(tab.newTab().setText(name));
        }
        // The tab bar is linked before the adapter is set. TabLayout follows the pager's adapter
        // changes and fills its tabs from that adapter's page titles.
        tab.setupWithViewPager(viewPager);
        viewPager.setAdapter(viewPagerFragmentAdapter);
    }

    @Override
    protected MyAnswerPresenter createPresenter() {
        return new MyAnswerPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_answer;
    }
}
