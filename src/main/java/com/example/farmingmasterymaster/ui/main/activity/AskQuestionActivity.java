/*
 * Collects a disease question form, validates it and passes it to AskQuestionPresenter, which
 * reports back through the AskQuestionView callbacks in this class. The form holds a stage, a
 * location, a case count, the temperature, symptoms, medication, an optional price and up to six
 * images. When images are attached, submission takes two steps: updateImage runs first, then
 * postupdateImagesSuccess posts the question with the returned image ids. A successful post may
 * open a payment dialog that routes to Alipay or WeChat; the Alipay result comes back from a
 * worker thread through mHandler. Location comes from a three-level picker built from area.json,
 * and disease stages are fetched once and cached in diseaseData.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.AreaBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CityJsonBean;
import com.example.farmingmasterymaster.bean.SearchBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.pay.PayResult;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.DieaseTypsDialog;
import com.example.farmingmasterymaster.ui.dialog.PayDialog;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.AskQuestionView;
import com.example.farmingmasterymaster.ui.main.presenter.AskQuestionPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.example.farmingmasterymaster.widget.MyCityPicker;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class AskQuestionActivity extends MvpActivity<AskQuestionView, AskQuestionPresenter> implements AskQuestionView {
    @BindView(R.id.tb_ask_question_title)
    TitleBar tbAskQuestionTitle;
    @BindView(R.id.tv_add_offer_location)
    TextView tvAddOfferLocation;
    @BindView(R.id.et_morbidity_num)
    ClearEditText etMorbidityNum;
    @BindView(R.id.et_temperature)
    ClearEditText etTemperature;
    @BindView(R.id.et_disease_desc)
    ClearEditText etDiseaseDesc;
    @BindView(R.id.et_disease_medication)
    ClearEditText etDiseaseMedication;
    @BindView(R.id.rlv_iamges)
    RecyclerView rlvIamges;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.et_question_price)
    EditText etQuestionPrice;
    @BindView(R.id.tv_phone_title_notice)
    TextView tvPhoneTitleNotice;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    @BindView(R.id.tv_add_offer_region)
    TextView tvAddOfferRegion;
    @BindView(R.id.tv_symptom_desc_title)
    TextView tvSymptomDescTitle;

    /**
     * Province, city and area names chosen in the location picker. They stay null until a
     * selection is confirmed and are sent as the last three postQuestion arguments.
     */
    private String provice;
    private String city;
    private String region;
    /**
     * Holds the chosen LocalMedia images. The add-image footer is not part of getData(), so its
     * size counts only chosen images, capped at six by the footer click handler and
     * onActivityResult.
     */
    private BaseQuickAdapter adapter;
    /**
     * Built in initCustomOptionPicker after the address lists are filled, and shown by tapping the
     * location text view.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Province list parsed from area.json. Index i here matches index i in options2Items and
     * options3Items, which the picker callback relies on.
     */
    private ArrayList<CityJsonBean> jsonBean;


    private List<AreaBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(p) is the city list for province p, and options3Items.get(p).get(c) is the
     * area list for city c of that province.
     */
    private ArrayList<ArrayList<CityJsonBean.CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityJsonBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();


    /**
     * Message.what tag the Alipay worker thread uses so that mHandler recognises its payment
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_morbidity_num_tag)
    TextView tvMorbidityNumTag;
    @BindView(R.id.tv_temperature_tag)
    TextView tvTemperatureTag;
    @BindView(R.id.tv_morbidity_num_title)
    TextView tvMorbidityNumTitle;
    @BindView(R.id.tv_medication_sitation_title)
    TextView tvMedicationSitationTitle;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_reward_coin_unit)
    TextView tvRewardCoinUnit;

    /**
     * Cached disease stage list. It is filled only by a non-empty server response, so a tap on the
     * stage field refetches while it is still null or empty.
     */
    private List<SearchBean> diseaseData;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_question;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_ask_question_title;
    }

    @Override
    protected void initView() {
        initAddressData();
        initRecylerView();
        initListener();
        initCustomOptionPicker();

    }

    @Override
    protected void initData() {
        // Prefetches the stage list without showing the dialog; the false flag is echoed back to
        // postDiseaseTypesResultSuccess.
        mPresenter.getDiseaseTypes(false);
    }

    private void initListener() {

        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check() stops at the first empty field; the price field is not validated.
                if(check()){
                    // With no images the question posts at once with null image ids. Otherwise the
                    // images upload first and postupdateImagesSuccess posts the question with
                    // their ids.
                    if(EmptyUtils.isEmpty(adapter) || adapter.getData().size() <= 0){
                        mPresenter.postQuestion(
                                String.valueOf(1),
                                selectTypes,
                                etMorbidityNum.getText().toString(),
                                etTemperature.getText().toString(),
                                etDiseaseDesc.getText().toString(),
                                etDiseaseMedication.getText().toString(),
                                etQuestionPrice.getText().toString(),
                                null,
                                provice,city,region
                        );
                    }else{
                        //先上传图片
                        mPresenter.updateImage(adapter.getData());
                    }
                }
            }
        });

        tvAddOfferRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cached list when present; otherwise it fetches with showDialog true so
                // the dialog opens once the data arrives.
                if(EmptyUtils.isNotEmpty(diseaseData) && diseaseData.size()>0){
                    showDiseaseDialog();
                }else{
                    mPresenter.getDiseaseTypes(true);
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_del_image) {
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                    // Only a drop from six to five needs the footer back, because onActivityResult
                    // removes the footer when the count reaches six; at lower counts the footer is
                    // still present.
                    if (adapter.getData().size() < 6 && adapter.getData().size() == 5) {
                        addFootView();
                    }
                }
            }
        });

        // Does nothing if the picker has not been built yet.
        tvAddOfferLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
            }
        });
    }

    /**
     * Returns true only when a disease stage was chosen and the location, case count, temperature,
     * symptom and medication fields are all non-empty, checked in that order. The first failure
     * shows its toast and returns false.
     */
    private boolean check() {
        if(EmptyUtils.isEmpty(selectTypes)){
            ToastUtils.showCenterToast("请选择病情阶段");
            return  false;
        }
        if(EmptyUtils.isEmpty(tvAddOfferLocation.getText().toString())){
            ToastUtils.showCenterToast("请选择位置");
            return  false;
        }
        if(EmptyUtils.isEmpty(etMorbidityNum.getText().toString())){
            ToastUtils.showCenterToast("请输入发病头数");
            return  false;
        }
        if(EmptyUtils.isEmpty(etTemperature.getText().toString())){
            ToastUtils.showCenterToast("请输入体温");
            return  false;
        }
        if(EmptyUtils.isEmpty(etDiseaseDesc.getText().toString())){
            ToastUtils.showCenterToast("请输入症状描述");
            return  false;
        }
        if(EmptyUtils.isEmpty(etDiseaseMedication.getText().toString())){
            ToastUtils.showCenterToast("请输入用药情况");
            return  false;
        }
        return  true;
    }


    private void initRecylerView() {
        // Each item shows one LocalMedia by loading its path with Glide into the rounded image
        // view; null items are left unbound.
        adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.main_item_update_image) {

            @Override
            protected void convert(BaseViewHolder holder, LocalMedia mediaLightBean) {
                if (EmptyUtils.isNotEmpty(mediaLightBean)){
                    RoundImageView imageView = holder.getView(R.id.iv_image);

                    Glide.with(getContext()).load(mediaLightBean.getPath()).into(imageView);

                }
            }
        };
        // Registers the delete view so that taps on it reach the child-click listener set in
        // initListener.
        adapter.addChildClickViewIds(R.id.tv_del_image);
        // Four columns; setFooterViewAsFlow in addFootView lets the add button sit in the grid
        // like an item.
        rlvIamges.setLayoutManager(new GridLayoutManager(this, 4));
        rlvIamges.setAdapter(adapter);
        addFootView();
    }

    private void addFootView() {
        View view = getLayoutInflater().inflate(R.layout.item_foot, null);
        adapter.setFooterView(view);
        adapter.setFooterViewAsFlow(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remaining slots are 6 minus the chosen count, so with two images chosen the
                // picker is asked for four, and with none it is asked for six.
                if (EmptyUtils.isNotEmpty(adapter.getData())) {
                    if (adapter.getData().size() == 6) {
                        ToastUtils.showCenterToast("最多选择六张图片");
                    } else if (adapter.getData().size() < 6) {
                        choiceImage(6 - adapter.getData().size());
                    }
                } else {
                    choiceImage(6);
                }
            }
        });
    }



    /**
     * Proceeds only when storage read, storage write and camera permissions are all granted;
     * otherwise a toast lists the denied ones.
     */
    public void choiceImage(int size) {
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        JumpToChoiceImagePage(size);
                    } else {
                        ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                    }
                });
    }


    private void JumpToChoiceImagePage(int size) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images arrive as a parcelable list under "jumpDataSelOkImg" and are appended.
        // Reaching six removes the add footer so no more can be requested.
        if (requestCode == 340 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            ArrayList list = extras.getParcelableArrayList("jumpDataSelOkImg");
            if (list != null) {
                adapter.addData(list);
                if (adapter.getData().size() == 6) {
                    adapter.removeAllFooterView();
                }
            }
        }
    }

    @Override
    protected AskQuestionPresenter createPresenter() {
        // The activity serves as both the context and the view callback target for the presenter.
        return new AskQuestionPresenter(this, this);

    }

    /**
     * Server value for the chosen disease stage: the dialog position as a string, not the label
     * shown in tvAddOfferRegion. It is null until a stage is picked, which check() rejects.
     */
    private String selectTypes;
    @Override
    public void postQuestionSuccess(String  data,boolean needPay) {
        ToastUtils.showCenterToast("发布病情提问成功");
        // needPay comes from the presenter, and data is passed unchanged to whichever payment
        // request the user chooses.
        if(needPay){
            showPayDialog(data);
        }else{
            finish();
        }

    }

    private void showPayDialog(String data) {
        new PayDialog.Builder(this)
                .setOnPayClickListener(new PayDialog.Builder.OnClickPayListener() {
                    @Override
                    public void onPay(int position, Dialog dialog) {
                        dialog.dismiss();
                        if(EmptyUtils.isNotEmpty(position)){
                            // Position 1 requests an Alipay order and position 2 a WeChat order
                            // for the same data. Any other position does nothing beyond closing
                            // the dialog.
                            switch (position){
                                case 1://支付宝支付
                                    mPresenter.payForAlipay(data);
                                    break;
                                case 2://微信支付
                                    mPresenter.payForWechat(data);
                                    break;
                            }
                        }
                    }
                })
                .show();
    }

    @Override
    public void postUpdateImageError(BaseBean baseBean) {

    }

    @Override
    public void postQuestionError(BaseBean baseBean) {

    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> beans) {
        // Builds a comma-joined id string with a trailing comma; for example, ids 7 and 9 give
        // "7,9,". It then posts the question with the same form values as the no-image path. A
        // null or empty result list posts nothing.
        if(EmptyUtils.isNotEmpty(beans) && beans.size()>0){
            String imageIDs = "";
            for(int i=0; i<beans.size();i++){
                imageIDs+=beans.get(i).getId()+",";
            }
            mPresenter.postQuestion(
                    String.valueOf(1),
                    selectTypes,
                    etMorbidityNum.getText().toString(),
                    etTemperature.getText().toString(),
                    etDiseaseDesc.getText().toString(),
                    etDiseaseMedication.getText().toString(),
                    etQuestionPrice.getText().toString(),
                    imageIDs,
                    provice,city,region
            );
        }

    }

    @Override
    public void postDiseaseTypesResultSuccess(List<SearchBean> beans,boolean showDialog) {
        // A null or empty list leaves the previous cache in place, and the dialog is still shown
        // if requested, using whatever diseaseData holds.
        if(EmptyUtils.isNotEmpty(beans) && beans.size()>0){
            diseaseData = beans;
        }
        if(showDialog){
            showDiseaseDialog();
        }
    }

    private void showDiseaseDialog() {
        new DieaseTypsDialog.Builder(this)
                .setData(diseaseData)
                .setOnSupplyRelationClickListener(new DieaseTypsDialog.OnSupplyRelationClickListener() {
                    @Override
                    public void onSupplyRelationCLick(String value, int pos, Dialog dialog) {
                        dialog.dismiss();
                        // The stage is stored as the position index; the label text is only
                        // displayed.
                        selectTypes = String.valueOf(pos);
                        tvAddOfferRegion.setText(value);
                    }
                })
                .show();
    }


    @Override
    public void postDiseaseTypesResultError(BaseBean baseBean) {
        if(EmptyUtils.isNotEmpty(baseBean)){
            // Code 401 clears saved preferences through SpUtils.clear() and opens the login
            // screen; any other code shows the server message.
            if (baseBean.getCode() != 401) {
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void postAlipayResultSuccess(String data) {
        // The order string from the server goes to PayTask on a new thread because payV2 blocks
        // until the payment flow returns. The result map travels back to the main thread as an
        // SDK_PAY_FLAG message.
        if (EmptyUtils.isNotEmpty(data)){
            final String orderInfo = data;
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(AskQuestionActivity.this);
                    // The second argument, true, asks the SDK to show its loading indicator while
                    // paying.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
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
    public void postAlipayResultError(BaseBean baseBean) {

    }

    //微信支付APPID
    String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 加载 微信支付所需
     *
     * @param wxPayBean
     */
    private void loadWeChatPay(WxPayBean wxPayBean) {
        //获取容器
        final IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        //注册APPID
        api.registerApp(APP_ID);
        //设置对象
        PayReq request = new PayReq();
        //AppId
        request.appId = APP_ID;
        //商家ID 自适应
        request.partnerId = wxPayBean.getPartnerid();
        //预付id 自适应
        request.prepayId = wxPayBean.getPrepayid();
        //扩展字段，暂填写固定Sign=WXPay
        request.packageValue = "Sign=WXPay";
        //随机字符串 自适应
        request.nonceStr = wxPayBean.getNoncestr();
        //时间戳 自适应
        request.timeStamp = String.valueOf(wxPayBean.getTimestamp());
        //签名
        request.sign = wxPayBean.getSign();
        // Every field except appId and packageValue comes from the server's WxPayBean; sendReq
        // passes the signed request to the WeChat app.
        api.sendReq(request);
    }

    @Override
    public void postWechatResultSuccess(WxPayBean wxPayBean) {
        // Payment starts only for a non-null bean.
        if(EmptyUtils.isNotEmpty(wxPayBean)){
            loadWeChatPay(wxPayBean);
        }
    }

    @Override
    public void postWechatResultError(BaseBean baseBean) {

    }

    /**
     * 解析 地址数据
     */
    public void initAddressData() {
        // Reads the area.json text and parses it. If parsing fails, parseData returns an empty or
        // partial list, and the loops below then build correspondingly fewer entries.
        String json = MyCityPicker.JsonFileReader.getJson(this, "area.json");
        jsonBean = parseData(json);//用Gson 转成实体

        /**
         * 添加城市数据
         */

        options2Items.clear();
        // Cleared so that a repeated call does not append a second copy of every province's lists.
        options3Items.clear();
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<CityJsonBean.CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<CityJsonBean.CityBean.AreaBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getCity().get(c));
                //遍历该省份的所有地区也就是区县
                ArrayList<CityJsonBean.CityBean.AreaBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //没有区县时添加一个空的占位项
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    // A city with no areas gets one empty AreaBean, so the third wheel has an
                    // entry and index 0 resolves in the picker callback.
                    city_AreaList.add(new CityJsonBean.CityBean.AreaBean());
                } else city_AreaList.addAll(jsonBean.get(i).getCity().get(c).getArea());
                /*市级别赋值到第三级（区县）*/
                Province_AreaList.add(city_AreaList);
            }

            /*省级别赋值到第二级（城市）*/
            options2Items.add(CityList);

            /*省级别赋值到第三级（区县）*/
            options3Items.add(Province_AreaList);
        }
    }

    private void initCustomOptionPicker() {
        // Builds a non-dialog picker with a custom layout: its finish button commits the selection
        // and its cancel button just closes. Tapping outside also closes it, and the initial
        // selection is province index 3, city index 4.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provice = jsonBean.get(options1).getName();
                city = options2Items.get(options1).get(options2).getName();
                region = options3Items.get(options1).get(options2).get(options3).getName();
                tvAddOfferLocation.setText(provice + city + region);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancle = v.findViewById(R.id.iv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reads the current wheel positions and fires
                                // onOptionsSelect above, which fills provice, city and region
                                // before the picker closes.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();

                            }
                        });

                        ivCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });


                    }
                })
                .isDialog(false)
                .setLineSpacingMultiplier(2.5f)//设置间距
                .setOutSideCancelable(true)//点击外部取消
                .setContentTextSize(16)//设置滚动文字大小
                .setSelectOptions(3, 4)//默认选中项
                .build();
        // Supplies three linked levels: the second and third lists are looked up by the first and
        // second wheel selections.
        pvCustomOptions.setPicker(jsonBean, options2Items, options3Items);
    }

    /**
     * Parses a JSON array string into CityJsonBean objects, one Gson call per element. Any
     * exception stops parsing and returns the entries added so far, so a bad file yields an empty
     * list rather than null.
     */
    public ArrayList<CityJsonBean> parseData(String result) {//Gson 解析
        ArrayList<CityJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return detail;
    }

}
