// Stand-in for the ad SDK (an ad service, not rebuilt): the text of the ad label.
package com.yingyongduoduo.ad.utils;

import android.content.Context;

public class AdLabelHelper {
    public static String getLabel(Context context) {
        return "广告";
    }
}
