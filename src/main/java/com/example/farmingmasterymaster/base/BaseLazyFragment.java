package com.example.farmingmasterymaster.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base that loads lazily. The layout from getLayoutId is inflated and bound once;
 * initView and initData (initFragment) run once, when the fragment is first both created and
 * visible. Outside a pager, where no visibility hint arrives, that is as soon as it is created.
 */
public abstract class BaseLazyFragment<A extends BaseActivity> extends Fragment {

    /**
     * 宿主 Activity，not a BaseActivity gives null
     */
    protected A mActivity;
    private View mRootView;
    private Unbinder mUnbinder;
    /**
     * 是否已经懒加载
     */
    private boolean isLazyLoad;
    /**
     * 当前是否可见（只在收到可见提示时改变）
     */
    private boolean isFragmentVisible;
    /**
     * 是否收到过可见提示，即在 ViewPager 中
     */
    private boolean isInViewPager;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (A) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null && getLayoutId() > 0) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
        }
        // The same view is handed out again when the fragment's view is recreated.
        if (mRootView != null && mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so whatever a subclass sets up there is ready.
        if (!isInViewPager || isFragmentVisible) {
            initLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isInViewPager = true;
        isFragmentVisible = isVisibleToUser;
        if (isVisibleToUser && mRootView != null && isAdded()) {
            initLazyLoad();
        }
    }

    private void initLazyLoad() {
        if (!isLazyLoad) {
            isLazyLoad = true;
            initFragment();
        }
    }

    /**
     * 是否已经加载过（initView 和 initData 已执行）
     */
    protected boolean isLazyLoad() {
        return isLazyLoad;
    }

    /**
     * 是否对用户可见
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    protected void initFragment() {
        initView();
        initData();
    }

    /**
     * 获取布局 ID
     */
    protected abstract int getLayoutId();

    /**
     * 获取标题栏 id，0 表示没有标题栏
     */
    protected abstract int getTitleBarId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 根据 id 查找布局中的 View
     */
    public <V extends View> V findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    /**
     * 跳转到另一个 Activity
     */
    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /**
     * 结束宿主 Activity
     */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
