/*
 * Checkout screen for a membership plan. It shows the plan's name and prices from the launching
 * intent and lets the user pick balance, Alipay or WeChat (type 1, 2, 3) and optionally a coupon,
 * then calls bugVip to create the order. postBugVipResultSuccess routes the reply: balance opens a
 * pay-password dialog whose completion goes to getVertifyPayPsw, while Alipay and WeChat fetch
 * payment data that is handed to the matching SDK. Alipay results come back on mHandler, and
 * results of the other listener interface arrive through the PayResultListener registered in
 * initView and removed in onDestroy. postPersonInfoSuccess stores the refreshed profile in
 * SpUtils, closes the screen and may post a VipEvent depending on the stored vip type.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCouponBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.VipBean;
import com.example.farmingmasterymaster.bean.VipSubBean;
import com.example.farmingmasterymaster.event.UserInfoEvent;
import com.example.farmingmasterymaster.event.VipEvent;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.pay.PayListenerUtils;
import com.example.farmingmasterymaster.pay.PayResult;
import com.example.farmingmasterymaster.pay.PayResultListener;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.ChoiceAnalysisClassDialog;
import com.example.farmingmasterymaster.ui.dialog.PayPasswordDialog;
import com.example.farmingmasterymaster.ui.mycenter.iview.VipView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.VipPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BuyVipActivity extends MvpActivity<VipView, VipPresenter> implements VipView, View.OnClickListener ,PayResultListener{
    /**
     * One id serves to create the IWXAPI, to register the app and as PayReq.appId in
     * loadWeChatPay.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.tb_buy_vip)
    TitleBar tbBuyVip;
    @BindView(R.id.iv_alipay_tag)
    ImageView ivAlipayTag;

    @BindView(R.id.rl_alipay_title)
    RelativeLayout rlAlipayTitle;
    @BindView(R.id.iv_wechat_tag)
    ImageView ivWechatTag;
    @BindView(R.id.rl_wechat_title)
    RelativeLayout rlWechatTitle;
    @BindView(R.id.iv_balance_tag)
    ImageView ivBalanceTag;
    @BindView(R.id.rl_balance_title)
    RelativeLayout rlBalanceTitle;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_sumbit)
    TextView tvSumbit;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_normal_price)
    TextView tvNormalPrice;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String name;
    /**
     * Comes from the "realMoney" extra. It is parsed with new BigDecimal when a coupon is chosen,
     * which throws NumberFormatException on a non-decimal string.
     */
    private String realPrice = null;
    /**
     * Selected payment method: 1 balance (the default, matching the row preselected in initView),
     * 2 Alipay, 3 WeChat. It is passed to bugVip and comes back as the type of
     * postBugVipResultSuccess.
     */
    private int type = 1;
    /**
     * Stays -1 until postCheckPswResultSuccess reports "0" or "1". Any value other than 1 sends a
     * balance purchase to SetPaymentPasswordActivity.
     */
    private int ishasPsw = -1;
    private String nominalPrice;
    private String id;
    /**
     * couponid and couponData are set together in onActivityResult, so couponid equals
     * couponData.getId() whenever a coupon has been picked.
     */
    private String couponid = null;
    private MyCouponBean couponData = null;
    private String vipType = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    protected VipPresenter createPresenter() {
        return new VipPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Registration lasts until onDestroy, so pay results reach onPaySuccess, onPayError and
        // onPayCancel only while this activity exists.
        PayListenerUtils.getInstance(this).addListener(this);
        // The strike-through shows the normal price as the crossed-out original next to the real
        // price.
        tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        changeLayoutStyle(tvAlipay, false);
        changeLayoutStyle(tvWechat, false);
        changeLayoutStyle(tvBalance, true);
        initIntent();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    private void initIntent() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        realPrice = getIntent().getStringExtra("realMoney");
        nominalPrice = getIntent().getStringExtra("normalMoney");
        vipType = getIntent().getStringExtra("type");
        tvRealPrice.setText(realPrice);
        tvNormalPrice.setText(nominalPrice);
        tvTitle.setText(name);

    }

    private void initListener() {
        rlAlipayTitle.setOnClickListener(this);
        rlBalanceTitle.setOnClickListener(this);
        rlWechatTitle.setOnClickListener(this);
        rlCoupon.setOnClickListener(this);
        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type < 0) {
                    ToastUtils.showToast("");
                    return;
                }
                switch (type) {
                    case 1:
                        // Every branch sends the coupon id when a coupon was picked and an empty
                        // string otherwise. The third argument repeats type so that the success
                        // callback knows which payment path to take.
                        if (EmptyUtils.isNotEmpty(couponData)) {
                            mPresenter.bugVip(id, couponid, 1);
                        } else {
                            mPresenter.bugVip(id, "", 1);
                        }
                        break;
                    case 2:
                        if (EmptyUtils.isNotEmpty(couponData)) {
                            mPresenter.bugVip(id, couponData.getId(), 2);
                        } else {
                            mPresenter.bugVip(id, "", 2);
                        }
                        break;
                    case 3:
                        if (EmptyUtils.isNotEmpty(couponData)) {
                            mPresenter.bugVip(id, couponData.getId(), 3);
                        } else {
                            mPresenter.bugVip(id, "", 3);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_alipay_title:
                type = 2;
                changeLayoutStyle(tvAlipay, true);
                changeLayoutStyle(tvWechat, false);
                changeLayoutStyle(tvBalance, false);
                break;
            case R.id.rl_wechat_title:
                type = 3;
                changeLayoutStyle(tvAlipay, false);
                changeLayoutStyle(tvWechat, true);
                changeLayoutStyle(tvBalance, false);
                break;
            case R.id.rl_balance_title:
                type = 1;
                changeLayoutStyle(tvAlipay, false);
                changeLayoutStyle(tvWechat, false);
                changeLayoutStyle(tvBalance, true);
                break;
            case R.id.rl_coupon:
                // Request code 300 is the one onActivityResult handles to store the returned
                // coupon.
                Intent intent = new Intent(this, MyCouponActivity.class);
                intent.putExtra("type", String.valueOf(1));
                startActivityForResult(intent, 300);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The password state is checked again on every resume, so after returning from
        // SetPaymentPasswordActivity, ishasPsw can change before the next balance purchase.
        mPresenter.checkPsw();
    }

    /**
     * Marks one payment row by swapping the drawable on the right of its label. Each caller sets
     * exactly one of the three labels to the selected icon.
     */
    private void changeLayoutStyle(TextView tvBalance, boolean flag) {
        if (flag) {
            ViewUtils.setRight(this, tvBalance, R.mipmap.icon_select_selected);
        } else {
            ViewUtils.setRight(this, tvBalance, R.mipmap.icon_select_norma);
        }
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_buy_vip;
    }

    @Override
    public void postAlipayResultSuccess(String data) {
        if (EmptyUtils.isNotEmpty(data)) {
            loadAliPay(data);
        }
    }

    @Override
    public void postAlipayResultError(BaseBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            ToastUtils.showToast(data.getMsg());
        }
    }

    @Override
    public void postWechatResultSuccess(WxPayBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            loadWeChatPay(data);
        }
    }

    @Override
    public void postWechatResultError(BaseBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            ToastUtils.showToast(data.getMsg());
        }
    }

    private void loadWeChatPay(WxPayBean wxPayBean) {
        // Only appId and packageValue are filled locally; the partner, prepay, nonce and sign
        // fields come from the server bean. timeStamp is converted because PayReq holds it as a
        // string.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        msgApi.registerApp(WX_APP_ID);
        PayReq request = new PayReq();
        request.appId = WX_APP_ID;
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = String.valueOf(wxPayBean.getTimestamp());
        request.sign = wxPayBean.getSign();
        msgApi.sendReq(request);
    }

    @Override
    public void postBugVipResultSuccess(String data, int type) {
        // data is the value returned for the created order. For balance it becomes the id sent
        // with the password, and for Alipay or WeChat it is passed to payForAlipay or
        // payForWechat.
        switch (type) {
            case 1:
                // Without a confirmed password (ishasPsw is -1 or 0), the user is sent to set one
                // instead of seeing the dialog.
                if (ishasPsw == 1) {
                    showPasswordDidalog(realPrice, data);
                } else {
                    startActivity(SetPaymentPasswordActivity.class);
                }

                break;
            case 2:
                if (EmptyUtils.isNotEmpty(data)) {
                    mPresenter.payForAlipay(data);
                }
                break;
            case 3:
                if (EmptyUtils.isNotEmpty(data)) {
                    mPresenter.payForWechat(data);
                }
                break;
        }
    }

    /**
     * Chooses the amount shown in the dialog. The coupon's getMoney() is the minimum: below it the
     * full price is shown; at or above it, getPrice() is subtracted and the result rounded half-up
     * to two places. For example, realPrice 100, money 50 and price 10 give compareTo 1 and show
     * "90.00". With no coupon or an empty realPrice, the price is shown unchanged.
     */
    private void showPasswordDidalog(String realPrice, String id) {
        if (EmptyUtils.isNotEmpty(couponData)) {
            if (EmptyUtils.isNotEmpty(realPrice)) {
                int result = new BigDecimal(realPrice).compareTo(new BigDecimal(couponData.getMoney()));
                // BigDecimal.compareTo returns only -1, 0 or 1, so these cases cover every
                // outcome.
                switch (result) {
                    case -1:
                        showNormal(realPrice, id);
                        break;
                    case 0:
                    case 1:
                        if (EmptyUtils.isNotEmpty(couponData.getPrice())) {
                            String price = new BigDecimal(realPrice).subtract(new BigDecimal(couponData.getPrice())).setScale(2, RoundingMode.HALF_UP).toString();
                            showNormal(price, id);
                        }
                        break;
                }
            } else {
                showNormal(realPrice, id);
            }

        } else {
            showNormal(realPrice, id);
        }
    }

    /**
     * Completing the dialog sends the typed password together with the order id to
     * getVertifyPayPsw.
     */
    public void showNormal(String realPrice, String id) {
        new PayPasswordDialog.Builder(this)
                .setMoney(realPrice)
                .setListener(new PayPasswordDialog.OnListener() {
                    @Override
                    public void onCompleted(BaseDialog dialog, String password) {
                        mPresenter.getVertifyPayPsw(password, id);
                    }
                }).show();
    }

    @Override
    public void postBugVipResultError(BaseBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            ToastUtils.showToast(data.getMsg());
        }
    }

    @Override
    public void postCheckPswResultSuccess(String data) {
        if (EmptyUtils.isNotEmpty(data)) {
            switch (data) {
                case "0":
                    //没设置
                    ishasPsw = 0;
                    break;
                case "1":
                    //已设置
                    ishasPsw = 1;
                    break;
            }
        }
    }

    @Override
    public void postCheckPswResultError(BaseBean data) {

    }

    @Override
    public void postBuyingVipOfBalanceResultSuccess() {
        ToastUtils.showToast("购买会员成功");
        mPresenter.getPersonInfo();
    }

    @Override
    public void postBuyingVipOfBalanceResultError(BaseBean data) {
        // The screen closes only when an error body is present.
        if (EmptyUtils.isNotEmpty(data)) {
            ToastUtils.showToast(data.getMsg());
            finish();
        }
    }

    @Override
    public void postRewardVertifyPayPasswrodResultSuccess(String str) {
        // Uses the same minimum test as showPasswordDidalog. The coupon id is sent only when
        // realPrice reaches getMoney(), which matches the amount the dialog showed. For example,
        // realPrice 30 with money 50 buys with no coupon.
        if (EmptyUtils.isNotEmpty(couponData)) {
            int result = new BigDecimal(realPrice).compareTo(new BigDecimal(couponData.getMoney()));
            switch (result) {
                case -1:
                    mPresenter.buyingVipOfBalance(str, null);
                    break;
                case 0:
                case 1:
                    mPresenter.buyingVipOfBalance(str, couponData.getId());
                    break;
            }
        } else {
            mPresenter.buyingVipOfBalance(str, null);
        }
    }

    @Override
    public void postRewardVertifyPayPasswordResultError(BaseBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            ToastUtils.showToast(data.getMsg());
        }
    }

    @Override
    public void postChoiceAnalysisTypesResultSuccess() {
        ToastUtils.showToast("选择计算分类成功");
        finish();
    }

    @Override
    public void postCHoiceAnalysisTypesResultError(BaseBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            ToastUtils.showToast(data.getMsg());
        }
    }

    @Override
    public void postPersonInfoSuccess(PersonInfoBean personInfoBean) {
        // saveUserInfo must come first because showChoiceAnalsyisClass reads the vip type just
        // stored. finish() only schedules closing, so the event below is still posted.
        if (EmptyUtils.isNotEmpty(personInfoBean)) {
            saveUserInfo(personInfoBean);
            finish();
            showChoiceAnalsyisClass();
        }
    }

    @Override
    public void postPersonInfoError(BaseBean data) {

    }

    @Override
    public void postVipListSuccess(VipBean vipBean, VipSubBean vipSubBean) {

    }

    @Override
    public void postVipListError(BaseBean data) {

    }

    private void loadAliPay(final String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(BuyVipActivity.this);
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The
                // result map is handed to mHandler so that it is read on the handler's thread.
                Map<String, String> result = payTask.payV2(data, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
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
                        // On success the user-info event is posted and the profile is reloaded.
                        // Any other status shows a failure toast and closes the screen.
                        EventBus.getDefault().post(new UserInfoEvent(10));
                        mPresenter.getPersonInfo();
                    } else {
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


    private void showChoiceAnalsyisClass() {
        // With a stored vip type of 0 or 1, VipEvent(1) is posted only when the vipType extra is
        // "1" or empty. With any other stored type the screen is closed, and when the stored type
        // is empty the event is always posted. For example, stored 1 with extra "2" posts nothing.
        if (EmptyUtils.isNotEmpty(SpUtils.getVipType())) {
            if (SpUtils.getVipType() == 0 || SpUtils.getVipType() == 1) {
                if (EmptyUtils.isNotEmpty(vipType)) {
                    if (vipType.equals("1")) {
                        EventBus.getDefault().post(new VipEvent(1));
                    }
                } else {
                    EventBus.getDefault().post(new VipEvent(1));
                }
            } else {
                finish();
            }
        } else {
            EventBus.getDefault().post(new VipEvent(1));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 300:
                // Each returned intent replaces any earlier coupon. The label combines the
                // coupon's getMoney() and getPrice() values.
                if (EmptyUtils.isNotEmpty(data)) {
                    MyCouponBean bean = data.getParcelableExtra("data");
                    couponData = bean;
                    couponid = bean.getId();
                    tvCoupon.setText("满" + bean.getMoney() + "满减" + bean.getPrice());
                }
        }
    }

    /**
     * The choice is mapped in reverse: option 1 requests choiceAnalysis(2) and option 2 requests
     * choiceAnalysis(1). The dialog is dismissed before the request.
     */
    public void showAnalysiClass() {
        new ChoiceAnalysisClassDialog.Builder(getActivity())
                .setOnDialogClickListener(new ChoiceAnalysisClassDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int dialogType, Dialog dialog) {
                        dialog.dismiss();
                        if (EmptyUtils.isNotEmpty(dialogType)) {
                            switch (dialogType) {
                                case 1:
                                    mPresenter.choiceAnalysis(2);
                                    break;
                                case 2:
                                    mPresenter.choiceAnalysis(1);
                                    break;
                            }
                        }
                    }
                }).show();
    }

    /**
     * Copies the profile into SpUtils. The vip type stored here is the one showChoiceAnalsyisClass
     * and onPaySuccess read.
     */
    private void saveUserInfo(PersonInfoBean personInfoBean) {
        SpUtils.saveUserName(personInfoBean.getName());
        SpUtils.saveUserAvaral(personInfoBean.getPic());
        SpUtils.saveUserType(personInfoBean.getType());
        SpUtils.saveVipType(personInfoBean.getVip());
        SpUtils.saveBackground(personInfoBean.getBack());
    }

    @Override
    public void onPaySuccess() {
        mPresenter.getPersonInfo();
        ToastUtils.showToast("支付成功");
        // VipEvent(1) is posted at once only when no vip type is stored yet.
        if (!EmptyUtils.isNotEmpty(SpUtils.getVipType())) {
            EventBus.getDefault().post(new VipEvent(1));
        }
    }

    @Override
    public void onPayError() {
        // Failure and cancellation both show a toast and close the screen without reloading the
        // profile.
        ToastUtils.showToast("支付失败");
        finish();
    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("支付取消");
        finish();
    }
}
