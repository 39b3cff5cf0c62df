/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.miverex.jjdt.util;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {
    public static void showToast(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
