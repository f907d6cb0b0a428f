/*
 * Edits the user's nickname. A save click checks that a nickname was entered and that a login
 * token is stored, then asks the presenter to change the name. On success it posts UserInfoEvent
 * type 2, which PersonInfoActivity uses to reload the profile, and closes this screen.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.event.UserInfoEvent;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.PersonInfoChangeNicknameView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.PersonInfoChangeNicknamePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoChangeNicknameActivity extends MvpActivity<PersonInfoChangeNicknameView, PersonInfoChangeNicknamePresenter> implements PersonInfoChangeNicknameView {


    @BindView(R.id.tb_change_nickname_title)
    TitleBar tbChangeNicknameTitle;
    @BindView(R.id.et_nickname)
    ClearEditText etNickname;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info_change_nickname;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_change_nickname_title;
    }

    @Override
    protected void initView() {
        initListener();

    }

    private void initListener() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty nickname stops here with a toast, before the token is checked.
                if(EmptyUtils.isEmpty(etNickname.getText().toString())){
                    ToastUtils.showCenterToast("请输入昵称");
                    return;
                }
                // Without a stored token the request is not sent. The user is taken to
                // LoginActivity instead, and this screen is not finished.
                if(EmptyUtils.isEmpty(SpUtils.getToken())){
                    startActivity(LoginActivity.class);
                    return;
                }
                mPresenter.changeName(etNickname.getText().toString());
            }
        });
    }


    @Override
    protected void initData() {

    }


    @Override
    protected PersonInfoChangeNicknamePresenter createPresenter() {
        return new PersonInfoChangeNicknamePresenter(this, this);
    }

    @Override
    public void postChangeNameSuccess() {
        ToastUtils.showCenterToast("更改昵称成功");
        EventBus.getDefault().post(new UserInfoEvent(2));
        finish();
    }

    @Override
    public void postChangeNameError(BaseBean bean) {

    }
}
