/*
 * Collects a cardholder name, a bank name and a card number, checks that none is empty, and asks
 * the presenter to add the card. The presenter is built with this activity as both its view and
 * its host. On success the presenter calls postAddBankCardSuccess, which sets result code 171 and
 * closes the screen. BankListActivity opens this screen with request code 170 and reloads its list
 * when that result comes back.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.AddBankView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.AddBankPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

/**
 * 添加银行卡
 */
public class AddBankActivity extends MvpActivity<AddBankView, AddBankPresenter> implements AddBankView {

    @BindView(R.id.tb_add_bank_title)
    TitleBar tbAddBankTitle;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.tv_bank_title)
    TextView tvBankTitle;
    @BindView(R.id.et_bank)
    ClearEditText etBank;
    @BindView(R.id.tv_bank_card_title)
    TextView tvBankCardTitle;
    @BindView(R.id.et_bank_card)
    ClearEditText etBankCard;
    @BindView(R.id.rl_bank_content)
    RelativeLayout rlBankContent;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;

    @Override
    protected AddBankPresenter createPresenter() {
        return new AddBankPresenter(this,this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_add_bank_title;
    }

    @Override
    protected void initView() {
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter is reached only when check passes, and each field's text is sent
                // exactly as typed, with no trimming here.
                if(check()){
                    mPresenter.addBankCard(etName.getText().toString(),etBank.getText().toString(),etBankCard.getText().toString());
                }
            }
        });
    }

    /**
     * Fields are checked in screen order, and the first empty one stops the check with its own
     * toast, so at most one message shows per tap. Whether whitespace-only text counts as empty is
     * up to EmptyUtils.isEmpty.
     */
    private boolean check(){
        if(EmptyUtils.isEmpty(etName.getText().toString())){
            ToastUtils.showCenterToast("请填写昵称");
            return false;
        }
        if(EmptyUtils.isEmpty(etBank.getText().toString())){
            ToastUtils.showCenterToast("开户行的名称");
            return false;
        }

        if(EmptyUtils.isEmpty(etBankCard.getText().toString())){
            ToastUtils.showCenterToast("请填写银行卡号");
            return false;
        }

        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void postAddBankCardSuccess() {
        ToastUtils.showCenterToast("添加银行卡成功");
        Intent intent = new Intent();
        // BankListActivity.onActivityResult compares against result code 171, so changing it here
        // without changing that check stops the list from reloading after a card is added. The
        // intent carries no extras.
        setResult(171,intent);
        AddBankActivity.this.finish();
    }

    @Override
    public void postAddBankcardError(BaseBean errorBean) {

    }
}
