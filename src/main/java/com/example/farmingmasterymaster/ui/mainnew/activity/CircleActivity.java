/*
 * Hosts three circle feeds in a ViewPager behind a TabLayout and opens the post screen from an
 * image button. initTabLayout fills the fragment and title lists in matching order, hands them to
 * ViewPagerFragmentAdapter, links the tabs to the pager and starts on the middle page. A presenter
 * is created, but initData asks it for nothing.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.home.adapter.ViewPagerFragmentAdapter;
import com.example.farmingmasterymaster.ui.main.activity.CirclePostActivity;
import com.example.farmingmasterymaster.ui.main.fragmentnew.AllCircleFragment;
import com.example.farmingmasterymaster.ui.main.fragmentnew.AttentionCircleFragment;
import com.example.farmingmasterymaster.ui.main.fragmentnew.NearCircleFragment;
import com.example.farmingmasterymaster.ui.mainnew.iview.CircleView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.CirclePresenter;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CircleActivity extends MvpActivity<CircleView, CirclePresenter> implements CircleView {

    @BindView(R.id.tb_circle)
    TitleBar tbCircle;

    @BindView(R.id.tab)
    TabLayout tab;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.iv_circle_post)
    ImageView ivCirclePost;

    /**
     * Parallel lists: title i labels fragment i, so any page must be added to both at the same
     * position.
     */
    private List<String> titles = new ArrayList<>();
    private List<MvpLazyFragment> fragmentList = new ArrayList<>();

    /**
     * Created when the field is initialised, and this same instance is placed in the pager.
     */
    NearCircleFragment nearCircleFragment = NearCircleFragment.newInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_circle;
    }

    @Override
    protected void initView() {

        initTabLayout();

        initListener();

    }

    private void initListener() {

        ivCirclePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CirclePostActivity.class);
            }
        });

    }

    private void initTabLayout() {

        fragmentList.add(AttentionCircleFragment.newInstance());
        fragmentList.add(AllCircleFragment.newInstance());
        fragmentList.add(nearCircleFragment);
        titles.add("关注");
        titles.add("广场");
        titles.add("附近");

        for (String title : titles) {
            tab.addTab(tab.newTab().setText(title));
        }

        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        for (String title : titles) {
            tab.addTab(tab.newTab().setText(title));
        }
        tab.setupWithViewPager(viewPager);
        viewPager.setAdapter(viewPagerFragmentAdapter);

        // Index 1 is the second list entry, so the screen opens on the AllCircleFragment page
        // instead of the first one. getTabAt(1) needs at least two tabs to exist here.
        tab.getTabAt(1).select();
    }

    @Override
    protected CirclePresenter createPresenter() {


        return new CirclePresenter(this, this);
    }


    @Override
    protected void initData() {

    }

}
