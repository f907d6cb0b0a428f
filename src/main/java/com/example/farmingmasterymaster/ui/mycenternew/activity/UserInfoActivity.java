/*
 * Shows a user's profile for the id passed in the launching intent's "id" extra, with three tabbed
 * fragment pages for posts, circles and Q&A. initView reads the id, and then builds the tabs so
 * each fragment gets the same id argument. initData asks the presenter for the profile, and
 * postUserInfoResultSuccess stores it and fills the header. The follow button sends a
 * follow/unfollow request, and on success postForumAttentionSuccess flips the stored type locally,
 * so the label changes without reloading the profile. Without an id, neither the profile request
 * nor the follow request is made.
 */
package com.example.farmingmasterymaster.ui.mycenternew.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UserInfoBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.home.adapter.ViewPagerFragmentAdapter;
import com.example.farmingmasterymaster.ui.mycenternew.fragment.UserInfoCircleFragment;
import com.example.farmingmasterymaster.ui.mycenternew.fragment.UserInfoForumFragment;
import com.example.farmingmasterymaster.ui.mycenternew.fragment.UserInfoQAFragment;
import com.example.farmingmasterymaster.ui.mycenternew.iview.UserInfoView;
import com.example.farmingmasterymaster.ui.mycenternew.presenter.UserInfoPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.NestedViewPager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends MvpActivity<UserInfoView, UserInfoPresenter> implements UserInfoView, OnRefreshListener {
    @BindView(R.id.tb_user_info)
    TitleBar tbUserInfo;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.confirm_top)
    ConstraintLayout confirmTop;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_location)
    TextView tvUserLocation;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    NestedViewPager viewPager;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_avaral)
    CircleImageView ivAvaral;
    @BindView(R.id.tv_bg)
    ImageView tvBg;

    /**
     * titles and fragmentList are filled in the same order, so index i of one matches index i of
     * the other in the pager adapter.
     */
    private List<String> titles = new ArrayList<>();
    private List<MvpLazyFragment> fragmentList = new ArrayList<>();
    /**
     * The three fragments are created when the activity is constructed, before the intent id is
     * known. Their arguments are attached later, in initTabLayout.
     */
    UserInfoForumFragment userInfoForumFragment = UserInfoForumFragment.newInstance();
    UserInfoCircleFragment userInfoCircleFragment = UserInfoCircleFragment.newInstance();
    UserInfoQAFragment userInfoQAFragment = UserInfoQAFragment.newInstance();
    private String userId;
    /**
     * Holds the last loaded profile. postForumAttentionSuccess mutates its type so that repeated
     * taps keep toggling correctly.
     */
    private UserInfoBean userInfo;

    @Override
    protected void initView() {
        // Both refresh and load-more are disabled, so the empty onRefresh is never reached through
        // a pull gesture.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setEnableLoadMore(false);
        if (getIntent() != null && getIntent().hasExtra("id")) {
            userId = getIntent().getStringExtra("id");
        }
        // Must follow the id read above, because initTabLayout only sets fragment arguments when
        // userId is non-empty.
        initTabLayout();
        initListener();
    }

    private void initListener() {
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (EmptyUtils.isEmpty(userId)) {
                    return;
                }
                mPresenter.attentionOrCancleAttention(userId);
            }
        });
    }

    private void initTabLayout() {
        // All three fragments share one Bundle holding the "id". Without an id they are added with
        // no arguments.
        if (EmptyUtils.isNotEmpty(userId)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", userId);
            userInfoForumFragment.setArguments(bundle);
            userInfoCircleFragment.setArguments(bundle);
            userInfoQAFragment.setArguments(bundle);
        }
        fragmentList.add(userInfoForumFragment);
        fragmentList.add(userInfoCircleFragment);
        fragmentList.add(userInfoQAFragment);
        titles.add("帖子");
        titles.add("圈子");
        titles.add("问答");
        ViewPagerFragmentAdapter fragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        // These tabs are added by hand, but setupWithViewPager then rebuilds the tab list from the
        // pager adapter's titles once the adapter is set.
        for (String title : titles) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.setupWithViewPager(viewPager);
        viewPager.setAdapter(fragmentAdapter);
    }

    @Override
    protected void initData() {
        // No profile request is made without an id, so the header keeps its layout defaults.
        if (EmptyUtils.isEmpty(userId)) {
            return;
        }
        mPresenter.getUserInfo(userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_user_info;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void postUserInfoResultSuccess(UserInfoBean userInfoBean) {
        // A null or empty result leaves userInfo unchanged, so follow toggling keeps working from
        // whatever was loaded earlier.
        if (EmptyUtils.isNotEmpty(userInfoBean)) {
            userInfo = userInfoBean;
            setDataForLayout(userInfoBean);
        }
    }

    @Override
    public void postUserInfoResultError(BaseBean baseBean) {

    }

    /**
     * The toggle relies on the request having succeeded. Type "1" (following) becomes "2" and
     * shows "+ 关注", and "2" becomes "1" and shows "已关注". Type "3" only hides the button, and any
     * other value changes nothing.
     */
    @Override
    public void postForumAttentionSuccess() {
        // Without a loaded profile there is no state to flip, so the button text is left as is.
        if (EmptyUtils.isEmpty(userInfo)) {
            return;
        }
        if (EmptyUtils.isNotEmpty(userInfo.getType())) {
            switch (userInfo.getType()) {
                case "1":
                    userInfo.setType("2");
                    tvAttention.setVisibility(View.VISIBLE);
                    tvAttention.setText("+ 关注");
                    break;
                case "2":
                    userInfo.setType("1");
                    tvAttention.setVisibility(View.VISIBLE);
                    tvAttention.setText("已关注");
                    break;
                case "3":
                    tvAttention.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    @Override
    public void postForumAttentionError(BaseBean baseBean) {

    }

    private void setDataForLayout(UserInfoBean userInfoBean) {
        tvUserName.setText(EmptyUtils.isEmpty(userInfoBean.getName()) ? "" : userInfoBean.getName());
        // Province, city and district are joined with no separator, and missing parts are dropped.
        // For example, "A", null and "C" give "AC".
        String location = (EmptyUtils.isEmpty(userInfoBean.getSheng()) ? "" : userInfoBean.getSheng()) +
                (EmptyUtils.isEmpty(userInfoBean.getCity()) ? "" : userInfoBean.getCity()) +
                (EmptyUtils.isEmpty(userInfoBean.getQu()) ? "" : userInfoBean.getQu());
        tvUserLocation.setText(location);
        // When pic or back is empty, no load is made and the view keeps whatever image the layout
        // provides.
        if (EmptyUtils.isNotEmpty(userInfoBean.getPic())) {
            //个人头像
            GlideApp.with(this)
                .load(userInfoBean.getPic())
                .into(ivAvaral);

        }
        if (EmptyUtils.isNotEmpty(userInfoBean.getBack())) {
            //背景图
            GlideApp.with(this)
                .load(userInfoBean.getBack())
                .into(tvBg);
        }
        // sum2 is shown as the fan count and sum1 as the following count. For example, "12" is
        // shown as "(12)", and an empty value as "(0)".
        tvFansNum.setText(EmptyUtils.isEmpty(userInfoBean.getSum2()) ? "(0)" : "(" + userInfoBean.getSum2() + ")");
        tvAttentionNum.setText(EmptyUtils.isEmpty(userInfoBean.getSum1()) ? "(0)" : "(" + userInfoBean.getSum1() + ")");
        if (EmptyUtils.isNotEmpty(userInfoBean.getType())) {
            //类型，否留空(1关注2未关注3自己)
            switch (userInfoBean.getType()) {
                case "1":
                    tvAttention.setVisibility(View.VISIBLE);
                    tvAttention.setText("已关注");
                    break;
                case "2":
                    tvAttention.setVisibility(View.VISIBLE);
                    tvAttention.setText("+ 关注");
                    break;
                case "3":
                    tvAttention.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
}
