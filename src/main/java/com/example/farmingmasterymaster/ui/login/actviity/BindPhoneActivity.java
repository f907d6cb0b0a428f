/*
 * Lets a user link a phone number to the account identified by the "id" extra and set a login
 * password. The send button validates the number, starts a 60-second countdown on itself and asks
 * the presenter to send an SMS code. Submit runs every field check in check() and calls the
 * presenter only when bindId is non-empty. The presenter reports back through the post* callbacks.
 * Success saves the bound state and returns to LoginNewActivity. Leaving by back or the title
 * bar's left button also opens LoginNewActivity.
 */
package com.example.farmingmasterymaster.ui.login.actviity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.helper.MaxLengthWatcher;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.iview.BindPhoneView;
import com.example.farmingmasterymaster.ui.login.presenter.BindPhonePresenter;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;
import com.example.farmingmasterymaster.utils.ClickUtils;
import com.example.farmingmasterymaster.utils.CountDownTimerUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.SDRegexUtil;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class BindPhoneActivity extends MvpActivity<BindPhoneView, BindPhonePresenter> implements BindPhoneView, View.OnClickListener {
    @BindView(R.id.tb_bind_phone_title)
    TitleBar tbBindPhoneTitle;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_vertify_code)
    ClearEditText etVertifyCode;
    @BindView(R.id.tv_send_vertify_code)
    TextView tvSendVertifyCode;
    @BindView(R.id.tv_sumbit)
    TextView tvSumbit;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_second_password)
    ClearEditText etSecondPassword;
    @BindView(R.id.et_inviter)
    ClearEditText etInviter;
    /**
     * Read from the "id" extra in initView; when it is null or empty, submit does nothing even
     * after every check passes.
     */
    private String bindId;
    /**
     * Set only after the send checks pass and cancelled in onDestroy; each send click replaces it.
     */
    private CountDownTimerUtils countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_bind_phone_title;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            bindId = getIntent().getStringExtra("id");
        }
        tvSendVertifyCode.setOnClickListener(this);
        tvSumbit.setOnClickListener(this);
        etPhone.addTextChangedListener(new MaxLengthWatcher(11, etPhone));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_vertify_code:
                // Throttles repeated taps before any validation, so a rapid second tap shows only
                // the frequency warning.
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
                // The countdown starts before the request is sent and runs for 60000 ms, ticking
                // every 1000 ms, whether or not sending succeeds.
                countDownTimer = new CountDownTimerUtils(tvSendVertifyCode, 60000, 1000);
                countDownTimer.start();
                mPresenter.sendVertifyCode(etPhone.getText().toString());
                break;
            case R.id.tv_sumbit:
                if (check()) {
                    if (EmptyUtils.isNotEmpty(bindId)) {
                        mPresenter.bindPhone(etPhone.getText().toString(), etVertifyCode.getText().toString().trim(), bindId, etPassword.getText().toString());
                    }

                }
                break;
        }
    }

    /**
     * Returns false at the first failing rule and shows a toast for it. The order is: tap
     * throttle, phone present, phone format, code present, password present, confirmation present,
     * both passwords equal.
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

        //检测密码
        if (EmptyUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtils.showCenterToast("请设置登录密码");
            return false;
        }
        if (EmptyUtils.isEmpty(etSecondPassword.getText().toString().trim())) {
            ToastUtils.showCenterToast("确认密码不能为空");
            return false;
        }
        // Values are compared as typed, so leading or trailing spaces must also match.
        if (!etPassword.getText().toString().equals(etSecondPassword.getText().toString())) {
            ToastUtils.showCenterToast("前后密码不一致");
            return false;
        }

        return true;
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        startActivity(LoginNewActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates tvSendVertifyCode after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key still runs the default handling and also opens the login screen.
        super.onBackPressed();
        startActivity(LoginNewActivity.class);
    }

    //绑定成功
    @Override
    public void postBindPhoneSuccess() {
        // The bound state is stored before leaving, so the login screen opened next can read it.
        SpUtils.saveBindPhoneState(true);
        ToastUtils.showCenterToast("绑定手机号成功");
        startActivity(LoginNewActivity.class);
        finish();
    }

    @Override
    public void postBindPhoneError(BaseBean baseBean) {
        // Shows the server message only when a response object arrived; a null one shows nothing.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showCenterToast(baseBean.getMsg());
        }
    }

    @Override
    public void postSendMessageSuccess() {
        ToastUtils.showCenterToast("发送短信成功");
    }

    @Override
    public void postSendMessageError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showCenterToast(baseBean.getMsg());
        }
    }
}
