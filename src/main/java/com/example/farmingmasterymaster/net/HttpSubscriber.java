/*
 * RxJava observer for server responses wrapped in BaseBean. It checks connectivity at
 * subscription, can show a loading dialog, and routes results to the subclass's onSuccess or
 * onError(BaseBean). Transport and parsing failures become a BaseBean with code 700 and a message,
 * so every failure reaches the same onError(BaseBean) hook. A 401 code clears stored preferences,
 * closes all activities and opens the login screen instead of calling either hook. The dialog is
 * dismissed in onError(Throwable) or onComplete.
 */
package com.example.farmingmasterymaster.net;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.helper.ActivityStackManager;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.loginnew.activity.LoginNewActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.InternetUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.LoadingDialog;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

public abstract class HttpSubscriber<T,T1> implements Observer<BaseBean<T,T1>> {
    private Context context;
    private boolean isShowDialog;
    private boolean isShowToas = true;
    /**
     * Defaults to true, so the one- and two-flag constructors show a toast on every converted
     * failure.
     */
    private boolean isShowErrorToast = true;
    private LoadingDialog loadingDialog;

    /**
     * @param context
     * @param isShowDialog 是否显示dialog
     */
    public HttpSubscriber(Context context, boolean isShowDialog) {
        this.context = context;
        this.isShowDialog = isShowDialog;
    }

    /**
     * @param context
     * @param isShowDialog 是否显示dialog
     * @param isShowToas   默认弹出Toast
     */
    public HttpSubscriber(Context context, boolean isShowDialog, boolean isShowToas) {
        this.context = context;
        this.isShowDialog = isShowDialog;
        this.isShowToas = isShowToas;
    }

    /**
     * A null showErrorToast throws NullPointerException when it is unboxed into the primitive
     * field.
     */
    public HttpSubscriber(Context context, boolean isShowDialog, boolean isShowToas,Boolean showErrorToast) {
        this.context = context;
        this.isShowDialog = isShowDialog;
        this.isShowToas = isShowToas;
        this.isShowErrorToast = showErrorToast;


    }

    public abstract void onSuccess(BaseBean<T,T1> entity);

    public abstract void onError(BaseBean<T,T1> entity);

    @Override
    public void onSubscribe(Disposable d) {
        Log.i("tag", "onStart");
        // With no network, the subscriber reports the failure through onError(BaseBean) with only
        // a message set. It then disposes the subscription, so the request never runs and no
        // dialog is shown.
        if (!InternetUtils.checkNet(context)) {
            ToastUtils.showToast("暂无网络");
            BaseBean<T,T1> entity = new BaseBean<>();
            entity.setMsg("暂无网络");
            onError(entity);
            if (!d.isDisposed()) {
                d.dispose();
            }
        } else {
            // The null check keeps repeated subscriptions on the same subscriber from stacking a
            // second dialog.
            if (loadingDialog == null && isShowDialog) {
                loadingDialog = new LoadingDialog.Builder(context).create();
                loadingDialog.show();
            }

        }
    }

    @Override
    public void onNext(BaseBean<T,T1> entity) {
        // Only the BaseBean code decides the route. For example, code 200 goes to onSuccess and
        // 500 goes to onError. Neither branch dismisses the dialog, which stays up until
        // onComplete.
        switch (entity.getCode()) {

            case 200:
                onSuccess(entity);
                break;
            // Token expiry logs the user out: preferences are cleared and every activity is
            // finished before LoginNewActivity starts, so the back stack holds only the login
            // screen. The subclass is not notified.
            case 401:
                //401 ，token失效，跳转登录注册
                if (EmptyUtils.isNotEmpty(context)){
                    SpUtils.clear();
                    ActivityStackManager.getInstance().finishAllActivities();
                    Intent intent = new Intent(context, LoginNewActivity.class);
                    context.startActivity(intent);
                }
                break;
            default:
                onError(entity);
                break;
          }

    }

    @Override
    public void onError(Throwable e) {
        Log.e("错误的原因", "onErrorString" + e.toString() + "onErrorMessage：" + e.getMessage());
        Log.i("tag", "onErrorString" + e.toString() + "onErrorMessage：" + e.getMessage());
        e.printStackTrace();
        BaseBean<T,T1> entity = new BaseBean<>();
        // Each throwable is mapped to code 700 and differs only in its message. For example, a
        // SocketTimeoutException yields code 700 with the timeout message. Throwables that are not
        // Exceptions, such as Errors, fall to the final else branch.
        if (e instanceof Exception) {
            //访问获得对应的Exception
            if ((e instanceof JsonParseException || e instanceof JSONException)) {
                entity.setCode(700);
                entity.setMsg("数据解析异常");
            } else if (e instanceof ConnectException) {
                entity.setCode(700);
                entity.setMsg("网络连接异常");
            } else if (e instanceof SocketTimeoutException) {
                entity.setMsg("请求超时");
                entity.setCode(700);
            } else if (e instanceof HttpException) {
                entity.setCode(700);
                entity.setMsg("服务异常");

            } else if (e instanceof UnknownHostException) {
                entity.setCode(700);
                entity.setMsg("服务Host异常");
            } else {
                entity.setCode(700);
                entity.setMsg("未知网络异常");
            }

        } else {
            entity.setCode(700);
            entity.setMsg("未知网络异常");
        }
        // The subclass hook runs before the toast, and the toast can be turned off by the
        // four-argument constructor.
        if (EmptyUtils.isNotEmpty(entity)) {
            onError(entity);
            if (isShowErrorToast) {
                ToastUtils.showToast(EmptyUtils.isEmpty(entity.getMsg()) ? "" : entity.getMsg());
            }

        }
        // The dialog is only cleared if it is still showing. A dialog that was already closed
        // keeps its reference, and this blocks onSubscribe from showing a new one.
        if (loadingDialog != null && isShowDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    @Override
    public void onComplete() {
        Log.i("tag", "onCompleted");

        // Same dismissal as the error path, so the dialog closes whether the stream ends normally
        // or with an error.
        if (loadingDialog != null && isShowDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }
}
