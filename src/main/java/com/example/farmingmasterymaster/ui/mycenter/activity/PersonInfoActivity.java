/*
 * Shows the signed-in user's profile (avatar, name, phone) and lets the user replace the avatar or
 * open the screens that edit the nickname and phone. Loading starts with mPresenter.getPersonInfo,
 * and its result returns through postPersonInfoSuccess or postPersonInfoError. The avatar path
 * runs choiceImage, then the permission request, then the cropping gallery opened with request
 * code 188. From there it goes to onActivityResult, an upload through updateImage, and finally
 * changeAvaral. A UserInfoEvent of type 1 is posted after an avatar change, and a type 2 event
 * makes this screen reload the profile.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ImageBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.event.UserInfoEvent;
import com.example.farmingmasterymaster.helper.GlideEngine;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.PersonInfoView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.PersonInfoPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoActivity extends MvpActivity<PersonInfoView,PersonInfoPresenter>implements PersonInfoView {


    @BindView(R.id.tb_person_info_title)
    TitleBar tbPersonInfoTitle;
    @BindView(R.id.rl_avaral)
    RelativeLayout rlAvaral;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;


    @BindView(R.id.iv_user_avaral)
    CircleImageView ivUserAvaral;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_person_info_title;
    }

    @Override
    protected void initView() {
        initListener();
    }

    private void initListener() {
        // The click target for picking a new avatar is the round image itself, not the surrounding
        // rlAvaral row.
        ivUserAvaral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceImage();
            }
        });
        rlNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PersonInfoChangeNicknameActivity.class);
            }
        });
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PersonInfoChangeContractActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getPersonInfo();
    }


    @Override
    protected PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter(this,this);
    }
    @Override
    public void postPersonInfoSuccess(PersonInfoBean bean) {
        if(EmptyUtils.isNotEmpty(bean)){
            if(EmptyUtils.isNotEmpty(bean.getPic())){
                Glide.with(this).load(bean.getPic()).into(ivUserAvaral);
            }
            tvPhone.setText(EmptyUtils.isEmpty(bean.getPhone())?"":bean.getPhone());
            tvName.setText(EmptyUtils.isEmpty(bean.getName())?"":bean.getName());
        }
    }

    @Override
    public void postPersonInfoError(BaseBean bean) {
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
    public void postChangeAvaralSuccess() {
        EventBus.getDefault().post(new UserInfoEvent(1));
        ToastUtils.showCenterToast("更新头像成功");
    }

    @Override
    public void postChangeAvaralError() {

    }

    @Override
    public void postUpdateImageSuccess(ImageBean bean) {
        if(EmptyUtils.isNotEmpty(bean)){
            Glide.with(this).load(bean.getPath()).into(ivUserAvaral);
            mPresenter.changeAvaral(bean.getImage());
        }
    }

    @Override
    public void postUpdateImageError() {

    }

    public void choiceImage() {
        // The gallery opens only when storage write, storage read and camera are all granted;
        // otherwise a toast lists the denied permissions.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(final boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            //全部权限已授予
                            jumpToChoiceImagePage();
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });

    }
    private void jumpToChoiceImagePage() {
        // Allows a single selection with cropping on, so onActivityResult can read one cropped
        // file; request code 188 must match the check there.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and cancelled picks, are ignored.
        if(resultCode==RESULT_OK&&requestCode==188){
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if(images!=null&&images.size()>0){
                // Only the first item is used, and its crop output path is uploaded, which relies
                // on enableCrop having been set when the gallery opened.
                mPresenter.updateImage(images.get(0).getCutPath());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrshLocation(UserInfoEvent eventBusMessge) {
        if (EmptyUtils.isNotEmpty(eventBusMessge)
                && eventBusMessge.getType()==2) {
            mPresenter.getPersonInfo();
        }
    }


}
