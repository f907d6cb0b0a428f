/*
 * Lets the user post a question with a title, a description, up to six images, an optional price
 * and a province-city-area location, then optionally pay for it. Submitting runs check, then
 * either posts at once or first uploads the adapter's images. In the upload case, the upload
 * callback posts the question with the returned image ids joined by commas. When the post succeeds
 * with its flag set and both an id and a price are present, a pay dialog starts one of two flows.
 * The Alipay flow makes a blocking call on a worker thread and reports back through mHandler; the
 * WeChat flow sends a request through the WeChat SDK.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.Manifest;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.pay.PayResult;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.ui.dialog.PayDialog;
import com.example.farmingmasterymaster.ui.main.iview.AskQuestionForOtherView;
import com.example.farmingmasterymaster.ui.main.presenter.AskQuestionForOtherPresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.MyCityPicker;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class AskQuestionForOtherActivity  extends MvpActivity<AskQuestionForOtherView , AskQuestionForOtherPresenter> implements AskQuestionForOtherView {


    @BindView(R.id.tb_ask_question_other)
    TitleBar tbAskQuestionOther;
    @BindView(R.id.tv_ask_question_title)
    TextView tvAskQuestionTitle;
    @BindView(R.id.et_ask_question_title)
    EditText etAskQuestionTitle;
    @BindView(R.id.tv_ask_question_tagtitle)
    TextView tvAskQuestionTagtitle;
    @BindView(R.id.et_ask_question_content)
    EditText etAskQuestionContent;
    @BindView(R.id.rlv_iamges)
    RecyclerView rlvIamges;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_phone_title_notice)
    TextView tvPhoneTitleNotice;
    @BindView(R.id.et_ask_question_price)
    EditText etAskQuestionPrice;
    @BindView(R.id.tv_reward_coin_unit)
    TextView tvRewardCoinUnit;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    /**
     * Grid adapter holding the chosen LocalMedia images. Its footer is the add-image tile:
     * onActivityResult removes it when six images are held, and a delete that leaves five puts it
     * back.
     */
    private BaseQuickAdapter adapter;
    /**
     * First picker level: the parsed provinces, each with its cities and their areas.
     * options2Items and options3Items are built from it and use the same province indexes.
     */
    private ArrayList<CityJsonBean> jsonBean;
    private List<AreaBean> options1Items = new ArrayList<>();
    /**
     * Cities per province, indexed [province][city], parallel to jsonBean.
     */
    private ArrayList<ArrayList<CityJsonBean.CityBean>> options2Items = new ArrayList<>();
    /**
     * Areas per city, indexed [province][city][area]. A city without areas holds one empty
     * AreaBean, so every city has at least one entry.
     */
    private ArrayList<ArrayList<ArrayList<CityJsonBean.CityBean.AreaBean>>> options3Items = new ArrayList<>();
    private OptionsPickerView pvCustomOptions;
    /**
     * Names chosen in the picker and sent with each post. They are null until a selection is made.
     * check requires the location text, and in this code that text is set only together with these
     * three, so they are filled by the time a post is sent.
     */
    private String provice;
    private String city;
    private String region;
    @BindView(R.id.tv_add_offer_location)
    TextView tvAddOfferLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_question_for_other;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_ask_question_other;
    }

    @Override
    protected void initData() {

    }

    /**
     * Order matters here. initRecylerView must create adapter before initListener attaches its
     * child-click listener. initAddressData must fill the lists before initCustomOptionPicker
     * hands them to setPicker.
     */
    @Override
    protected void initView() {
        initAddressData();
        initRecylerView();
        initListener();
        initCustomOptionPicker();

    }

    private void initListener() {
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check()){
                    // With no adapter or no images, the question is posted at once. Otherwise the
                    // images are uploaded first, and posting continues in postupdateImagesSuccess.
                    if (EmptyUtils.isEmpty(adapter) || adapter.getData().size()<=0){
                        mPresenter.postQuestion(String.valueOf(2),etAskQuestionTitle.getText().toString(),etAskQuestionContent.getText().toString(),
                                etAskQuestionPrice.getText().toString(),provice,city,region);
                    }else {
                        mPresenter.updateImage(adapter.getData());
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_del_image is the only child view registered for clicks, and the id is checked
                // again here.
                if (view.getId() == R.id.tv_del_image){
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                    // Reaching exactly five after a delete means the list held six, where
                    // onActivityResult had removed the footer, so the add tile is restored. At
                    // lower counts the footer was never removed.
                    if (adapter.getData().size() <6){
                        if (adapter.getData().size() == 5){
                            addFootView();
                        }
                    }
                }

            }
        });

        tvAddOfferLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard so it does not cover the picker. pvCustomOptions is null only
                // until initCustomOptionPicker has run.
                AppUtil.colsePhoneKeyboard(getActivity());
                if (pvCustomOptions != null) pvCustomOptions.show();
            }
        });
    }

    /**
     * Checks title, then description, then location, and stops at the first empty one with a
     * centered toast. Price and images are not required here.
     */
    private boolean check() {
        if (EmptyUtils.isEmpty(etAskQuestionTitle.getText().toString())){
            ToastUtils.showCenterToast("请填写其他问题的标题");
            return false;
        }

        if (EmptyUtils.isEmpty(etAskQuestionContent.getText().toString())){
            ToastUtils.showCenterToast("请填写其他问题的描述");
            return false;
        }

        if (EmptyUtils.isEmpty(tvAddOfferLocation.getText().toString())){
            ToastUtils.showCenterToast("请选择你发布的区域");
            return false;
        }

        return true;
    }

    private void initRecylerView() {
        (adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.main_item_update_image){
            @Override
            protected void convert(BaseViewHolder holder, LocalMedia o) {
                if (EmptyUtils.isNotEmpty(o)){
                    RoundImageView imageView = holder.getView(R.id.iv_image);
                    Glide.with(getContext())
                            .load(o.getPath())
                            .into(imageView);
                }
            }
        }).addChildClickViewIds(R.id.tv_del_image);
        // Four columns. Because addFootView sets the footer as flow, the add tile takes one grid
        // cell after the images instead of a full row.
        rlvIamges.setLayoutManager(new GridLayoutManager(this , 4));
        rlvIamges.setAdapter(adapter);
        addFootView();

    }

    /**
     * Inflates a fresh tile on each call and sets it as the footer. Its click handler works out
     * how many more images may be chosen from the current count.
     */
    private void addFootView() {
        View inflate = getLayoutInflater().inflate(R.layout.item_foot, null);
        adapter.setFooterView(inflate);
        adapter.setFooterViewAsFlow(true);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with four images held, choiceImage(2) is called. With six, only a toast
                // appears. With none, up to six may be chosen.
                if (EmptyUtils.isNotEmpty(adapter.getData())){
                    if (adapter.getData().size() == 6){
                        ToastUtils.showCenterToast("最多选择六张图片");
                    }else if (adapter.getData().size() < 6){
                        choiceImage(6-adapter.getData().size());
                    }
                }else {
                    choiceImage(6);
                }
            }
        });
    }

    /**
     * 申请存储和相机权限后选择图片
     */
    public void choiceImage(int size) {

        // All three permissions must be granted to go on. Any denial shows the denied permission
        // names in a toast, and no image choice starts.
        PermissionX.init(this)
                .permissions( Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            JumpToChoiceImagePage(size);
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
    }

    private void JumpToChoiceImagePage(int size) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results for request code 330 that come back with RESULT_OK. The selected
        // images arrive in the jumpDataSelOkImg parcelable list extra and are appended to the
        // adapter. The add tile is dropped once exactly six are held.
        if (requestCode == 330 && resultCode == RESULT_OK) {
            ArrayList<LocalMedia> jumpDataSelOkImg = data.getExtras().getParcelableArrayList("jumpDataSelOkImg");
            if (jumpDataSelOkImg != null) {
                adapter.addData(jumpDataSelOkImg);
                if (adapter.getData().size() == 6){
                    adapter.removeAllFooterView();
                }
            }
        }
    }

    @Override
    protected AskQuestionForOtherPresenter createPresenter() {
        return new AskQuestionForOtherPresenter(this, this);
    }

    /**
     * Shows the pay dialog only when b is true, an id came back and a price was entered. Otherwise
     * the screen closes right after the toast. When paying, the activity stays open behind the
     * dialog.
     */
    @Override
    public void postQuestionSuccess(String id, boolean b) {
        ToastUtils.showCenterToast("发布问题成功");
        if (b && EmptyUtils.isNotEmpty(id) && EmptyUtils.isNotEmpty(etAskQuestionPrice.getText().toString())){
            showPayDialog(id);
        }else {
            finish();
        }
    }

    private void showPayDialog(String id) {
        new PayDialog.Builder(this)
                .setOnPayClickListener(new PayDialog.Builder.OnClickPayListener() {
                    @Override
                    public void onPay(int i , Dialog dialog) {
                        // Choice 1 asks the presenter for an Alipay payment on this question id,
                        // and choice 2 for a WeChat payment. Any other value does nothing.
                        if (EmptyUtils.isNotEmpty(i)){
                            switch (i){
                                case 1:
                                    //支付宝
                                    mPresenter.payForAlipay(id);
                                    break;
                                case 2:
                                    //微信
                                    mPresenter.payForWechat(id);
                                    break;
                            }

                        }

                    }
                })
                .show();
    }

    @Override
    public void postQuestionError(BaseBean baseBean) {

    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> data) {
        // Joins the ids with a trailing comma, then drops the last character. For example, ids 11
        // and 12 give "11,12," and then "11,12". The size check guarantees at least one id, so
        // there is always a comma to cut.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0){
            String id = "";
            for (int i = 0 ; i < data.size() ; i ++){
                id += data.get(i).getId() +",";
            }
            mPresenter.postQuestion(String.valueOf(2),etAskQuestionTitle.getText().toString(),etAskQuestionContent.getText().toString(),id.substring(0,id.length()-1),
                    etAskQuestionPrice.getText().toString(),provice,city,region);
        }
    }

    @Override
    public void postUpdateImageError(BaseBean baseBean) {

    }

    @Override
    public void postAlipayResultSuccess(String data) {
        if (EmptyUtils.isNotEmpty(data)){
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
            // is handed to mHandler, which reads it on the thread that created the handler.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(AskQuestionForOtherActivity.this);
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
        if (EmptyUtils.isNotEmpty(data)){
            loadWeChatPay(data);
        }
    }

    @Override
    public void postWechatResultError(BaseBean baseBean) {

    }

    /**
     * Message code that links the Alipay worker's result to its case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is tied to
     * that thread's looper. That is the main thread, which lets it show toasts.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                }
            }
        }

        ;
    };

    /**
     * 微信支付
     */
    private void loadWeChatPay(WxPayBean data) {
        // Registers the app id with the WeChat SDK, then sends a PayReq built from the WxPayBean's
        // partner id, prepay id, nonce, timestamp and signature. packageValue is the fixed value
        // the WeChat SDK expects for app payment. The timestamp is turned into a string because
        // PayReq stores it as one.
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        PayReq request = new PayReq();
        request.appId = WX_APP_ID;
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNoncestr();
        request.timeStamp = String.valueOf(data.getTimestamp());
        request.sign = data.getSign();
        api.sendReq(request);
    }


    /**
     * 初始化地址选择
     */
    public void initAddressData() {//添加省份数据
        //获取解析数据
        String JsonData = MyCityPicker.JsonFileReader.getJson(this, "area.json");
        // The city and area lists are cleared first, so running this again does not append the
        // provinces a second time. jsonBean itself is replaced by the new parse.
        jsonBean = parseData(JsonData);
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<CityJsonBean.CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<CityJsonBean.CityBean.AreaBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                CityJsonBean.CityBean cityName = jsonBean.get(i).getCity().get(c);
                cityList.add(cityName);//添加城市
                ArrayList<CityJsonBean.CityBean.AreaBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加一个空地区
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    // This placeholder means options3Items.get(p).get(c) always has an index 0, so
                    // the picker's third column is never empty for a city.
                    city_AreaList.add(new CityJsonBean.CityBean.AreaBean());
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCity().get(c).getArea());
                }
                Province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }


    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // The built picker starts on province index 3 and city index 4, via setSelectOptions.
        // Tapping outside it dismisses it without selecting anything.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provice = jsonBean.get(options1).getName();
                // The three indexes address the parallel lists. For example, options1=3 and
                // option2=4 pick jsonBean[3], that province's city [4], and the area at options3
                // within that city. The text shown joins the three names with no separator.
                city = options2Items.get(options1).get(option2).getName();
                region = options3Items.get(options1).get(option2).get(options3).getName();
                tvAddOfferLocation.setText(provice+city+region);

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires onOptionsSelect with the current wheel
                                // positions, so a location is stored only when the user taps
                                // finish. Cancel and outside taps only dismiss.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .setSelectOptions(3, 4)
                .build();
        pvCustomOptions.setPicker(jsonBean, options2Items, options3Items);//添加数据源
    }

    /**
     * Parses the JSON array one element at a time with Gson. On any exception it prints the stack
     * trace and returns the provinces parsed so far. A bad or empty file therefore yields a short
     * or empty list, and the picker has fewer entries or none.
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
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields to the views of its layout.
        ButterKnife.bind(this);

    }
}
