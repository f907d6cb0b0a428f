/*
 * Login screen with three ways in: phone and password, WeChat through a LoginHelper, and a
 * phone-code screen opened once READ_PHONE_STATE is granted. Password login runs check() and then
 * asks LoginNewPresenter to log in. A non-null result saves the user fields to SpUtils, sets the
 * push alias to the user id and requests the profile with the returned token. WeChat login goes
 * from LoginHelper to onWXSuccess to the presenter, and the server's is_phone value decides
 * between fetching the profile and opening BindPhoneActivity. Only a non-null profile ends the
 * flow: it stores the VIP type, clears the activity stack and opens MainActivity.
 */
package com.example.farmingmasterymaster.ui.loginnew.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.WechatLoginBean;
import com.example.farmingmasterymaster.helper.ActivityStackManager;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.login.actviity.BindPhoneActivity;
import com.example.farmingmasterymaster.ui.login.actviity.FindPasswordActivity;
import com.example.farmingmasterymaster.ui.loginnew.iview.LoginNewView;
import com.example.farmingmasterymaster.ui.loginnew.presenter.LoginNewPresenter;
import com.example.farmingmasterymaster.utils.ClickUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LoginHelper;
import com.example.farmingmasterymaster.utils.SDKeyBoardUtil;
import com.example.farmingmasterymaster.utils.SDRegexUtil;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.edittext.ClearEditText;
import com.hjq.bar.TitleBar;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public class LoginNewActivity extends MvpActivity<LoginNewView, LoginNewPresenter> implements LoginNewView, View.OnClickListener, LoginHelper.OnLoginSuccessListener {

    @BindView(R.id.iv_login_bg_top)
    ImageView ivLoginBgTop;
    @BindView(R.id.tb_login)
    TitleBar tbLogin;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_phone_vertify_code)
    TextView tvPhoneVertifyCode;
    @BindView(R.id.tv_login_forget_psw)
    TextView tvLoginForgetPsw;
    @BindView(R.id.iv_login_wechat)
    ImageView ivLoginWechat;
    @BindView(R.id.cb_login)
    CheckBox cbLogin;
    @BindView(R.id.tv_login_private_policy)
    TextView tvLoginPrivatePolicy;
    /**
     * Created in initHelper during initView; the WeChat click depends on it.
     */
    private LoginHelper helper;

    /**
     * Requests READ_PHONE_STATE before the phone-code screen opens.
     */
    RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_login;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rxPermissions = new RxPermissions(this);
        initHelper();
        initListener();

    }

    private void initListener() {
        tvLogin.setOnClickListener(this);
        tvLoginForgetPsw.setOnClickListener(this);
        tvLoginPrivatePolicy.setOnClickListener(this);
        tvPhoneVertifyCode.setOnClickListener(this);
        ivLoginWechat.setOnClickListener(this);
        tvLoginPrivatePolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view and dispatches by view id.
        switch (v.getId()) {
            case R.id.iv_login_wechat:
                // The result arrives later through onWXSuccess, not here.
                helper.startPlatformLogin(SHARE_MEDIA.WEIXIN, this);
                break;

            case R.id.tv_login:
                // check() also throttles rapid taps, so a quick second tap shows a toast instead
                // of sending a second login.
                if (check()) {
                    SDKeyBoardUtil.hideSoftInput(getActivity());
                    mPresenter.login(etPhone.getText().toString(),
                            etPassword.getText().toString());
                }
                break;
            case R.id.tv_login_forget_psw:
                startActivity(FindPasswordActivity.class);
                break;
            case R.id.tv_login_private_policy:
                Intent intent = new Intent(this, UserAgreementActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_phone_vertify_code:
                // The phone-code screen opens only when the permission is granted; on denial
                // nothing happens and no message is shown.
                rxPermissions
                        .request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Throwable {
                                if (granted) {
                                    startActivity(PhoneLoginActivity.class);
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        startActivity(RegisteredActivity.class);
    }


    private void initHelper() {
        // The config is applied before LoginHelper.init, so platform login requests authorisation
        // when it fetches user info.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(config);
        helper = LoginHelper.init(getActivity());
    }

    @Override
    protected LoginNewPresenter createPresenter() {
        return new LoginNewPresenter(this, this);
    }

    /**
     * Returns false at the first failing rule and shows one toast. The rules run in order: rapid
     * click, empty phone after trimming, phone failing the regex, empty password, then the
     * unticked agreement box. For example, phone "123" passes the empty test but fails the regex.
     * The regex receives the untrimmed text.
     */
    private boolean check() {
        // Checked first, so even a valid form is rejected if it is tapped too soon after the
        // previous tap.
        if (!ClickUtils.isNotDoubleClick()) {
            ToastUtils.showCenterToast("不能点击太频繁");
            return false;
        }
        if (EmptyUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showCenterToast("电话号码不能为空");
            return false;
        } else if (!SDRegexUtil.checkPhoneNum(etPhone.getText().toString())) {
            ToastUtils.showCenterToast("请输入正确的电话号码");
            return false;
        } else if (EmptyUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtils.showCenterToast("密码不能为空");
            return false;
        } else if (!cbLogin.isChecked()) {
            ToastUtils.showToast("请先阅读用户协议");
            return false;
        }
        return true;
    }

    @Override
    public void postLoginSuccess(LoginBean bean) {
        ToastUtils.showCenterToast("登录成功");
        // With a null bean the success toast still shows, but nothing is saved and no profile is
        // requested, so the user stays on this screen.
        if (EmptyUtils.isNotEmpty(bean)) {
            JPushInterface.setAlias(getActivity(), 900, bean.getId());
            // The token is stored before the profile request, whose success replaces this screen.
            saveUserInfo(bean);
            mPresenter.getPersonInfo(bean.getToken());
        }
    }

    @Override
    public void postLoginError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void postWechatLoginSuccess(WechatLoginBean bean, String openid) {
        // Both the bean and its is_phone must be non-empty; otherwise the response is ignored with
        // no message.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getIs_phone())) {
            JPushInterface.setAlias(getActivity(), 900, bean.getId());
            // Set before the switch. The WechatLoginBean overload of saveUserInfo leaves it alone,
            // unlike the LoginBean overload, which resets it to false.
            SpUtils.saveWeChatLogin(true);
            switch (bean.getIs_phone()) {
                // "1": a phone is already bound, so the flow continues as in password login.
                case "1":
                    SpUtils.saveBindPhoneState(true);
                    saveUserInfo(bean);
                    mPresenter.getPersonInfo(bean.getToken());
                    break;
                // "2": user data is kept, but the bind state is set to false and BindPhoneActivity
                // opens with the WeChat openid as "id". Any other value leaves only the alias and
                // the WeChat flag set.
                case "2":
                    saveUserInfo(bean);
                    SpUtils.saveBindPhoneState(false);
                    Intent intent = new Intent(this, BindPhoneActivity.class);
                    intent.putExtra("id", openid);
                    startActivity(intent);
                    break;

            }
        }
    }

    @Override
    public void postWechatLoginError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void postPersonInfoSuccess(PersonInfoBean bean) {
        // Only a non-null profile completes login. Clearing the stack before starting MainActivity
        // means Back does not return to earlier screens, and finish() closes this one too.
        if (EmptyUtils.isNotEmpty(bean)) {
            SpUtils.saveVipType(bean.getVip());
            ActivityStackManager.getInstance().finishAllActivities();
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void postPersonInfoError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(LoginBean bean) {
        // Resets the WeChat flag, so a password login after a WeChat one is not recorded as
        // WeChat.
        SpUtils.saveWeChatLogin(false);
        SpUtils.saveUserId(bean.getId());
        SpUtils.saveToken(bean.getToken());
        SpUtils.saveUserName(bean.getName());
        SpUtils.saveUserAvaral(bean.getPic());
        SpUtils.saveAllowLogin(bean.getIs_bank());
        SpUtils.saveUserType(bean.getType());
    }

    /**
     * Saves the same fields as the LoginBean version but does not touch the WeChat flag, which
     * postWechatLoginSuccess sets beforehand.
     */
    private void saveUserInfo(WechatLoginBean bean) {
        SpUtils.saveUserId(bean.getId());
        SpUtils.saveToken(bean.getToken());
        SpUtils.saveUserName(bean.getName());
        SpUtils.saveUserAvaral(bean.getPic());
        SpUtils.saveAllowLogin(bean.getIs_bank());
        SpUtils.saveUserType(bean.getType());
    }


    @Override
    public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {

    }

    @Override
    public void onWXSuccess(String name, String pic, String openid, String unionid) {
        // Only the WeChat result is acted on; the QQ, Sina and onComplete callbacks do nothing.
        mPresenter.loginBywechat(openid, name, pic);
    }

    @Override
    public void onQQSuccess(String name, String pic, String openid, String unionid) {

    }

    @Override
    public void onSinaSuccess(String name, String pic, String openid) {

    }
}
