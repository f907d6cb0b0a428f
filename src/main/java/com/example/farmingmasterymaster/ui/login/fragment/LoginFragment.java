/*
 * Runs the password and WeChat login screen: a validated phone and password go to the presenter,
 * and WeChat login runs through LoginHelper, whose onWXSuccess passes the WeChat uid, name and
 * avatar to the presenter. Either success path sets the user id as the JPush alias, stores the
 * account fields in SpUtils, then requests the person profile with the new token. Only a
 * successful profile response stores the VIP type, opens MainActivity and finishes, so a failed
 * profile call leaves the user here with the account already saved.
 */
package com.example.farmingmasterymaster.ui.login.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.WechatLoginBean;
import com.example.farmingmasterymaster.helper.LoginListener;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.login.actviity.BindPhoneActivity;
import com.example.farmingmasterymaster.ui.login.actviity.FindPasswordActivity;
import com.example.farmingmasterymaster.ui.login.iview.LoginFragmentView;
import com.example.farmingmasterymaster.ui.login.presenter.LoginFragmentPresenter;
import com.example.farmingmasterymaster.utils.ClickUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LoginHelper;
import com.example.farmingmasterymaster.utils.SDRegexUtil;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.youth.banner.util.LogUtils;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码登录fragment
 */

public class LoginFragment extends MvpLazyFragment<LoginFragmentView, LoginFragmentPresenter> implements LoginFragmentView,
        View.OnClickListener, LoginHelper.OnLoginSuccessListener {

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_sumbit)
    TextView tvSumbit;
    @BindView(R.id.tv_find_password)
    TextView tvFindPassword;
    @BindView(R.id.iv_login_wechat)
    ImageView ivLoginWechat;
    private LoginListener loginListener;
    /**
     * Built in initHelper from the host activity; the WeChat icon click relies on it.
     */
    private LoginHelper helper;
    /**
     * Created in initView and shown or closed by the Umeng authorization callbacks through
     * SocializeUtils.
     */
    private ProgressDialog dialog;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Applies a Umeng config that asks for authorization whenever user info is fetched, then
     * builds the LoginHelper; both use getActivity, so this must run while the fragment is
     * attached.
     */
    private void initHelper() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(config);
        helper = LoginHelper.init(getActivity());
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The helper and dialog exist before any listener is attached, so no click can reach a
        // null helper or dialog.
        initHelper();
        dialog = new ProgressDialog(getActivity());
        initListener();
    }

    private void initListener() {
        tvFindPassword.setOnClickListener(this);
        tvSumbit.setOnClickListener(this);
        ivLoginWechat.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_find_password:
                startActivity(FindPasswordActivity.class);
                break;
            case R.id.tv_sumbit:
                if (check()) {
                    // Sends the field text untrimmed; check has already shown a toast and stopped
                    // on any invalid input.
                    mPresenter.login(etPhone.getText().toString(), etPassword.getText().toString());
                }
                break;
            case R.id.iv_login_wechat:
                // This fragment is the listener, so a WeChat result arrives at onWXSuccess below.
                helper.startPlatformLogin(SHARE_MEDIA.WEIXIN, this);
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order and stops at the first failure with a centered toast: click throttle,
     * non-blank phone, phone format, non-empty password. The password is not trimmed, so two
     * spaces pass as a password, while a phone of two spaces fails as empty.
     */
    private boolean check() {
        if (!ClickUtils.isNotDoubleClick()) {
            ToastUtils.showCenterToast("不能点击太频繁");
            return false;
        }
        if (EmptyUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showCenterToast("电话号码不能为空");
            return false;
        }
        if (!SDRegexUtil.checkPhoneNum(etPhone.getText().toString())) {
            ToastUtils.showCenterToast("请输入正确的电话号码");
            return false;
        }
        if (EmptyUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtils.showCenterToast("密码不能为空");
            return false;
        }
        return true;
    }

    @Override
    protected LoginFragmentPresenter createPresent() {
        return new LoginFragmentPresenter(this, this);
    }

    @Override
    public void postLoginSuccess(LoginBean bean) {
        ToastUtils.showCenterToast("登录成功");
        // An empty bean gets only the success toast: no alias, no saved data and no profile
        // request.
        if (EmptyUtils.isNotEmpty(bean)) {
            // 给当前设备设置推送别名
            JPushInterface.setAlias(getActivity(), 900, bean.getId());
            saveUserInfo(bean);
            // Navigation waits for postPersonInfoSuccess, which this request with the fresh token
            // triggers.
            mPresenter.getPersonInfo(bean.getToken());
        }

    }

    /**
     * Marks the session as a password login and overwrites the stored id, token, name, avatar,
     * is_bank flag and type; the WeChat overload below saves the same fields but leaves the WeChat
     * flag to its caller.
     */
    private void saveUserInfo(LoginBean bean) {
        // 保存登录信息
        SpUtils.saveWeChatLogin(false);
        SpUtils.saveUserId(bean.getId());
        SpUtils.saveToken(bean.getToken());
        SpUtils.saveUserName(bean.getName());
        SpUtils.saveUserAvaral(bean.getPic());
        SpUtils.saveAllowLogin(bean.getIs_bank());
        SpUtils.saveUserType(bean.getType());
    }

    private void saveUserInfo(WechatLoginBean bean) {
        // 保存登录信息
        SpUtils.saveUserId(bean.getId());
        SpUtils.saveToken(bean.getToken());
        SpUtils.saveUserName(bean.getName());
        SpUtils.saveUserAvaral(bean.getPic());
        SpUtils.saveAllowLogin(bean.getIs_bank());
        SpUtils.saveUserType(bean.getType());
    }

    @Override
    public void postLoginError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showCenterToast(bean.getMsg());
        }
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void postWechatLoginSuccess(WechatLoginBean bean, String id) {
        // An empty bean or an empty is_phone drops the response without saving anything.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getIs_phone())) {
            JPushInterface.setAlias(getActivity(), 900, bean.getId());
            saveUserInfo(bean);
            // Set after saveUserInfo, so the session is marked as WeChat whichever is_phone branch
            // follows.
            SpUtils.saveWeChatLogin(true);
            // "1" stores the phone as bound and fetches the profile, which leads on to the main
            // screen. "2" stores it as unbound and opens BindPhoneActivity with the given id as
            // extra "id". Any other value leaves the account saved but moves nowhere.
            switch (bean.getIs_phone()) {
                case ("1"):
                    SpUtils.saveBindPhoneState(true);
                    mPresenter.getPersonInfo(bean.getToken());
                    break;
                case ("2"):
                    SpUtils.saveBindPhoneState(false);
                    Intent intent = new Intent(getContext(), BindPhoneActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void postWechatLoginError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showCenterToast(bean.getMsg());
        }
    }

    @Override
    public void postPersonInfoSuccess(PersonInfoBean bean) {
        // Login leaves this screen only here: the VIP level is stored, MainActivity starts, then
        // finish is called.
        if (EmptyUtils.isNotEmpty(bean)) {
            SpUtils.saveVipType(bean.getVip());
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void postPersonInfoError(BaseBean bean) {

    }

    /**
     * Fetches the platform profile while the shared dialog shows; for WeChat the uid, name and
     * icon URL become the presenter's WeChat login call.
     */
    private void getInfo(final SHARE_MEDIA platform) {
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                SocializeUtils.safeShowDialog(dialog);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> map) {
                SocializeUtils.safeCloseDialog(dialog);
                StringBuilder sb = new StringBuilder();
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    sb.append(key + " : " + map.get(key) + "\n");
                }
                JSONObject json = new JSONObject(map);
                String uid = null;
                String screen_name = null;
                String iconurl = null;
                // JSONObject.getString throws when a key is missing, so a map without uid, name,
                // gender or iconurl lands in the catch and no login call is made, even though the
                // gender value is never used.
                try {
                    uid = json.getString("uid");
                    screen_name = json.getString("name");
                    json.getString("gender");
                    iconurl = json.getString("iconurl");
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        mPresenter.loginBywechat(uid, screen_name, iconurl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                SocializeUtils.safeCloseDialog(dialog);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                SocializeUtils.safeCloseDialog(dialog);
            }
        });
    }

    /**
     * Logs each authorization stage and toasts its outcome; on success it calls getInfo for the
     * same platform to load the profile.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
            LogUtils.e("授权开始");

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtils.e("授权完成");
            SocializeUtils.safeCloseDialog(dialog);
            ToastUtils.showToast("成功了");
            getInfo(platform);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            LogUtils.e("授权失败");
            ToastUtils.showToast("失败");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            LogUtils.e("授权开始取消");
            ToastUtils.showToast("取消");
        }
    };

    /**
     * Forwards each result to UMShareAPI so an authorization started from this screen can deliver
     * its callbacks; the super call keeps normal fragment result handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onQQSuccess(String userName, String headurl, String uid, String unionid) {

    }

    @Override
    public void onWXSuccess(String userName, String headurl, String uid, String unionid) {
        // Passes the values in uid, name, avatar order, the same order getInfo uses.
        mPresenter.loginBywechat(uid, userName, headurl);
    }

    @Override
    public void onSinaSuccess(String userName, String headurl, String uid) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {

    }
}
