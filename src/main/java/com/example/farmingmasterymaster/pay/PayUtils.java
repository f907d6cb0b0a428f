/*
 * Starts in-app payments through either the WeChat or Alipay SDK, and turns the Alipay outcome
 * into success, cancel or error notifications. pay picks a channel by payType. toWXPay builds a
 * PayReq from server-supplied order fields and hands it to WeChat. toAliPay runs the blocking
 * Alipay call on a new thread and posts the raw result map to sHandler, which classifies it and
 * reports to PayListenerUtils. Both toWXPay and the handler read the static sContext, so
 * getInstance must have been called with a usable context before either runs.
 */
package com.example.farmingmasterymaster.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils {
    /**
     * Each getInstance call replaces sContext with the latest context, which the class holds until
     * the next call.
     */
    private static PayUtils instance;
    private static Context sContext;

    private static final String TAG = "PayUtils";

    public static final int PAY_STATE_TO_PAY = 1010;//去支付
    public static final int PAY_STATE_PAID = 1020;//已支付


    public static final int PAY_TYPE_WX = 1;//微信
    public static final int PAY_TYPE_ALI = 2;//支付宝


    private PayUtils() {
    }

    /**
     * Creation of the single instance is not synchronized; the call's main effect is refreshing
     * sContext, which the static payment methods depend on.
     */
    public static PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils();
        }
        sContext = context;
        return instance;
    }

    /**
     * @param context         当前页面
     * @param payType         支付方式
     * @param aliPayOrderInfo 阿里支付订单
     * @param wxPayOrderInfo  微信支付订单信息
     */
    public static void pay(Activity context, int payType,
                           String aliPayOrderInfo, WxPayBean wxPayOrderInfo) {
        // Any payType other than PAY_TYPE_WX or PAY_TYPE_ALI falls through and does nothing. Only
        // the order argument for the chosen channel is read, so the other may be null.
        switch (payType) {
            case PAY_TYPE_WX://微信充值
                toWXPay(wxPayOrderInfo);
                break;
            case PAY_TYPE_ALI://支付宝充值
                toAliPay(context, aliPayOrderInfo);
                break;


        }
    }

    /**
     * 去支付宝支付
     * @param result 服务端调用支付宝接口返回给客户端的需要用于支付的字符串
     */
    public static void toAliPay(Activity context, final String result) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main thread; the
        // true argument asks the SDK to show its loading UI.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(context);
                Map<String, String> _result = alipay.payV2(result, true);

                // The result map travels back through sHandler tagged with SDK_PAY_FLAG, moving
                // the handling onto the looper sHandler is bound to.
                Message msg = sHandler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = _result;
                sHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * @method 去微信支付
     */
    public static void toWXPay(WxPayBean wxPayBean) {
        // A WeChat API object is created and registered on every call, using sContext rather than
        // any argument.
        IWXAPI api = WXAPIFactory.createWXAPI(sContext, "YOUR_WX_APP_ID");

        api.registerApp("YOUR_WX_APP_ID");

        PayReq request = new PayReq();

        request.appId = wxPayBean.getAppid();

        request.partnerId = wxPayBean.getPartnerid();

        request.prepayId = wxPayBean.getPrepayid();

        // Fixed package value the WeChat SDK expects for app payments; the other fields are copied
        // unchanged from the server order, since sign was computed over them.
        request.packageValue = "Sign=WXPay";

        request.nonceStr = wxPayBean.getNoncestr();

        request.timeStamp = wxPayBean.getTimestamp();

        request.sign = wxPayBean.getSign();

        // Only launches WeChat; the outcome of this payment does not pass through sHandler.
        api.sendReq(request);

    }

    /**
     * Message tag linking the result posted by toAliPay to its branch in sHandler; other what
     * values are ignored.
     */
    static final int SDK_PAY_FLAG = 1001;

    /**
     * Built during class initialization with the no-argument constructor, so it dispatches on the
     * looper of whichever thread first loads PayUtils.
     */
    @SuppressLint("HandlerLeak")
    private static Handler sHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /*
                  对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        PayListenerUtils.getInstance(sContext).addSuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户取消
                        PayListenerUtils.getInstance(sContext).addCancel();
                    } else {
                        // 其他值就可以判断为支付失败
                        PayListenerUtils.getInstance(sContext).addError();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
