/*
 * Collection screen with four tabs: forum, circle, Q&A and farming wiki. Each tab shows one of
 * four fragments created with the activity and placed in one shared container. fromFragment tracks
 * the fragment now shown. switchFragment hides that fragment and either shows the next one, if it
 * is already added, or adds it, so each fragment is added once and afterwards only toggled.
 * initView clears restored fragments, builds the tabs and makes the forum fragment current.
 * initData does nothing.
 */
package com.example.farmingmasterymaster.ui.mycenternew.activity;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.mycenternew.fragment.MyCollectionAskQuestionFragment;
import com.example.farmingmasterymaster.ui.mycenternew.fragment.MyCollectionCircleFragment;
import com.example.farmingmasterymaster.ui.mycenternew.fragment.MyCollectionWikiFragment;
import com.example.farmingmasterymaster.ui.mycenternew.fragment.MyColletionForumFragment;
import com.example.farmingmasterymaster.ui.mycenternew.iview.MyCollectionNewsView;
import com.example.farmingmasterymaster.ui.mycenternew.presenter.MyCollectionNewsPresenter;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionNewsActivity extends MvpActivity<MyCollectionNewsView, MyCollectionNewsPresenter> implements MyCollectionNewsView, TabLayout.OnTabSelectedListener {
    @BindView(R.id.tb_my_collection_title)
    TitleBar tbMyCollectionTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.container)
    FrameLayout container;
    private List<String> titles = new ArrayList<>();
    /**
     * Created during field initialization, so each activity instance gets fresh fragments that the
     * fragment manager does not yet hold.
     */
    MyColletionForumFragment myColletionForumFragment = MyColletionForumFragment.newInstance();
    MyCollectionCircleFragment myCollectionCircleFragment = MyCollectionCircleFragment.newInstance();
    MyCollectionAskQuestionFragment myCollectionAskQuestionFragment = MyCollectionAskQuestionFragment.newInstance();
    MyCollectionWikiFragment myCollectionWikiFragment = MyCollectionWikiFragment.newInstance();
    private Fragment fromFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection_news;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_my_collection_title;
    }

    @Override
    protected void initView() {
        // Fragments restored into the container after recreation are removed, so only the new
        // instances are shown and switched.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null && f.getId() == R.id.container) {
                restored.remove(f);
            }
        }
        // commitNow runs the removal at once, before the forum fragment is added to the same
        // container below.
        restored.commitNow();
        titles.add("论坛");
        titles.add("圈子");
        titles.add("问答");
        titles.add("养殖百科");
        // Registered before the tabs are added, so adding the first tab selects it and runs
        // onTabSelected for position 0, which already adds the forum fragment.
        tab.setOnTabSelectedListener(this);
        for (String s : titles) {
            tab.addTab(tab.newTab().setText(s));
        }
        // When the forum fragment is already current, switchFragment sees it equal to fromFragment
        // and returns without a transaction.
        switchFragment(fromFragment, myColletionForumFragment);
        fromFragment = myColletionForumFragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected MyCollectionNewsPresenter createPresenter() {
        return new MyCollectionNewsPresenter(this, this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        MvpLazyFragment currentFragment = null;
        // Positions follow the order in which titles were added. Only four tabs exist, so the
        // position is 0 to 3.
        switch (position) {
            case 0:
                currentFragment = myColletionForumFragment;
                break;
            case 1:
                currentFragment = myCollectionCircleFragment;
                break;
            case 2:
                currentFragment = myCollectionAskQuestionFragment;
                break;
            case 3:
                currentFragment = myCollectionWikiFragment;
                break;
        }
        switchFragment(fromFragment, currentFragment);
        fromFragment = currentFragment;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The field fromFragment, not the parameter, decides whether anything happens, and it is
     * updated before the transaction. The parameter only names the fragment to hide. The
     * visibility hints tell each fragment whether it is the visible one.
     */
    private void switchFragment(Fragment fragment, Fragment nextFragment) {
        if (fromFragment != nextFragment) {
            fromFragment = nextFragment;
            if (nextFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // For example, the first visit to the Q&A tab adds its fragment. Returning to it
                // later only shows it again, so its view and state are kept.
                if (nextFragment.isAdded()) {
                    if (fragment != null) {
                        transaction.hide(fragment);
                        fragment.setUserVisibleHint(false);
                    }
                    nextFragment.setUserVisibleHint(true);
                    transaction.show(nextFragment).commit();
                } else {
                    if (fragment != null) {
                        transaction.hide(fragment);
                        fragment.setUserVisibleHint(false);
                    }
                    nextFragment.setUserVisibleHint(true);
                    transaction.add(R.id.container, nextFragment).commit();
                }
            }
        }
    }
}
