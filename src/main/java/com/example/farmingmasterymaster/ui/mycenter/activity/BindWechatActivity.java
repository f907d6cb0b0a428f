/*
 * Membership screen for binding WeChat, with a title bar, two clearable input fields (a name and a
 * WeChat number) and a submit button. It plugs into the MVP base by supplying its layout, its
 * title bar id and a BindWechatPresenter built on itself as the view. ButterKnife fills the view
 * fields in onCreate through the generated BindWechatActivity_ViewBinding.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.BindWechatView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.BindWechatPresenter;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class BindWechatActivity extends MvpActivity<BindWechatView, BindWechatPresenter> implements BindWechatView {  @Override
    protected BindWechatPresenter createPresenter() {
        return new BindWechatPresenter(this,this);
    }

    @BindView(R.id.tb_bind_wechat_title)
    TitleBar tbBindWechatTitle;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_wechat_num)
    ClearEditText etWechatNum;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleBarId() {
        // Same id as the TitleBar bound to tbBindWechatTitle, so the base class and the field
        // refer to one view.
        return R.id.tb_bind_wechat_title;
    }



}
