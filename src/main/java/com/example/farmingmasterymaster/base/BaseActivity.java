package com.example.farmingmasterymaster.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.farmingmasterymaster.MyApplication;
import com.example.farmingmasterymaster.helper.ActivityStackManager;

/**
 * Root of the app's activities. onCreate sets the layout from getLayoutId, binds the views,
 * then runs initView and initData. Every live instance is kept in the activity stacks.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        MyApplication application = getMyApplication();
        if (application != null) {
            application.addActivity(this);
        }
        initLayout();
        initView();
        initData();
    }

    /**
     * 设置布局并绑定控件；布局 ID 不大于 0 时由子类自己设置内容
     */
    protected void initLayout() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            mUnbinder = ButterKnife.bind(this);
        }
    }

    /**
     * 获取布局 ID
     */
    protected abstract int getLayoutId();

    /**
     * 获取标题栏 id，0 表示没有标题栏
     */
    protected abstract int getTitleBarId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * The running application, or null when it is not this app's MyApplication.
     */
    @Nullable
    public MyApplication getMyApplication() {
        Application application = getApplication();
        return application instanceof MyApplication ? (MyApplication) application : null;
    }

    /**
     * 跳转到另一个 Activity
     */
    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        MyApplication application = getMyApplication();
        if (application != null) {
            application.removeActivity(this);
        }
        ActivityStackManager.getInstance().removeActivity(this);
    }
}
