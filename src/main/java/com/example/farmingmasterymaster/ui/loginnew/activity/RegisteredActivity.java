/*
 * Runs the sign-up screen: the user enters a phone number, an SMS code, a password twice and an
 * optional invite code. The activity requests the code and the registration through
 * RegisteredPresenter. A single onClick handles the three clickable views by id, and check()
 * validates the fields in a fixed order before register is called. The presenter answers through
 * the RegisteredView post callbacks, which show toasts, and a successful sign-up also finishes the
 * screen. The send button's countdown is kept in a field and cancelled in onDestroy.
 */
package com.example.farmingmasterymaster.ui.loginnew.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.helper.ActivityStackManager;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.loginnew.iview.RegisteredView;
import com.example.farmingmasterymaster.ui.loginnew.presenter.RegisteredPresenter;
import com.example.farmingmasterymaster.utils.ClickUtils;
import com.example.farmingmasterymaster.utils.CountDownTimer2Utils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.SDRegexUtil;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.edittext.ClearEditText;

/**
 * 注册界面
 */
public class RegisteredActivity extends MvpActivity<RegisteredView, RegisteredPresenter> implements RegisteredView, View.OnClickListener {


    @BindView(R.id.iv_login_bg_top)
    ImageView ivLoginBgTop;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_vertify_code)
    ClearEditText etVertifyCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_second_password)
    ClearEditText etSecondPassword;
    @BindView(R.id.tv_send_vertify_code)
    TextView tvSendVertifyCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.et_invited_code)
    ClearEditText etInvitedCode;
    /**
     * Countdown on the send button; a new one is created on each accepted send tap, and onDestroy
     * cancels the one held here.
     */
    private CountDownTimer2Utils mCountDownTimer2Utils;


    @Override
    protected void initView() {
        initListener();
    }

    private void initListener() {
        // All three views share this activity as their listener, and onClick tells them apart by
        // view id.
        llLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvSendVertifyCode.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_login:
                // Finishes the activities tracked by ActivityStackManager, then opens
                // LoginNewActivity and finishes this screen as well.
                ActivityStackManager.getInstance().finishAllActivities();
                //跳转到登录界面
                startActivity(LoginNewActivity.class);
                finish();
                break;
            // Registration sends the untrimmed field texts, and an empty invite field is sent as
            // an empty string.
            case R.id.tv_register:
                //注册
                if (check()) {
                    //和后台请求注册
                    mPresenter.register(etPhone.getText().toString(), etVertifyCode.getText().toString(), etPassword.getText().toString(), etSecondPassword.getText().toString(), EmptyUtils.isEmpty(etInvitedCode.getText().toString()) ? "" : etInvitedCode.getText().toString());
                }
                break;
            case R.id.tv_send_vertify_code:
                // When ClickUtils.isNotDoubleClick returns false, the tap is rejected with a
                // toast; check() applies the same guard before registering.
                if (!ClickUtils.isNotDoubleClick()) {
                    ToastUtils.showCenterToast("不能点击太频繁");
                } else {
                    // The checks run in order: phone not blank when trimmed, then
                    // SDRegexUtil.checkPhoneNum on the untrimmed text. The timer starts only when
                    // both pass.
                    if (EmptyUtils.isEmpty(etPhone.getText().toString().trim())) {
                        ToastUtils.showCenterToast("电话号码不能为空");
                    } else {
                        if (!SDRegexUtil.checkPhoneNum(etPhone.getText().toString())) {
                            ToastUtils.showCenterToast("请输入正确的电话号码");
                        } else {
                            // The countdown starts before the request, so it runs whatever the
                            // result of sending is.
                            mCountDownTimer2Utils = new CountDownTimer2Utils(tvSendVertifyCode, 60000, 1000);
                            mCountDownTimer2Utils.start();
                            mPresenter.sendVertifyCode(etPhone.getText().toString());
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected RegisteredPresenter createPresenter() {
        return new RegisteredPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    protected int getTitleBarId() {
        // 0 is not a valid resource id, so no title bar view is named for this screen.
        return 0;
    }

    @Override
    public void postRegisterSuccess() {
        ToastUtils.showCenterToast("注册成功");
        // Finishing returns to whichever screen opened this one; registering does not log the user
        // in here.
        finish();
    }

    @Override
    public void postRegisterError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showCenterToast("注册失败:" + baseBean.getMsg());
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

    /**
     * Stops at the first failing check and shows its toast: click rate, blank phone, phone format,
     * blank code, blank password, blank confirmation, and finally equal passwords compared after
     * trimming. For example, "abc " and "abc" count as equal here, although register receives the
     * untrimmed texts. The invite code is never checked.
     */
    private boolean check() {
        if (!ClickUtils.isNotDoubleClick()) {
            ToastUtils.showCenterToast("不能点击太频繁");
            return false;
        } else {
            if (EmptyUtils.isEmpty(etPhone.getText().toString().trim())) {
                ToastUtils.showCenterToast("电话号码不能为空");
                return false;
            } else {
                if (!SDRegexUtil.checkPhoneNum(etPhone.getText().toString())) {
                    ToastUtils.showCenterToast("请输入正确的电话号码");
                    return false;
                } else {
                    if (EmptyUtils.isEmpty(etVertifyCode.getText().toString().trim())) {
                        ToastUtils.showCenterToast("验证码不能为空");
                        return false;
                    } else {
                        if (EmptyUtils.isEmpty(etPassword.getText().toString().trim())) {
                            ToastUtils.showCenterToast("密码不能为空");
                            return false;
                        } else {
                            if (EmptyUtils.isEmpty(etSecondPassword.getText().toString().trim())) {
                                ToastUtils.showCenterToast("确认密码不能为空");
                                return false;
                            } else {
                                if (!etPassword.getText().toString().trim().equals(etSecondPassword.getText().toString().trim())) {
                                    ToastUtils.showCenterToast("前后密码不一致");
                                    return false;
                                } else {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the activity's window, so the layout must already be
        // set when this line runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the last countdown on the send button; the field is null when no code was ever
        // requested.
        if (mCountDownTimer2Utils != null) {
            mCountDownTimer2Utils.cancel();
        }
        super.onDestroy();
    }

}
