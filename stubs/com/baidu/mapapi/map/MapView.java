// Stand-in for the map SDK (not served): a plain view holding a BaiduMap, drawing no tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Null once destroyed.
    public BaiduMap getMap() {
        return map;
    }

    /**
     * This does nothing here; the SDK shows or hides its zoom buttons.
     */
    public void showZoomControls(boolean show) {
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("map_zoom")) {
            map.animateMapStatus(MapStatusUpdateFactory.zoomTo(savedInstanceState.getFloat("map_zoom")));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putFloat("map_zoom", map.getMapStatus().zoom);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map = null;
    }
}
