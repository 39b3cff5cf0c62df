/*
 * Stores the last latitude, longitude and city in the default SPUtils store; coordinates are saved
 * as strings, e.g. 30.0 becomes "30.0".
 */
package com.miverex.jjdt.location;

import com.blankj.utilcode.util.SPUtils;

/**
 * 保存最近一次定位
 */
public class LocationPrefs {
    public static void setLatitude(double latitude) {
        SPUtils.getInstance().put("LOCATION_LATITUDE", String.valueOf(latitude));
    }

    public static void setLongitude(double longitude) {
        SPUtils.getInstance().put("LOCATION_LONGITUDE", String.valueOf(longitude));
    }

    public static void setCity(String city) {
        SPUtils.getInstance().put("LOCATION_CITY", city);
    }
}
