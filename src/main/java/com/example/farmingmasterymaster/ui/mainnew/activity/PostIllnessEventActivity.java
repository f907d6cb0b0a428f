/*
 * Screen for posting an illness report. The user picks a category and a region, enters a
 * description, a head count and an optional reward amount, attaches up to six media items, and
 * submits. Submitting chains presenter calls: a video upload runs first and its returned path goes
 * into the image upload, then the joined image ids and the video path go into postAskAnswer. Every
 * upload or post error re-enables the submit button. When the server reports that payment is
 * needed, a pay dialog sends the user to Alipay, WeChat or balance payment, and each payment
 * outcome closes the screen. The region comes once from the Baidu location listener unless the
 * user picks one from the three-level picker first.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.TitleBean;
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
import com.example.farmingmasterymaster.ui.mainnew.iview.PostIllnessEventView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.PostIllnessEventPresenter;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the presenter's view, receiving the result callbacks below, and as a
 * PayResultListener registered with PayListenerUtils for externally reported payment outcomes.
 */
public class PostIllnessEventActivity extends MvpActivity<PostIllnessEventView, PostIllnessEventPresenter> implements PostIllnessEventView, PayResultListener {

    /**
     * Value of Message.what used to mark the Alipay result that the background pay thread posts to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.tb_illness_event)
    TitleBar tbIllnessEvent;
    @BindView(R.id.tv_types)
    TextView tvTypes;
    @BindView(R.id.tv_locatin)
    TextView tvLocatin;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_illness_num)
    ClearEditText etIllnessNum;
    @BindView(R.id.rlv_images)
    RecyclerView rlvImages;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_money)
    ClearEditText etMoney;

    /**
     * Declared but not assigned here; the category picker keeps its own list through the closure
     * in initClassOptionPicker.
     */
    private List<TitleBean> types;
    /**
     * Built lazily on the first tap of tvTypes; until then a tap asks the presenter for the types
     * with showDialog=true.
     */
    private OptionsPickerView pvTypes;                                //发病类型选择器
    private OptionsPickerView pvCustomOptions;                       //省市区选择器
    /**
     * The first-level (province) list; options2Items and options3Items are built index-for-index
     * against it, so all three must be replaced together.
     */
    private List<RegionBean> addressData;
    /**
     * options2Items.get(p) holds the cities of province p, used as the second picker column.
     */
    private ArrayList<ArrayList<RegionBean.DataBeanX>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(p).get(c) holds the districts of city c in province p; never empty,
     * because initAddressData inserts a placeholder entry.
     */
    private ArrayList<ArrayList<ArrayList<RegionBean.DataBeanX.DataBean>>> options3Items = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Id of the selected category, set by the category picker and sent with the post; check()
     * validates the visible text, not this field.
     */
    private String classid;
    /**
     * province, city and country are set either by the location listener or by the region picker;
     * check() only requires province to be non-empty.
     */
    private String province;
    private String city;
    private String country;
    private LocationService mLocationService;

    /**
     * Lets only the first valid location fix fill the region; cleared after that fix or when the
     * user picks a region manually, so later periodic fixes never overwrite the choice.
     */
    private boolean showLocation = true;

    /**
     * Called repeatedly, every scanSpan interval set in startLocation; fixes whose type is a
     * server error, offline failure or criteria exception are ignored, so the region stays unset
     * until a usable fix arrives.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.e("获取经纬度" + location.getLongitude() + "未读" + location.getLatitude());
            if (null != location && location.getLocType() != BDLocation.TypeServerError && location.getLocType() != BDLocation.TypeOffLineLocationFail && location.getLocType() != BDLocation.TypeCriteriaException) {
                if (showLocation) {
                    province = location.getProvince();
                    city = location.getCity();
                    country = location.getDistrict();
                    tvLocatin.setText(province + "-" + city + "-" + country);
                    showLocation = false;
                }
            }
        }
    };
    /**
     * Payment-password status from checkPsw: "0" sends the user to set a password, "1" opens the
     * password dialog; stays null until the first non-empty response.
     */
    private String pwdEmpty;

