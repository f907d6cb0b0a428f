/*
 * Lets the user pick or type a reward amount for an item named by the launching intent, then pay
 * it by Alipay, WeChat Pay or account balance through RewardPresenter. Tapping one of six preset
 * rows or typing in the amount box sets selectType, and the submit button turns that into an
 * amount string for a pay-method dialog. The presenter answers through the RewardView callbacks:
 * Alipay order data goes to the Alipay SDK on a worker thread and its result comes back through
 * mHandler. WeChat order fields go to the WeChat SDK, whose outcome arrives through the
 * PayResultListener callbacks, and balance payment first checks the pay password. Whether a pay
 * password exists is fetched on every resume and kept in ishasPsw.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.event.UserInfoEvent;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.pay.PayListenerUtils;
import com.example.farmingmasterymaster.pay.PayResult;
import com.example.farmingmasterymaster.pay.PayResultListener;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.ui.dialog.PayDialog;
import com.example.farmingmasterymaster.ui.dialog.PayPasswordDialog;
import com.example.farmingmasterymaster.ui.mainnew.iview.RewardView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.RewardPresenter;
import com.example.farmingmasterymaster.ui.mycenter.activity.SetPaymentPasswordActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewHelper;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own presenter view, as the click handler for the amount rows and the submit button,
 * and as the pay-result listener registered with PayListenerUtils.
 */
public class RewardActivity extends MvpActivity<RewardView, RewardPresenter> implements RewardView, View.OnClickListener, PayResultListener {

