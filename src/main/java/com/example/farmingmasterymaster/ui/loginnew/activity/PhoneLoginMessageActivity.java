/*
 * Runs the SMS-code login screen: it reads a phone number from the launching intent, sends and
 * checks a verification code through PhoneLoginMessagePresenter, and stores the session when login
 * succeeds. Click handlers call the presenter, and the presenter answers through the post
 * callbacks of PhoneLoginMessageView. A login success stores the session fields, sets a push alias
 * and then requests the person info, and only that second reply opens MainActivity. The phone
 * field is shared by the intent reading, the send-code handler (which may replace it with the SIM
 * line number) and the login handler, and the send button's countdown is cancelled in onDestroy.
 */
package com.example.farmingmasterymaster.ui.loginnew.activity;

import android.Manifest;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LoginBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.helper.ActivityStackManager;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.home.MainActivity;
import com.example.farmingmasterymaster.ui.loginnew.iview.PhoneLoginMessageView;
import com.example.farmingmasterymaster.ui.loginnew.presenter.PhoneLoginMessagePresenter;
import com.example.farmingmasterymaster.utils.CountDownTimer2Utils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.encrypt.SDMD5Util;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 手机号登录短信登录
 */
public class PhoneLoginMessageActivity extends MvpActivity<PhoneLoginMessageView, PhoneLoginMessagePresenter> implements PhoneLoginMessageView {


