/*
 * Runs the signed-in user's profile page. It asks the presenter for person info, notice state and
 * the service phone, and shows avatar, background, name, VIP level with expiry, and real-name
 * verification status. Clicks go through one switch, and most entries open another activity. The
 * edit icon starts a chain: permission request, then a one-image gallery pick with crop, then
 * onActivityResult, an upload through updateImage, and finally postEditBackground with the first
 * uploaded id. realNameVertifyState and personInfoLoaded are written by postPersonInfoSuccess and
 * read by the position click; phone is written by postServiceInfoSuccess and read when the dialog
 * is shown.
 */
package com.example.farmingmasterymaster.ui.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.helper.GlideEngine;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.ServiceDialog;
import com.example.farmingmasterymaster.ui.home.iview.MyCenterView;
import com.example.farmingmasterymaster.ui.home.presenter.MyCenterPresenter;
import com.example.farmingmasterymaster.ui.loginnew.activity.UserAgreementActivity;
import com.example.farmingmasterymaster.ui.main.activity.SignActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.ShareNewActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.FileManagerActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.HelpAppChangeActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyAnswerActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyAttentionActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyCouponActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyFansActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyPostActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MySupplyActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyWalletNewsActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.NoticeMessageActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.PersonInfoActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.RealNameAuthenticationActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.RealNameAuthenticationResultActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.SettingActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;
import com.example.farmingmasterymaster.ui.mycenternew.activity.MyCollectionNewsActivity;
import com.example.farmingmasterymaster.ui.mycenternew.activity.ServiceListActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view, receiving the success and error callbacks declared by
 * MyCenterView, and as the single click listener for every wired view. Each error callback here is
 * empty, so a failed request leaves the screen as it was.
 */
public class MyCenterNewsFragment extends MvpLazyFragment<MyCenterView, MyCenterPresenter> implements MyCenterView, View.OnClickListener {

