/*
 * Shows the "all" tab of a user's detail page. The user id comes from the fragment arguments, and
 * UserInfoAllPresenter is asked for that user's items when initData runs and again whenever the
 * tab becomes visible while isLazyLoad returns true. A failed request only closes the footer.
 * Pull-to-refresh is switched off, so load-more is the only gesture the layout answers.
 */
package com.example.farmingmasterymaster.ui.mycenternew.fragment;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UserInfoAllBean;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.mycenternew.iview.UserInfoAllView;
import com.example.farmingmasterymaster.ui.mycenternew.presenter.UserInfoAllPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 用户详情内容：全部
 */
public class UserInfoAllFragment extends MvpLazyFragment<UserInfoAllView, UserInfoAllPresenter> implements UserInfoAllView, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Set only from the "id" argument. newInstance attaches no arguments, so the caller must
     * supply a Bundle with that key, or initData sends no request.
     */
    private String uid;

    public static UserInfoAllFragment newInstance() {
        return new UserInfoAllFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info_all;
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
        // With refresh disabled, the load-more footer is the only indicator that
        // clearRefrshAndLoadMore actually has to close.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        if(EmptyUtils.isNotEmpty(uid)){
            mPresenter.getUserInfoAll(uid);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            if (isLazyLoad()) {
                mPresenter.getUserInfoAll(uid);
            }
        }
    }

    @Override
    protected UserInfoAllPresenter createPresent() {
        return new UserInfoAllPresenter(this, this);
    }

    @Override
    public void postAllResultSuccess(List<UserInfoAllBean> allBeanList) {

    }

    @Override
    public void postAllResultError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * The null check covers callbacks that arrive after unbind has set smartRefresh to null. Both
     * indicators are finished because the caller does not track which one is running.
     */
    public void clearRefrshAndLoadMore(){
        if(smartRefresh!=null){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
}
