// Stand-in for the ad SDK (an ad service, not rebuilt): ads are off.
package com.yingyongduoduo.ad.config;

public class AdConfig {
    public static boolean isAdEnabled() {
        return false;
    }
}
