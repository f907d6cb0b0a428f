package com.example.farmingmasterymaster.helper;

import android.app.ProgressDialog;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party sign-in, done by the login activity for its fragments.
 */
public interface LoginListener {

    /**
     * 获取平台的用户信息
     */
    void loginListener(SHARE_MEDIA share_media, ProgressDialog pd);

    /**
     * 第一次登录：先授权
     */
    void firsitLogin(SHARE_MEDIA share_media, UMAuthListener authListener);
}
