/*
 * Screen for setting a six-character payment password: the user enters a phone number, asks for a
 * verification code, types the password twice and submits. The send label starts a 60-second
 * countdown and asks the presenter to send a code. The submit label runs check() and then hands
 * the presenter the phone, the code, both passwords as MD5 digests and the stored token. The
 * presenter answers through the SetPaymentPasswordView callbacks, which show toasts, end the
 * countdown when a send fails and close the screen once the password is set. The countDownTimer
 * field is shared by the send handler, the send-error callback and onDestroy.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mycenter.iview.SetPaymentPasswordView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.SetPaymentPasswordPresenter;
import com.example.farmingmasterymaster.utils.ClickUtils;
import com.example.farmingmasterymaster.utils.CountDownTimerUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.SDRegexUtil;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.encrypt.SDMD5Util;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

/**
 * @文件描述 :    设置支付密码
 */
public class SetPaymentPasswordActivity extends MvpActivity<SetPaymentPasswordView, SetPaymentPasswordPresenter> implements SetPaymentPasswordView {
    @BindView(R.id.tb_change_password_title)
    TitleBar tbChangePasswordTitle;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_vertify_code)
    ClearEditText etVertifyCode;
    @BindView(R.id.tv_send_vertify_code)
    TextView tvSendVertifyCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_second_password)
    ClearEditText etSecondPassword;
    @BindView(R.id.tv_sumbit)
    TextView tvSumbit;

    /**
     * The countdown currently running on the send label, or null when there is none; it is
     * replaced on each accepted send tap and cleared on a send failure or on destroy.
     */
    private CountDownTimerUtils countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_payment_password;
    }

    @Override
    protected void initView() {
        initListener();
    }

    private void initListener() {
        tvSendVertifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only emptiness is tested here, on the untrimmed text; the phone format is
                // checked only on submit, in check().
                if (EmptyUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showCenterToast("电话号码不能为空");
                    return;
                }
                // The tap is throttled through ClickUtils before any timer or request starts.
                if (!ClickUtils.isNotDoubleClick()) {
                    ToastUtils.showCenterToast("不能点击太频繁");
                    return;
                }
                // Any earlier countdown is cancelled before it is replaced, so two timers never
                // drive the same label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // 60000 ms in total with a 1000 ms tick, so the label counts down once a second
                // for 60 seconds.
                countDownTimer = new CountDownTimerUtils(tvSendVertifyCode, 60000, 1000);
                countDownTimer.start();
                // The request goes out after the timer starts; postSendMessageError stops the
                // timer again if the send fails.
                mPresenter.sendVertifyCode(etPhone.getText().toString());
            }
        });

        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check() shows its own toast when it fails, so this handler only returns.
                if (!check()) {
                    return;
                }
                // Both password entries are trimmed and MD5-hashed before they are passed on,
                // while the phone and code go as typed; the token comes from SpUtils.
                mPresenter.setPaymentPswResult(etPhone.getText().toString(),
                        etVertifyCode.getText().toString(),
                        SDMD5Util.getMd5Value(etPassword.getText().toString().trim()),
                        SDMD5Util.getMd5Value(etSecondPassword.getText().toString().trim()),
                        SpUtils.getToken());

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_change_password_title;
    }

    @Override
    protected SetPaymentPasswordPresenter createPresenter() {
        return new SetPaymentPasswordPresenter(this, SetPaymentPasswordActivity.this);
    }

    /**
     * 验证参数
     */
    private boolean check() {
        // check() has its own click throttle, so a rapid second submit is rejected before any
        // field is read.
        if (!ClickUtils.isNotDoubleClick()) {
            ToastUtils.showCenterToast("不能点击太频繁");
            return false;
        }
        // Fields are tested in screen order and the first failure wins, giving one toast and a
        // false result.
        if (EmptyUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showCenterToast("电话号码不能为空");
            return false;
        } else if (!SDRegexUtil.checkPhoneNum(etPhone.getText().toString())) {
            ToastUtils.showCenterToast("请输入正确的电话号码");
            return false;
        } else if (EmptyUtils.isEmpty(etVertifyCode.getText().toString().trim())) {
            ToastUtils.showCenterToast("验证码不能为空");
            return false;
        } else if (EmptyUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtils.showCenterToast("支付密码不能为空");
            return false;
        } else if (etPassword.getText().toString().trim().length() != 6) {
            ToastUtils.showCenterToast("支付密码只能设置为六位数");
            return false;
        } else if (EmptyUtils.isEmpty(etSecondPassword.getText().toString().trim())) {
            ToastUtils.showCenterToast("确认支付密码不能为空");
            return false;
        } else if (etSecondPassword.getText().toString().trim().length() != 6) {
            ToastUtils.showCenterToast("支付密码只能设置为六位数");
            return false;
        } else if (!etPassword.getText().toString().trim().equals(etSecondPassword.getText().toString().trim())) {
            ToastUtils.showCenterToast("前后支付密码不一致");
            return false;
        }
        return true;
    }

    @Override
    public void postSendMessageSuccess() {
        ToastUtils.showToast("发送验证码成功");
    }

    @Override
    public void postSendMessageError(BaseBean baseBean) {
        // The timer is cancelled and its finish step run at once rather than after the remaining
        // time; nulling the field lets the next tap start a fresh countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        // The error bean may be empty, and then no toast is shown.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showToast(baseBean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the activity is torn down so it stops updating this
        // screen's label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void postSetPaymentPasswordResultSuccess() {
        ToastUtils.showToast("设置支付密码成功");
        // The screen closes only on success; on an error the form stays filled so the user can try
        // again.
        finish();
    }

    @Override
    public void postSetPaymentPasswordResultError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showToast(baseBean.getMsg());
        }
    }
}
