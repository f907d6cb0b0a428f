/*
 * Collects a recharge amount and a payment method, asks the presenter for payment data, and hands
 * that data to the Alipay or WeChat SDK. Tapping a payment row stores the method in type and ticks
 * only that row's box. The submit button validates the input and calls the presenter method for
 * that method. An Alipay order string is paid on a worker thread, and the result comes back
 * through mHandler, which shows a toast and closes the screen. WeChat results arrive through the
 * PayResultListener callbacks, which are registered in initView and removed in onDestroy.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.event.UserInfoEvent;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.pay.PayListenerUtils;
import com.example.farmingmasterymaster.pay.PayResult;
import com.example.farmingmasterymaster.pay.PayResultListener;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mycenter.iview.WalletRechargeView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.WalletRechargePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewHelper;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WalletRechargeActivity extends MvpActivity<WalletRechargeView, WalletRechargePresenter> implements WalletRechargeView, View.OnClickListener, PayResultListener {


    @BindView(R.id.tb_charge)
    TitleBar tbCharge;
    @BindView(R.id.tv_sumbit)
    TextView tvSumbit;
    @BindView(R.id.et_input)
    ClearEditText etInput;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    /**
     * Holds the chosen payment method. It is 0 until a row is tapped, then 1 for Alipay or 2 for
     * WeChat. The submit handler's switch reads it, and a value outside 1 and 2 sends no request.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_recharge;
    }


    @Override
    protected int getTitleBarId() {
        return R.id.tb_charge;
    }


    @Override
    protected void initView() {
        // Registers this activity so that WeChat payment results reach onPaySuccess, onPayError
        // and onPayCancel. The matching removal in onDestroy limits the registration to the
        // activity's lifetime.
        PayListenerUtils.getInstance(WalletRechargeActivity.this).addListener(this);
        ViewHelper.limitTwoDecimal(etInput);
        initListener();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(WalletRechargeActivity.this).removeListener(this);
    }

    private void initListener() {
        rlAlipay.setOnClickListener(this);
        rlWechat.setOnClickListener(this);
        // The submit button gets its own listener because this activity's onClick switch only
        // handles the two payment rows.
        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check()) {
                    switch (type) {
                        case 1:
                            // Both requests send the raw text of the field, which check has just
                            // accepted as a positive number, together with the stored token.
                            mPresenter.getWalletRecharge(etInput.getText().toString(), SpUtils.getToken());
                            break;
                        case 2:
                            mPresenter.getWalletRechargeWechat(etInput.getText().toString(), SpUtils.getToken());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each row sets type and ticks its own box while clearing the other, so the two boxes
        // behave as a single choice.
        switch (view.getId()) {
            case R.id.rl_alipay:
                type = 1;
                cbWechat.setChecked(false);
                cbAlipay.setChecked(true);
                break;
            case R.id.rl_wechat:
                type = 2;
                cbWechat.setChecked(true);
                cbAlipay.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * Runs three tests in order: empty text, then an amount that is not positive, then no method
     * chosen. The first test that fails shows a toast and returns false. Empty text is tested
     * first because new BigDecimal of an empty string would throw.
     */
    private boolean check() {
        if (EmptyUtils.isEmpty(etInput.getText().toString())) {
            ToastUtils.showToast("输入金额不能为零");
            return false;
        }
        // compareTo returns -1, 0 or 1, so "!= 1" rejects zero and negative amounts. For example,
        // "0.00" compares as 0 and is refused, while "12.5" returns 1 and passes.
        if (new BigDecimal(etInput.getText().toString()).compareTo(new BigDecimal(0)) != 1) {
            ToastUtils.showToast("输入金额不能小于零");
            return false;
        }

        if (EmptyUtils.isEmpty(type)) {
            ToastUtils.showToast("请选择充值方式");
            return false;
        }
        return true;
    }


    /**
     * The title bar's right-hand action opens the recharge history screen.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        startActivity(WalletRechargeRecordActivity.class);
    }

    @Override
    protected WalletRechargePresenter createPresenter() {
        return new WalletRechargePresenter(WalletRechargeActivity.this, this);
    }

    /**
     * Receives the Alipay order string from the presenter. A null or empty string skips payment
     * with no message.
     */
    @Override
    public void postWalletChargeResultSccess(String data) {
        if (EmptyUtils.isNotEmpty(data)) {
            loadAliPay(data);
        }
    }

    @Override
    public void postWalletChargeResultError(BaseBean data) {

    }

    /**
     * Despite the name, this receives the WeChat payment fields and starts the WeChat payment.
     */
    @Override
    public void postWalletChargeAlipayResultSccess(WxPayBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            loadWeChatPay(data);
        }
    }

    @Override
    public void postWalletChargeAlipayResultError(BaseBean data) {

    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * payV2 blocks until the user finishes, so it runs on a new thread. Its result map is sent to
     * mHandler as an SDK_PAY_FLAG message so that toasts and finish run on the handler's thread.
     */
    private void loadAliPay(String data) {

        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WalletRechargeActivity.this);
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

    /**
     * Builds a PayReq from the server's partner id, prepay id, nonce and sign. It adds the fixed
     * packageValue "Sign=WXPay" and converts the timestamp to a string. The payment outcome
     * arrives later through the PayResultListener methods, not as a result of sendReq.
     */
    private void loadWeChatPay(WxPayBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(WalletRechargeActivity.this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNoncestr();
        request.timeStamp = String.valueOf(data.getTimestamp());
        request.sign = data.getSign();
        api.sendReq(request);
    }

    /**
     * All three WeChat callbacks show a toast and close the screen. Unlike the Alipay success
     * path, none of them posts a UserInfoEvent.
     */
    @Override
    public void onPaySuccess() {
        ToastUtils.showToast("微信充值成功");
        finish();
    }

    @Override
    public void onPayError() {
        ToastUtils.showToast("微信充值失败");
        finish();
    }

    @Override
    public void onPayCancel() {
        ToastUtils.showToast("微信充值取消");
        finish();
    }


    /**
     * Created during field initialization, so it is bound to the thread that constructs the
     * activity, which is the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus "9000" takes the success branch. Any other status,
                    // including null, shows the failure toast. Both branches finish the activity.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                        // A UserInfoEvent carrying 10 is posted to the default EventBus, and only
                        // when the payment succeeds.
                        EventBus.getDefault().post(new UserInfoEvent(10));
                        finish();
                    } else {
                        ToastUtils.showToast("支付失败");
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
