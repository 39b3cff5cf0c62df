// Stand-in for the map SDK (not served): the map's state, without a renderer. Each status
// update is applied at once (zoom kept within 4..21) and the listener is told the change ended.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12);
    private int mapType = 1;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private OnMapStatusChangeListener statusListener;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /**
     * The callback is dropped, so onMapLoaded never runs here, unlike the SDK, which calls it once
     * the map has loaded.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setIndoorEnable(boolean enable) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public float getMaxZoomLevel() {
        return 21;
    }

    public float getMinZoomLevel() {
        return 4;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /**
     * onMapStatusChangeStart and onMapStatusChange are never called here, unlike the SDK, which
     * calls them while a change runs.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus next = update.status;
        float zoom = Float.isNaN(next.zoom) ? mapStatus.zoom + update.zoomBy : next.zoom;
        mapStatus = new MapStatus(next.target == null ? mapStatus.target : next.target,
                Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), zoom)));
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(mapStatus);
        }
    }
}
