/*
 * Changes the account's phone number: the user enters a number, asks for a verification code, then
 * submits the number and code together. Sending a code first validates the number, starts a
 * 60-second countdown on the send button, and then calls the presenter; a send failure stops that
 * countdown early. A successful change posts UserInfoEvent type 2, which PersonInfoActivity uses
 * to reload the profile, and then closes this screen.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.event.UserInfoEvent;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.PersonInfoChangeContractView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.PersonInfoChangeContractPresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.CountDownTimerUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoChangeContractActivity extends MvpActivity<PersonInfoChangeContractView,PersonInfoChangeContractPresenter>implements PersonInfoChangeContractView {


    @BindView(R.id.tb_change_phone_title)
    TitleBar tbChangePhoneTitle;
    @BindView(R.id.tv_vertify_phone_title)
    TextView tvVertifyPhoneTitle;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;//电话号码
    @BindView(R.id.tv_vertify_code_title)
    TextView tvVertifyCodeTitle;
    @BindView(R.id.et_vertify_code)
    ClearEditText etVertifyCode;//验证码
    @BindView(R.id.tv_send_vertify_code)
    TextView tvSendVertifyCode;
    @BindView(R.id.tv_sumbit)
    TextView tvSumbit;
    /**
     * Countdown that drives tvSendVertifyCode. It is null until the first valid send request, and
     * each later request replaces it with a new one.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info_change_contract;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_change_phone_title;
    }

    @Override
    protected void initView() {
        initListener();
    }

    private void initListener() {
        tvSendVertifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number is rejected before the format check, so the user sees which
                // problem applies.
                if(EmptyUtils.isEmpty(etPhone.getText().toString())){
                    ToastUtils.showCenterToast("电话号码不能为空");
                    return;
                }
                if(!AppUtil.isMobile(etPhone.getText().toString())){
                    ToastUtils.showCenterToast("请输入正确的电话号码");
                    return;
                }
                // 60000 ms in total with 1000 ms steps gives sixty one-second ticks. The countdown
                // starts before the request is sent, not after it succeeds.
                countDownTimerUtils=new CountDownTimerUtils(tvSendVertifyCode,60000L,1000L);
                countDownTimerUtils.start();
                mPresenter.sendVertifyCode(etPhone.getText().toString());
            }
        });
        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(check()){
                    mPresenter.changePhone(etPhone.getText().toString(),etVertifyCode.getText().toString());
                }
            }
        });
    }

    /**
     * Checks in order that the number is present, the number is well formed, and the code is
     * present. The first failure shows its toast and returns false, so submit sends nothing.
     */
    private boolean check(){
        if(EmptyUtils.isEmpty(etPhone.getText().toString())){
            ToastUtils.showCenterToast("电话号码不能为空");
            return false;
        }
        if(!AppUtil.isMobile(etPhone.getText().toString())){
            ToastUtils.showCenterToast("请输入正确的电话号码");
            return false;
        }
        if(EmptyUtils.isEmpty(etVertifyCode.getText().toString())){
            ToastUtils.showCenterToast("验证码不能为空");
            return false;
        }
        return true;
    }


    @Override
    protected void initData() {

    }



    @Override
    protected PersonInfoChangeContractPresenter createPresenter() {
        return new PersonInfoChangeContractPresenter(this,this);
    }

    @Override
    public void postSendMessageSuccess() {

    }

    @Override
    public void postSendMessageError(BaseBean bean) {
        // Cancelling and then calling onFinish directly ends the countdown now and runs its
        // completion step at once, instead of leaving the button counting down after a failed
        // send.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils.onFinish();
        }
        // Code 401 clears the stored preferences and opens LoginActivity, and other codes show the
        // server message. A null bean only resets the countdown.
        if(EmptyUtils.isNotEmpty(bean)){
            if (bean.getCode()==401){
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }else {
                ToastUtils.showCenterToast(bean.getMsg());
            }
        }
    }

    @Override
    public void postChangePhoneSuccess() {
        ToastUtils.showCenterToast("更改电话号码成功");
        // Type 2 is the event PersonInfoActivity listens for to fetch the profile again.
        EventBus.getDefault().post(new UserInfoEvent(2));
        finish();
    }

    @Override
    public void postChangePhoneError(BaseBean bean) {
        if(EmptyUtils.isNotEmpty(bean)){
            if (bean.getCode()==401){
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }else {
                ToastUtils.showCenterToast(bean.getMsg());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so it no longer works against this screen's views after the
        // screen is destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}
