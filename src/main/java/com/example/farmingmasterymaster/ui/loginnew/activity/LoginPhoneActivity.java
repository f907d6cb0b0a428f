/*
 * Shows the SIM's own number and logs in with it in one tap. On start it asks for phone-state and
 * storage permissions, and if they are granted it reads the line number into phone and shows it
 * with four digits masked. A tap on login needs the agreement box ticked and a non-empty phone,
 * then sends the number and an MD5 of a fixed prefix plus the number to the presenter. The
 * presenter's callbacks then run in order: login success stores the user and asks for member info
 * with the new token, and member-info success opens the main screen.
 */
package com.example.farmingmasterymaster.ui.loginnew.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginPhoneBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.helper.ActivityStackManager;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.loginnew.iview.LoginPhoneView;
import com.example.farmingmasterymaster.ui.loginnew.presenter.LoginPhonePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.encrypt.SDMD5Util;
import com.hjq.bar.TitleBar;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 本机号码一键登录
 */
public class LoginPhoneActivity extends MvpActivity<LoginPhoneView, LoginPhonePresenter> implements LoginPhoneView, View.OnClickListener {
    @BindView(R.id.iv_login_bg_top)
    ImageView ivLoginBgTop;
    @BindView(R.id.tb_phone_login)
    TitleBar tbPhoneLogin;
    @BindView(R.id.tv_phone_phone)
    TextView tvPhonePhone;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.cb_phone_login)
    CheckBox cbPhoneLogin;
    @BindView(R.id.tv_phone_login_private_policy)
    TextView tvPhoneLoginPrivatePolicy;
    @BindView(R.id.tv_phone_other_login)
    TextView tvPhoneOtherLogin;
    /**
     * Starts empty, so the empty check in onClick blocks login until the permission callback has
     * read a number into this field.
     */
    private String phone = "";

    @Override
    protected LoginPhonePresenter createPresenter() {
        return new LoginPhonePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_phone_login;
    }

    RxPermissions rxPermissions;

    @Override
    protected void initView() {
        rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean that is true only when both permissions are
        // granted, so a partial grant leaves phone empty.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted){
                            TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
                            phone = tm.getLine1Number();
                            if (EmptyUtils.isNotEmpty(phone)) {
                                // For example, "+8613812345678" becomes "13812345678", and a
                                // number without the prefix is used as is.
                                String numberWithoutPlus = trimNum("+86", phone);
                                // 隐藏号码中间四位
                                StringBuilder strBuff = new StringBuilder(numberWithoutPlus);
                                // Indexes 3 to 6 are replaced, so "13812345678" is shown as
                                // "138****5678". Only the label is masked, and phone keeps the
                                // full number.
                                strBuff.replace(3, 7, "****");
                                tvPhonePhone.setText(strBuff);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });

        initListener();
    }

    private void initListener() {
        tvPhoneLogin.setOnClickListener(this);
        tvPhoneOtherLogin.setOnClickListener(this);
        tvPhoneLoginPrivatePolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone_login:
                if (!cbPhoneLogin.isChecked()) {
                    ToastUtils.showToast("请先阅读用户协议");
                    return;
                }
                if (EmptyUtils.isEmpty(phone)) {
                    ToastUtils.showToast("未拿到登录手机号请");
                    return;
                }
                // The hash input is the fixed prefix followed by the number with +86 removed,
                // while phoneLogin receives the untrimmed phone, so the two can differ by that
                // prefix.
                String md5Input = "YOUR_LOGIN_SALT" + trimNum("+86", phone);
                String md5 = SDMD5Util.getMd5Value(md5Input);
                mPresenter.phoneLogin(phone, md5);
                break;
            case R.id.tv_phone_other_login:
                finish();
                break;
            case R.id.tv_phone_login_private_policy:
                // The agreement screen receives the extra "type" with the value "1".
                Intent intent = new Intent(this, UserAgreementActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
        }
    }

    /**
     * The title bar's right button opens registration and closes this screen, so going back from
     * there does not return here.
     */
    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        startActivity(RegisteredActivity.class);
        finish();
    }

    @Override
    public void postLoginPhoneResultSuccess(LoginPhoneBean bean) {
        ToastUtils.showCenterToast("登录成功");
        if (EmptyUtils.isNotEmpty(bean)) {
            // Registers the user id from the response as the push alias, passing the fixed number
            // 900. This and the steps after it are skipped when the bean is empty.
            JPushInterface.setAlias(getActivity(), 900, bean.getId());
            saveUserInfo(bean);
            // The token from the login response is used right away to fetch member info, which
            // arrives in postPersonInfoSuccess.
            mPresenter.getPersonInfo(bean.getToken());
        }
    }

    /**
     * 获取会员信息
     */
    @Override
    public void postPersonInfoSuccess(PersonInfoBean bean) {
        SpUtils.saveVipType(bean.getVip());
        // Clears the whole activity stack before starting the main screen, so the login screens
        // cannot be reached with Back.
        ActivityStackManager.getInstance().finishAllActivities();
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void postLoginPhoneResultError(BaseBean bean) {

    }

    @Override
    public void postPersonInfoError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }


    /**
     * 去掉+86前缀后返回手机号码
     */
    private String trimNum(String prefix, String number) {
        // Strips the prefix only when it is non-empty and starts the number. For example,
        // "+86138…" loses "+86", while "0086138…" is returned unchanged.
        if (prefix.length() > 0 && number.startsWith(prefix)) {
            number = number.substring(prefix.length());
        }
        return number;
    }

    /**
     * Marks the session as not a WeChat login and stores the id, token, name, picture and type
     * from the login response, before the member-info request runs.
     */
    private void saveUserInfo(LoginPhoneBean bean) {
        SpUtils.saveWeChatLogin(false);
        SpUtils.saveUserId(bean.getId());
        SpUtils.saveToken(bean.getToken());
        SpUtils.saveUserName(bean.getName());
        SpUtils.saveUserAvaral(bean.getPic());
        SpUtils.saveUserType(bean.getType());
    }

}
