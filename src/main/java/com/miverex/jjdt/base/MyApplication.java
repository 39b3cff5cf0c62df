/*
 * Application subclass exposing one mutable static PoiBean that any class can reassign.
 */
package com.miverex.jjdt.base;

import android.app.Application;

import com.miverex.jjdt.map.model.PoiBean;

public class MyApplication extends Application {
    // 当前定位
    public static PoiBean appLocation = new PoiBean();
}
