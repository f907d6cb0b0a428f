/*
 * Requests Android runtime permissions from an Activity or a Fragment. Each request first filters
 * out permissions already granted, via checkPermission, and asks the system only for the rest, so
 * the result arrives in the caller's onRequestPermissionsResult under the given request code.
 * Below API 23 no runtime request is made and the app's system settings page is opened instead.
 * The List overloads convert to an array and delegate to the varargs versions.
 */
package com.example.farmingmasterymaster.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    public final static int PERMISSION_GRANTED = PackageManager.PERMISSION_GRANTED;
    public final static int PERMISSION_DENIED = PackageManager.PERMISSION_DENIED;

    public static final int REQUEST_PERMISSION_CODE = 1;

    /**
     * 动态请求一组权限
     */
    public static void requestPermission(Activity activity, int requestCode, String... permissions) {
        // API 23 is where runtime permissions begin, so older devices are sent to the settings
        // page instead.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionList = new ArrayList<>();
            for (String permission : permissions) {
                if (!checkPermission(activity, permission)) {
                    permissionList.add(permission);
                }
            }
            // If every permission is already granted, no request is sent and no result callback
            // arrives.
            if (!permissionList.isEmpty()) {
                ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);
            }
        } else {
            startAppSettings(activity);
        }
    }

    public static void requestPermission(Activity activity, int requestCode, List<String> permissions) {
        requestPermission(activity, requestCode, permissions.toArray(new String[permissions.size()]));
    }

    public static void requestPermission(Fragment fragment, int requestCode, String... permissions) {
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is not attached to an activity returns without requesting anything.
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionList = new ArrayList<>();
            for (String permission : permissions) {
                if (!checkPermission(activity, permission)) {
                    permissionList.add(permission);
                }
            }
            if (!permissionList.isEmpty()) {
                // Calling the fragment's own requestPermissions routes the result to the fragment
                // rather than to its host activity.
                fragment.requestPermissions(permissionList.toArray(new String[permissionList.size()]), requestCode);
            }
        } else {
            startAppSettings(activity);
        }
    }

    public static void requestPermission(Fragment fragment, int requestCode, List<String> permissions) {
        requestPermission(fragment, requestCode, permissions.toArray(new String[permissions.size()]));
    }

    /**
     * 判断是否有某项权限
     *
     * @param context    context
     * @param permission 权限
     * @return 是否有该项权限
     */
    public static boolean checkPermission(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PERMISSION_GRANTED;
    }

    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI carrying this app's package name opens the app's own details page
        // rather than a general settings list.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }


    public static void hintDenied(Context context, String wish, String permission) {
    }
}
