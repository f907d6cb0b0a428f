/*
 * Shares images and web links to social platforms through the Umeng ShareAction builder. Each
 * method first checks, for some platforms, that the target app is installed, and returns early
 * with a toast if it is not. It then wraps the content in a UMImage or a UMWeb card and calls
 * share() with a callback. Most methods report the result with toasts of their own; one overload
 * also forwards it to an OnShareListener, and shareVideo and shareUrl pass the caller's
 * UMShareListener straight to the SDK. Every method except shareUrl takes a Context that must
 * really be an Activity, because it is cast for ShareAction.
 */
package com.example.farmingmasterymaster.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.example.farmingmasterymaster.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {




    /**
     * Sends a bitmap as an image to the given platform. Only WEIXIN is checked for an installed
     * client; every other platform goes straight to the SDK, which reports back through the
     * callback.
     */
    public static void shareWeChatImage(Context context, Bitmap bitmap, SHARE_MEDIA type) {
        /*判断是否安装了微信*/
        if (SHARE_MEDIA.WEIXIN == type) {
            // The IWXAPI instance is used only for the installed-client check and is not kept.
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "");
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showToast("");
                return;
            }
        }
        UMImage image = new UMImage(context, bitmap);
        // The cast throws ClassCastException if the caller passes an application or service
        // context.
        new ShareAction(((Activity) context)).withText("")
                .setPlatform(type)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showToast("");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        // A toast is shown only when the SDK supplies a Throwable; an error with a
                        // null Throwable passes silently.
                        if (throwable != null) {

                            ToastUtils.showToast("");
                        }

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showToast("");

                    }
                }).share();
    }



    public static void shareQQ(Context context, Bitmap bitmap, SHARE_MEDIA type) {
    }

    /**
     * Caller callback for the listener overload of shareInviteFriendLink, which invokes it after
     * its own toast. onError receives only the platform, not the Throwable.
     */
    public interface OnShareListener {
        void onResult(SHARE_MEDIA share_media);

        void onCancel(SHARE_MEDIA share_media);

        void onError(SHARE_MEDIA share_media);
    }

    /**
     * Shares a web link card whose thumbnail is the bundled share_logo mipmap rather than an image
     * the caller supplies.
     */
    public static void shareInviteFriendLink(Context context, String title, String description, String url,
                                             SHARE_MEDIA type) {
        /*判断是否安装了微信*/
        if (SHARE_MEDIA.WEIXIN == type) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "");
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showToast("");
                return;
            }
        }

        UMImage image = new UMImage(context, R.mipmap.share_logo);//资源文件
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(((Activity) context)).setPlatform(type)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showToast("");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        if (throwable != null) {

                            ToastUtils.showToast("");
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showToast("");

                    }
                }).share();
    }

    /**
     * Behaves like the five-argument overload but also notifies onShareListener after each toast.
     * onShareListener must be non-null, because it is called without a check once the SDK reports
     * back.
     */
    public static void shareInviteFriendLink(Context context, String title, String description, String url,
                                             SHARE_MEDIA type, final OnShareListener onShareListener) {
        /*判断是否安装了微信*/
        if (SHARE_MEDIA.WEIXIN == type) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "");
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showToast("");
                return;
            }
        }

        UMImage image = new UMImage(context, R.mipmap.share_logo);//资源文件
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(((Activity) context)).setPlatform(type)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showToast("");
                        onShareListener.onResult(share_media);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        if (throwable != null) {

                            ToastUtils.showToast("");
                        }
                        // Unlike the toast, the listener is told about every error, whether or not
                        // a Throwable came with it.
                        onShareListener.onError(share_media);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showToast("");
                        onShareListener.onCancel(share_media);

                    }
                }).share();
    }

    /**
     * Builds the same link card as shareInviteFriendLink, but the thumbnail comes from the
     * imageUrl string instead of a resource id.
     */
    public static void shareCourseLink(Context context, String title, String description, String imageUrl,
                                       String url, SHARE_MEDIA type) {
        /*判断是否安装了微信*/
        if (SHARE_MEDIA.WEIXIN == type) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "");
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showToast("");
                return;
            }
        }

        UMImage image = new UMImage(context, imageUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(((Activity) context)).setPlatform(type)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showToast("");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        if (throwable != null) {

                            ToastUtils.showToast("");
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showToast("");

                    }
                }).share();
    }

    /**
     * Builds the same card as shareCourseLink but hands shareListener to the SDK as is, so no
     * result toasts are shown here; only the missing-WeChat case toasts.
     */
    public static void shareVideo(Context context, String title, String description, String imageUrl,
                                  String url, SHARE_MEDIA type, UMShareListener shareListener) {
        /*判断是否安装了微信*/
        if (SHARE_MEDIA.WEIXIN == type) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "");
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showToast("");
                return;
            }
        }

        UMImage image = new UMImage(context, imageUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(((Activity) context)).setPlatform(type)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    /**
     * Shares a UMWeb built by the caller, who has already set its URL. The switch checks for an
     * installed client only for WEIXIN, SINA and QQ; any other platform skips the check. Both the
     * checks and the messages avoid the WeChat SDK and ToastUtils, so this method works even if
     * ToastUtils.init was never called.
     */
    public static void shareUrl(Activity activity, String title, UMWeb web, UMShareListener listener
            , SHARE_MEDIA type, String description) {
        switch (type) {
            case WEIXIN:
                if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case SINA:
                if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
                    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case QQ:
                if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
        UMImage image = new UMImage(activity, R.mipmap.share_logo);//资源文件
        // The share config is set on UMShareAPI before the ShareAction is created, so it is in
        // place when share() runs.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);

        // Thumbnail, title and description on the passed-in UMWeb are overwritten here, so any
        // values the caller set for them are replaced; its URL is kept.
        web.setThumb(image);
        web.setTitle(title);//标题
        web.setDescription(description);//描述
        new ShareAction(activity).setPlatform(type).withMedia(web).setCallback(listener).share();
    }
}
