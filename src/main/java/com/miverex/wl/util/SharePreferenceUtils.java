/*
 * Writes one boolean to the default SPUtils store under the given key.
 */
package com.miverex.wl.util;

import com.blankj.utilcode.util.SPUtils;

public class SharePreferenceUtils {
    public static void put(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }
}
