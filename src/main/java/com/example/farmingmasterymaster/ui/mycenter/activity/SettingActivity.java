/*
 * Settings screen that shows the user's avatar, name and app version and opens the profile,
 * password, payment-password and about screens. Each onResume asks the presenter for person info,
 * so edits made on the linked screens show on return; initData fills in the version once. The
 * update row asks the presenter for the server's latest version, and postUpdateAppResultSuccess
 * compares it with the installed version code to either show a toast or open an update dialog. The
 * exit button finishes all activities, clears stored preferences, removes the JPush alias and
 * opens the login screen.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.UpDateAppBean;
import com.example.farmingmasterymaster.helper.ActivityStackManager;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.UpdateAppDialog;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.SettingView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.SettingPresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.UpdataAPP;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * @文件描述 :   设置
 */
public class SettingActivity extends MvpActivity<SettingView, SettingPresenter> implements SettingView {
    @BindView(R.id.tb_setting_title)
    TitleBar tbSettingTitle;
    @BindView(R.id.tv_seteing_user_avaral)
    CircleImageView tvSeteingUserAvaral;
    @BindView(R.id.tv_seteing_user_name)
    TextView tvSeteingUserName;
    @BindView(R.id.rl_setting_person_info)
    RelativeLayout rlSettingPersonInfo;
    @BindView(R.id.tv_setting_change_psw)
    TextView tvSettingChangePsw;
    @BindView(R.id.tv_setting_about_app)
    TextView tvSettingAboutApp;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.tv_seteing_app_version)
    TextView tvSeteingAppVersion;
    @BindView(R.id.tv_setting_payment_password)
    TextView tvSettingPaymentPassword;
    @BindView(R.id.ll_update_app)
    RelativeLayout llUpdateApp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not once in initData, keeps the avatar and name in step with
        // changes made on screens opened from here.
        mPresenter.getPersonInfo();
    }

    private void initListener() {

        rlSettingPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PersonInfoActivity.class);
            }
        });

        tvSettingAboutApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DescAboutAppActivity.class);
            }
        });

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将activity移除，重新登录
                ActivityStackManager.getInstance().finishAllActivities();
                // The login intent is built after the activity stack has been finished, and it is
                // started before this screen finishes, leaving login as the visible screen.
                Intent intent = new Intent(SettingActivity.this, LoginNewActivity.class);
                //清除数据
                SpUtils.clear();
                //去极光
                JPushInterface.deleteAlias(getActivity(), 900);
                startActivity(intent);
                finish();
            }
        });

        tvSettingChangePsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PersonInfoChnagePwdActivity.class);
            }
        });

        tvSettingPaymentPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SetPaymentPasswordActivity.class);
            }
        });

        llUpdateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only sends the request; whether a dialog or a toast follows is decided in
                // postUpdateAppResultSuccess.
                mPresenter.getUpdateApp();
            }
        });
    }

    @Override
    protected void initData() {
        setDataForLayout();
    }

    private void setDataForLayout() {
        // An empty version name leaves the label blank instead of showing missing text.
        tvSeteingAppVersion.setText(EmptyUtils.isEmpty(AppUtil.getVersionName(getApplicationContext()))
                ? "" : AppUtil.getVersionName(getApplicationContext()));
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_setting_title;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(SettingActivity.this, SettingActivity.this);
    }

    @Override
    public void postPersonInfoSuccess(PersonInfoBean personInfoBean) {
        // An empty bean leaves the current avatar and name as they are; an empty picture keeps the
        // current image instead of loading nothing.
        if (EmptyUtils.isNotEmpty(personInfoBean)) {
			if (EmptyUtils.isNotEmpty(personInfoBean.getPic())){
				Glide.with(SettingActivity.this).load(personInfoBean.getPic()).into(tvSeteingUserAvaral);
			}
            // An empty name is shown as blank text.
            tvSeteingUserName.setText(EmptyUtils.isEmpty(personInfoBean.getName())? "" : personInfoBean.getName());
        }
    }

    @Override
    public void postPersonInfoError(BaseBean baseBean) {

    }

    @Override
    public void postUpdateAppResultSuccess(UpDateAppBean upDateAppBean) {
        if (EmptyUtils.isNotEmpty(upDateAppBean) && EmptyUtils.isNotEmpty(upDateAppBean.getLv())) {
            // lv is taken as the server's version code and compared with the installed code:
            // installed 12 against lv 13 opens the dialog, while 13 against 13 shows the
            // up-to-date toast.
            int serviceVersonCode = Integer.valueOf(upDateAppBean.getLv());
            if (AppUtil.getVersionCode(getActivity()) < serviceVersonCode) {
                // tan sets the dialog flag: empty or 0 gives false and any other value gives true,
                // and that flag is passed on as isIsQiPo.
                showUpdateAppDialog(EmptyUtils.isEmpty(upDateAppBean.getTan()) || upDateAppBean.getTan() == 0 ? false : true, upDateAppBean.getUrl());
            } else {
                ToastUtils.showToast("已经是最新版本");
            }
        }
    }

    @Override
    public void postUpdateAppResultError(BaseBean baseBean) {

    }

    /**
     * 弹出更新提示框
     */
    private void showUpdateAppDialog(boolean isIsQiPo, String url) {
        // isIsQiPo goes to the Builder and, after show(), to setCancelable, so true lets the user
        // dismiss the dialog and false keeps it open.
        new UpdateAppDialog.Builder(mActivity, isIsQiPo).setOnUpdateAppClickListener(new UpdateAppDialog.OnUpdateAppClickListener() {
            @Override
            public void onUpdateClick(Dialog dialog) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                // Storage write permission is requested only when the user taps update; the
                // download starts only if it is granted, otherwise a toast says the feature is
                // unavailable.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        UpdataAPP updataAPP = new UpdataAPP(getActivity());
                        updataAPP.updateAPP(url);
                    } else {
                        ToastUtils.showToast("您拒绝了权限,该功能不可用");
                    }

                });
            }

            @Override
            public void onCancle(Dialog dialog) {

            }
        }).show().setCancelable(isIsQiPo);

    }
}
