/*
 * Runtime-permission helper built around one pending callback held in a static field.
 * requestPermissions calls onGranted at once when everything is already held; otherwise it stores
 * the callback and asks through the fragment. BaseFragment routes the answer to
 * onRequestPermissionsResult, which clears the stored callback and calls it once. Only one request
 * can be pending: a second request made before the answer replaces the first callback.
 */
package com.miverex.jjdt.util;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

public class PermissionUtils {
    // 权限请求码
    public static final int PERMISSIONS = 1001;
    public static final String[] LOCATION_PERMISSION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private static PermissionCallback pendingCallback;
    // 上次被拒绝且系统不再提示的权限
    private static String[] permanentlyDenied;

    /**
     * Returns true for an empty list and stops at the first permission that is not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The fragment must be attached, since its activity is used for the check.
     */
    public static void requestPermissions(Fragment fragment, int requestCode, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(fragment.getActivity(), permissions)) {
            callback.onGranted();
            return;
        }
        pendingCallback = callback;
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        // Cleared before the callback runs, so a callback that starts a new request can store its
        // own.
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        // An empty result, which Android delivers when the request is interrupted, counts as
        // denied.
        boolean granted = grantResults.length > 0;
        permanentlyDenied = null;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    // Keeps the whole requested array, not just the refused entry, once any
                    // refused permission has no rationale left to show.
                    permanentlyDenied = permissions;
                }
            }
        }
        if (callback != null) {
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }

    public static boolean isPermanentlyDenied() {
        // Rechecks against the application context, so granting the permissions later, e.g. in
        // system settings, ends the permanent state.
        return permanentlyDenied != null && !hasPermissions(Utils.getApp(), permanentlyDenied);
    }

    /**
     * Opens this app's system details page; the result returns to the fragment under requestCode.
     */
    public static void openAppSettings(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
        fragment.startActivityForResult(intent, requestCode);
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * No-op base, so a caller can override only the outcome it cares about.
     */
    public static class SimplePermissionCallback implements PermissionCallback {
        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
        }
    }
}
