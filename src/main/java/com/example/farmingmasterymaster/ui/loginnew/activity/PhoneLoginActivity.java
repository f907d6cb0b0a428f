/*
 * Lets the user start a phone-number login and hands it on to the SMS-code screen. On start it
 * asks for phone-state and storage permissions, and if they are granted it puts the SIM's number,
 * with four digits masked, into an editable field. A tap on login needs the agreement box ticked,
 * then asks for the permissions again and reads the SIM number once more. If the SIM reports no
 * number, the typed number is checked and passed to PhoneLoginMessageActivity as the "phone"
 * extra. If a number is found, that screen opens with no extra.
 */
package com.example.farmingmasterymaster.ui.loginnew.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.loginnew.iview.PhoneLoginView;
import com.example.farmingmasterymaster.ui.loginnew.presenter.PhoneLoginPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.hjq.bar.TitleBar;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 一键登录
 */
public class PhoneLoginActivity extends MvpActivity<PhoneLoginView, PhoneLoginPresenter> implements PhoneLoginView, View.OnClickListener {
    @BindView(R.id.iv_login_bg_top)
    ImageView ivLoginBgTop;
    @BindView(R.id.tb_phone_login)
    TitleBar tbPhoneLogin;
    /**
     * Unlike the label on the other login screen, this is an EditText, so the user can type a
     * number when the SIM reports none.
     */
    @BindView(R.id.tv_phone_phone)
    EditText tvPhonePhone;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.cb_phone_login)
    CheckBox cbPhoneLogin;
    @BindView(R.id.tv_phone_login_private_policy)
    TextView tvPhoneLoginPrivatePolicy;
    @BindView(R.id.tv_phone_other_login)
    TextView tvPhoneOtherLogin;

    @Override
    protected PhoneLoginPresenter createPresenter() {
        return new PhoneLoginPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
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
        // The single Boolean is true only when both permissions are granted, and on denial the
        // field is left as laid out.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted){
                            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                            // The number is kept only in this local variable, so the click handler
                            // has to read the SIM again instead of reusing it.
                            String phone = tm.getLine1Number();
                            if (EmptyUtils.isNotEmpty(phone)){
                                String numberWithoutPlus = trimNum("+86", phone);
                                // 隐藏号码中间四位
                                StringBuilder strBuff = new StringBuilder(numberWithoutPlus);
                                // For example, "+8613812345678" is trimmed to "13812345678" and
                                // shown as "138****5678". The masked text goes into the editable
                                // field itself.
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
                if (cbPhoneLogin.isChecked()==false){
                    ToastUtils.showToast("请先阅读用户协议");
                    return;
                }
                        // The permissions are asked for again on each tap. If they are denied,
                        // onNext gets false and the tap does nothing, with no message.
                        new RxPermissions(this)
                                .request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }
                                    @Override
                                    public void onNext(Boolean granted) {
                                        if (granted){
                                            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                                            String phone = tm.getLine1Number();
                                            // The branch depends on the SIM number read at tap
                                            // time, not on the field, so a masked number in the
                                            // field is never sent on.
                                            if (EmptyUtils.isEmpty(phone)){
                                                // This checks the raw text, and the length check
                                                // below checks the trimmed text. Spaces alone pass
                                                // here but fail there, and " 13812345678 " passes
                                                // both, then is sent trimmed.
                                                if (EmptyUtils.isEmpty(tvPhonePhone.getText().toString())){
                                                    ToastUtils.showToast("请输入您的本机号码");
                                                    return;
                                                }
                                                // Only the length is checked: any 11 characters
                                                // pass, while "1381234567", with 10 characters, is
                                                // rejected.
                                                if (tvPhonePhone.getText().toString().trim().length()!=11){
                                                    ToastUtils.showToast("请输入正确的手机号码");
                                                    return;
                                                }
                                                Intent intent = new Intent(PhoneLoginActivity.this, PhoneLoginMessageActivity.class);
                                                intent.putExtra("phone",tvPhonePhone.getText().toString().trim());
                                                startActivity(intent);
                                            }else {
                                                // When the SIM reports a number, the next screen
                                                // opens without the "phone" extra.
                                                startActivity(PhoneLoginMessageActivity.class);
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
                break;
            case R.id.tv_phone_other_login:
                finish();
                break;
            case R.id.tv_phone_login_private_policy:
                Intent intent = new Intent(this, UserAgreementActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
        }
    }

    /**
     * 去掉+86前缀后返回手机号码
     */
    private String trimNum(String prefix, String number) {
        // Strips the prefix only when it is non-empty and starts the number. For example,
        // "+86138…" loses "+86", while "138…" is returned unchanged.
        if (prefix.length() > 0 && number.startsWith(prefix)) {
            number = number.substring(prefix.length());
        }
        return number;
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        startActivity(RegisteredActivity.class);
        finish();
    }

}
