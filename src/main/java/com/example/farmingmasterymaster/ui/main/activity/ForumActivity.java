/*
 * Shows a forum screen with three tabs, each backed by a lazy fragment, and opens the posting
 * screen from the title bar's right button. initView builds the fragment and title lists in
 * matching order, hands them to a pager adapter and links the tab layout to the pager. initData
 * then records the selected tab's position in type, and onRightClick passes that value to
 * PostActivity as a string extra. The layout id, the title bar id and the presenter are supplied
 * through the MvpActivity hooks.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.home.adapter.ViewPagerFragmentAdapter;
import com.example.farmingmasterymaster.ui.main.fragment.AttentionFragment;
import com.example.farmingmasterymaster.ui.main.fragment.HotFragment;
import com.example.farmingmasterymaster.ui.main.fragment.NewestFragment;
import com.example.farmingmasterymaster.ui.main.iview.ForumView;
import com.example.farmingmasterymaster.ui.main.presenter.ForumPresenter;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 论坛页面
 */
public class ForumActivity extends MvpActivity<ForumView, ForumPresenter> implements ForumView {
    @BindView(R.id.tb_forum_title)
    TitleBar tbForumTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The two lists run in parallel: index i of fragmentList, index i of mTitles and tab position
     * i all describe the same page.
     */
    private List<MvpLazyFragment> fragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    // 0：关注 1：最新 2：热点
    private int type = 0;

    @Override
    protected int getTitleBarId() {
        return R.id.tb_forum_title;
    }

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter(this,this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum;
    }
    @Override
    protected void initView() {
        // The fragments are added in the same order as the titles below; changing one order
        // without the other mislabels the pages.
        fragmentList.add(AttentionFragment.newInstance());
        fragmentList.add(NewestFragment.newInstance());
        fragmentList.add(HotFragment.newInstance());
        mTitles.add("关注");
        mTitles.add("最新");
        mTitles.add("热点");
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        for (String s : mTitles) {
            tab.addTab(tab.newTab().setText(s));
        }
        // Ties the tabs to the pager, so swiping pages and tapping tabs stay in step.
        tab.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position indexes the lists built in initView. For example, selecting the
                // third tab sets type to 2.
                type = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * 标题右边的图片被点击了
     */
    @Override
    public void onRightClick(View v) {
        // Calling super first keeps whatever right-click handling the base activity provides.
        super.onRightClick(v);
        // 跳转到发布页面
        Intent intent = new Intent(this,PostActivity.class);
        // The value is sent as text, for example "2" after selecting the third tab, so the
        // receiving screen has to read a String extra under "type".
        intent.putExtra("type",String.valueOf(type));
        startActivity(intent);
    }
}
