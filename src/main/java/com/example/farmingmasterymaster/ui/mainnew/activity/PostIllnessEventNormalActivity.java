/*
 * Screen for posting an illness question with a text description, gallery images, an optional
 * video and an optional reward amount, then paying for the reward when one is set. A four-column
 * grid holds the chosen items, with images as type 1 and video as type 2, plus a tap-to-add
 * footer. Submitting uploads the video first, then the images, and passes the returned ids to the
 * presenter's postAskAnswer; each step continues in the view callback of the step before. Location
 * fixes fill province, city and district fields that are sent with the post. When a reward was
 * entered, a pay dialog routes to Alipay, WeChat or account balance, and the result callbacks of
 * each close the screen.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.UpdateResourceBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.helper.GlideEngine;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.pay.PayListenerUtils;
import com.example.farmingmasterymaster.pay.PayResult;
import com.example.farmingmasterymaster.pay.PayResultListener;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.ChoiceResourceDialog;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.dialog.PayDialog;
import com.example.farmingmasterymaster.ui.dialog.PayPasswordDialog;
import com.example.farmingmasterymaster.ui.mainnew.iview.PostIllnessEventNormalView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.PostIllnessEventNormalPresenter;
import com.example.farmingmasterymaster.ui.mycenter.activity.SetPaymentPasswordActivity;
import com.example.farmingmasterymaster.ui.videoselect.VideoSelectActivity;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewHelper;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * desc : 发布病情
 */
public class PostIllnessEventNormalActivity extends MvpActivity<PostIllnessEventNormalView, PostIllnessEventNormalPresenter> implements PostIllnessEventNormalView, PayResultListener {