    @BindView(R.id.tb_my_center)
    TitleBar tbMyCenter;
    @BindView(R.id.iv_my_center_avaral1)
    CircleImageView ivMyCenterAvaral1;
    @BindView(R.id.iv_edit_person_info)
    ImageView ivEditPersonInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_vip_tag)
    ImageView ivVipTag;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.tv_my_center_vip_position)
    TextView tvMyCenterVipPosition;
    @BindView(R.id.tv_my_center_open_vip)
    TextView tvMyCenterOpenVip;
    @BindView(R.id.tv_my_center_open_vip_arrow)
    ImageView tvMyCenterOpenVipArrow;
    @BindView(R.id.controls_vip)
    ConstraintLayout controlsVip;
    @BindView(R.id.tv_my_center_message)
    TextView tvMyCenterMessage;
    @BindView(R.id.tv_my_center_fans)
    TextView tvMyCenterFans;
    @BindView(R.id.tv_my_center_attention)
    TextView tvMyCenterAttention;
    @BindView(R.id.tv_my_center_collection)
    TextView tvMyCenterCollection;
    @BindView(R.id.tv_my_center_sign)
    TextView tvMyCenterSign;
    @BindView(R.id.tv_my_center_wallet)
    TextView tvMyCenterWallet;
    @BindView(R.id.tv_my_center_friend)
    TextView tvMyCenterFriend;
    @BindView(R.id.tv_my_center_coupon)
    TextView tvMyCenterCoupon;
    @BindView(R.id.tv_my_center_supply)
    TextView tvMyCenterSupply;
    @BindView(R.id.tv_my_center_forum)
    TextView tvMyCenterForum;
    @BindView(R.id.tv_my_center_qa)
    TextView tvMyCenterQa;
    @BindView(R.id.tv_my_center_file_manager)
    TextView tvMyCenterFileManager;
    @BindView(R.id.tv_my_center_help)
    TextView tvMyCenterHelp;
    @BindView(R.id.tv_my_center_service)
    TextView tvMyCenterService;
    @BindView(R.id.iv_my_center_avaral)
    CircleImageView ivMyCenterAvaral;
    /**
     * Holds is_real from the last successful person-info response. Its default of 0 would read as
     * unverified before any load, which is why personInfoLoaded is checked alongside it.
     */
    private int realNameVertifyState;
    private boolean personInfoLoaded;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_private_policy)
    TextView tvPrivatePolicy;
    @BindView(R.id.tv_user_policy)
    TextView tvUserPolicy;
    @BindView(R.id.iv_background)
    ImageView ivBackground;

    String url = "http://files.example/a7adf5dd5a63d22d8274984db1367182.png";

    /**
     * Takes no arguments and sets none, so each call returns a plain new fragment.
     */
    public static MyCenterNewsFragment newInstance() {

        return new MyCenterNewsFragment();
    }

    @Override
    protected void initView() {

        // Only wires listeners, so it depends on the @BindView fields being bound already; any
        // still null would make the setOnClickListener calls throw NullPointerException.
        initListener();
    }

    private void initListener() {

        //点击标题栏右边的功能
        tbMyCenter.setOnTitleBarListener(new OnTitleBarListener() {
            // Only the right action of the title bar does anything, opening settings; left and
            // title clicks are deliberately empty.
            @Override
            public void onRightClick(View v) {

                startActivity(SettingActivity.class);
            }

            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });

        // Every view registered here is routed to onClick below. llTop, ivBackground and
        // ivMyCenterAvaral are bound but never get a listener, so tapping them does nothing.
        ivEditPersonInfo.setOnClickListener(this);
        tvPosition.setOnClickListener(this);
        tvMyCenterOpenVip.setOnClickListener(this);
        tvMyCenterOpenVipArrow.setOnClickListener(this);
        ivMyCenterAvaral1.setOnClickListener(this);
        tvMyCenterMessage.setOnClickListener(this);
        tvMyCenterFans.setOnClickListener(this);
        tvMyCenterAttention.setOnClickListener(this);
        tvMyCenterCollection.setOnClickListener(this);
        tvMyCenterSign.setOnClickListener(this);
        tvMyCenterWallet.setOnClickListener(this);
        tvMyCenterFriend.setOnClickListener(this);
        tvMyCenterCoupon.setOnClickListener(this);
        tvMyCenterSupply.setOnClickListener(this);
        tvMyCenterForum.setOnClickListener(this);
        tvMyCenterQa.setOnClickListener(this);
        tvMyCenterFileManager.setOnClickListener(this);
        tvMyCenterHelp.setOnClickListener(this);
        tvMyCenterService.setOnClickListener(this);
        ivMyCenterAvaral1.setOnClickListener(this);
        controlsVip.setOnClickListener(this);
        tvUserPolicy.setOnClickListener(this);
        tvPrivatePolicy.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // Dispatches on the clicked view's id. An id with no case, which cannot happen for the
        // views wired above, simply falls out of the switch.
        switch (view.getId()) {

            case R.id.iv_edit_person_info:

                // Limits the picker to one image. Despite the id's name, this chain ends in
                // postEditBackground, so the picked image becomes the page background rather than
                // a profile edit.
                choiceImage(1);

                break;

            case R.id.tv_position:

                // The state cached by the last postPersonInfoSuccess decides the target page. 0
                // opens the verification form, and any other value opens the result page. Until
                // person info has loaded, it is fetched again instead of navigating.
                if (!personInfoLoaded || EmptyUtils.isEmpty(realNameVertifyState)) {

                    // Reloads person info instead of navigating, so the user must tap again once
                    // postPersonInfoSuccess has filled the cached state.
                    mPresenter.getPersonInfo();

                } else if (realNameVertifyState == 0) {

                    startActivity(RealNameAuthenticationActivity.class);

                } else {

                    startActivity(RealNameAuthenticationResultActivity.class);
                }

                break;

            case R.id.tv_my_center_supply:

                startActivity(MySupplyActivity.class);

                break;

            case R.id.tv_my_center_qa:

                startActivity(MyAnswerActivity.class);

                break;

            case R.id.tv_my_center_wallet:

                startActivity(MyWalletNewsActivity.class);

                break;

            case R.id.iv_my_center_avaral1:

                startActivity(PersonInfoActivity.class);

                break;

            case R.id.tv_private_policy:

                // The two policy entries open the same activity and differ only in the "type"
                // extra: "2" here, "1" for the user policy below.
                Intent intent = new Intent(getActivity(), UserAgreementActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);

                break;

            case R.id.tv_user_policy:
                Intent intent2 = new Intent(getActivity(), UserAgreementActivity.class);
                intent2.putExtra("type", "1");
                startActivity(intent2);

                break;

            case R.id.tv_my_center_collection:

                startActivity(MyCollectionNewsActivity.class);

                break;
            case R.id.tv_my_center_coupon:

                startActivity(MyCouponActivity.class);

                break;
            case R.id.tv_my_center_help:

                startActivity(HelpAppChangeActivity.class);

                break;
            case R.id.tv_my_center_friend:

                startActivity(ShareNewActivity.class);

                break;
            case R.id.tv_my_center_forum:

                startActivity(MyPostActivity.class);

                break;

            case R.id.tv_my_center_attention:

                startActivity(MyAttentionActivity.class);

                break;

            case R.id.tv_my_center_fans:

                startActivity(MyFansActivity.class);

                break;

            case R.id.tv_my_center_message:

                startActivity(NoticeMessageActivity.class);

                break;

            case R.id.tv_my_center_service:

                // Logs the JPush registration id as a side step; it has no effect on which page
                // opens.
                LogUtils.e("极光推送设备id"+JPushInterface.getRegistrationID(getContext()));

                startActivity(ServiceListActivity.class);

                break;

            case R.id.tv_my_center_sign:

                startActivity(SignActivity.class);

                break;

            case R.id.tv_my_center_file_manager:

                startActivity(FileManagerActivity.class);

                break;

            // All three VIP views fall through to the same VipActivity launch.
            case R.id.controls_vip:

            case R.id.tv_my_center_open_vip:

            case R.id.tv_my_center_open_vip_arrow:

                startActivity(VipActivity.class);

                break;

        }

    }


    /**
     * Passes showDialog false, so the number is only cached in phone by postServiceInfoSuccess and
     * no dialog appears on load.
     */
    @Override
    protected void initData() {

        //获取服务电话
        mPresenter.getServiceInfo(false);
    }

    @Override
    public void onResume() {

        // Calls super before issuing requests, then refetches notice state and person info on
        // every resume. Returning from settings, verification or VIP pages therefore redraws the
        // profile without extra wiring.
        super.onResume();

        //获取消息通知状态
        mPresenter.getNoticeState();

        //获取个人信息
        mPresenter.getPersonInfo();

    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_my_center_news;
    }

    @Override
    protected int getTitleBarId() {

        return R.id.tb_my_center;
    }

    @Override
    protected MyCenterPresenter createPresent() {

        return new MyCenterPresenter(this, this);
    }


    //个人信息返回结果
    @Override
    public void postPersonInfoSuccess(PersonInfoBean data) {

        // A null or empty response is ignored, so the previous cached state and display stay
        // unchanged. The verification state is cached before anything else, so a later tap on
        // tv_position can navigate directly.
        if (EmptyUtils.isNotEmpty(data)) {

            //保存实名认证状态
            realNameVertifyState = data.getIs_real();
            personInfoLoaded = true;

            //保存基本信息
            saveUserInfo(data);

            //设置页面状态
            setDataForLayout(data);

        }

    }

    /**
     * Redraws the profile from one response. An empty pic or back leaves the previous image in
     * place, while an empty name clears the text to "". VIP values other than 0, 1 and 2 leave all
     * VIP views untouched.
     */
    private void setDataForLayout(PersonInfoBean data) {

        if (EmptyUtils.isNotEmpty(data.getPic())) {

            //用户头像
            Glide.with(getContext()).load(data.getPic()).into(ivMyCenterAvaral1);
        }

        if(EmptyUtils.isNotEmpty(data.getBack())) {

            GlideApp.with(getContext()).load(data.getBack()).into(ivBackground);

        }

        //用户姓名
        tvName.setText(EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());

        if (EmptyUtils.isNotEmpty(data.getVip())) {

            int vip = data.getVip();

            switch (vip) {

                //普通用户
                case 0:

                    // Level 0 shows the open-VIP text and hides both the arrow and the expiry
                    // line.
                    tvMyCenterVipPosition.setText("会员中心");

                    setVipLayoutState(true, false);

                    break;

                //普通会员
                case 1:

                    setVipLayoutState(false, true);

                    // viptime is parsed with the pattern yyyy-MM-dd, which gives midnight at the
                    // start of that day. A viptime equal to today's date is therefore already
                    // before the current time, so it shows as expired on the expiry day itself. On
                    // a ParseException the level label and expiry text keep their previous values,
                    // although setVipLayoutState has already run.
                    if (EmptyUtils.isNotEmpty(data.getViptime())) {

                        try {

                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(data.getViptime());

                            if (date.before(new Date())) {

                                tvMyCenterVipPosition.setText("会员中心");

                                tvVipTime.setText(!EmptyUtils.isEmpty(data.getViptime())
                                        ? "有限期:" + data.getViptime() + "(会员已过期)" : "有限期:");

                            } else {

                                tvMyCenterVipPosition.setText("普通会员");

                                tvVipTime.setText(!EmptyUtils.isEmpty(data.getViptime())
                                        ? "有限期:" + data.getViptime() : "有限期:");

                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    } else {

                        // With no viptime, the level label falls back to the member-center text
                        // and the expiry line shows only its prefix.
                        tvMyCenterVipPosition.setText("会员中心");

                        tvVipTime.setText(!EmptyUtils.isEmpty(data.getViptime())
                                ? "有限期:" + data.getViptime() : "有限期:");

                    }

                    break;

                //高级会员
                case 2:

                    // Mirrors level 1, differing only in the label shown while the membership is
                    // still valid.
                    setVipLayoutState(false, true);
                    if (EmptyUtils.isNotEmpty(data.getViptime())) {

                        try {

                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(data.getViptime());

                            if (date.before(new Date())) {

                                tvMyCenterVipPosition.setText("会员中心");

                                tvVipTime.setText(!EmptyUtils.isEmpty(data.getViptime())
                                        ? "有限期:" + data.getViptime() + "(会员已过期)" : "有限期:");

                            } else {

                                tvMyCenterVipPosition.setText("高级会员");

                                tvVipTime.setText(!EmptyUtils.isEmpty(data.getViptime())
                                        ? "有限期:" + data.getViptime() : "有限期:");

                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    } else {

                        tvMyCenterVipPosition.setText("会员中心");

                        tvVipTime.setText(!EmptyUtils.isEmpty(data.getViptime())
                                ? "有限期:" + data.getViptime() : "有限期:");

                    }

                    break;

            }
        }

        // is_real 0 means unverified, 1 pending, 2 passed and 3 rejected. For 2, the label comes
        // from the certification type instead. An is_real outside 0 to 3, or a passed state with
        // an empty type, leaves tvPosition showing its earlier text.
        if (EmptyUtils.isNotEmpty(data.getIs_real())) {

            int isReal = data.getIs_real();

            switch (isReal) {

                //未实名认证
                case 0:

                    tvPosition.setText("未实名认证 >");

                    break;

                //待审核
                case 1:

                    tvPosition.setText("待审核 >");

                    break;

                //通过
                case 2:

                    if (EmptyUtils.isNotEmpty(data.getType())) {

                        setPositionLayout(data.getType());

                    }

                    break;

                //驳回
                case 3:

                    tvPosition.setText("实名认证失败 >");

                    break;

            }
        } else {

            tvPosition.setText("未实名认证 >");

        }
    }

    /**
     * The arrow and the expiry line share one flag, so they are always shown or hidden together.
     * In the calls above, the open-VIP text always gets the opposite flag.
     */
    private void setVipLayoutState(boolean openVipState, boolean openVipArrowState) {

        tvMyCenterOpenVip.setVisibility(openVipState ? View.VISIBLE : View.GONE);

        tvMyCenterOpenVipArrow.setVisibility(openVipArrowState ? View.VISIBLE : View.GONE);

        tvVipTime.setVisibility(openVipArrowState ? View.VISIBLE : View.GONE);

    }

    @Override
    public void postPersonInfoError(BaseBean data) {


    }

    @Override
    public void postVertifyStateSuccess(PersonInfoBean data) {

        // Applies the same rule as the cached click path: 0 opens the verification form and any
        // other value opens the result page. An empty response or empty is_real leads to no
        // navigation.
        if (EmptyUtils.isNotEmpty(data)) {

            if (EmptyUtils.isNotEmpty(data.getIs_real())) {

                if (data.getIs_real() == 0) {

                    startActivity(RealNameAuthenticationActivity.class);

                } else {

                    startActivity(RealNameAuthenticationResultActivity.class);

                }

            }

        }

    }

    @Override
    public void postVertifyStateError(BaseBean data) {


    }

    @Override
    public void postServiceInfoSuccess(String data, boolean showDialog) {


        // Empty data keeps the previously cached phone. For example, a first call from initData
        // with a number caches it, and a later call with empty data and showDialog true still
        // shows the dialog with the cached number.
        if (EmptyUtils.isNotEmpty(data)) {

            phone = data;

        }

        if (EmptyUtils.isNotEmpty(phone) && showDialog) {

            showServiceDialog(phone);

        }

    }

    /**
     * Stays null until the first non-empty service-info response arrives.
     */
    private String phone;

    @Override
    public void postServiceInfoError(BaseBean data) {


    }

    @Override
    public void postNoticeStateSuccess(Integer data) {

        if (EmptyUtils.isNotEmpty(data)) {

            // A value of 1 marks the message entry selected and 2 clears it. Any other value
            // leaves the selection as it was.
            switch (data) {
                //未读
                case 1:

                    tvMyCenterMessage.setSelected(true);

                    break;
                //已读
                case 2:

                    tvMyCenterMessage.setSelected(false);

                    break;
            }

        }

    }

    @Override
    public void postNoticeStateError(BaseBean data) {


    }


    @Override
    public void postEditBackgroundResultSuccess(String data) {

        // The toast appears even when data is empty. The background image and the stored copy are
        // updated only when a URL comes back.
        ToastUtils.showToast("修改背景图成功");

        if(EmptyUtils.isNotEmpty(data)) {

            GlideApp.with(getContext()).load(data).into(ivBackground);

            SpUtils.saveBackground(data);
        }

    }

    @Override
    public void postEditBackgroundResultError(BaseBean data) {


    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> data) {

        // Only the first uploaded image's id is sent on, even though the picker result list is
        // passed to updateImage whole. An empty list sends no request.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {

            if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {

                mPresenter.postEditBackground(data.get(0).getId());

            }

        }

    }

    @Override
    public void postUpdateImageError(BaseBean data) {


    }


    //保存用户个人信息到本地sp
    private void saveUserInfo(PersonInfoBean data) {

        // Passes each value unchecked, so empty fields from the response are written just like
        // filled ones.
        SpUtils.saveUserName(data.getName());

        SpUtils.saveUserAvaral(data.getPic());

        SpUtils.saveUserType(data.getType());

        SpUtils.saveVipType(data.getVip());

        SpUtils.saveBackground(data.getBack());
    }


    /**
     * The listener captures this method's phone parameter. Tapping the service action dismisses
     * the dialog first, then opens the dialer.
     */
    private void showServiceDialog(String phone) {

        new ServiceDialog.Builder(getContext())
                .setPhone(phone)
                .setOnServiceClickListener(new ServiceDialog.OnServiceClickListener() {
                    @Override
                    public void onServiceClick(Dialog dialog) {

                        dialog.dismiss();

                        callPhone(phone);
                    }
                })
                .show();

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so no call
     * permission is requested here.
     */
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }


    private void setPositionLayout(int type) {

        // Types 1 and 2 share the personal icon, and 3 uses the company icon. Any other type
        // leaves both the text and the icon as they were.
        switch (type) {
            //个人
            case 1:

                tvPosition.setText("个人认证");

                ViewUtils.setLeft(getContext(), tvPosition, R.mipmap.icon_position);

                break;
            //执业医师
            case 2:

                tvPosition.setText("执业医师");

                ViewUtils.setLeft(getContext(), tvPosition, R.mipmap.icon_position);

                break;
            //企业
            case 3:

                tvPosition.setText("企业认证");

                ViewUtils.setLeft(getContext(), tvPosition, R.mipmap.icon_position_company);

                break;

        }

    }

    public void choiceImage(int mostNum) {

        // Requests storage read, storage write and camera together. The picker opens only if all
        // three are granted; otherwise a toast lists the denied ones and nothing else happens.
        PermissionX.init(getActivity())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {

                            jumpToChoiceImagePage(mostNum);

                        } else {

                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });

    }

    private void jumpToChoiceImagePage(int maxNum) {

        // Creating the selector from this fragment makes the result arrive in this fragment's
        // onActivityResult. Crop is enabled, and the picked count is capped at maxNum.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .enableCrop(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks end here without any message.
        if (resultCode == Activity.RESULT_OK) {
            // Must match the request code passed to forResult in jumpToChoiceImagePage. If only
            // one of them changes, picked images are dropped without any message.
            if (requestCode == 188) {
                // Reads the picked items back from the result intent. A null or empty list uploads
                // nothing, which keeps updateImage from ever receiving an empty selection.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList != null && selectList.size() > 0) {

                    mPresenter.updateImage(selectList);

                }
            }
        }
    }
}
