// Stand-in for the map SDK (not served): how the my-location layer is drawn.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, Object customMarker,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
    }
}