    @BindView(R.id.tb_illness_event_normal)
    TitleBar tbIllnessEventNormal;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rlv_images)
    RecyclerView rlvImages;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_money)
    ClearEditText etMoney;

    /**
     * Holds UpdateResourceBean items: type 1 is a gallery image and type 2 a video. Every helper
     * below scans this list, so it is the only record in this class of what will be uploaded.
     */
    private BaseQuickAdapter adapter;
    //百度定位服务
    private LocationService mLocationService;
    /**
     * Filled by the location listener on each usable fix. These fields stay null until one arrives
     * and are sent with the post as they stand.
     */
    private String province;
    private String city;
    private String country;
    /**
     * Gate for copying fix fields. It starts true and is not changed anywhere in this class.
     */
    private boolean showLocation = true;
    /**
     * Payment-password state set by the checkPsw reply. "0" sends the user to set a password and
     * "1" opens the password dialog; while null, choosing balance payment does nothing.
     */
    private String pwdEmpty;

    /**
     * 百度地图回调
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            LogUtils.e("获取经纬度" + bdLocation.getLongitude() + "未读" + bdLocation.getLatitude());
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            //以下只列举部分获取经纬度相关（常用）的结果信息
            //更多结果信息获取说明，请参照类参考中BDLocation类中的说明
            if (bdLocation != null) {
                //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
                int errorCode = bdLocation.getLocType();
                // Server, offline and criteria failures leave the previous values in place; any
                // other location type is taken as usable.
                if (errorCode == BDLocation.TypeServerError || errorCode == BDLocation.TypeOffLineLocationFail || errorCode == BDLocation.TypeCriteriaException) {
                } else {
                    if (showLocation) {
                        province = bdLocation.getProvince();
                        city = bdLocation.getCity();
                        country = bdLocation.getDistrict();
                    }
                }
            }
        }
    };
    /**
     * Message tag used to carry the Alipay result from the worker thread in
     * postAlipayResultSuccess to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 on the worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" counts as success. Either way the screen closes, so a
                    // failed payment is not retried from here.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToast("支付成功");
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtils.showToast("支付失败");
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_illness_event_normal;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_illness_event_normal;
    }

    @Override
    protected void initView() {
        // Registers for WeChat pay results delivered to onPaySuccess, onPayError and onPayCancel.
        // It is paired with removeListener in onDestroy.
        PayListenerUtils.getInstance(this).addListener(this);
        // With GPS off only the dialog is shown. Location then starts from onResume once GPS is
        // turned on in settings.
        if (!AppUtil.isGPSEnable(this)) {
            showCommonDialog();
        } else {
            startLocation();
        }
        // Must run before initListener, which attaches listeners to the adapter created here; with
        // the order reversed, adapter would still be null.
        initRecylerView();
        initListener();
        initLimit();
    }

    //保留两位小数
    private void initLimit() {
        ViewHelper.limitTwoDecimal(etMoney);
    }

    @Override
    protected PostIllnessEventNormalPresenter createPresenter() {
        return new PostIllnessEventNormalPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
        // mLocationService stays null when GPS was never enabled, so the guard skips stopping a
        // service that was never created.
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
    }

    private void initListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.tv_del_image) {
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                    // A deletion from a full list of six leaves five, which brings the add footer
                    // back. The footer is removed when the list reaches six in onActivityResult,
                    // and lists already below five still have theirs.
                    if (adapter.getData().size() < 6) {
                        if (adapter.getData().size() == 5) {
                            addFootView();
                        }
                    }
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank description stops the submit here, before the button is disabled.
                if (EmptyUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showToast("描述内容不能为空");
                    return;
                }
                // Disabled so a second tap cannot post twice. The error callbacks and the
                // red-packet branch of postQuestionSuccess turn it back on.
                tvSubmit.setEnabled(false);

                if (!isHasVideo() && !isHasImage()) {
                    // No media, so the question is posted at once. The first argument is true only
                    // when the trimmed reward text is non-empty: "5.00" gives true and "  " gives
                    // false. Image and video ids are null.
                    mPresenter.postAskAnswer(EmptyUtils.isEmpty(etMoney.getText().toString().trim()) ? false : true, String.valueOf(2), null, null, etContent.getText().toString(), etMoney.getText().toString(), null, null, province, city, country, SpUtils.getToken());
                } else {
                    // Video plus images: only the video items are uploaded first.
                    // postupdateVideoSuccess then uploads the images with the video id, and
                    // postupdateImagesSuccess posts the question.
                    if (isHasVideo()) {
                        if (isHasImage()) {
                            List<UpdateResourceBean> videoData = getVideoData();
                            mPresenter.updateVideo(videoData);//更新视频
                        } else {
                            // Video only: the whole list is uploaded, and postupdateVideoSuccess
                            // then posts directly with the returned video id.
                            List<UpdateResourceBean> data = adapter.getData();
                            mPresenter.updateVideo(data);//更新视频
                        }
                    } else {
                        if (isHasImage()) {//只有图片，直接上传图片
                            // Images only: they are uploaded with a null video id, so
                            // postupdateImagesSuccess posts without one.
                            List<UpdateResourceBean> imageData = adapter.getData();
                            mPresenter.updateImage(imageData, null);
                        }
                    }
                }
            }
        });
    }

    private void initRecylerView() {
        // Each cell loads the item's local path into the round image view, for images and the
        // video item alike.
        adapter = new BaseQuickAdapter<UpdateResourceBean, BaseViewHolder>(R.layout.main_item_update_image) {
            @Override
            protected void convert(BaseViewHolder helper, UpdateResourceBean item) {
                if (EmptyUtils.isNotEmpty(item)) {
                    RoundImageView roundImageView = helper.getView(R.id.iv_image);
                    GlideApp.with(getContext()).load(item.getPath()).into(roundImageView);
                }
            }
        };
        adapter.addChildClickViewIds(R.id.tv_del_image);
        // Four columns. With setFooterViewAsFlow, the add footer takes a grid cell after the last
        // item rather than a full row.
        rlvImages.setLayoutManager(new GridLayoutManager(this, 4));
        rlvImages.setAdapter(adapter);
        // The list starts with the add footer, so an empty list still offers picking.
        addFootView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried again on every resume, so pwdEmpty is current when the user returns from setting
        // a payment password.
        mPresenter.checkPsw();
        // Covers the case where GPS was off at start: once the user enables it in settings and
        // comes back, location starts. The null check keeps later resumes from creating a second
        // service.
        if (mLocationService == null && AppUtil.isGPSEnable(this)) {
            startLocation();
        }
    }

    private void showCommonDialog() {
        new CommonDialog.Builder(this).setContent("gps未开启会影响您的正常使用")
                .setSure("去开启gps").setTitle("GPS未开启").setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
            @Override
            public void onCommonSureClick(Dialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Opens the system location settings. The change is picked up in onResume, not
                // through an activity result.
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }).show();
    }

    private void startLocation() {
        // A new service is created on each call, so callers guard with GPS state or a null
        // mLocationService.
        mLocationService = new LocationService(this);
        mLocationService.registerListener(mListener);
        LocationClientOption option = mLocationService.getOption();
        option.setIsNeedAddress(true);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        //设置定位优先级
        option.setPriority(LocationClientOption.NetWorkFirst);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(1000);
        if (null != mLocationService) {
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }
    }

    private void addFootView() {
        // A fresh footer view is inflated each time, since the footer is added again after
        // deletions. Tapping it opens the image or video choice dialog.
        View footView = getLayoutInflater().inflate(R.layout.item_foot, null);
        adapter.setFooterView(footView);//添加尾视图
        adapter.setFooterViewAsFlow(true);//尾视图作为流视图
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChoiceResourceDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only gallery picks started by JumpToChoiceImagePage come back here; videos return
            // through the VideoSelectActivity listener instead.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                List<UpdateResourceBean> updateResourceBeans = handlerImageData(localMediaList);
                adapter.addData(updateResourceBeans);
                // Reaching exactly six items removes the add footer. For example, four existing
                // items plus two picked gives six.
                if (adapter.getData().size() == 6) {
                    adapter.removeAllFooterView();
                }
            }
        }
    }

    public void choiceImage(int maxSelectNum) {
        // Storage and camera permissions are requested before the gallery opens. On refusal, a
        // toast lists the denied ones and nothing opens.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            JumpToChoiceImagePage(maxSelectNum);
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
    }

    /**
     * maxSelectNum is the room left in the list, as worked out in showChoiceResourceDialog, so a
     * single pick cannot take the list past six.
     */
    private void JumpToChoiceImagePage(int maxSelectNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项   GlideEngine.createGlideEngine()
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    //病情提问成功
    @Override
    public void postQuestionSuccess(String askId, String money, boolean isChooseRedPacket) {
        // Red-packet posts skip this toast; the payment result is reported instead.
        if (!isChooseRedPacket) {
            ToastUtils.showCenterToast("发布病情提问成功");//若是选择红包问答，那么发布红包问答成功，在支付成功，红包问答提示；不提示发布成功红包问答
        }

        // Re-enables the button and keeps the screen open while the user pays the reward. money is
        // the reward text, passed on for the password dialog to show.
        if (isChooseRedPacket) {
            tvSubmit.setEnabled(true);
            showPayDialog(askId, money);
        } else {
            finish();
        }
    }

    @Override
    public void postQuestionError(BaseBean bean) {
        tvSubmit.setEnabled(true);
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> list, String videoBean) {
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            // Joins the uploaded image ids with commas. Ids 11, 12 and 13 give "11,12,13", and a
            // single id 11 gives "11".
            StringBuffer ids = new StringBuffer();
            if (list.size() == 1) {
                ids.append(list.get(0).getId());
            } else if (list.size() > 1) {
                for (int i = 0; i < list.size(); i++) {
                    if (i < list.size() - 1) {
                        ids.append(list.get(i).getId() + ",");
                    } else {
                        ids.append(list.get(i).getId());
                    }
                }
            }

            // videoBean is the uploaded video id that was handed to updateImage by
            // postupdateVideoSuccess. It is null on the images-only path, so that post carries
            // only image ids.
            if (EmptyUtils.isEmpty(videoBean)) {
                mPresenter.postAskAnswer(EmptyUtils.isEmpty(etMoney.getText().toString().trim()) ? false : true, String.valueOf(2), null, null, etContent.getText().toString(), etMoney.getText().toString(), ids.toString(), null, province, city, country, SpUtils.getToken());
            } else {//存入视频id
                mPresenter.postAskAnswer(EmptyUtils.isEmpty(etMoney.getText().toString().trim()) ? false : true, String.valueOf(2), null, null, etContent.getText().toString(), etMoney.getText().toString(), ids.toString(), videoBean, province, city, country, SpUtils.getToken());
            }
        }
    }

    @Override
    public void postUpdateImageError(BaseBean bean) {
        // Only re-enables the button; no message is shown for a failed image upload.
        tvSubmit.setEnabled(true);
    }

    @Override
    public void postAlipayResultSuccess(String body) {
        // body is the signed order string from the presenter; an empty one starts no payment.
        if (EmptyUtils.isNotEmpty(body)) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks while the Alipay flow runs, hence the worker thread. The result
                    // map is posted to mHandler to be handled off this thread.
                    PayTask alipay = new PayTask(PostIllnessEventNormalActivity.this);
                    Map<String, String> result = alipay.payV2(body, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void postAlipayResultError(BaseBean bean) {

    }

    @Override
    public void postWechatResultSuccess(WxPayBean wxPayBean) {
        if (EmptyUtils.isNotEmpty(wxPayBean)) {
            // Builds a WeChat pay request from the server's prepay fields. The outcome arrives
            // later through the PayResultListener callbacks registered in initView.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            // 将该app注册到微信
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = wxPayBean.getPartnerid();
            request.prepayId= wxPayBean.getPrepayid();
            // "Sign=WXPay" is the fixed package value of a WeChat app payment request.
            request.packageValue = "Sign=WXPay";
            request.nonceStr= wxPayBean.getNoncestr();
            // The request field is a string, so the numeric timestamp is converted.
            request.timeStamp= String.valueOf(wxPayBean.getTimestamp());
            request.sign= wxPayBean.getSign();
            wxapi.sendReq(request);
        }
    }

    @Override
    public void postWechatResultError(BaseBean bean) {

    }

    @Override
    public void postCheckPswResultSuccess(String isEmpty) {
        // An empty reply leaves the earlier value in place.
        if (EmptyUtils.isNotEmpty(isEmpty)) {
            pwdEmpty = isEmpty;
        }
    }

    @Override
    public void postCheckPswResultError(BaseBean bean) {

    }

    @Override
    public void postupdateVideoSuccess(UpdateVideoBean updateVideoBean) {
        // Second step after a video upload. With images present, they are uploaded with the video
        // id so the final post carries both; otherwise the question is posted now with the video
        // id and no image ids.
        if (isHasImage()) {
            List<UpdateResourceBean> data = getImageData();
            mPresenter.updateImage(data, updateVideoBean.getImage());
        } else {
            LogUtils.e("视频的id" + updateVideoBean.getImage());
            mPresenter.postAskAnswer(EmptyUtils.isEmpty(etMoney.getText().toString().trim()) ? false : true, String.valueOf(2), null, null, etContent.getText().toString(), etMoney.getText().toString(), null, updateVideoBean.getImage(), province, city, country, SpUtils.getToken());
        }
    }

    @Override
    public void postUpdateVideoError(BaseBean bean) {
        tvSubmit.setEnabled(true);
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void postAccountMoneyPayResultSuccess() {
        // Balance payment succeeded, so the screen closes with no toast from here.
        finish();
    }

    @Override
    public void postAccountMoneyPayResultError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void postRewardVertifyPayPasswrodResultSuccess(String password) {

        // The verified password is used again to charge the account balance; success ends in
        // postAccountMoneyPayResultSuccess.
        if (EmptyUtils.isNotEmpty(password)) {
            mPresenter.payForAccountMoney(password);
        }
    }

    @Override
    public void postRewardVertifyPayPasswordResultError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    private void showPayDialog(String askId, String money) {
        new PayDialog.Builder(this).setOnPayClickListener(new PayDialog.Builder.OnClickPayListener() {
            @Override
            public void onPay(int payType, Dialog dialog) {
                dialog.dismiss();
                // payType codes are 1 for Alipay, 2 for WeChat and 3 for account balance, each
                // tied to askId. Any other value does nothing.
                if (EmptyUtils.isNotEmpty(payType)) {
                    switch (payType) {
                        case 1:
                            mPresenter.payForAlipay(askId);
                            break;
                        case 2:
                            mPresenter.payForWechat(askId);
                            break;
                        case 3:
                            // Balance payment depends on pwdEmpty: "0" opens the set-password
                            // screen and "1" asks for the password. Null or any other value does
                            // nothing.
                            if (EmptyUtils.isNotEmpty(pwdEmpty)) {
                                switch (pwdEmpty) {
                                    case "0":
                                        startActivity(SetPaymentPasswordActivity.class);
                                        break;
                                    case "1":
                                        showPayPwdDialog(askId, money);
                                        break;
                                }
                            }
                            break;
                    }
                }
            }
        }).show();
    }


    //支付密码弹框
    private void showPayPwdDialog(String askId, String money) {
        // The dialog shows the reward amount. Once the password is complete, it is sent with askId
        // for checking, and postRewardVertifyPayPasswrodResultSuccess continues the payment.
        PayPasswordDialog.Builder builder = new PayPasswordDialog.Builder(this);
        builder.setAutoDismiss(true).setMoney(money)
                .setListener(new PayPasswordDialog.OnListener() {
                    @Override
                    public void onCompleted(BaseDialog dialog, String password) {
                        dialog.dismiss();
                        mPresenter.getVertifyPayPsw(password, askId);
                    }
                }).show();
    }

    private void showChoiceResourceDialog() {
        new ChoiceResourceDialog.Builder(this).setOnClickListener(new ChoiceResourceDialog.OnClickListener() {
            @Override
            public void onClick(int type, Dialog dialog) {
                dialog.dismiss();
                switch (type) {
                    case 1://相册
                        // Images: the limit is six minus the current item count, so two items
                        // allow four more. A full list only shows a toast, and an empty list
                        // allows six.
                        if (EmptyUtils.isNotEmpty(adapter.getData())) {
                            if (adapter.getData().size() == 6) {
                                ToastUtils.showCenterToast("最多选择六张图片");
                            } else {
                                if (adapter.getData().size() < 6) {
                                    choiceImage(6 - adapter.getData().size());
                                }
                            }
                        } else {
                            choiceImage(6);
                        }
                        break;
                    case 2://视频
                        // Videos ask for storage permissions only, with no camera permission.
                        PermissionX.init(getActivity())
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                        if (allGranted) {
                                            VideoSelectActivity.start(getActivity(), 1, new VideoSelectActivity.OnVideoSelectListener() {
                                                @Override
                                                public void onSelected(List<VideoSelectActivity.VideoBean> data) {
                                                    if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
                                                        UpdateResourceBean updateResourceBean = new UpdateResourceBean(data.get(0).getVideoPath(), 2);
                                                        // One video at a time: an existing type-2 item is
                                                        // removed before the new one is appended at the end
                                                        // of the list.
                                                        if (isHasVideo()) {
                                                            int videoPosition = getVideoPosition();//添加视频时移除原先的视频
                                                            if (videoPosition >= 0) {
                                                                adapter.remove(videoPosition);
                                                                adapter.notifyDataSetChanged();
                                                                adapter.addData(updateResourceBean);
                                                            } else {
                                                                adapter.addData(updateResourceBean);
                                                            }
                                                        } else {

                                                            adapter.addData(updateResourceBean);
                                                        }
                                                    }
                                                }
                                            });
                                        } else {
                                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                                        }
                                    }
                                });
                        break;
                }
            }
        }).show();
    }

    /**
     * 获取视频位置
     *
     * @return
     */
    private int getVideoPosition() {
        // Index of the first type-2 item, or -1 when there is none or the list is empty.
        List<UpdateResourceBean> data = adapter.getData();
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 2) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 获取为视频的数据
     *
     * @return
     */
    private List<UpdateResourceBean> getVideoData() {
        // Collects only the type-2 items, in list order. This list is uploaded first when images
        // are also present.
        List<UpdateResourceBean> updateResourceBeans = new ArrayList<>();
        List<UpdateResourceBean> data = adapter.getData();
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 2) {
                    updateResourceBeans.add(data.get(i));
                }
            }
        }
        return updateResourceBeans;
    }

    /**
     * 获取为图片的数据
     *
     * @return
     */
    private List<UpdateResourceBean> getImageData() {
        // Collects every item not of type 2, which in this class means the type-1 gallery images.
        List<UpdateResourceBean> updateResourceBeans = new ArrayList<>();
        List<UpdateResourceBean> data = adapter.getData();
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() != 2) {
                    updateResourceBeans.add(data.get(i));
                }
            }
        }
        return updateResourceBeans;
    }

    /**
     * 是否存在视频
     *
     * @return
     */
    private boolean isHasVideo() {
        // True as soon as any item is type 2; an empty list gives false.
        List<UpdateResourceBean> data = adapter.getData();
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否存在图片
     *
     * @return
     */
    private boolean isHasImage() {
        // True as soon as any item is type 1; an empty list gives false.
        List<UpdateResourceBean> data = adapter.getData();
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 数据处理
     */
    private List<UpdateResourceBean> handlerImageData(List<LocalMedia> localMedias) {
        // Each picked media becomes a type-1 item on its real file path; an empty pick gives an
        // empty list.
        List<UpdateResourceBean> updateResourceBeans = new ArrayList<>();
        for (int i = 0; i < localMedias.size(); i++) {
            updateResourceBeans.add(new UpdateResourceBean(localMedias.get(i).getRealPath(), 1));
        }
        return updateResourceBeans;
    }

    /**
     * WeChat results delivered through PayListenerUtils. All three outcomes show a toast and close
     * the screen.
     */
    @Override
    public void onPaySuccess() {
        ToastUtils.showToast("微信支付成功");
        finish();
    }

    @Override
    public void onPayError() {
        ToastUtils.showToast("微信支付失败");
        finish();
    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("微信支付取消");
        finish();
    }

}
