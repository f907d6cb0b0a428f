/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry serves. There is no
 * push service here: the calls succeed and register nothing.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives push messages: none arrive.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
