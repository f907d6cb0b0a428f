/*
 * Lets a user reset their password by phone number, sending a verification code and then
 * submitting the new password through the presenter. initView wires two click handlers. The send
 * handler validates the phone, starts a countdown on the send button and asks the presenter for a
 * code. The submit handler runs check() and passes the trimmed fields to findPassword. The
 * presenter reports back through the four post… callbacks. A successful change, or an error with
 * code 401, clears SpUtils and opens the login screen.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.PersonInfoChnagePwdView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.PersonInfoChnagePwdPresenter;
import com.example.farmingmasterymaster.utils.ClickUtils;
import com.example.farmingmasterymaster.utils.CountDownTimerUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.SDRegexUtil;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

/**
 * 个人信息更改密码页面
 *
 */

public class PersonInfoChnagePwdActivity extends MvpActivity<PersonInfoChnagePwdView, PersonInfoChnagePwdPresenter> implements PersonInfoChnagePwdView {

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
     * Countdown driving the send button; assigned on each accepted send tap and read by onDestroy,
     * so it holds only the most recent timer.
     */
    private CountDownTimerUtils timerUtils;

    @Override
    protected void initView() {
        // Listeners are attached here, so neither button reacts to taps until initView has run.
        initListener();
    }

    @Override
    protected void initData() {


    }

    private void initListener() {
        tvSendVertifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tests the untrimmed text, so input made only of spaces gets past this and is
                // left to the regex check below.
                if (EmptyUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showCenterToast("电话号码不能为空");
                    return;
                }
                // Runs only after the phone is known to be non-empty, so an empty-phone tap never
                // reaches this throttle.
                if (!ClickUtils.isNotDoubleClick()) {
                    ToastUtils.showCenterToast("不能点击太频繁");
                    return;
                }
                if (!SDRegexUtil.checkPhoneNum(etPhone.getText().toString())) {
                    ToastUtils.showCenterToast("请输入正确的电话号码");
                    return;
                }
                // 60000 ms in 1000 ms ticks gives 60 ticks on the send button.
                timerUtils = new CountDownTimerUtils(tvSendVertifyCode, 60000, 1000);
                timerUtils.start();

                // The countdown is already running before this request, whatever its result.
                mPresenter.sendVertifyCode(etPhone.getText().toString());


            }
        });
        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // check() shows its own toast when it fails, so nothing more is needed on false.
                if (check()) {

                    // All four values are trimmed. The confirmation is sent as well, although
                    // check() has already required it to equal the password.
                    mPresenter.findPassword(etPhone.getText().toString().trim(),
                            etVertifyCode.getText().toString().trim(),
                            etPassword.getText().toString().trim(),
                            etSecondPassword.getText().toString().trim()
                    );

                }

            }
        });
    }

    /**
     * 校验
     */
    private boolean check() {

        // The rules run in this order and the first failure returns, so one tap shows at most one
        // toast. The throttle comes first, so even an invalid form counts as a click.
        if (!ClickUtils.isNotDoubleClick()) {
            ToastUtils.showCenterToast("不能点击太频繁");
            return false;
        }
        if (EmptyUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showCenterToast("电话号码不能为空");
            return false;
        }

        // Emptiness above is judged on trimmed text, but the regex receives the untrimmed text.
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
        // Compares trimmed values, so "abc " and "abc" count as matching.
        if (!etPassword.getText().toString().trim().equals(etSecondPassword.getText().toString().trim())) {
            ToastUtils.showCenterToast("前后密码不一致");
            return false;
        }

        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info_chnage_pwd;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_change_password_title;
    }

    @Override
    protected PersonInfoChnagePwdPresenter createPresenter() {
        return new PersonInfoChnagePwdPresenter(this, this);
    }


    @Override
    public void postChangePwdResultSuccess() {
        // Closes this screen, clears SpUtils and opens login, so the user signs in again with the
        // new password.
        finish();
        SpUtils.clear();
        startActivity(LoginNewActivity.class);
        ToastUtils.showCenterToast("更改密码成功");
    }

    @Override
    public void postChangePwdResultError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {

            // Code 401 shows no message: it clears SpUtils and goes to login. Any other code shows
            // the message from baseBean. An empty baseBean does nothing.
            if (baseBean.getCode() != 401) {
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginNewActivity.class);
            }
        }
    }

    @Override
    public void postSendMessageSuccess() {

        ToastUtils.showCenterToast("发送验证码成功");
    }

    @Override
    public void postSendMessageError(BaseBean baseBean) {

        // Handled the same way as postChangePwdResultError: 401 leads to login, any other code
        // shows its message.
        if (EmptyUtils.isNotEmpty(baseBean)) {

            if (baseBean.getCode() != 401) {
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginNewActivity.class);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // timerUtils stays null if no code was ever sent.
        if (timerUtils != null) {
            timerUtils.cancel();
        }
        super.onDestroy();
    }

}
