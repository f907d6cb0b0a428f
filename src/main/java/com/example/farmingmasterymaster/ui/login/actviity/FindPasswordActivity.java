/*
 * Password reset screen: the user enters a phone number, requests a verification code, then
 * submits that code with a new password typed twice. Clicks on the send and submit views are
 * checked locally and, if they pass, handed to FindPasswordPresenter, which reports back through
 * the FindPasswordView callbacks below. Sending a code starts a 60-second countdown on the send
 * view, and onDestroy cancels it. A successful reset clears stored preferences, closes the tracked
 * activities and opens the new login screen.
 */
package com.example.farmingmasterymaster.ui.login.actviity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.helper.ActivityStackManager;
import com.example.farmingmasterymaster.helper.MaxLengthWatcher;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.iview.FindPasswordView;
import com.example.farmingmasterymaster.ui.login.presenter.FindPasswordPresenter;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;
import com.example.farmingmasterymaster.utils.ClickUtils;
import com.example.farmingmasterymaster.utils.CountDownTimerUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.SDRegexUtil;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.edittext.ClearEditText;
import com.hjq.bar.TitleBar;

public class FindPasswordActivity extends MvpActivity<FindPasswordView, FindPasswordPresenter> implements FindPasswordView, View.OnClickListener {
    @BindView(R.id.tb_find_password_title)
    TitleBar tbFindPasswordTitle;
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
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_find_password_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tbFindPasswordTitle.setTitle("忘记密码");
        etPhone.addTextChangedListener(new MaxLengthWatcher(11, etPhone));
        initListener();
    }

    private void initListener() {
        tvSendVertifyCode.setOnClickListener(this);
        tvSumbit.setOnClickListener(this);
    }

    @Override
    protected FindPasswordPresenter createPresenter() {
        return new FindPasswordPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_vertify_code:
                // The double-click guard runs before any validation, so a rapid second tap only
                // shows the "too frequent" toast, even when the number is invalid.
                if (ClickUtils.isNotDoubleClick()) {
                    if (EmptyUtils.isEmpty(etPhone.getText().toString().trim())) {
                        ToastUtils.showCenterToast("电话号码不能为空");
                        return;
                    }
                    if (!SDRegexUtil.checkPhoneNum(etPhone.getText().toString())) {
                        ToastUtils.showCenterToast("请输入正确的电话号码");
                        return;
                    }
                    // The countdown starts before the request is sent: 60000 ms in 1000 ms steps
                    // gives 60 one-second ticks shown on the send view.
                    countDownTimerUtils = new CountDownTimerUtils(tvSendVertifyCode, 60000, 1000);
                    countDownTimerUtils.start();
                    mPresenter.sendVertifyCode(etPhone.getText().toString().trim());
                } else {
                    ToastUtils.showCenterToast("不能点击太频繁");
                }
                break;
            case R.id.tv_sumbit:
                // All field checks and the click guard live in check(); the four trimmed values
                // are sent only when it returns true.
                if (check()) {
                    mPresenter.findPassword(etPhone.getText().toString().trim(), etVertifyCode.getText().toString().trim(), etPassword.getText().toString().trim(),
                            etSecondPassword.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure, showing one toast for
     * it: phone empty, phone format, code empty, password empty, confirmation empty, then
     * mismatch. The comparison uses trimmed text, so "abc " and "abc" count as equal. A click
     * inside the guard window returns false without checking any field.
     */
    private boolean check() {

        if (ClickUtils.isNotDoubleClick()) {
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
        } else {
            ToastUtils.showCenterToast("不能点击太频繁");
            return false;
        }
        return true;
    }


    @Override
    public void postFindPasswordSuccess() {
        // Stored preference data is cleared first, then every activity on the managed stack is
        // finished before the login screen is started; finish() closes this screen as well.
        SpUtils.clear();
        ActivityStackManager.getInstance().finishAllActivities();
        startActivity(LoginNewActivity.class);
        finish();
    }

    @Override
    public void postFindPasswordError(BaseBean baseBean) {
        // A null or empty response bean shows nothing, since there is no message to display.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showCenterToast(baseBean.getMsg());
        }
    }

    @Override
    public void postSendMessageSuccess() {
        ToastUtils.showCenterToast("发送验证码成功");
    }

    @Override
    public void postSendMessageError(BaseBean baseBean) {
        // When an error bean arrives, its message is shown and the screen is closed; without a
        // bean the screen stays open.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showCenterToast(baseBean.getMsg());
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from updating the send view after the activity is gone;
        // the field stays null if no code was ever requested.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}