    @BindView(R.id.iv_login_bg_top)
    ImageView ivLoginBgTop;
    @BindView(R.id.tb_login)
    TitleBar tbLogin;
    @BindView(R.id.et_vertify_code)
    ClearEditText etVertifyCode;
    @BindView(R.id.tv_send_vertify_code)
    TextView tvSendVertifyCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_other)
    TextView tvLoginOther;
    /**
     * Number used for both sending and login. It is set from the "phone" extra in initView and
     * replaced by the device line number when the permission request succeeds and the device
     * reports one. When it is null or empty, the login click does nothing and the send-code
     * fallback is skipped.
     */
    private String phone;

    /**
     * Countdown on the send button, 60000 ms in total with 1000 ms ticks. Each accepted send tap
     * creates a new one, and the field keeps the latest, which onDestroy cancels.
     */
    private CountDownTimer2Utils mCountDownTimer2Utils;


    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, so phone stays null in that case.
        if (getIntent() != null) {
            this.phone = getIntent().getStringExtra("phone");
        }

        // The handlers read phone when a click happens, not here, so a value set later by the send
        // handler is the one used at login.
        initListener();
    }

    /**
     * Right action of the title bar: opens RegisteredActivity and finishes this screen, so
     * pressing back from sign-up does not return here.
     */
    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        startActivity(RegisteredActivity.class);
        finish();
    }

    private void initListener() {
        tvLoginOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activities tracked by ActivityStackManager before LoginNewActivity
                // is opened.
                ActivityStackManager.getInstance().finishAllActivities();
                startActivity(LoginNewActivity.class);
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the presence of a code is checked here. The signature input below uses the
                // trimmed code, while the code argument to login is the untrimmed text.
                if (EmptyUtils.isEmpty(etVertifyCode.getText().toString())) {
                    ToastUtils.showToast("请填写验证码");
                } else {
                    if (EmptyUtils.isNotEmpty(phone)) {
                        // Strips a leading +86, so "+8612345678901" becomes "12345678901"; a
                        // number without that prefix is used unchanged.
                        String number = trimNum("+86", phone);
                        // The signature input is a fixed prefix string, then the trimmed code,
                        // then the stripped number; its MD5 from SDMD5Util is the third login
                        // argument.
                        String signInput = "SIGN_SALT_PLACEHOLDER" + etVertifyCode.getText().toString().trim() + number;
                        // The reply arrives in postLoginSuccess or postLoginError.
                        mPresenter.login(number, etVertifyCode.getText().toString(), SDMD5Util.getMd5Value(signInput));
                    }
                }
            }
        });

        tvSendVertifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1、获取当前手机的手机号码 2、发送验证码

                RxPermissions rxPermission = new RxPermissions(getActivity());
                // Both permissions are requested together and onNext receives a single Boolean. On
                // false nothing happens: no toast, no timer, no request.
                rxPermission.request(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean granted) {
                        if (granted) {
                            //有权限通过后执行的代码
                            TelephonyManager phoneMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                            // getLine1Number may give an empty value when the SIM does not report
                            // its number; the else branch then falls back to the number already in
                            // phone.
                            if (EmptyUtils.isNotEmpty(phoneMgr.getLine1Number())) {

                                // Overwrites phone so a later login click uses the device number;
                                // the login handler strips +86 from it again.
                                phone = phoneMgr.getLine1Number();

                                String phoneNum = phoneMgr.getLine1Number();

                                // The countdown starts before the request is made, so it runs
                                // whether or not sending succeeds.
                                mCountDownTimer2Utils = new CountDownTimer2Utils(tvSendVertifyCode, 60000, 1000);
                                mCountDownTimer2Utils.start();

                                if (EmptyUtils.isNotEmpty(mCountDownTimer2Utils)) {

                                    // The device number may carry +86, which is removed before the
                                    // code is requested.
                                    String number = trimNum("+86", phoneNum);

                                    mPresenter.sendVertifyCode(number);
                                }

                            } else {
                                // Fallback to the intent number, sent without +86 stripping. When
                                // it is empty too, no timer starts and no code is requested.
                                if (EmptyUtils.isNotEmpty(phone)) {

                                    mCountDownTimer2Utils = new CountDownTimer2Utils(tvSendVertifyCode, 60000, 1000);
                                    mCountDownTimer2Utils.start();

                                    mPresenter.sendVertifyCode(phone);
                                }

                            }

                        }
                    }

                    // Errors from the permission stream are dropped without any feedback to the
                    // user.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected PhoneLoginMessagePresenter createPresenter() {
        return new PhoneLoginMessagePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login_message;
    }

    @Override
    protected int getTitleBarId() {
        // Names the bound TitleBar as this screen's title bar, so its right click reaches
        // onRightClick.
        return R.id.tb_login;
    }

    @Override
    public void postLoginSuccess(LoginBean loginBean) {
        // The toast is shown before the null check, so it also appears when loginBean is null.
        ToastUtils.showCenterToast("登录成功");
        if (EmptyUtils.isNotEmpty(loginBean)) {

            // Sets the push alias to the user id, with 900 passed as the sequence argument of
            // setAlias.
            JPushInterface.setAlias(getActivity(), 900, loginBean.getId());

            // The session is stored before the profile request is made, so the token stays saved
            // even if that request fails.
            saveUserInfo(loginBean);

            //当前登录成功后需要获取到当前用户的vip
            mPresenter.getPersonInfo(loginBean.getToken());
        }
    }

    /**
     * Copies the login fields into SpUtils and marks the session as not coming from WeChat;
     * is_bank is stored through saveAllowLogin.
     */
    private void saveUserInfo(LoginBean loginBean) {
        SpUtils.saveWeChatLogin(false);
        SpUtils.saveUserId(loginBean.getId());
        SpUtils.saveToken(loginBean.getToken());
        SpUtils.saveUserName(loginBean.getName());
        SpUtils.saveUserAvaral(loginBean.getPic());
        SpUtils.saveAllowLogin(loginBean.getIs_bank());
        SpUtils.saveUserType(loginBean.getType());
    }

    @Override
    public void postLoginError(BaseBean baseBean) {
        // A null error bean shows nothing, and the user stays on this screen.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showToast(baseBean.getMsg());
        }
    }

    @Override
    public void postSendMessageSuccess() {
        ToastUtils.showCenterToast("发送短信成功");
    }

    @Override
    public void postSendMessageError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showCenterToast("发送短信失败:" + baseBean.getMsg());
        }
    }

    @Override
    public void postPersonInfoSuccess(PersonInfoBean personInfoBean) {
        if (EmptyUtils.isNotEmpty(personInfoBean)) {
            // The VIP type comes only from this second request, not from the login reply.
            SpUtils.saveVipType(personInfoBean.getVip());

            // Navigation happens only here. On a profile error or a null result the user stays on
            // this screen, even though the session is already stored; an error shows its message.
            ActivityStackManager.getInstance().finishAllActivities();

            //跳转到主页
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void postPersonInfoError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showToast(baseBean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the last countdown so it no longer ticks on the send button once the screen is
        // gone; the field is null when no code was ever sent.
        if (mCountDownTimer2Utils != null) {
            mCountDownTimer2Utils.cancel();
        }
        super.onDestroy();
    }


    /**
     * 去掉电话号码头的一段字符串
     *
     * @param prefix 去掉的字符
     * @param number 需要去掉字符的电话号码
     */
    private String trimNum(String prefix, String number) {
        // An empty prefix or a number that does not match it is returned unchanged; number must not
        // be null.
        if (prefix.length() > 0 && number.startsWith(prefix))
            number = number.substring(prefix.length());
        return number;
    }
}
