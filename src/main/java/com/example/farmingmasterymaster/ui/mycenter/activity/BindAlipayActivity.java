/*
 * Takes the real name and Alipay account to bind, prefilled with any binding already stored.
 * initData asks the presenter for the current account info, and postBindAccountInfoSuccess copies
 * stored values into the fields. Submit validates both fields, then sends them through
 * bindAlipayAccount. Its success path shows a toast and closes the screen with result code 160.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.BindAccountInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.BindAlipayView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.BindAlipayPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

/**
 * 绑定支付宝界面
 */
public class BindAlipayActivity extends MvpActivity<BindAlipayView, BindAlipayPresenter> implements BindAlipayView{

    @BindView(R.id.tb_bind_alipay_title)
    TitleBar tbBindAlipayTitle;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_name)
    ClearEditText etName;
    /**
     * The account field is bound to the et_bank_card view id, so that id must exist in
     * activity_bind_alipay even though the field name differs.
     */
    @BindView(R.id.et_bank_card)
    ClearEditText etAlipayAccount;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    @Override
    protected BindAlipayPresenter createPresenter() {
        return new BindAlipayPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_bind_alipay_title;
    }

    @Override
    protected void initView() {
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is checked before the account, and the first empty one shows its toast
                // and returns, so the presenter receives only non-empty strings.
                if(EmptyUtils.isEmpty(etName.getText().toString())){
                    ToastUtils.showCenterToast("请填写您的真实姓名");
                    return;
                }

                if(EmptyUtils.isEmpty(etAlipayAccount.getText().toString())){
                    ToastUtils.showCenterToast("请填写您的支付宝账号");
                    return;
                }

                mPresenter.bindAlipayAccount(etName.getText().toString(),etAlipayAccount.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getBindAccountInfo();
    }

    @Override
    public void postBindAlipayAccountSuccess() {
        ToastUtils.showCenterToast("绑定支付宝账号成功");
        Intent intent = new Intent();
        // The caller receives the "data" extra holding "成功" under result code 160, so a caller
        // started for a result reads both.
        intent.putExtra("data","成功");
        setResult(160,intent);
        BindAlipayActivity.this.finish();
    }

    @Override
    public void postBindAlipayAccountError(BaseBean errorBean) {
        // A null error bean shows no message.
        if(EmptyUtils.isNotEmpty(errorBean)){
            ToastUtils.showCenterToast(errorBean.getMsg());
        }
    }

    @Override
    public void postBindAccountInfoSuccess(BindAccountInfoBean bindAccountInfoBean) {
        // Fields are prefilled only when an Alipay account is stored, so a stored name without an
        // account is ignored. Inside setDataForLayout each field is overwritten only by a
        // non-empty value.
        if(EmptyUtils.isNotEmpty(bindAccountInfoBean)&&EmptyUtils.isNotEmpty(bindAccountInfoBean.getZfb())){
            setDataForLayout(bindAccountInfoBean);
        }
    }

    private void setDataForLayout(BindAccountInfoBean bindAccountInfoBean){
        if(EmptyUtils.isNotEmpty(bindAccountInfoBean.getZfb())){
            etAlipayAccount.setText(bindAccountInfoBean.getZfb());
        }

        if(EmptyUtils.isNotEmpty(bindAccountInfoBean.getZfbname())){
            etName.setText(bindAccountInfoBean.getZfbname());
        }
    }

    @Override
    public void postBindAccountInfoError(BaseBean errorBean) {

    }
}
