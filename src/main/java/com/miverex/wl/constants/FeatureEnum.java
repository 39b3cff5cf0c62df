package com.miverex.wl.constants;

/**
 * Feature names that CacheUtils.canUse compares against the stored login features.
 */
public enum FeatureEnum {
    MAP_VR
}
