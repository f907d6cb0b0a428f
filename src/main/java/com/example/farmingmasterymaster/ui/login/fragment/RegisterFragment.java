/*
 * Handles sign-up by phone. One button checks the phone, starts a countdown on itself and asks for
 * an SMS code; the other validates every field and sends phone, code, both passwords and inviter
 * to the presenter. On success it posts a LoginEvent on the default EventBus and empties the form,
 * while errors show the server's message.
 */
package com.example.farmingmasterymaster.ui.login.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.event.LoginEvent;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.ui.login.iview.RegisterFragmentView;
import com.example.farmingmasterymaster.ui.login.presenter.RegisterFragmentPresenter;
import com.example.farmingmasterymaster.utils.ClickUtils;
import com.example.farmingmasterymaster.utils.CountDownTimerUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.SDRegexUtil;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册fragment
 */

public class RegisterFragment extends MvpLazyFragment<RegisterFragmentView, RegisterFragmentPresenter> implements RegisterFragmentView, View.OnClickListener {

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
    @BindView(R.id.et_inviter)
    ClearEditText etInviter;
    @BindView(R.id.tv_sumbit)
    TextView tvSumbit;
    /**
     * Holds only the latest timer, which onDestroy cancels.
     */
    private CountDownTimerUtils countDownTimer;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }
    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initListener();
    }

    /**
     * Only these two views take clicks; the text fields are read when a button is pressed.
     */
    private void initListener() {
        tvSendVertifyCode.setOnClickListener(this);
        tvSumbit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_send_vertify_code:
                // A code request uses the same throttle and phone checks as check, without the
                // password rules.
                if (!ClickUtils.isNotDoubleClick()) {
                    ToastUtils.showCenterToast("不能点击太频繁");
                    return;
                }
                if (EmptyUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showCenterToast("电话号码不能为空");
                    return;
                }
                if (!SDRegexUtil.checkPhoneNum(etPhone.getText().toString())) {
                    ToastUtils.showCenterToast("请输入正确的电话号码");
                    return;
                }
                // Each request builds a new timer, passing 60000 as the total and 1000 as the
                // step, and starts it before the request goes out.
                countDownTimer = new CountDownTimerUtils(tvSendVertifyCode, 60000, 1000);
                countDownTimer.start();
                mPresenter.sendVertifyCode(etPhone.getText().toString());
                break;
            case R.id.tv_sumbit:
                if (check()) {
                    mPresenter.register(etPhone.getText().toString(), etVertifyCode.getText().toString(), etPassword.getText().toString(), etSecondPassword.getText().toString(), etInviter.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops at the first failing rule with a toast. Phone, code and both passwords are checked
     * after trimming and compared trimmed, so "abc " and "abc" count as equal, although onClick
     * sends the untrimmed text. The inviter is never checked, so it may be empty.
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
        if (EmptyUtils.isEmpty(etVertifyCode.getText().toString().trim())) {
            ToastUtils.showCenterToast("验证码不能为空");
            return false;
        }
        if (EmptyUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtils.showCenterToast("密码不能为空");
            return false;
        }
        if (EmptyUtils.isEmpty(etSecondPassword.getText().toString().trim())) {
            ToastUtils.showCenterToast("确认密码不能为空");
            return false;
        }
        if (!etPassword.getText().toString().trim().equals(etSecondPassword.getText().toString().trim())) {
            ToastUtils.showCenterToast("前后密码不一致");
            return false;
        }
        return true;
    }

    @Override
    protected RegisterFragmentPresenter createPresent() {
        return new RegisterFragmentPresenter(this, this);
    }

    @Override
    public void postRegisterSuccess() {
        ToastUtils.showCenterToast("注册成功");
        // Subscribers to LoginEvent on the default bus are told before the fields are cleared.
        EventBus.getDefault().post(new LoginEvent());
        clearRegisterInfo();
    }

    /**
     * Resets every input, including the optional inviter, so the next sign-up starts from blank
     * fields.
     */
    private void clearRegisterInfo() {
        etPhone.setText("");
        etVertifyCode.setText("");
        etPassword.setText("");
        etSecondPassword.setText("");
        etInviter.setText("");
    }

    @Override
    public void postRegisterError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showCenterToast(bean.getMsg());
        }
    }

    @Override
    public void postSendMessageSuccess() {
        ToastUtils.showCenterToast("发送短信成功");
    }

    @Override
    public void postSendMessageError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showCenterToast(bean.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        // Null means no code was ever requested; otherwise the countdown is stopped before the
        // base teardown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
