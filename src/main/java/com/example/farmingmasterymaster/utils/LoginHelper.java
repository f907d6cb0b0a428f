/*
 * Runs third-party login through the UMeng social SDK. init() builds the helper for an Activity
 * and fetches the UMShareAPI instance that startPlatformLogin() depends on. A login first checks
 * that the QQ, WeChat or Sina client is installed, showing a toast and stopping if it is not, then
 * asks the SDK for the user's platform info. On success the caller's listener receives the raw
 * result map and then a platform-specific callback, while errors and cancellations are only
 * logged.
 */
package com.example.farmingmasterymaster.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginHelper {
    /**
     * Stays null until register() runs, so helpers should be created through init() rather than
     * the bare constructor.
     */
    public UMShareAPI api;
    private Activity activity;


    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    public static LoginHelper init(Activity context) {
        LoginHelper loginHelper = new LoginHelper(context);
        loginHelper.register();
        return loginHelper;
    }

    /**
     * 获取UMShareAPI实例
     */
    private void register() {
        api = UMShareAPI.get(activity);

    }


    /**
     * Platforms other than QQ, WEIXIN and SINA skip the install check and go straight to the info
     * request.
     */
    public void startPlatformLogin(final SHARE_MEDIA platform, final OnLoginSuccessListener listener) {
        switch (platform) {
            case QQ:
                if (!api.isInstall(activity, SHARE_MEDIA.QQ)) {
                    Toast.makeText(activity, "请安装QQ！",Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case WEIXIN:
                if (!api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    Toast.makeText(activity,"请安装微信！",Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case SINA:
                if (!api.isInstall(activity, SHARE_MEDIA.SINA)) {
                    Toast.makeText(activity, "请安装新浪微博！",Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
        api.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("tag","onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i,
                                   Map<String, String> map) {
                // The generic callback fires before the platform-specific one, for every platform.
                listener.onComplete(share_media, map);
                switch (platform) {
                    case QQ:
                        // Fields are read by key from the SDK map, so a key that is absent yields
                        // null rather than an error.
                        listener.onQQSuccess(map.get("screen_name"), map.get("profile_image_url"), map.get("openid"), map.get("unionid"));
                        break;
                    case WEIXIN:
                        listener.onWXSuccess(map.get("screen_name"), map.get("profile_image_url"), map.get("openid"), map.get("unionid"));
                        break;
                    case SINA:
                        // Sina success passes empty strings, so the Sina user's details are
                        // available only through the map given to onComplete.
                        listener.onSinaSuccess("", "", "");
                        break;
                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i,
                                Throwable throwable) {
                Log.e("tag","onError");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.e("tag","onCancel");
            }
        });
    }

    public static void logout(Activity activity) {
    }

    public interface OnLoginSuccessListener {
        void onQQSuccess(String name, String url, String userId, String unionId);

        void onWXSuccess(String name, String url, String userId, String unionId);

        void onSinaSuccess(String name, String url, String userId);

        void onComplete(SHARE_MEDIA platform, Map<String, String> data);
    }
}