    /**
     * Registers for payment results first, then either prompts the user to enable GPS or starts
     * locating. initListener must run after initRecylerView, because it attaches a listener to the
     * adapter created there.
     */
    @Override
    protected void initView() {
        // Paired with removeListener in onDestroy so the shared PayListenerUtils instance does not
        // keep notifying a finished activity.
        PayListenerUtils.getInstance(this).addListener(this);

        // Without GPS, location is not started at all on this pass; the region must then come from
        // the picker.
        if (!AppUtil.isGPSEnable(this)) {
            showCommonDialog();
        } else {
            startLocation();
        }
        initRecylerView();
        initListener();
        initLimit();
    }

    private void initLimit() {
        // Restricts the reward amount to at most two decimal places, for example 12.50 but not
        // 12.505.
        ViewHelper.limitTwoDecimal(etMoney);
    }

    private void initRecylerView() {
        // A view keeps only one click listener, so the listener set later in initListener replaces
        // this check-only one.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();

            }
        });
        (adapter = new BaseQuickAdapter<UpdateResourceBean, BaseViewHolder>(R.layout.main_item_update_image) {
            @Override
            protected void convert(BaseViewHolder helper, UpdateResourceBean item) {
                if (EmptyUtils.isNotEmpty(item)) {
                    RoundImageView roundImageView = helper.getView(R.id.iv_image);
                    GlideApp.with(getContext()).load(item.getPath()).into(roundImageView);
                }
            }
        }).addChildClickViewIds(R.id.tv_del_image);
        // A four-column grid, so six items fill one full row and half of a second.
        rlvImages.setLayoutManager(new GridLayoutManager(this, 4));
        rlvImages.setAdapter(adapter);
        // The footer is the "add" tile that opens the image/video chooser; it is removed once six
        // items are present.
        addFootView();

    }

    private void initListener() {
        tvTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(pvTypes)) {
                    pvTypes.show();
                } else {
                    // The second argument asks the presenter to show the picker as soon as the
                    // types arrive.
                    mPresenter.getTypes(SpUtils.getToken(), true);
                }
            }
        });
        tvLocatin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                } else {
                    // Reached when initData's silent address fetch has not yet produced a picker;
                    // this time the picker opens on arrival.
                    mPresenter.getAddressList(true);
                }
            }
        });
        // Removing an item can bring the count back below the six-item limit, so the add tile has
        // to come back.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_del_image) {
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                    // The footer is removed only when the count reaches exactly six, so it is
                    // re-added only when the count drops from six to five. Example: six items, no
                    // footer; delete one, five remain, addFootView runs; delete another, four
                    // remain and the footer is already present.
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
            public void onClick(View v) {
                // The button is disabled for the whole upload chain; each error callback and the
                // payment-needed branch re-enable it.
                if (check()) {
                    tvSubmit.setEnabled(false);
                    // With no media, the post goes straight out with null image ids and null
                    // video. The first argument is true only when a reward amount was entered.
                    if (!isHasVideo() && !isHasImage()) {
                        mPresenter.postAskAnswer(!EmptyUtils.isEmpty(etMoney.getText().toString().trim()), String.valueOf(1), classid, etIllnessNum.getText().toString(), etDesc.getText().toString(), etMoney.getText().toString(), null, null, province, city, country, SpUtils.getToken());
                    } else {
                        // The video is uploaded first; postupdateVideoSuccess then uploads the
                        // images, if any, with the video path, so a post with both is sent only
                        // once, from postupdateImagesSuccess.
                        if (isHasVideo()) {
                            List<UpdateResourceBean> videoData = getVideoData();
                            // getVideoData cannot be empty here because isHasVideo just found an
                            // item of type 2; only the first video is uploaded, and the picker
                            // flow keeps at most one.
                            mPresenter.updateVideo(videoData.get(0).getPath());
                        } else {
                            if (isHasImage()) {
                                List<UpdateResourceBean> list = getImageData();
                                // The null second argument means no video path;
                                // postupdateImagesSuccess then posts without a video.
                                mPresenter.updateImage(list, null);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Checks the fields in screen order and stops at the first missing one, showing a toast for
     * it. The reward amount is optional and is not checked.
     */
    private boolean check() {
        if (EmptyUtils.isEmpty(tvTypes.getText().toString().trim())) {
            ToastUtils.showToast("请选择所属分类");
            return false;
        }
        // Province stands for the whole region, since the location listener and the picker always
        // set province, city and country together.
        if (EmptyUtils.isEmpty(province)) {
            ToastUtils.showToast("请选择发布问题的区域");
            return false;
        }

        if (EmptyUtils.isEmpty(etDesc.getText().toString().trim())) {
            ToastUtils.showToast("请填写您的问题的详细描述");
            return false;
        }
        if (EmptyUtils.isEmpty(etIllnessNum.getText().toString().trim())) {
            ToastUtils.showToast("请填写发病的头数");
            return false;
        }
        return true;
    }


    @Override
    protected void initData() {
        // Loads the region tree silently (showDialog=false) so the picker is ready before the user
        // taps the location field.
        mPresenter.getAddressList(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_illness_event;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_illness_event;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so after the user returns from SetPaymentPasswordActivity the
        // password status in pwdEmpty is refreshed before the next balance payment.
        mPresenter.checkPsw();
    }

    @Override
    protected PostIllnessEventPresenter createPresenter() {
        return new PostIllnessEventPresenter(this, this);
    }

    /**
     * Only opens the system location settings; location is not restarted when the user returns, so
     * the region then has to be picked manually.
     */
    private void showCommonDialog() {
        new CommonDialog.Builder(this).setContent("gps未开启会影响您的正常使用").setSure("去开启gps").setTitle("GPS未开启").setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
            @Override
            public void onCommonSureClick(Dialog dialog) {
                dialog.dismiss();
                //跳转GPS设置界面
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }).show();
    }

    private void startLocation() {
        // A new service is created on each call, and its listener is registered before start so
        // the first fix is not missed.
        mLocationService = new LocationService(this);
        mLocationService.registerListener(mListener);
        LocationClientOption option = mLocationService.getOption();
        // Address resolution is needed because the listener reads province, city and district from
        // the fix, not only coordinates.
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setPriority(LocationClientOption.NetWorkFirst);
        // Requests a fix every 1000 ms; showLocation keeps the repeated callbacks from changing
        // the region after the first valid one.
        option.setScanSpan(1000);
        // If the service is already running, a one-off request is made instead of starting it
        // again.
        if (mLocationService != null) {
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }
    }

    @Override
    public void postAddressResultSuccess(List<RegionBean> list, boolean showDialog) {
        // An empty or null list leaves the previous addressData and picker as they were.
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            addressData = list;
            initAddressData(showDialog, list);
        }
    }

    @Override
    public void postAddressResultError(BaseBean baseBean) {

    }

    @Override
    public void postDiseaseTypesResultSuccess(List<TitleBean> list, boolean showDialog) {
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            // Rebuilding the picker replaces any earlier pvTypes, so the most recent list is the
            // one shown.
            initClassOptionPicker(showDialog, list);
        }
    }

    @Override
    public void postDiseaseTypesResultError(BaseBean baseBean) {

    }

    @Override
    public void postAlipayResultSuccess(String data) {
        if (EmptyUtils.isNotEmpty(data)) {
            // payV2 blocks while the payment is in progress, so it runs on its own thread, and the
            // result map is handed back to the main thread through mHandler.
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PostIllnessEventActivity.this);
                    // The true argument asks the payment SDK to show its loading UI.
                    Map<String, String> result = alipay.payV2(data, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void postAlipayResultError(BaseBean baseBean) {

    }

    @Override
    public void postWechatResultSuccess(WxPayBean data) {
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        // The request is filled from the order fields returned by the server and sent to the
        // WeChat app; the outcome is reported through the PayResultListener callbacks below, not
        // through this method.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNoncestr();
        // PayReq expects the timestamp as a string, while WxPayBean returns it in another type, so
        // it is converted here.
        request.timeStamp = String.valueOf(data.getTimestamp());
        request.sign = data.getSign();
        api.sendReq(request);
    }

    @Override
    public void postWechatResultError(BaseBean baseBean) {

    }

    @Override
    public void postAccountMoneyPayResultSuccess() {
        ToastUtils.showToast("余额支付成功");
        finish();
    }

    @Override
    public void postAccountMoneyPayResultError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showToast(baseBean.getMsg());
        }
    }

    @Override
    public void postCheckPswResultSuccess(String data) {
        // An empty response keeps the previous status, so a failed or blank check does not erase a
        // known "1".
        if (EmptyUtils.isNotEmpty(data)) {
            pwdEmpty = data;
        }
    }

    @Override
    public void postCheckPswResultError(BaseBean baseBean) {

    }

    @Override
    public void postupdateVideoSuccess(UpdateVideoBean data) {
        // Reached only when the submit handler found a video; the uploaded video's path from
        // getImage is carried into either the image upload or the final post.
        if (EmptyUtils.isNotEmpty(data)) {
            if (isHasImage()) {
                List<UpdateResourceBean> list = getImageData();
                mPresenter.updateImage(list, data.getImage());
            } else {
                // No images: post now with null image ids and the uploaded video path.
                mPresenter.postAskAnswer(!EmptyUtils.isEmpty(etMoney.getText().toString().trim()), String.valueOf(1), classid, etIllnessNum.getText().toString(), etDesc.getText().toString(), etMoney.getText().toString(), null, data.getImage(), province, city, country, SpUtils.getToken());
            }

        }
    }

    @Override
    public void postUpdateVideoError(BaseBean baseBean) {
        tvSubmit.setEnabled(true);
    }

    @Override
    public void postRewardVertifyPayPasswrodResultSuccess(String data, String id) {
        // The password check passes back the order id, which then drives the balance payment; a
        // missing id stops the flow silently.
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.payForAccountMoney(id);
        }
    }

    @Override
    public void postRewardVertifyPayPasswordResultError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showToast(baseBean.getMsg());
        }
    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> list, String video) {
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            // Joins the uploaded image ids with commas and no trailing comma. Example: ids 3, 7
            // and 9 give "3,7,9", and a single id 5 gives "5".
            StringBuffer ids = new StringBuffer();
            if (list.size() == 1) {
                ids.append(list.get(0).getId());
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (i < list.size() - 1) {
                        ids.append(list.get(i).getId() + ",");
                    } else {
                        ids.append(list.get(i).getId());
                    }
                }
            }
            // video is the path passed into updateImage: null when the submit handler uploaded
            // images directly, or set when the chain came through postupdateVideoSuccess.
            if (EmptyUtils.isNotEmpty(video)) {
                mPresenter.postAskAnswer(!EmptyUtils.isEmpty(etMoney.getText().toString().trim()), String.valueOf(1), classid, etIllnessNum.getText().toString(), etDesc.getText().toString(), etMoney.getText().toString(), ids.toString(), video, province, city, country, SpUtils.getToken());
            } else {
                mPresenter.postAskAnswer(!EmptyUtils.isEmpty(etMoney.getText().toString().trim()), String.valueOf(1), classid, etIllnessNum.getText().toString(), etDesc.getText().toString(), etMoney.getText().toString(), ids.toString(), null, province, city, country, SpUtils.getToken());
            }
        }
    }

    @Override
    public void postUpdateImageError(BaseBean baseBean) {
        tvSubmit.setEnabled(true);
    }

    @Override
    public void postQuestionSuccess(String id, String money, boolean needPay) {
        // The post succeeded but needs a reward payment; the button is re-enabled so that closing
        // the pay dialog does not leave the screen locked.
        if (needPay) {
            tvSubmit.setEnabled(true);
            showPayDialog(id, money);
        } else {
            finish();
        }
    }

    @Override
    public void postQuestionError(BaseBean baseBean) {
        tvSubmit.setEnabled(true);
    }

    /**
     * Flattens the region tree into the three parallel lists the picker needs: for province i,
     * options2Items.get(i) is its cities and options3Items.get(i) is one district list per city.
     * Example: a province with cities A (districts x, y) and B (no districts) gives [A, B] and
     * [[x, y], [placeholder]].
     */
    public void initAddressData(boolean show, List<RegionBean> data) {
        // Both lists are cleared first so a repeated address response does not append duplicates
        // that would shift the picker indices.
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < data.size(); i++) {
            ArrayList<RegionBean.DataBeanX> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<RegionBean.DataBeanX.DataBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < data.get(i).getData().size(); c++) {//遍历该省份的所有城市
                CityList.add(data.get(i).getData().get(c));//添加城市
                ArrayList<RegionBean.DataBeanX.DataBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (data.get(i).getData().get(c).getData() == null
                        || data.get(i).getData().get(c).getData().size() == 0) {
                    City_AreaList.add(new RegionBean.DataBeanX.DataBean());
                } else {
                    City_AreaList.addAll(data.get(i).getData().get(c).getData());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }

        initCustomOptionPicker(show);
    }

    /**
     * The selection listener reads the same data list that is handed to setPicker, so options1
     * always indexes a valid entry.
     */
    private void initClassOptionPicker(boolean show, List<TitleBean> data) {
        pvTypes = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first column is used; options2 and options3 are ignored for this
                // single-level picker.
                classid = data.get(options1).getId();
                tvTypes.setText(EmptyUtils.isEmpty(data.get(options1)) ? "" : data.get(options1).getName());
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("病情阶段");

                // The custom layout supplies its own confirm button, and returnData is what fires
                // the selection listener above before the picker closes.
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTypes.returnData();
                        pvTypes.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTypes.dismiss();
                    }
                });

            }
        }).isDialog(false)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .build();
        pvTypes.setPicker(data);//添加数据源
        if (show) {
            pvTypes.show();
        }

    }

    /**
     * Must run after initAddressData has filled addressData, options2Items and options3Items,
     * because both the picker and its listener index into them.
     */
    private void initCustomOptionPicker(boolean show) {//条件选择器初始化
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A manual choice wins: clearing showLocation stops a later location fix from
                // overwriting the region.
                showLocation = false;
                province = addressData.get(options1).getName();
                city = options2Items.get(options1).get(options2).getName();
                // The placeholder district added for cities without districts is what keeps
                // options3 valid here, though its name may be empty.
                country = options3Items.get(options1).get(options2).get(options3).getName();
                tvLocatin.setText(province + "-" + city + "-" + country);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).isDialog(false).setLineSpacingMultiplier(2.5f).setOutSideCancelable(true)
                .setContentTextSize(16).build();

        pvCustomOptions.setPicker(addressData, options2Items, options3Items);//三级选择器
        if (show) {
            pvCustomOptions.show();
        }
    }


    /**
     * Inflates a new add tile each time. Flow mode lays the footer out as a grid cell next to the
     * items instead of as a full-width row.
     */
    private void addFootView() {
        View viewFoot = getLayoutInflater().inflate(R.layout.item_foot, null);
        adapter.setFooterView(viewFoot);
        adapter.setFooterViewAsFlow(true);
        viewFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceResourceDialog();
            }
        });

    }

    /**
     * The camera permission is requested along with storage access; the gallery opens only if all
     * three are granted.
     */
    public void choiceImage(int maxSize) {
        PermissionX.init(this).
                permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            JumpToChoiceImagePage(maxSize);
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
    }

    /**
     * maxSize is the number of slots left under the six-item limit, computed in
     * showChoiceResourceDialog. Request code 188 is matched in onActivityResult.
     */
    private void JumpToChoiceImagePage(int maxSize) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSize)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker was capped at the free slots, so the total can reach but not exceed six, and
        // the footer is removed exactly then.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<UpdateResourceBean> list = handlerImageData(PictureSelector.obtainMultipleResult(data));
            adapter.addData(list);
            if (adapter.getData().size() == 6) {
                adapter.removeAllFooterView();
            }

        }
    }

    /**
     * The pay dialog reports the method as an int: 1 is Alipay, 2 is WeChat, 3 is balance. Any
     * other value does nothing.
     */
    private void showPayDialog(String id, String money) {
        new PayDialog.Builder(this).setOnPayClickListener(new PayDialog.Builder.OnClickPayListener() {
            @Override
            public void onPay(int pay, Dialog dialog) {
                dialog.dismiss();
                if (EmptyUtils.isNotEmpty(pay)) {
                    switch (pay) {
                        case 1:
                            mPresenter.payForAlipay(id);
                            break;
                        case 2:
                            mPresenter.payForWechat(id);
                            break;
                        case 3:
                            // Balance payment needs a payment password: "0" means none is set, so
                            // the user is sent to set one; "1" opens the password entry; a null or
                            // unknown status does nothing.
                            if (EmptyUtils.isNotEmpty(pwdEmpty)) {
                                switch (pwdEmpty) {
                                    case "0":
                                        startActivity(SetPaymentPasswordActivity.class);
                                        break;
                                    case "1":
                                        showPayPwdDialog(id, money);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
        }).show();
    }

    private void showPayPwdDialog(String id, String money) {
        new PayPasswordDialog.Builder(this).setAutoDismiss(true).setMoney(money).setListener(new PayPasswordDialog.OnListener() {
            @Override
            public void onCompleted(BaseDialog dialog, String payword) {
                dialog.dismiss();
                // The server checks the password and amount; on success
                // postRewardVertifyPayPasswrodResultSuccess starts the balance payment for this
                // order id.
                mPresenter.getVertifyPayPsw(payword, money, id);
            }
        }).show();
    }

    /**
     * Collects the items of type 2 (video); at most one is expected because adding a new video
     * replaces the old one.
     */
    private List<UpdateResourceBean> getVideoData() {
        List<UpdateResourceBean> list = new ArrayList<>();
        List<UpdateResourceBean> data = adapter.getData();
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 2) {
                    list.add(data.get(i));
                }
            }

        }
        return list;
    }

    /**
     * Treats every item that is not type 2 as an image, so this also returns items isHasImage does
     * not count, for example any type other than 1 or 2.
     */
    private List<UpdateResourceBean> getImageData() {
        List<UpdateResourceBean> list = new ArrayList<>();
        List<UpdateResourceBean> data = adapter.getData();
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() != 2) {
                    list.add(data.get(i));
                }
            }

        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before stopping so the service makes no further callbacks into a destroyed
        // activity.
        PayListenerUtils.getInstance(this).removeListener(this);
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
    }

    private void showChoiceResourceDialog() {
        new ChoiceResourceDialog.Builder(this).setOnClickListener(new ChoiceResourceDialog.OnClickListener() {
            @Override
            public void onClick(int resource, Dialog dialog) {
                dialog.dismiss();
                switch (resource) {
                    case 1:
                        // Images are capped by the total item count, so an attached video uses one
                        // of the six slots. Example: one video and two images leave room for 6 - 3
                        // = 3 more.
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
                    case 2:
                        // Video selection needs only storage access, unlike the image path, which
                        // also requests the camera.
                        PermissionX.init(getActivity()).
                                permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                        if (allGranted) {
                                            VideoSelectActivity.start(PostIllnessEventActivity.this.getActivity(), 1, new VideoSelectActivity.OnVideoSelectListener() {
                                                @Override
                                                public void onSelected(List<VideoSelectActivity.VideoBean> data) {
                                                    if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
                                                        // Only the first selected video is used, and it is
                                                        // stored as type 2 so the upload chain sends it
                                                        // through updateVideo.
                                                        UpdateResourceBean updateResourceBean = new UpdateResourceBean(data.get(0).getVideoPath(), 2);
                                                        if (isHasVideo()) {
                                                            // Any existing video is removed before the new one
                                                            // is added, so the list never holds two videos. The
                                                            // new one is appended at the end rather than put
                                                            // back in the old position.
                                                            int position = getVideoPosition();
                                                            if (position >= 0) {
                                                                adapter.remove(position);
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
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * Returns the index of the first video item, or -1 when there is none.
     */
    private int getVideoPosition() {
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

    private boolean isHasVideo() {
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
     * Only type 1 counts here, while getImageData takes everything except type 2.
     */
    private boolean isHasImage() {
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
     * Wraps each picked file's real path as an image item of type 1; an empty result adds nothing.
     */
    private List<UpdateResourceBean> handlerImageData(List<LocalMedia> data) {
        List<UpdateResourceBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(new UpdateResourceBean(data.get(i).getRealPath(), 1));
        }
        return list;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only resultStatus decides the outcome; the result text is read but not used.
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showToast("支付成功");
                    // Both success and failure close the screen, so a failed payment cannot be
                    // retried from here.
                    finish();
                } else {
                    ToastUtils.showToast("支付失败");
                    finish();
                }
            }
        }
    };

    @Override
    public void onPaySuccess() {
        ToastUtils.showToast("支付成功");
        finish();
    }

    @Override
    public void onPayError() {
        ToastUtils.showToast("支付失败");
        finish();
    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("支付取消");
        finish();
    }
}
