package com.example.farmingmasterymaster;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric creates this in place of MyApplication for each test. Android starts each run in a
 * new process, while the tests share one JVM, so the static state that a previous run left (the
 * EventBus default instance, the double-tap guards, the permission request flag and the shared
 * location client) is
 * cleared before MyApplication starts.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        reset(EventBus.class, "defaultInstance", null);
        reset(com.example.farmingmasterymaster.utils.ClickUtils.class, "lastClickTime", 0L);
        reset(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        reset(com.permissionx.guolindev.request.PermissionBuilder.class, "inRequestFlow", false);
        reset(com.example.farmingmasterymaster.service.LocationService.class, "client", null);
        super.onCreate();
    }

    private static void reset(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
