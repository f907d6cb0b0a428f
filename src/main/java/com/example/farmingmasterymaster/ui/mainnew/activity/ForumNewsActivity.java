/*
 * Shows the forum as a tabbed pager. initView builds five fragment pages and five tab titles, then
 * hands both lists to a ViewPagerFragmentAdapter on the ViewPager. It links the TabLayout to that
 * pager and opens on the second page. createPresenter supplies a ForumPresenter, and initData
 * loads nothing here. A separate helper can swap fragments inside R.id.container by hiding one and
 * adding or showing another, and it records the last one requested in fromFragment.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.GestureDetector;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.home.adapter.ViewPagerFragmentAdapter;
import com.example.farmingmasterymaster.ui.main.iview.ForumView;
import com.example.farmingmasterymaster.ui.main.presenter.ForumPresenter;
import com.example.farmingmasterymaster.ui.mainnew.fragment.ForumAttentionFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.ForumHotestFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.ForumNewestFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.ForumQuotedPriceFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.ForumSectionFragment;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description:论坛新版
 */
public class ForumNewsActivity extends MvpActivity<ForumView, ForumPresenter> implements ForumView {
    @BindView(R.id.tb_forum_title)
    TitleBar tbForumTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Pages for the pager. They are added in the same order as titles, so position i in both lists
     * refers to the same page.
     */
    private List<MvpLazyFragment> fragmentList = new ArrayList<>();
    ForumAttentionFragment forumAttentionFragment;
    ForumNewestFragment forumNewestFragment;
    ForumHotestFragment forumHotestFragment;
    ForumQuotedPriceFragment forumQuotedPriceFragment;
    ForumSectionFragment forumSectionFragment;

    private List<String> titles = new ArrayList<>();
    private int position = 0;

    /**
     * Fills the five fragment fields with their own instances. initTabLayout builds a separate
     * instance of each type for the pager, so these field objects are not the ones the pager
     * displays.
     */
    public ForumNewsActivity() {
        forumAttentionFragment = ForumAttentionFragment.newInstance();
        forumNewestFragment = ForumNewestFragment.newInstance();
        forumHotestFragment = ForumHotestFragment.newInstance();
        forumQuotedPriceFragment = ForumQuotedPriceFragment.newInstance();
        forumSectionFragment = ForumSectionFragment.newInstance();
    }

    /**
     * Tab and pager setup happens here; initData does none of it.
     */
    @Override
    protected void initView() {
        initTabLayout();
    }


    private void initTabLayout() {
        fragmentList.add(ForumAttentionFragment.newInstance());
        fragmentList.add(ForumNewestFragment.newInstance());
        fragmentList.add(ForumHotestFragment.newInstance());
        fragmentList.add(ForumQuotedPriceFragment.newInstance());
        fragmentList.add(ForumSectionFragment.newInstance());
        // Five titles, added in the same order as the five fragments above. Index 0 goes with
        // ForumAttentionFragment, index 1 with ForumNewestFragment, and so on.
        titles.add("关注");
        titles.add("最新");
        titles.add("热点");
        titles.add("报价帖");
        titles.add("版块");
        for (String title : titles) {
            tab.addTab(tab.newTab().setText(title));
        }
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        for (String title : titles) {
            tab.addTab(tab.newTab().setText(title));
        }
        // setupWithViewPager ties tab clicks and page swipes together. Once the adapter is set on
        // the pager in the next line, TabLayout rebuilds its tabs from the adapter's page titles.
        tab.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // Index 1 is the second page, the ForumNewestFragment one, so the screen opens there.
        // getTabAt returns null for an index with no tab, which would fail here if fewer than two
        // tabs existed.
        tab.getTabAt(1).select();
    }

    @Override
    protected void initData() {

    }

    /**
     * The activity is passed in both argument positions. It serves as the ForumView that the
     * presenter works with.
     */
    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter(this, this);
    }


    /**
     * The fragment most recently passed to switchFragment. It starts as null, so the first call
     * always runs.
     */
    private Fragment fromFragment;

    /**
     * Makes fragment the visible one in R.id.container and hides tagFragment. Asking again for the
     * fragment last requested does nothing. fromFragment is overwritten before the null check, so
     * passing null clears it without starting a transaction.
     */
    private void switchFragment(Fragment tagFragment, Fragment fragment) {
        if (fromFragment != fragment) {
            fromFragment = fragment;
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // A fragment is added to the container only the first time. After that it is
                // shown, because adding a fragment that is already added makes FragmentManager
                // throw.
                if (!fragment.isAdded()) {
                    // 隐藏当前的fragment
                    // 判断传递的tagFragment是否存在,即保证当前界面只有一个fragment
                    if (tagFragment != null) {
                        transaction.hide(tagFragment);
                        // 设置不可见
                        tagFragment.setUserVisibleHint(false);
                    }
                    // The visibility hints are set on both fragments before the transaction
                    // commits, so each fragment's flag matches the hide or show being committed.
                    fragment.setUserVisibleHint(true);
                    // 添加 表示已经存在这个fragment了
                    transaction.add(R.id.container, fragment).commit();
                } else {
                    // Same hide step as in the first branch, so switching back to an existing
                    // fragment still leaves only one visible.
                    if (tagFragment != null) {
                        transaction.hide(tagFragment);
                        // 设置不可见
                        tagFragment.setUserVisibleHint(false);
                    }
                    // 显示要显示的
                    fragment.setUserVisibleHint(true);
                    // commit only schedules the transaction. The hide and show take effect on a
                    // later main-thread pass, not before this method returns.
                    transaction.show(fragment).commit();
                }
            }
        }
    }

    GestureDetector mDetector;
    protected static final float FLIP_DISTANCE = 50;


    /**
     * The layout must contain tb_forum_title, tab and view_pager for the binding to succeed.
     * switchFragment's add also needs R.id.container in the view hierarchy.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_news;
    }

    /**
     * The same id the binding uses for tbForumTitle.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.tb_forum_title;
    }
}
