/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry serves. There is no
 * push service here: the calls succeed and register nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service: it offers no binding.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