    @BindView(R.id.tb_reward)
    TitleBar tbReward;
    @BindView(R.id.ll_price1)
    LinearLayout llPrice1;
    @BindView(R.id.ll_price2)
    LinearLayout llPrice2;
    @BindView(R.id.ll_price3)
    LinearLayout llPrice3;
    @BindView(R.id.ll_price4)
    LinearLayout llPrice4;
    @BindView(R.id.ll_price5)
    LinearLayout llPrice5;
    @BindView(R.id.ll_price6)
    LinearLayout llPrice6;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_input_money)
    ClearEditText etInputMoney;
    @BindView(R.id.iv_araval)
    CircleImageView ivAraval;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * id and type come from the launching intent and are passed unchanged with every reward
     * request; getStringExtra returns null when an extra is missing, so they stay null then.
     */
    private String id = null;
    private String type = null;
    //判断是哪个选中：1→0.1，2→1，3→2，4→6.66，5→8.88，6→9.99
    private int selectType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_reward;
    }

    @Override
    protected void initView() {
        // Registered here and removed in onDestroy, so the WeChat pay callbacks reach this screen
        // only while it exists.
        PayListenerUtils.getInstance(this).addListener(this);
        if (EmptyUtils.isNotEmpty(getIntent())) {
            id = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("type");
            // Avatar and name are optional extras; without them these views keep their layout
            // defaults.
            if (getIntent().hasExtra("url")) {
                GlideApp.with(this).load(getIntent().getStringExtra("url")).into(ivAraval);
            }
            if (getIntent().hasExtra("name")) {
                tvName.setText(getIntent().getStringExtra("name"));
            }
        }

        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    private void initListener() {
        etInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit of the amount box drops the chosen preset and its highlight, so a typed
                // amount wins over a preset tapped before typing. A preset tapped after typing
                // still takes precedence at submit, because the text is left as it is.
                selectType = -1;
                changeLayoutState(false, false, false, false, false, false);
            }
        });
        ViewHelper.limitTwoDecimal(etInputMoney);
        llPrice1.setOnClickListener(this);
        llPrice2.setOnClickListener(this);
        llPrice3.setOnClickListener(this);
        llPrice4.setOnClickListener(this);
        llPrice5.setOnClickListener(this);
        llPrice6.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Each preset row records its number in selectType and highlights only itself through
        // changeLayoutState.
        switch (v.getId()) {
            case R.id.ll_price1:
                selectType = 1;
                changeLayoutState(true, false, false, false, false, false);
                break;
            case R.id.ll_price2:
                selectType = 2;
                changeLayoutState(false, true, false, false, false, false);
                break;
            case R.id.ll_price3:
                selectType = 3;
                changeLayoutState(false, false, true, false, false, false);
                break;
            case R.id.ll_price4:
                selectType = 4;
                changeLayoutState(false, false, false, true, false, false);
                break;
            case R.id.ll_price5:
                selectType = 5;
                changeLayoutState(false, false, false, false, true, false);
                break;
            case R.id.ll_price6:
                selectType = 6;
                changeLayoutState(false, false, false, false, false, true);
                break;
            case R.id.tv_submit:
                // A preset maps to a fixed amount string. For example, selectType 4 gives
                // String.valueOf(6.66), which is "6.66", and 2 gives String.valueOf(1), which is
                // "1" because the int overload is used.
                if (selectType > 0) {
                    switch (selectType) {
                        case 1:
                            showPayDialog(String.valueOf(0.1));
                            break;
                        case 2:
                            showPayDialog(String.valueOf(1));
                            break;
                        case 3:
                            showPayDialog(String.valueOf(2));
                            break;
                        case 4:
                            showPayDialog(String.valueOf(6.66));
                            break;
                        case 5:
                            showPayDialog(String.valueOf(8.88));
                            break;
                        case 6:
                            showPayDialog(String.valueOf(9.99));
                            break;
                    }
                } else {
                    // With no preset, the raw text of the box becomes the amount. Only an empty
                    // box is stopped here with a toast; any other text is sent as typed.
                    if (EmptyUtils.isEmpty(etInputMoney.getText().toString())) {
                        ToastUtils.showToast("请选择或者填写打赏金额");
                        return;
                    }
                    showPayDialog(etInputMoney.getText().toString());
                }
                break;
        }
    }

    /**
     * The amount is captured by the dialog listener, and the chosen pay type decides the path: 1
     * and 2 ask the presenter for Alipay or WeChat order data, 3 goes to the balance flow, and
     * other values do nothing. The dialog is dismissed before any request starts.
     */
    public void showPayDialog(String money) {
        new PayDialog.Builder(this)
                .setOnPayClickListener(new PayDialog.Builder.OnClickPayListener() {
                    @Override
                    public void onPay(int payType, Dialog dialog) {
                        dialog.dismiss();
                        switch (payType) {
                            case 1:
                                //支付宝支付
                                mPresenter.getRewardOfAlipay(money, id, type);
                                break;
                            case 2:
                                //微信支付
                                mPresenter.getRewardOfWechat(money, id, type);
                                break;
                            case 3:
                                //余额支付，未设置支付密码时先去设置
                                if (ishasPsw > 0) {
                                    showPasswordDidalog(money);
                                } else {
                                    startActivity(SetPaymentPasswordActivity.class);
                                }
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Callers pass at most one true, so at most one amount row appears selected at a time.
     */
    private void changeLayoutState(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, boolean b6) {
        llPrice1.setSelected(b1);
        llPrice2.setSelected(b2);
        llPrice3.setSelected(b3);
        llPrice4.setSelected(b4);
        llPrice5.setSelected(b5);
        llPrice6.setSelected(b6);
    }


    /**
     * Set only by postHasPswResultSuccess. A value above 0 lets balance payment ask for the
     * password, while 0 and the initial -1 both send the user to set one.
     */
    private int ishasPsw = -1;

    @Override
    protected void onResume() {
        super.onResume();
        // Asked on every resume, so coming back from the password setup screen refreshes ishasPsw
        // before the next balance payment.
        mPresenter.getPswVertify();
    }

    @Override
    protected RewardPresenter createPresenter() {
        return new RewardPresenter(this, this);
    }

    @Override
    public void postHasPswResultSuccess(String ishaspsw) {
        if (EmptyUtils.isNotEmpty(ishaspsw)) {
            // Only "0" and "1" change ishasPsw; any other string, or an empty one, leaves the
            // previous value in place.
            switch (ishaspsw) {
                case "0":
                    ishasPsw = 0;
                    break;
                case "1":
                    ishasPsw = 1;
                    break;
            }
        }
    }

    @Override
    public void postHasPswResultError(BaseBean bean) {

    }

    @Override
    public void postRewardOfAlipayResultSuccess(String s) {
        // An empty order string is ignored with no toast and no payment.
        if (EmptyUtils.isNotEmpty(s)) {
            loadAliPay(s);
        }
    }

    @Override
    public void postRewardOfAlipayResultError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void postRewardOfBannlanceResultSuccsss() {
        // Balance payment only shows a toast and keeps the screen open, unlike the WeChat
        // callbacks below, which finish the activity.
        ToastUtils.showToast("打赏成功");
    }

    private void showPasswordDidalog(final String money) {
        new PayPasswordDialog.Builder(this)
                .setMoney(money)
                .setListener(new PayPasswordDialog.OnListener() {
                    @Override
                    public void onCompleted(BaseDialog dialog, String password) {
                        // The entered password and the amount go to the presenter for checking. On
                        // success, postRewardVertifyPayPasswrodResultSuccess receives the amount
                        // and sends the balance reward request.
                        mPresenter.getVertifyPayPsw(password, money);
                    }
                })
                .show();
    }

    @Override
    public void postRewardOfBannlanceResultError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void postRewardOfWechatResultSuccess(WxPayBean payBean) {
        if (EmptyUtils.isNotEmpty(payBean)) {
            loadWeChatPay(payBean);
        }
    }

    @Override
    public void postRewardOfWechatResultError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void postRewardVertifyPayPasswrodResultSuccess(String money) {
        // Second step of balance payment: the amount handed back after the password check is
        // charged for the same id and type.
        mPresenter.getRewardOfBanlance(money, id, type);
    }

    @Override
    public void postRewardVertifyPayPasswordResultError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built while the activity is constructed on the main thread, so the no-argument Handler uses
     * the main looper. The toasts below therefore run on the UI thread even though the Alipay
     * result comes from a worker thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("打赏成功");
                        // A successful Alipay reward also posts a UserInfoEvent through EventBus
                        // for its subscribers; this screen itself stays open.
                        EventBus.getDefault().post(new UserInfoEvent(10));
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 启动微信支付
     */
    private void loadWeChatPay(WxPayBean payBean) {
        // The same app id string is passed to createWXAPI, registerApp and req.appId, so the three
        // must stay equal.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        //======微信支付=========================================
        req.appId = "YOUR_WECHAT_APP_ID";// APPID
        req.partnerId = payBean.getPartnerid();// 商户号
        req.prepayId = payBean.getPrepayid();// 预支付订单号
        req.packageValue = "Sign=WXPay";//
        req.nonceStr = payBean.getNoncestr();// 随机字符串
        // PayReq's timeStamp is a String, so the order's timestamp is converted with
        // String.valueOf.
        req.timeStamp = String.valueOf(payBean.getTimestamp());// 时间戳
        req.sign = payBean.getSign();// 签名
        msgApi.sendReq(req);//发起微信支付
    }


    /**
     * 启动支付宝支付
     */
    private void loadAliPay(String payData) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. It hands its result
        // map back to mHandler tagged with SDK_PAY_FLAG, the only message code the handler acts
        // on.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RewardActivity.this);
                Map<String, String> result = alipay.payV2(payData, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();//发起支付宝支付
    }

    /**
     * 微信支付回调结果
     */
    @Override
    public void onPaySuccess() {
        // Each of the three WeChat outcomes shows its own toast and then closes the screen.
        ToastUtils.showToast("打赏成功");
        finish();
    }

    @Override
    public void onPayError() {
        ToastUtils.showToast("打赏失败");
        finish();
    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("取消打赏");
        finish();
    }
}
