/*
 * Reports whether the GPS location provider is switched on; other providers, such as the network
 * one, are not consulted.
 */
package com.miverex.jjdt.util;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtils {
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
