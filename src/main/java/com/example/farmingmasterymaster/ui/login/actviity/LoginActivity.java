/*
 * Login entry screen with two tabs, login and register, each backed by a fragment in a ViewPager.
 * An EventBus LoginEvent switches the pager back to the login tab. The login fragment calls back
 * into this activity to run third-party authorization and user-info requests through the Umeng
 * share API, whose results come back through onActivityResult. Pressing back twice within two
 * seconds sends the user to the home screen and ends the process.
 */
package com.example.farmingmasterymaster.ui.login.actviity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.event.LoginEvent;
import com.example.farmingmasterymaster.helper.LoginListener;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.home.adapter.ViewPagerFragmentAdapter;
import com.example.farmingmasterymaster.ui.login.fragment.LoginFragment;
import com.example.farmingmasterymaster.ui.login.fragment.RegisterFragment;
import com.example.farmingmasterymaster.ui.login.iview.LoginView;
import com.example.farmingmasterymaster.ui.login.presenter.LoginPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 登录
 */

public class LoginActivity extends MvpActivity<LoginView, LoginPresenter> implements LoginView, LoginListener {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tab_login)
    TabLayout tabLogin;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<MvpLazyFragment> fragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Created at field initialization so that initView can register this activity as its
     * LoginListener before adding it as page 0.
     */
    LoginFragment fragment = LoginFragment.newInstance();

    private LoginListener loginListener;
    /**
     * 时间
     */
    private long time = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        fragment.setLoginListener(this);
        // Page order matters: the login fragment is index 0, which refrshLocation selects, and
        // mTitles must follow the same order because it feeds both the tabs and the adapter.
        fragmentList.add(fragment);
        fragmentList.add(RegisterFragment.newInstance());

        mTitles.add("登录");
        mTitles.add("注册");

        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        for (String title : mTitles) {
            tabLogin.addTab(tabLogin.newTab().setText(title));
        }
        tabLogin.setupWithViewPager(viewPager);
        viewPager.setAdapter(viewPagerFragmentAdapter);
    }

    @Override
    protected void initData() {
        tabLogin.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrshLocation(LoginEvent loginEvent) {
        // Runs on the main thread, so the tab can be selected directly; a null event is ignored.
        if (EmptyUtils.isNotEmpty(loginEvent)) {
            LogUtils.e("切换页面");
            // getTabAt returns null when the tab layout has no tab at that index, hence the check.
            TabLayout.Tab tab = tabLogin.getTabAt(0);
            if (tab != null)
                tab.select();
        }
    }

    @Override
    public void loginListener(SHARE_MEDIA share_media, ProgressDialog pd) {
        getInfo(share_media, pd);
    }

    @Override
    public void firsitLogin(SHARE_MEDIA share_media, UMAuthListener authListener) {
        // The platform passed to Umeng here is SHARE_MEDIA.WEIXIN; the outcome reaches the
        // caller's listener.
        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);

    }

    /**
     * Requests the user's profile from the platform; the progress dialog is shown on start and
     * closed in each end callback: complete, error or cancel.
     */
    private void getInfo(SHARE_MEDIA platform, ProgressDialog pd) {
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                SocializeUtils.safeShowDialog(pd);
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                SocializeUtils.safeCloseDialog(pd);
                StringBuilder sb = new StringBuilder();
                Set<String> keys = data.keySet();
                for (String key : keys) {
                    sb.append(key).append(" : ").append(data.get(key)).append("\n");
                }
                // The profile map is wrapped in a JSONObject so each field is read with getString,
                // which throws JSONException when a key is absent; that skips the remaining reads,
                // and the exception is only printed.
                JSONObject jsonObject = new JSONObject(data);
                try {
                    String openid = jsonObject.getString("uid");
                    String nickName = jsonObject.getString("name");
                    String sex = jsonObject.getString("gender");
                    String headImg = jsonObject.getString("iconurl");
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        LogUtils.e("响应");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                SocializeUtils.safeCloseDialog(pd);

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                SocializeUtils.safeCloseDialog(pd);

            }
        });
    }


    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share API needs the authorization result forwarded here for its listeners to be
        // called.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // time starts at -1, so the first press always shows the hint. Example: a press at t and
        // another at t+1500 ms gives 1500 ≤ 2000 and exits; a second press at t+2500 ms shows the
        // hint again and resets time.
        if (System.currentTimeMillis() - time > 2000) {
            ToastUtils.showToast("再次点击退出应用");
            time = System.currentTimeMillis();
        } else {
            exit();
        }
    }


    /**
     * 退出应用程序
     */
    protected void exit() {
        // Bringing the home screen forward first hides the app before System.exit(0) ends the
        // process.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        System.exit(0);
    }

}
