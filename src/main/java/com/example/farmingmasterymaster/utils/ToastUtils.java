/*
 * Shows short text toasts through one Toast that is created lazily and then reused for every
 * message. init must be called before the first show, because the Toast is built from the stored
 * Context.
 */
package com.example.farmingmasterymaster.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    private static Toast sToast;
    //上下文
    private static Context mContext;

    /**
     * Synchronised so that concurrent first calls cannot build two Toasts.
     */
    private static Toast getInstance() {
        synchronized (ToastUtils.class) {
            if (sToast == null) {
                sToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
            }
            return sToast;
        }
    }

    public static void init(Context context) {
        mContext = context;
    }

    public static void showToast(String content) {
        getInstance().setText(content);
        getInstance().setDuration(Toast.LENGTH_SHORT);
        getInstance().show();
    }

    /*居中显示*/
    public static void showCenterToast(String content) {
        getInstance().setText(content);
        getInstance().setDuration(Toast.LENGTH_SHORT);
        // Gravity stays on the shared Toast and showToast never resets it, so later plain toasts
        // also appear centred.
        getInstance().setGravity(Gravity.CENTER, 0, 0);
        getInstance().show();
    }
}
